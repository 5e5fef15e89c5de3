package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsVedioContentActivity$25 implements View.OnClickListener {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$25(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A null advertURI and an empty one both mean no advert.
        if (this.this$0.advertURI == null || this.this$0.advertURI.equals("")) {
            this.this$0.mVideoViewAdvert.setVisibility(View.GONE);
            this.this$0.mVideoViewAdvertController.setVisibility(View.GONE);
            this.this$0.mVideoView.setVisibility(View.VISIBLE);
            this.this$0.mVideoViewController.setVisibility(View.VISIBLE);
            this.this$0.mVideoView.start();
        } else {
            this.this$0.mVideoViewAdvert.setVisibility(View.VISIBLE);
            this.this$0.mVideoViewAdvertController.setVisibility(View.VISIBLE);
            this.this$0.mVideoView.setVisibility(View.GONE);
            this.this$0.mVideoViewController.setVisibility(View.GONE);
            this.this$0.mVideoViewAdvert.start();
            this.this$0.mVideoViewAdvertController.startTime();
        }
        this.this$0.isNetChangeDialog.dismiss();
    }
}
