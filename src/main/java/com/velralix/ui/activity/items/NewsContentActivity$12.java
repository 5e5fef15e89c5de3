package com.velralix.ui.activity.items;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Completion handler for the main video player.
 */
class NewsContentActivity$12
        implements IMediaPlayer.OnCompletionListener {
    final NewsContentActivity activity;

    NewsContentActivity$12(
            NewsContentActivity paramNewsContentActivity) {
        this.activity = paramNewsContentActivity;
    }

    /**
     * Leaves fullscreen before closing, then hides the video root with GONE.
     */
    public void onCompletion(IMediaPlayer paramIMediaPlayer) {

        if (activity.isFullScrenn) {
            activity.fullScrenntoSamll();
        }
        activity.closeVideo();
        activity.mVideoRootView.setVisibility(View.GONE);
    }
}
