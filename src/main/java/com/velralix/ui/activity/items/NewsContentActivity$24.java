/*
 * Click handler for a netChangeDialog button that dismisses the dialog and stops main video
 * playback, including any running advert.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsContentActivity$24
        implements View.OnClickListener {
    final NewsContentActivity activity;

    NewsContentActivity$24(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Main video and advert are closed and hidden, and the loading view is shown.
     */
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        activity.netChangeDialog.dismiss();
        activity.closeVideo();
        activity.hideVideo();
        activity.mVideoViewAdvert.setVisibility(View.GONE);
        activity.mVideoViewAdvertController.setVisibility(View.GONE);
        activity.mLoadingView.setVisibility(View.VISIBLE);
        // stopPlayback is only needed while isAdverPlay is set; $14 clears that flag once the
        // advert finishes.
        if (activity.isAdverPlay) {
            activity.mVideoViewAdvert.stopPlayback();
        }
        // The advert controller's close time is set back to 5 for its next run.
        activity.mVideoViewAdvertController.setClose_time(5);
    }
}
