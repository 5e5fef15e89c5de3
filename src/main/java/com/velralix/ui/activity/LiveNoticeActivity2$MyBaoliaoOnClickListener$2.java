/*
 * When the replay is prepared, hides the loading view, marks the controller as not live, sets its
 * title and refreshes its view, and only then starts playback.
 */
package com.velralix.ui.activity;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The replay starts once it is prepared.
 */
class LiveNoticeActivity2$MyBaoliaoOnClickListener$2 implements IMediaPlayer.OnPreparedListener {
    final LiveNoticeActivity2.MyBaoliaoOnClickListener listener;

    LiveNoticeActivity2$MyBaoliaoOnClickListener$2(LiveNoticeActivity2.MyBaoliaoOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        this.listener.mLoadingVIew.setVisibility(View.GONE);
        this.listener.mVideoViewController.setLive(false);
        // Appending an empty string turns a null mTitle into the text "null" rather than passing
        // null.
        this.listener.mVideoViewController.setTitle(this.listener.mTitle + "");
        this.listener.mVideoViewController.changeView();
        this.listener.mVideoView.start();
    }
}
