package com.velralix.ui.activity.items;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class NewsVedioContentActivity$30 implements ImageLoadingProgressListener {
    final NewsVedioContentActivity activity;
    final String videoKey;

    NewsVedioContentActivity$30(NewsVedioContentActivity activity, String videoKey) {
        this.activity = activity;
        this.videoKey = videoKey;
    }

    /**
     * Reports video-cover progress as _CHANGE_IMAGE_PROCESS_, keyed videoKey plus _video_image to match the
     * completion key. For example, 999 of 1000 gives 9 and is sent; 1000 of 1000 gives 10 and is
     * dropped.
     */
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Progress in tenths; only values below completion are reported
        int progress = (int) Math.floor(current * 10.0 / total);
        if (progress <= 9) {
            Message message = new Message();
            message.what = NewsVedioContentActivity._CHANGE_IMAGE_PROCESS_;
            Bundle bundle = new Bundle();
            bundle.putString("_PROCESS_", progress + "");
            bundle.putString("_IMAGE_KEY_", this.videoKey + "_video_image");
            message.setData(bundle);
            this.activity.mHandle.sendMessage(message);
        }
    }
}
