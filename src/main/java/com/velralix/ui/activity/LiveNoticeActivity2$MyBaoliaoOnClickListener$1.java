package com.velralix.ui.activity;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A replay that ends goes back to its picture.
 */
class LiveNoticeActivity2$MyBaoliaoOnClickListener$1 implements IMediaPlayer.OnCompletionListener {
    final LiveNoticeActivity2.MyBaoliaoOnClickListener this$0;

    LiveNoticeActivity2$MyBaoliaoOnClickListener$1(LiveNoticeActivity2.MyBaoliaoOnClickListener arg0) {
        this.this$0 = arg0;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        this.this$0.mVideoView.stopPlayback();
        this.this$0.mVideoRL.setVisibility(View.GONE);
        this.this$0.imgPic.setVisibility(View.VISIBLE);
        this.this$0.mVideoView.setOnInfoListener(null);
        this.this$0.mVideoViewController.setOnClickListener(null);
        this.this$0.mVideoViewController.hideDialog();
    }
}
