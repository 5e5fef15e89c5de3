/*
 * OK-button listener of the $17 dialog that starts the top video after the user agrees to keep
 * playing on a non-Wi-Fi network. It shows the top root, loading view, controller and video view,
 * hides the play button, sets the path, allows full-sensor rotation and resets mNowSeek. Unlike
 * the Wi-Fi branch in $17, it never calls closeVolume.
 */
package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.ui.popup.InfoMsgHint;

class NewsContentActivity$17$2
        implements View.OnClickListener {
    final NewsContentActivity$17 parent;
    final InfoMsgHint dialog;

    NewsContentActivity$17$2(
            NewsContentActivity$17 parent, InfoMsgHint dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.parent.activity.mTopVideoRootView.setVisibility(View.VISIBLE);
        this.parent.activity.mTopVideoLoadingView.setVisibility(View.VISIBLE);
        this.parent.activity.mTopController.setVisibility(View.VISIBLE);
        this.parent.activity.mTopVideoView.setVisibility(View.VISIBLE);
        this.parent.activity.mTopVideoPlayView.setVisibility(View.GONE);
        // The URL is read straight from mNewsContent's title video, so this path requires the news
        // content to carry one.
        this.parent.activity.mTopVideoView.setVideoPath(
                this.parent.activity.mNewsContent.getTitlevideo().getVideourl());
        // mNowSeek of -1 means no resume position.
        this.parent.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        this.parent.activity.mNowSeek = -1L;
        dialog.dismiss();
    }
}
