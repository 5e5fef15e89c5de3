package com.velralix.ui.activity.items;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class NewsVedioContentActivity$10 implements IMediaPlayer.OnCompletionListener {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$10(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * When the main video ends, full screen is left first, then the player closes and its
     * container is hidden.
     */
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (this.this$0.isFullScrenn) {
            this.this$0.fullScrenntoSamll();
        }
        this.this$0.closeVideo();
        this.this$0.mVideoRootView.setVisibility(View.GONE);
    }
}
