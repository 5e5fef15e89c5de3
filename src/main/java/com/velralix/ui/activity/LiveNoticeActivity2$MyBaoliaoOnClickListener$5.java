package com.velralix.ui.activity;

import android.view.View;

/**
 * Plays the tapped row: it becomes the current small player (the static fields the rest of the
 * page reads), its picture gives way to the player and the replay is loaded.
 */
class LiveNoticeActivity2$MyBaoliaoOnClickListener$5 implements Runnable {
    final LiveNoticeActivity2.MyBaoliaoOnClickListener this$0;

    LiveNoticeActivity2$MyBaoliaoOnClickListener$5(LiveNoticeActivity2.MyBaoliaoOnClickListener arg0) {
        this.this$0 = arg0;
    }

    public void run() {
        LiveNoticeActivity2.mFragVideoView = this.this$0.mVideoView;
        LiveNoticeActivity2.mFragVideoViewController = this.this$0.mVideoViewController;
        LiveNoticeActivity2.mFragVideoRL = this.this$0.mVideoRL;
        LiveNoticeActivity2.mFragImg = this.this$0.imgPic;
        LiveNoticeActivity2.videoPath = this.this$0.mPath;
        LiveNoticeActivity2.videoTitle = this.this$0.mTitle;
        this.this$0.mVideoView.stopPlayback();
        this.this$0.mVideoRL.setVisibility(View.VISIBLE);
        this.this$0.mVideoView.setVisibility(View.VISIBLE);
        this.this$0.mVideoViewController.setVisibility(View.VISIBLE);
        this.this$0.imgPic.setVisibility(View.GONE);
        this.this$0.mLoadingVIew.setVisibility(View.VISIBLE);
        this.this$0.mVideoView.setVideoPath(this.this$0.mPath);
    }
}
