/*
 * A button on the network-change dialog that dismisses it, pauses and stops mVideoView, and shows
 * ll_paly, playButton and mImgLoading while hiding mLLLoading, so the user must tap play again.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ChannelFragment$22 implements View.OnClickListener {
    final ChannelFragment fragment;

    ChannelFragment$22(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.fragment.netChangeDialog.dismiss();
        this.fragment.mVideoView.pause();
        // After stopPlayback a later play needs a new setVideoPath.
        this.fragment.mVideoView.stopPlayback();
        this.fragment.ll_paly.setVisibility(View.VISIBLE);
        this.fragment.playButton.setVisibility(View.VISIBLE);
        this.fragment.mImgLoading.setVisibility(View.VISIBLE);
        this.fragment.mLLLoading.setVisibility(View.GONE);
    }
}
