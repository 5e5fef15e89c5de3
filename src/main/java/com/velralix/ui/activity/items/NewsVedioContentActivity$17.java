/*
 * Lets the user skip the advert with a click. After the click is reported to the GrowingIO agent,
 * the advert view and its controller are hidden, the main ones are shown and mCurPlayVideo is
 * played. This is the same switch NewsVedioContentActivity$11 makes when the advert completes,
 * except that closeTimeUpdateTask is called only once here.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsVedioContentActivity$17 implements View.OnClickListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$17(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.mVideoViewAdvertController.closeTimeUpdateTask();
        this.activity.mVideoViewAdvert.setVisibility(View.GONE);
        this.activity.mVideoViewAdvertController.setVisibility(View.GONE);
        this.activity.mVideoView.setVisibility(View.VISIBLE);
        this.activity.mVideoViewController.setVisibility(View.VISIBLE);
        if (this.activity.isFullScrenn) {
            this.activity.setLargeAdvert();
            this.activity.playVideoFull(this.activity.mCurPlayVideo);
            if (!this.activity.mVideoViewController.isShow()) {
                this.activity.mVideoViewController.show();
            }
        } else {
            this.activity.playVideo(this.activity.mCurPlayVideo);
        }
        // isAdverPlay is cleared before start, so later readers of it, such as the network-dialog
        // handler in NewsVedioContentActivity$24, treat the advert as stopped.
        this.activity.isAdverPlay = false;
        this.activity.mVideoView.start();
    }
}
