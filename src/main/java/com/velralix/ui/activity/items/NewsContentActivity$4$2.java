/*
 * OK-button listener for the mobile-network dialog that NewsContentActivity$4 builds. Confirming
 * starts the chosen video and then closes the dialog.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.NewsContentVideo;
import com.velralix.ui.popup.InfoMsgHint;

class NewsContentActivity$4$2
  implements View.OnClickListener
{
  final NewsContentActivity$4 handler;
  final NewsContentVideo video;
  final InfoMsgHint dialog;

  NewsContentActivity$4$2(NewsContentActivity$4 handler, NewsContentVideo video, InfoMsgHint dialog)
  {
    this.handler = handler;
    this.video = video;
    this.dialog = dialog;
  }

  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    // If advertURI is non-null and non-empty, playVideoAdvert runs first. Otherwise the video
    // starts directly through playVideo, the same choice the handler makes on WiFi.
    if ((this.handler.activity.advertURI != null) && (!this.handler.activity.advertURI.equals("")))
      this.handler.activity.playVideoAdvert(this.video);
    else
      this.handler.activity.playVideo(this.video);
    this.dialog.dismiss();
  }
}
