package com.velralix.ui.activity.items;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.velralix.utils.BlurUtils;
import com.velralix.utils.LogUtils;

class NewsContentActivity$5 extends Handler
{
  final NewsContentActivity activity;

  NewsContentActivity$5(NewsContentActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Builds the comment-area background from the title picture bytes that the loader thread sends
   * under "_DICUSS_STRING_".
   */
  public void handleMessage(Message msg)
  {
    byte[] bytes = msg.getData().getByteArray("_DICUSS_STRING_");
    int length = bytes.length;
    try
    {
      Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, length);
      // decodeByteArray returns null for bytes that are not an image, including an empty array,
      // and then nothing changes.
      if (bitmap != null)
      {
        // shrink and blur the title picture for the comment background
        Bitmap background = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 10), Math.max(1, bitmap.getHeight() / 10), false);
        // The picture is cut to a tenth first, so 1000x600 becomes 100x60 before BlurUtils.blur runs. A side
        // under 10 pixels keeps one pixel.
        background = BlurUtils.blur(background, 8, true);
        this.activity.dicussBackground.setScaleType(ImageView.ScaleType.FIT_XY);
        this.activity.dicussBackground.setImageBitmap(background);
        this.activity.dicussBackground.setOnClickListener(new NewsContentActivity$5$1(this));
      }
    }
    catch (Exception e)
    {
      LogUtils.log("Bitmap e " + e.toString());
    }
  }
}
