/*
 * When posted, marks isPlay, loads the captured video's URL into mVideoView and unlocks all
 * sensor-driven orientations.
 */
package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;

import com.velralix.bean.NewsContentVideo;

class NewsVedioContentActivity$8 implements Runnable { 
  /**
   * Holds the video passed in at creation time, so later changes to the activity's fields do not
   * change which URL is loaded.
   */
  NewsVedioContentActivity$8( NewsVedioContentActivity activity,NewsContentVideo video){this.activity=activity; this.video=video;}
final NewsVedioContentActivity activity;
	private final NewsContentVideo video;

  public void run() {
   
      activity.isPlay = true;
      activity.mVideoView.setVideoPath(video.getVideourl());
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
  }
}
