package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.ui.popup.InfoMsgHint;

class NewsContentActivity$36
  implements View.OnClickListener
{
  final NewsContentActivity activity;
  final InfoMsgHint dialog;

  NewsContentActivity$36(NewsContentActivity paramNewsContentActivity, InfoMsgHint paramInfoMsgHint)
  {
    this.activity = paramNewsContentActivity;
    this.dialog = paramInfoMsgHint;
  }

  /**
   * Confirms playing the title video. It shows the top player, its loading view and its
   * controller, hides the play button, and loads the title video URL.
   */
  @Instrumented
  public void onClick(View paramView)
  {
    VdsAgent.onClick(this, paramView);
    this.activity.mTopVideoRootView.setVisibility(0);
    this.activity.mTopVideoLoadingView.setVisibility(0);
    this.activity.mTopController.setVisibility(0);
    this.activity.mTopVideoView.setVisibility(0);
    this.activity.mTopVideoPlayView.setVisibility(8);
    this.activity.mTopVideoView.setVideoPath(this.activity.mNewsContent.getTitlevideo().getVideourl());
    this.dialog.dismiss();
    // An inline video that is still open is closed so the two players do not both run.
    if (this.activity.mVideoView != null)
      this.activity.closeVideo();
    // 10 is SCREEN_ORIENTATION_FULL_SENSOR, so the screen follows the device.
    this.activity.setRequestedOrientation(10);
  }
}
