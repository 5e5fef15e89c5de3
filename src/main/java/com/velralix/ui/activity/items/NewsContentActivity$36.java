/*
 * Confirm-button listener that switches the title area from its play button to the top video,
 * loads the title video's URL, closes the dialog, and allows rotation.
 */
package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.ui.popup.InfoMsgHint;

class NewsContentActivity$36
  implements View.OnClickListener
{
  final NewsContentActivity activity;
  final InfoMsgHint dialog;

  NewsContentActivity$36(NewsContentActivity activity, InfoMsgHint dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    // The root, loading view, controller and video view are shown and the play view is hidden, so
    // the loading view is visible while setVideoPath prepares the stream.
    this.activity.mTopVideoRootView.setVisibility(View.VISIBLE);
    this.activity.mTopVideoLoadingView.setVisibility(View.VISIBLE);
    this.activity.mTopController.setVisibility(View.VISIBLE);
    this.activity.mTopVideoView.setVisibility(View.VISIBLE);
    this.activity.mTopVideoPlayView.setVisibility(View.GONE);
    this.activity.mTopVideoView.setVideoPath(this.activity.mNewsContent.getTitlevideo().getVideourl());
    this.dialog.dismiss();
    // The inline video is closed only when mVideoView exists.
    if (this.activity.mVideoView != null)
      this.activity.closeVideo();
    // SCREEN_ORIENTATION_FULL_SENSOR lets the screen follow the device sensor in any direction
    // while the top video plays.
    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
  }
}
