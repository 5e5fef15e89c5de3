package com.velralix.ui.activity;

import android.view.View;

/**
 * Plays the tapped row: it becomes the current small player (the static fields the rest of the
 * page reads), its picture gives way to the player and the replay is loaded.
 */
class LiveNoticeActivity2$MyBaoliaoOnClickListener$5 implements Runnable {
    final LiveNoticeActivity2.MyBaoliaoOnClickListener listener;

    LiveNoticeActivity2$MyBaoliaoOnClickListener$5(LiveNoticeActivity2.MyBaoliaoOnClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        LiveNoticeActivity2.mFragVideoView = this.listener.mVideoView;
        LiveNoticeActivity2.mFragVideoViewController = this.listener.mVideoViewController;
        LiveNoticeActivity2.mFragVideoRL = this.listener.mVideoRL;
        LiveNoticeActivity2.mFragImg = this.listener.imgPic;
        LiveNoticeActivity2.videoPath = this.listener.mPath;
        LiveNoticeActivity2.videoTitle = this.listener.mTitle;
        this.listener.mVideoView.stopPlayback();
        this.listener.mVideoRL.setVisibility(View.VISIBLE);
        this.listener.mVideoView.setVisibility(View.VISIBLE);
        this.listener.mVideoViewController.setVisibility(View.VISIBLE);
        this.listener.imgPic.setVisibility(View.GONE);
        this.listener.mLoadingVIew.setVisibility(View.VISIBLE);
        this.listener.mVideoView.setVideoPath(this.listener.mPath);
    }
}
