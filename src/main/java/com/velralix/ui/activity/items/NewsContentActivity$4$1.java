/*
 * Click listener for a button of an InfoMsgHint dialog made inside the NewsContentActivity$4
 * handler. A click is reported to VdsAgent and then dismisses that same dialog.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.ui.popup.InfoMsgHint;

class NewsContentActivity$4$1
  implements View.OnClickListener
{
  final NewsContentActivity$4 handler;
  final InfoMsgHint dialog;

  NewsContentActivity$4$1(NewsContentActivity$4 handler, InfoMsgHint dialog)
  {
    this.handler = handler;
    this.dialog = dialog;
  }

  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.dialog.dismiss();
  }
}
