/*
 * Image-loading listener for a video's cover image. On completion it converts the bitmap with
 * bitmaptoString and posts _SHOW_IMAGE_ to mHandle, using a key derived from videoKey. The other
 * callbacks are empty.
 */
package com.velralix.ui.activity.items;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class NewsContentActivity$32
        implements ImageLoadingListener {
    final NewsContentActivity activity;
    final String videoKey;

    NewsContentActivity$32(
            NewsContentActivity activity, String videoKey) {
        this.activity = activity;
        this.videoKey = videoKey;
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        String imageContent = activity.bitmaptoString(bitmap);
        Message message = new Message();
        message.what = NewsVedioContentActivity._SHOW_IMAGE_;
        Bundle bundle = new Bundle();
        bundle.putString("_IMAGE_CONTENT_", imageContent);
        // The suffix sets video covers apart from plain image keys. For example, videoKey "v1"
        // becomes "v1_video_image".
        bundle.putString("_IMAGE_KEY_", videoKey + "_video_image");
        message.setData(bundle);
        activity.mHandle.sendMessage(message);
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    public void onLoadingStarted(String imageUri, View view) {
    }
}
