/*
 * When the main player completes, full screen is left first through fullScrenntoSamll, but only
 * while isFullScrenn is set; then closeVideo runs and the video root view is hidden.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class NewsVedioContentActivity$10 implements IMediaPlayer.OnCompletionListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$10(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (this.activity.isFullScrenn) {
            this.activity.fullScrenntoSamll();
        }
        this.activity.closeVideo();
        this.activity.mVideoRootView.setVisibility(View.GONE);
    }
}
