package com.velralix.ui.activity.items;

import android.os.Bundle;
import android.os.Message;

import com.velralix.utils.AppUtils;

class NewsVedioContentActivity$33 implements Runnable {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$33(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Fetches mNewsTitlepic only when AppUtils.isNetworkAvailable(mContext) returns true, and hands the bytes to
     * dicussHandle as _DICUSS_BACKGROUND_. Any exception is printed and no message is sent.
     */
    public void run() {
        if (AppUtils.isNetworkAvailable(this.activity.mContext)) {
            try {
                byte[] image = NewsVedioContentActivity.getImage(this.activity.mNewsTitlepic);
                Message message = new Message();
                message.what = NewsVedioContentActivity._DICUSS_BACKGROUND_;
                Bundle bundle = new Bundle();
                bundle.putByteArray("_DICUSS_STRING_", image);
                message.setData(bundle);
                this.activity.dicussHandle.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
