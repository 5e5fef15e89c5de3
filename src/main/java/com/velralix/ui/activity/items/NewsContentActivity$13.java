/*
 * When an IMediaPlayer finishes, tears down the top video, shrinking it first with setTopSmall
 * while isFullScrenn is set.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class NewsContentActivity$13
        implements IMediaPlayer.OnCompletionListener {
    final NewsContentActivity activity;

    NewsContentActivity$13(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(IMediaPlayer mp) {

        if (activity.isFullScrenn) {
            activity.setTopSmall();
        }
        activity.closeTopVideo();
        // INVISIBLE hides the top root but keeps its space in the layout.
        activity.mTopVideoRootView.setVisibility(View.INVISIBLE);
    }
}
