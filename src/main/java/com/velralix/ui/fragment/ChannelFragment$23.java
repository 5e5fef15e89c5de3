/*
 * A button on the network-change dialog that dismisses it and keeps playing. It reloads
 * cahnnel.live for live channels, otherwise resumes the current source, then sets isPlaying.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ChannelFragment$23 implements View.OnClickListener {
    final ChannelFragment fragment;

    ChannelFragment$23(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.fragment.netChangeDialog.dismiss();
        this.fragment.mVideoView.setVisibility(View.VISIBLE);
        if (this.fragment.isLive) {
            this.fragment.mVideoView.stopPlayback();
            this.fragment.mVideoView.setVideoPath(this.fragment.cahnnel.live);
            this.fragment.mVideoView.start();
        } else {
            // Content that is not live keeps its path, so start resumes from the paused position.
            this.fragment.mVideoView.start();
        }
        this.fragment.isPlaying = true;
    }
}
