package com.velralix.ui.activity.items;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.velralix.utils.f;

class NewsContentActivity$6
  implements Runnable
{
  final NewsContentActivity activity;

  NewsContentActivity$6(NewsContentActivity paramNewsContentActivity)
  {
    this.activity = paramNewsContentActivity;
  }

  /**
   * Loads the title picture and sends it to dicussHandle with what 9. Looper.prepare lets this
   * thread create Handlers, but no loop is started here.
   */
  public void run()
  {
    Looper.prepare();
    if (f.a(this.activity.mContext))
    {
        byte[] arrayOfByte = new byte[0];
        try
        {
          arrayOfByte = NewsContentActivity.getImage(this.activity.mNewsTitlepic);
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
        // A failed fetch keeps the empty array, which is still sent and decodes to nothing. A null
        // result is not sent.
        if (arrayOfByte != null)
        {
          Message localMessage = new Message();
          localMessage.what = 9;
          Bundle localBundle = new Bundle();
          localBundle.putByteArray("_DICUSS_STRING_", arrayOfByte);
          localMessage.setData(localBundle);
          this.activity.dicussHandle.sendMessage(localMessage);
        }
    }
  }
}
