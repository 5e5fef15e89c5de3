/*
 * Hides mVolumeBrightnessLayout for every message it receives. The message's what value and data
 * are ignored.
 */
package com.velralix.ui.activity.items;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class NewsContentActivity$39 extends Handler
{
  final NewsContentActivity activity;

  NewsContentActivity$39(NewsContentActivity activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
      this.activity.mVolumeBrightnessLayout.setVisibility(View.GONE);
  }
}
