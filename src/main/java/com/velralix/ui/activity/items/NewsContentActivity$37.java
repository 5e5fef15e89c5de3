/*
 * Calls the activity's playTopVideoHandler when run, so the call can be posted as a Runnable.
 */
package com.velralix.ui.activity.items;

class NewsContentActivity$37
  implements Runnable
{
  final NewsContentActivity activity;

  NewsContentActivity$37(NewsContentActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    this.activity.playTopVideoHandler();
  }
}
