/*
 * Handles picking a channel in the list dialog. It stores the chosen tvlist id in tvId and builds
 * day from it and today's date. It resets the index state and type, requests data with getData(1,
 * 2, 2), dismisses the dialog and stops the current stream. The player is left in its idle state
 * and marked live. It also schedules a new MyTimerTasks on the fragment's timer.
 */
package com.velralix.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.Date;

class ChannelFragment$28 implements AdapterView.OnItemClickListener {
    final Dialog dialog;
    final ChannelFragment fragment;

    ChannelFragment$28(ChannelFragment channelFragment, Dialog dialog) {
        this.fragment = channelFragment;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        this.fragment.mVideoController.setGONE();
        this.fragment.ll_paly.setVisibility(View.VISIBLE);
        this.fragment.playButton.setVisibility(View.VISIBLE);
        this.fragment.mImgLoading.setVisibility(View.VISIBLE);
        this.fragment.timerTasks = this.fragment.new MyTimerTasks();
        // Waits 1000 ms, then repeats every 3000 ms. A fresh MyTimerTasks is built each time
        // because a TimerTask instance can be scheduled only once.
        this.fragment.timer.schedule(this.fragment.timerTasks, 1000, 3000);
        // position indexes tvlist directly, so the rows shown must follow tvlist in the same
        // order.
        this.fragment.tvId = this.fragment.tvlist.get(position).id;
        this.fragment.isplay = false;
        this.fragment.day = "";
        // Today's date in yyyy-MM-dd form, so for id 5 day becomes /5_ followed by that date.
        this.fragment.day = "/" + this.fragment.tvId + "_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        this.fragment.isFrist = true;
        this.fragment.indexType = -1;
        this.fragment.indexUp = -1;
        this.fragment.type = 1;
        this.fragment.goneView(this.fragment.v_1, this.fragment.tv_t1, this.fragment.tv_b1);
        // The data request is made before the dialog closes and the old stream is stopped.
        this.fragment.getData(1, 2, 2);
        this.dialog.dismiss();
        this.fragment.mVideoView.pause();
        this.fragment.mVideoView.stopPlayback();
        this.fragment.mVideoController.openVolume();
        this.fragment.ll_paly.setVisibility(View.VISIBLE);
        this.fragment.playButton.setVisibility(View.VISIBLE);
        this.fragment.mImgLoading.setVisibility(View.VISIBLE);
        // The root view is made visible again, and isLive is set true after the stream is stopped.
        this.fragment.mLLRootView.setVisibility(View.VISIBLE);
        this.fragment.isLive = true;
    }
}
