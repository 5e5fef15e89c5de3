package com.velralix.ui.activity;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The replay starts once it is prepared.
 */
class LiveNoticeActivity2$MyBaoliaoOnClickListener$2 implements IMediaPlayer.OnPreparedListener {
    final LiveNoticeActivity2.MyBaoliaoOnClickListener this$0;

    LiveNoticeActivity2$MyBaoliaoOnClickListener$2(LiveNoticeActivity2.MyBaoliaoOnClickListener arg0) {
        this.this$0 = arg0;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        this.this$0.mLoadingVIew.setVisibility(View.GONE);
        this.this$0.mVideoViewController.setLive(false);
        this.this$0.mVideoViewController.setTitle(this.this$0.mTitle + "");
        this.this$0.mVideoViewController.changeView();
        this.this$0.mVideoView.start();
    }
}
