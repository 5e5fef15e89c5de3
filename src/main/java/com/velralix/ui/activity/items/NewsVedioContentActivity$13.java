package com.velralix.ui.activity.items;

import android.media.MediaPlayer;
import android.view.View;

class NewsVedioContentActivity$13 implements MediaPlayer.OnPreparedListener {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$13(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * Once the player is ready, the loading and background overlays are hidden and playback
     * starts.
     */
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.this$0.mVideoLodingView.setVisibility(View.GONE);
        this.this$0.mVideoViewBG.setVisibility(View.GONE);
        mediaPlayer.start();
    }
}
