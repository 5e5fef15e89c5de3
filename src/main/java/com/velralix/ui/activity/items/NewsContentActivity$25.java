/*
 * Click handler for a netChangeDialog button that resumes playback and always dismisses the
 * dialog. With no advert URI it restarts the main video. Otherwise it shows the advert views and
 * starts the advert and its timer.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsContentActivity$25
        implements View.OnClickListener {
    final NewsContentActivity activity;

    NewsContentActivity$25(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        // Checking null before equals avoids a NullPointerException, and an empty URI counts the
        // same as none.
        if ((activity.advertURI == null) || (activity.advertURI.equals(""))) {
            activity.mVideoViewAdvert.setVisibility(View.GONE);
            activity.mVideoViewAdvertController.setVisibility(View.GONE);
            activity.mVideoView.setVisibility(View.VISIBLE);
            activity.mVideoViewController.setVisibility(View.VISIBLE);
            activity.mVideoView.start();
        } else {
            activity.mVideoViewAdvert.setVisibility(View.VISIBLE);
            activity.mVideoViewAdvertController.setVisibility(View.VISIBLE);
            activity.mVideoView.setVisibility(View.GONE);
            activity.mVideoViewController.setVisibility(View.GONE);
            activity.mVideoViewAdvert.start();
            // The timer started here is stopped with closeTimeUpdateTask in $14 when the advert
            // completes.
            activity.mVideoViewAdvertController.startTime();
        }
        activity.netChangeDialog.dismiss();
    }
}
