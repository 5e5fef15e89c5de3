package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsVedioContentActivity$24 implements View.OnClickListener {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$24(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.this$0.isNetChangeDialog.dismiss();
        this.this$0.closeVideo();
        this.this$0.hideVideo();
        this.this$0.mVideoViewAdvert.setVisibility(View.GONE);
        this.this$0.mVideoViewAdvertController.setVisibility(View.GONE);
        this.this$0.mLoadingView.setVisibility(View.VISIBLE);
        // Only an advert that was playing needs stopping.
        if (this.this$0.isAdverPlay) {
            this.this$0.mVideoViewAdvert.stopPlayback();
        }
    }
}
