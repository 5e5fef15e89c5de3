package com.velralix.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.velralix.utils.TimeUtils;

class ChannelFragment$2 extends Handler {
    final ChannelFragment fragment;

    ChannelFragment$2(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs only for a live channel of type 1 with a view and channel present; otherwise the
        // message is dropped.
        if (this.fragment.isLive && this.fragment.type == 1 && this.fragment.mVideoView != null && this.fragment.cahnnel != null) {
            this.fragment.nextIndex = this.fragment.liveIndex;
            // nextIndex is one past liveIndex. When liveIndex is already the last entry, or the list has no
            // later entry, the schedule is fetched again.
            if (this.fragment.nextIndex < this.fragment.list.size() - 1) {
                this.fragment.nextIndex++;
                Long starttime = Long.valueOf(this.fragment.list.get(this.fragment.nextIndex).starttime);
                // Moves on only once TimeUtils.currentSeconds() reaches the next program's starttime.
                if (TimeUtils.currentSeconds() >= starttime.longValue()) {
                    int i;
                    // Clears play and isLive on every entry, so exactly one entry is marked
                    // afterward. catchc is never cleared here.
                    for (i = 0; i < this.fragment.list.size(); i++) {
                        this.fragment.list.get(i).play = 0;
                        this.fragment.list.get(i).isLive = 0;
                    }
                    this.fragment.list.get(this.fragment.nextIndex).catchc = 1;
                    this.fragment.list.get(this.fragment.nextIndex).isLive = 1;
                    this.fragment.list.get(this.fragment.nextIndex).play = 1;
                    // Storing the new index makes the next message compare against the following
                    // program.
                    this.fragment.liveIndex = this.fragment.nextIndex;
                    this.fragment.adapter.notifyDataSetChanged();
                }
            } else {
                this.fragment.getData(1, 0, 1);
            }
        }
    }
}
