package com.velralix.ui.activity.items;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class NewsVedioContentActivity$28 implements ImageLoadingProgressListener {
    final NewsVedioContentActivity activity;
    final String imageKey;

    NewsVedioContentActivity$28(NewsVedioContentActivity activity, String imageKey) {
        this.activity = activity;
        this.imageKey = imageKey;
    }

    /**
     * Reports progress as _CHANGE_IMAGE_PROCESS_. For example, 45 of 100 gives floor(4.5) = 4. A full load
     * gives 10 and is dropped, so no 100% progress message is sent.
     */
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Progress in tenths; only values below completion are reported
        int progress = (int) Math.floor(current * 10.0 / total);
        if (progress <= 9) {
            Message message = new Message();
            message.what = NewsVedioContentActivity._CHANGE_IMAGE_PROCESS_;
            Bundle bundle = new Bundle();
            bundle.putString("_PROCESS_", progress + "");
            bundle.putString("_IMAGE_KEY_", this.imageKey);
            message.setData(bundle);
            this.activity.mHandle.sendMessage(message);
        }
    }
}
