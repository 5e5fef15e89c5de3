/*
 * Starts the prepared MediaPlayer at once, then starts the timer on mVideoViewAdvertController
 * unless getIsStart reports it already running, so a second prepare does not restart it.
 */
package com.velralix.ui.fragment;

import android.media.MediaPlayer;

class ChannelFragment$11 implements MediaPlayer.OnPreparedListener {
    final ChannelFragment fragment;

    ChannelFragment$11(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (!this.fragment.mVideoViewAdvertController.getIsStart()) {
            this.fragment.mVideoViewAdvertController.startTime();
        }
    }
}
