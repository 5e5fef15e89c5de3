package com.velralix.ui.activity.items;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.velralix.utils.AppUtils;

class NewsContentActivity$6
  implements Runnable
{
  final NewsContentActivity activity;

  NewsContentActivity$6(NewsContentActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Loads the title picture and sends it to dicussHandle as _DICUSS_BACKGROUND_. Looper.prepare
   * lets this thread create Handlers, but no loop is started here.
   */
  public void run()
  {
    Looper.prepare();
    if (AppUtils.isNetworkAvailable(this.activity.mContext))
    {
        byte[] image = new byte[0];
        try
        {
          image = NewsContentActivity.getImage(this.activity.mNewsTitlepic);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        // A failed fetch keeps the empty array, which is still sent and decodes to nothing. A null
        // result is not sent.
        if (image != null)
        {
          Message message = new Message();
          message.what = NewsVedioContentActivity._DICUSS_BACKGROUND_;
          Bundle bundle = new Bundle();
          bundle.putByteArray("_DICUSS_STRING_", image);
          message.setData(bundle);
          this.activity.dicussHandle.sendMessage(message);
        }
    }
  }
}
