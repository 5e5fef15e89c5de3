package com.velralix.ui.activity.items;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class NewsContentActivity$33
  implements ImageLoadingProgressListener
{
  final NewsContentActivity activity;
  final String videoKey;

  NewsContentActivity$33(NewsContentActivity paramNewsContentActivity, String paramString)
  {
    this.activity = paramNewsContentActivity;
    this.videoKey = paramString;
  }

  /**
   * Sends download progress for one video's cover image to the page, keyed as videoKey plus
   * "_video_image" so the page script can find the matching element.
   */
  public void onProgressUpdate(String paramString, View paramView, int current, int total)
  {
    // progress in tenths; the last step is left to the finished image
    int i = (int)Math.floor(10.0D * current / total);
    // For example, 512 of 1024 gives 5. A finished download gives 10 and sends nothing from here.
    if (i <= 9)
    {
      Message localMessage = new Message();
      localMessage.what = 2;
      Bundle localBundle = new Bundle();
      localBundle.putString("_PROCESS_", i+"");
      localBundle.putString("_IMAGE_KEY_", videoKey+"_video_image");
      localMessage.setData(localBundle);
      this.activity.mHandle.sendMessage(localMessage);
    }
  }
}
