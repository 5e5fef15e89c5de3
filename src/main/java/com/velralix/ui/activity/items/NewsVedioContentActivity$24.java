/*
 * Stops playback from the network-change dialog: the dialog is dismissed, the video is closed and
 * hidden, the advert view and its controller are hidden, and the loading view is shown.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsVedioContentActivity$24 implements View.OnClickListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$24(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.netChangeDialog.dismiss();
        this.activity.closeVideo();
        this.activity.hideVideo();
        this.activity.mVideoViewAdvert.setVisibility(View.GONE);
        this.activity.mVideoViewAdvertController.setVisibility(View.GONE);
        this.activity.mLoadingView.setVisibility(View.VISIBLE);
        // stopPlayback on the advert view runs only while isAdverPlay is set, that is, before the
        // advert has finished or been skipped.
        if (this.activity.isAdverPlay) {
            this.activity.mVideoViewAdvert.stopPlayback();
        }
    }
}
