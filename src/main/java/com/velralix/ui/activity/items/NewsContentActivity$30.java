/*
 * Image-loading listener for one article image. On completion it converts the bitmap with
 * bitmaptoString and posts it to mHandle under imageKey. The cancel, failure and start callbacks
 * are empty, so a failed load posts nothing.
 */
package com.velralix.ui.activity.items;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class NewsContentActivity$30
        implements ImageLoadingListener {
    final NewsContentActivity activity;
    final String imageKey;

    NewsContentActivity$30(
            NewsContentActivity activity,
            String imageKey) {
        this.activity = activity;
        this.imageKey = imageKey;
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }

    /**
     * The message format matches NewsContentActivity$29: _SHOW_IMAGE_ with content and key.
     */
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The bitmap becomes a string here, so the handler receives only text.
        String bitmapContent = activity.bitmaptoString(bitmap);
        Message msg = new Message();
        msg.what = NewsVedioContentActivity._SHOW_IMAGE_;
        Bundle bundle = new Bundle();
        bundle.putString("_IMAGE_CONTENT_", bitmapContent);
        // imageKey goes through unchanged, unlike $32, which appends "_video_image".
        bundle.putString("_IMAGE_KEY_", imageKey);
        msg.setData(bundle);
        activity.mHandle.sendMessage(msg);
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    public void onLoadingStarted(String imageUri, View view) {
    }
}
