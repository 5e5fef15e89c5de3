/*
 * Closes the given InfoMsgHint dialog when its button is clicked.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.ui.popup.InfoMsgHint;

class NewsContentActivity$35
  implements View.OnClickListener
{
  final NewsContentActivity activity;
  final InfoMsgHint dialog;

  NewsContentActivity$35(NewsContentActivity activity, InfoMsgHint dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Instrumented
  public void onClick(View view)
  {
    // VdsAgent.onClick reports the click to the GrowingIO agent before the dialog is dismissed.
    VdsAgent.onClick(this, view);
    this.dialog.dismiss();
  }
}
