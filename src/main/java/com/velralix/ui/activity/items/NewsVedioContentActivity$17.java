package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsVedioContentActivity$17 implements View.OnClickListener {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$17(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.this$0.mVideoViewAdvertController.closeTimeUpdateTask();
        this.this$0.mVideoViewAdvert.setVisibility(View.GONE);
        this.this$0.mVideoViewAdvertController.setVisibility(View.GONE);
        this.this$0.mVideoView.setVisibility(View.VISIBLE);
        this.this$0.mVideoViewController.setVisibility(View.VISIBLE);
        if (this.this$0.isFullScrenn) {
            this.this$0.setLargeAdvert();
            this.this$0.playVideoFull(this.this$0.mCurPlayVideo);
            if (!this.this$0.mVideoViewController.isShow()) {
                this.this$0.mVideoViewController.show();
            }
        } else {
            this.this$0.playVideo(this.this$0.mCurPlayVideo);
        }
        this.this$0.isAdverPlay = false;
        this.this$0.mVideoView.start();
    }
}
