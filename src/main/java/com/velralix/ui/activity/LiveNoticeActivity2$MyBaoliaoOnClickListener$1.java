/*
 * When playback completes, stops the row's player and puts the row back to its picture: the video
 * layout is hidden, the image is shown, and the info listener, the controller's click listener and
 * the controller's dialog are all cleared.
 */
package com.velralix.ui.activity;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A replay that ends goes back to its picture.
 */
class LiveNoticeActivity2$MyBaoliaoOnClickListener$1 implements IMediaPlayer.OnCompletionListener {
    final LiveNoticeActivity2.MyBaoliaoOnClickListener listener;

    LiveNoticeActivity2$MyBaoliaoOnClickListener$1(LiveNoticeActivity2.MyBaoliaoOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        this.listener.mVideoView.stopPlayback();
        this.listener.mVideoRL.setVisibility(View.GONE);
        this.listener.imgPic.setVisibility(View.VISIBLE);
        this.listener.mVideoView.setOnInfoListener(null);
        this.listener.mVideoViewController.setOnClickListener(null);
        this.listener.mVideoViewController.hideDialog();
    }
}
