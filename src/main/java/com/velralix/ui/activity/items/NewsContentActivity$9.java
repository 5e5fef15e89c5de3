package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;

import com.velralix.bean.NewsContentVideo;

class NewsContentActivity$9
  implements Runnable
{
  final NewsContentActivity activity;
  final NewsContentVideo video;

  NewsContentActivity$9(NewsContentActivity activity, NewsContentVideo video)
  {
    this.activity = activity;
    this.video = video;
  }

  /**
   * Starts the inline video. mTopSeek is set to -1 after the path is set, and the full sensor orientation lets
   * the screen follow the sensor.
   */
  public void run()
  {
    this.activity.isPlay = true;
    this.activity.mVideoView.setVideoPath(video.getVideourl());
    this.activity.mTopSeek = -1L;
    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
  }
}
