/*
 * Starts playback of one video. It sets isPlay, gives mVideoView that video's URL and lets the
 * sensor choose any orientation.
 */
package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;

import com.velralix.bean.NewsContentVideo;

class NewsVedioContentActivity$7 implements Runnable { 
  /**
   * The video is fixed at construction, so the run plays that item even if the activity's current
   * key changes before it runs.
   */
  NewsVedioContentActivity$7( NewsVedioContentActivity activity,NewsContentVideo video){this.activity=activity; this.video=video;}
final NewsVedioContentActivity activity;
	private final NewsContentVideo video;

  public void run() {
   
      activity.isPlay = true;
      activity.mVideoView.setVideoPath(video.getVideourl());
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
  }
}
