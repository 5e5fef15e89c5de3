/*
 * Forwards a finished video-cover load to mHandle as a _SHOW_IMAGE_ message, like
 * NewsVedioContentActivity$27 but keyed by the video key. Cancellation, failure and start are left
 * empty, so only a completed load produces a message.
 */
package com.velralix.ui.activity.items;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class NewsVedioContentActivity$29 implements ImageLoadingListener {
    final NewsVedioContentActivity activity;
    final String videoKey;

    NewsVedioContentActivity$29(NewsVedioContentActivity activity, String videoKey) {
        this.activity = activity;
        this.videoKey = videoKey;
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        String imageContent = this.activity.bitmaptoString(bitmap);
        Message message = new Message();
        message.what = NewsVedioContentActivity._SHOW_IMAGE_;
        Bundle bundle = new Bundle();
        bundle.putString("_IMAGE_CONTENT_", imageContent);
        // The _video_image suffix keeps cover keys apart from plain image keys, and it matches the
        // key that the progress listener NewsVedioContentActivity$30 builds from a video key.
        bundle.putString("_IMAGE_KEY_", this.videoKey + "_video_image");
        message.setData(bundle);
        this.activity.mHandle.sendMessage(message);
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    public void onLoadingStarted(String imageUri, View view) {
    }
}
