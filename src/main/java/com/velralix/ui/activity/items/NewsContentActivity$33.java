/*
 * Turns image download progress into messages for the activity's handler mHandle. Each message
 * carries a whole-number progress step and the key videoKey + "_video_image", so the step can be
 * matched to one video's cover picture.
 */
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

  NewsContentActivity$33(NewsContentActivity activity, String videoKey)
  {
    this.activity = activity;
    this.videoKey = videoKey;
  }

  public void onProgressUpdate(String imageUri, View view, int current, int total)
  {
    // progress in tenths; the last step is left to the finished image
    int progress = (int)Math.floor(10.0D * current / total);
    // With current 450 of total 1000, 10.0 * 450 / 1000 is 4.5, which floors to 4 and is sent.
    // When current equals total the step is 10, and nothing is sent.
    if (progress <= 9)
    {
      Message message = new Message();
      message.what = NewsVedioContentActivity._CHANGE_IMAGE_PROCESS_;
      Bundle bundle = new Bundle();
      // The step travels as a string such as "4", because the handler passes it into a JavaScript
      // call as text.
      bundle.putString("_PROCESS_", progress+"");
      bundle.putString("_IMAGE_KEY_", videoKey+"_video_image");
      message.setData(bundle);
      this.activity.mHandle.sendMessage(message);
    }
  }
}
