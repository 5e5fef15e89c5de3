/*
 * Starts the advert clip. It sets isAdverPlay, loads advertURI into mVideoViewAdvert, gives that
 * view focus and lets the sensor pick any of the four orientations.
 */
package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;

class NewsVedioContentActivity$6 implements Runnable { 
  NewsVedioContentActivity$6( NewsVedioContentActivity activity){this.activity=activity; }
final NewsVedioContentActivity activity;
	

  public void run() {
   
      activity.isAdverPlay = true;
      activity.mVideoViewAdvert.setVideoPath(activity.advertURI);
      activity.mVideoViewAdvert.requestFocus();
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
  }
}
