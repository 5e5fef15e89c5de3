package com.velralix.ui.activity.items;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.velralix.utils.i;
import com.velralix.utils.j;

class NewsContentActivity$5 extends Handler
{
  final NewsContentActivity activity;

  NewsContentActivity$5(NewsContentActivity paramNewsContentActivity)
  {
    this.activity = paramNewsContentActivity;
  }

  /**
   * Builds the comment-area background from the title picture bytes that the loader thread sends
   * under "_DICUSS_STRING_".
   */
  public void handleMessage(Message paramMessage)
  {
    byte[] arrayOfByte = paramMessage.getData().getByteArray("_DICUSS_STRING_");
    new String(arrayOfByte);
    int i = arrayOfByte.length;
    try
    {
      Bitmap localBitmap1 = BitmapFactory.decodeByteArray(arrayOfByte, 0, i);
      // decodeByteArray returns null for bytes that are not an image, including an empty array,
      // and then nothing changes.
      if (localBitmap1 != null)
      {
        // shrink and blur the title picture for the comment background
        Bitmap localBitmap2 = Bitmap.createScaledBitmap(localBitmap1, Math.max(1, localBitmap1.getWidth() / 10), Math.max(1, localBitmap1.getHeight() / 10), false);
        // The picture is cut to a tenth first, so 1000x600 becomes 100x60 before j.a runs. A side
        // under 10 pixels keeps one pixel.
        localBitmap2 = j.a(localBitmap2, 8, true);
        this.activity.dicussBackground.setScaleType(ImageView.ScaleType.FIT_XY);
        this.activity.dicussBackground.setImageBitmap(localBitmap2);
        this.activity.dicussBackground.setOnClickListener(new NewsContentActivity$5$1(this));
      }
    }
    catch (Exception localException)
    {
      com.velralix.utils.i.a("Bitmap e " + localException.toString());
    }
  }
}
