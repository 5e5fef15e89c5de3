/*
 * A button on the set-path dialog that closes it and stops playback. The player area goes back to
 * idle, with ll_paly, playButton and mImgLoading visible and mLLLoading hidden.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ChannelFragment$20 implements View.OnClickListener {
    final ChannelFragment fragment;

    ChannelFragment$20(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.fragment.setPathDialog.dismiss();
        this.fragment.mVideoView.pause();
        // stopPlayback follows pause, so a later start has to set the path again, as the play
        // handlers do for live channels.
        this.fragment.mVideoView.stopPlayback();
        this.fragment.ll_paly.setVisibility(View.VISIBLE);
        this.fragment.playButton.setVisibility(View.VISIBLE);
        this.fragment.mImgLoading.setVisibility(View.VISIBLE);
        this.fragment.mLLLoading.setVisibility(View.GONE);
    }
}
