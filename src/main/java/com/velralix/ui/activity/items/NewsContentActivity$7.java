/*
 * Starts the advert video. It sets isAdverPlay, sets mAdvertNoewSeek to 5000, starts the advert
 * controller's timer, loads advertURI, and lets the screen follow the sensor.
 */
package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;

class NewsContentActivity$7
  implements Runnable
{
  final NewsContentActivity activity;

  NewsContentActivity$7(NewsContentActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    this.activity.isAdverPlay = true;
    this.activity.mAdvertNoewSeek = 5000L;
    this.activity.mVideoViewAdvertController.startTime();
    this.activity.mVideoViewAdvert.setVideoPath(this.activity.advertURI);
    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
  }
}
