/*
 * A button on the set-path dialog that closes it and starts playback anyway, reloading
 * cahnnel.live first for live channels and marking isPlaying true.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ChannelFragment$21 implements View.OnClickListener {
    final ChannelFragment fragment;

    ChannelFragment$21(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.fragment.setPathDialog.dismiss();
        this.fragment.mVideoView.setVisibility(View.VISIBLE);
        if (this.fragment.isLive) {
            // The live stream is stopped and its path set again, so start loads it fresh rather
            // than resuming the paused player.
            this.fragment.mVideoView.stopPlayback();
            this.fragment.mVideoView.setVideoPath(this.fragment.cahnnel.live);
        }
        this.fragment.isPlaying = true;
        this.fragment.mVideoView.start();
    }
}
