/*
 * Forwards one finished image load to the activity's handler. The listener is bound to a single
 * image key, and the completion callback turns the bitmap into a string with bitmaptoString and
 * posts it to mHandle, so the image reaches the handler as a string in a Bundle rather than as a
 * bitmap.
 */
package com.velralix.ui.activity.items;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class NewsVedioContentActivity$27 implements ImageLoadingListener {
    final NewsVedioContentActivity activity;
    final String imageKey;

    NewsVedioContentActivity$27(NewsVedioContentActivity activity, String imageKey) {
        this.activity = activity;
        this.imageKey = imageKey;
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }

    /**
     * Sends the bitmap, converted by bitmaptoString, to mHandle as _SHOW_IMAGE_ under
     * _IMAGE_CONTENT_, tagged with the image key. Cancel, failure and start are ignored, so no
     * message follows them.
     */
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        String imageContent = this.activity.bitmaptoString(bitmap);
        Message message = new Message();
        message.what = NewsVedioContentActivity._SHOW_IMAGE_;
        Bundle bundle = new Bundle();
        bundle.putString("_IMAGE_CONTENT_", imageContent);
        // The key set at construction is attached, so each result message names the image it came
        // from.
        bundle.putString("_IMAGE_KEY_", this.imageKey);
        message.setData(bundle);
        // sendMessage only queues the message; mHandle handles it later on its own looper, not
        // inside this callback.
        this.activity.mHandle.sendMessage(message);
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    public void onLoadingStarted(String imageUri, View view) {
    }
}
