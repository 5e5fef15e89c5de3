/*
 * Answers the video controller's collect and lock callbacks: collect does nothing, while lock
 * flips the fragment's isLock flag and hands screen orientation back to the sensor.
 */
package com.velralix.ui.fragment;

import android.content.pm.ActivityInfo;

import com.velralix.ui.view.video.VideoViewController;

class ChannelFragment$13 implements VideoViewController.OnVideoConrollerListener {
    final ChannelFragment fragment;

    ChannelFragment$13(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public void operateCollect(boolean is_collect) {
    }

    @Override
    public void onLock(boolean is_lock) {
        // The is_lock argument is ignored, and each call inverts isLock, so two calls in a row
        // bring it back to its earlier value.
        this.fragment.isLock = !this.fragment.isLock;
        // The device sensor decides rotation again.
        this.fragment.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
