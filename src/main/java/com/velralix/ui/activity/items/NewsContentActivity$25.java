package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Button of the network-change dialog that resumes playback.
 */
class NewsContentActivity$25
        implements View.OnClickListener {
    final NewsContentActivity activity;

    NewsContentActivity$25(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    /**
     * A null or empty advertURI resumes the main video; otherwise the advert and its countdown are
     * shown and started instead.
     */
    @Instrumented
    public void onClick(View paramView) {
        VdsAgent.onClick(this, paramView);

        if ((activity.advertURI == null) || (activity.advertURI.equals(""))) {
            activity.mVideoViewAdvert.setVisibility(8);
            activity.mVideoViewAdvertController.setVisibility(8);
            activity.mVideoView.setVisibility(0);
            activity.mVideoViewController.setVisibility(0);
            activity.mVideoView.start();
        } else {
            activity.mVideoViewAdvert.setVisibility(0);
            activity.mVideoViewAdvertController.setVisibility(0);
            activity.mVideoView.setVisibility(8);
            activity.mVideoViewController.setVisibility(8);
            activity.mVideoViewAdvert.start();
            activity.mVideoViewAdvertController.startTime();
        }
        // The dialog is dismissed only after playback has restarted.
        activity.isNetChangeDialog.dismiss();
    }
}
