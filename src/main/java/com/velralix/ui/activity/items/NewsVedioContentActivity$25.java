/*
 * Lets playback go on from the network-change dialog. If no advert address is set, the main video
 * is shown and started; otherwise the advert view and its controller are shown, the advert is
 * started and its timer begins. The dialog is dismissed in both branches.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsVedioContentActivity$25 implements View.OnClickListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$25(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A null or empty advertURI counts as no advert, which is the state
        // NewsVedioContentActivity$23 leaves after it clears the address.
        if (this.activity.advertURI == null || this.activity.advertURI.equals("")) {
            this.activity.mVideoViewAdvert.setVisibility(View.GONE);
            this.activity.mVideoViewAdvertController.setVisibility(View.GONE);
            this.activity.mVideoView.setVisibility(View.VISIBLE);
            this.activity.mVideoViewController.setVisibility(View.VISIBLE);
            this.activity.mVideoView.start();
        } else {
            this.activity.mVideoViewAdvert.setVisibility(View.VISIBLE);
            this.activity.mVideoViewAdvertController.setVisibility(View.VISIBLE);
            this.activity.mVideoView.setVisibility(View.GONE);
            this.activity.mVideoViewController.setVisibility(View.GONE);
            this.activity.mVideoViewAdvert.start();
            this.activity.mVideoViewAdvertController.startTime();
        }
        this.activity.netChangeDialog.dismiss();
    }
}
