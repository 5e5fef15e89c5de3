/*
 * Runs when playback completes. It swaps the advert views for the main player and stops the advert
 * countdown. It then starts the channel's live stream with the loading bar shown.
 */
package com.velralix.ui.fragment;

import android.media.MediaPlayer;
import android.view.View;

class ChannelFragment$16 implements MediaPlayer.OnCompletionListener {
    final ChannelFragment fragment;

    ChannelFragment$16(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When the advert finishes, the advert views are hidden and the main player
        // and its controls are shown.
        this.fragment.mVideoViewAdvert.setVisibility(View.GONE);
        this.fragment.mVideoViewAdvertController.setVisibility(View.GONE);
        this.fragment.mVideoView.setVisibility(View.VISIBLE);
        this.fragment.mVideoController.setVisibility(View.VISIBLE);
        // Stops the advert timer so it no longer updates once the advert has ended.
        this.fragment.mVideoViewAdvertController.closeTimeUpdateTask();
        // In fullscreen the hidden controls are shown at once. In the small layout they keep their
        // current state.
        if (this.fragment.isFullScrenn && !this.fragment.mVideoController.isShow()) {
            this.fragment.mVideoController.show();
        }
        this.fragment.isAdverPlay = false;
        this.fragment.mVideoView.setVideoPath(this.fragment.cahnnel.live);
        this.fragment.mVideoView.start();
        // The loading bar stays up while the live path prepares.
        this.fragment.mLLLoading.setVisibility(View.VISIBLE);
    }
}
