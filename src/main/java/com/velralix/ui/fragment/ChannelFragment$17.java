/*
 * On prepare, starts the player only while no video path has been set. It sets a five-second
 * advert close time unless this is a resumed play. It may fetch data, then hides both loading
 * views.
 */
package com.velralix.ui.fragment;

import android.media.MediaPlayer;
import android.view.View;

class ChannelFragment$17 implements MediaPlayer.OnPreparedListener {
    final ChannelFragment fragment;

    ChannelFragment$17(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!this.fragment.isSetVideoPath) {
            mp.start();
        }
        if (!this.fragment.isResumePlay) {
            // A resumed play keeps whatever close time was set before.
            this.fragment.mVideoViewAdvertController.setClose_time(5);
        }
        // The fetch runs only while the advert timer is idle and no set-path dialog is on screen.
        if (!this.fragment.mVideoViewAdvertController.getIsStart() && (this.fragment.setPathDialog == null || !this.fragment.setPathDialog.isShowing())) {
            this.fragment.getData(1, 0, 1);
        }
        this.fragment.mImgLoading.setVisibility(View.GONE);
        this.fragment.mLLLoading.setVisibility(View.GONE);
    }
}
