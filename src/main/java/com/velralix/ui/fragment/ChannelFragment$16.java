package com.velralix.ui.fragment;

import android.media.MediaPlayer;

class ChannelFragment$16 implements MediaPlayer.OnCompletionListener {
    final ChannelFragment fragment;

    ChannelFragment$16(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When the advert finishes, the advert views are hidden (8 is GONE) and the main player
        // and its controls are shown (0 is VISIBLE).
        this.fragment.mVideoViewAdvert.setVisibility(8);
        this.fragment.mVideoViewAdvertController.setVisibility(8);
        this.fragment.mVideoView.setVisibility(0);
        this.fragment.mVideoController.setVisibility(0);
        // Stops the advert countdown before the live stream is loaded.
        this.fragment.mVideoViewAdvertController.closeTimeUpdateTask();
        // In fullscreen, the controls are brought back only if they are hidden.
        if (this.fragment.isFullScrenn && !this.fragment.mVideoController.isShow()) {
            this.fragment.mVideoController.show();
        }
        this.fragment.isAdverPlay = false;
        this.fragment.mVideoView.setVideoPath(this.fragment.cahnnel.live);
        this.fragment.mVideoView.start();
        // The loading layout stays visible until something hides it after the stream is prepared.
        this.fragment.mLLLoading.setVisibility(0);
    }
}
