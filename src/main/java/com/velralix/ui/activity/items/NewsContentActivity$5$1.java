/*
 * Click listener built with a NewsContentActivity$5 handler. A click is only reported to VdsAgent
 * and has no other effect.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsContentActivity$5$1
  implements View.OnClickListener
{
  final NewsContentActivity$5 handler;

  NewsContentActivity$5$1(NewsContentActivity$5 handler)
  {
    this.handler = handler;
  }

  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
  }
}
