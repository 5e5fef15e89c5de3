package com.velralix.ui.activity.items;

import android.media.MediaPlayer;
import android.view.View;

class NewsVedioContentActivity$11 implements MediaPlayer.OnCompletionListener {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$11(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * Runs when the pre-roll advert ends. It swaps the advert views for the main player, reloads
     * the current video in the matching screen mode, then starts it.
     */
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.this$0.mVideoViewAdvertController.closeTimeUpdateTask();
        this.this$0.mVideoViewAdvert.setVisibility(View.GONE);
        this.this$0.mVideoViewAdvertController.setVisibility(View.GONE);
        this.this$0.mVideoView.setVisibility(View.VISIBLE);
        this.this$0.mVideoViewController.setVisibility(View.VISIBLE);
        this.this$0.mVideoViewAdvertController.closeTimeUpdateTask();
        if (this.this$0.isFullScrenn) {
            this.this$0.setLargeAdvert();
            this.this$0.playVideoFull(this.this$0.mCurPlayVideo);
            if (!this.this$0.mVideoViewController.isShow()) {
                this.this$0.mVideoViewController.show();
            }
        } else {
            this.this$0.playVideo(this.this$0.mCurPlayVideo);
        }
        // Cleared so the network-change dialog no longer stops the advert view.
        this.this$0.isAdverPlay = false;
        this.this$0.mVideoView.start();
    }
}
