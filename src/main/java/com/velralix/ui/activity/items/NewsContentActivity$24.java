package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Button of the network-change dialog that stops all playback.
 */
class NewsContentActivity$24
        implements View.OnClickListener {
    final NewsContentActivity activity;

    NewsContentActivity$24(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Main video and advert are closed and hidden, and the loading view is shown (8 GONE, 0
     * VISIBLE).
     */
    @Instrumented
    public void onClick(View paramView) {
        VdsAgent.onClick(this, paramView);

        activity.isNetChangeDialog.dismiss();
        activity.closeVideo();
        activity.hideVideo();
        activity.mVideoViewAdvert.setVisibility(8);
        activity.mVideoViewAdvertController.setVisibility(8);
        activity.mLoadingView.setVisibility(0);
        // stopPlayback is called only while the advert is playing; the countdown resets to 5.
        if (activity.isAdverPlay) {
            activity.mVideoViewAdvert.stopPlayback();
        }
        activity.mVideoViewAdvertController.setClose_time(5);
    }
}
