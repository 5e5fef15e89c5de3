/*
 * Lets the user skip the advert. The click reaches the same end state as advert completion: the
 * advert timer is stopped, the main player and its controls are shown, isAdverPlay is cleared and
 * the live stream starts.
 */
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
        VdsAgent.onClick(this, v);
        // The timer is stopped here before any view changes, while the completion path stops it
        // after hiding the views.
        this.fragment.mVideoViewAdvertController.closeTimeUpdateTask();
        this.fragment.mVideoViewAdvert.setVisibility(View.GONE);
        this.fragment.mVideoViewAdvertController.setVisibility(View.GONE);
        this.fragment.mVideoView.setVisibility(View.VISIBLE);
        this.fragment.mVideoController.setVisibility(View.VISIBLE);
        if (this.fragment.isFullScrenn && !this.fragment.mVideoController.isShow()) {
            this.fragment.mVideoController.show();
        }
        this.fragment.isAdverPlay = false;
        this.fragment.mVideoView.setVideoPath(this.fragment.cahnnel.live);
        this.fragment.mVideoView.start();
        // Loading is shown while cahnnel.live prepares.
        this.fragment.mLLLoading.setVisibility(View.VISIBLE);
    }
}
