/*
 * Prepared listener for a player: once it is ready, hides the top loading view, play button and
 * background cover, then starts playback.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class NewsContentActivity$18
        implements IMediaPlayer.OnPreparedListener {
    final NewsContentActivity activity;

    NewsContentActivity$18(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void onPrepared(IMediaPlayer mp) {

        activity.mTopVideoLoadingView.setVisibility(View.GONE);
        activity.mTopVideoPlayView.setVisibility(View.GONE);
        activity.mTopVideoViewBG.setVisibility(View.GONE);
        // Calling start from this callback means it is only issued on a prepared player.
        mp.start();

    }
}
