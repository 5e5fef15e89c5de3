/*
 * Handler that hides mVolumeBrightnessLayout whatever the message holds, so posting or delaying
 * any message clears that overlay.
 */
package com.velralix.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ChannelFragment$19 extends Handler {
    final ChannelFragment fragment;

    ChannelFragment$19(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        this.fragment.mVolumeBrightnessLayout.setVisibility(View.GONE);
    }
}
