package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ChannelFragment$12 implements View.OnClickListener {
    final ChannelFragment fragment;

    ChannelFragment$12(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Shows the controls only while they are hidden and mImgLoading is not VISIBLE, so a
        // tap during loading does nothing.
        if (!this.fragment.mVideoController.isShow() && this.fragment.mImgLoading.getVisibility() != View.VISIBLE) {
            this.fragment.mVideoController.show();
        }
    }
}
