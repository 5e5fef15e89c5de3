package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ChannelFragment$18 implements View.OnClickListener {
    final ChannelFragment fragment;

    ChannelFragment$18(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Skip-advert button. It repeats the advert-completion steps in ChannelFragment$16, but
        // stops the countdown first; keep the two in step.
        VdsAgent.onClick(this, v);
        this.fragment.mVideoViewAdvertController.closeTimeUpdateTask();
        this.fragment.mVideoViewAdvert.setVisibility(8);
        this.fragment.mVideoViewAdvertController.setVisibility(8);
        this.fragment.mVideoView.setVisibility(0);
        this.fragment.mVideoController.setVisibility(0);
        if (this.fragment.isFullScrenn && !this.fragment.mVideoController.isShow()) {
            this.fragment.mVideoController.show();
        }
        // isAdverPlay is cleared before the live path is set, so later code treats playback as the
        // main stream.
        this.fragment.isAdverPlay = false;
        this.fragment.mVideoView.setVideoPath(this.fragment.cahnnel.live);
        this.fragment.mVideoView.start();
        this.fragment.mLLLoading.setVisibility(0);
    }
}
