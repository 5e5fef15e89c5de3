/*
 * When an IMediaPlayer finishes, tears down the main inline video, using isFullScrenn to decide
 * whether the layout must first shrink back.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class NewsContentActivity$12
        implements IMediaPlayer.OnCompletionListener {
    final NewsContentActivity activity;

    NewsContentActivity$12(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves fullscreen before closing, then hides the video root with GONE.
     */
    public void onCompletion(IMediaPlayer mp) {

        if (activity.isFullScrenn) {
            activity.fullScrenntoSamll();
        }
        activity.closeVideo();
        // GONE also frees the layout space. $13 instead keeps the top video's space with
        // INVISIBLE.
        activity.mVideoRootView.setVisibility(View.GONE);
    }
}
