/*
 * When preparation finishes, the loading indicator and the background view are hidden, and the
 * prepared player is started directly from this callback.
 */
package com.velralix.ui.activity.items;

import android.media.MediaPlayer;
import android.view.View;

class NewsVedioContentActivity$13 implements MediaPlayer.OnPreparedListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$13(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.mVideoLodingView.setVisibility(View.GONE);
        this.activity.mVideoViewBG.setVisibility(View.GONE);
        mediaPlayer.start();
    }
}
