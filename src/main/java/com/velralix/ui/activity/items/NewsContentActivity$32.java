package com.velralix.ui.activity.items;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image-load listener for a video cover image.
 */
class NewsContentActivity$32
        implements ImageLoadingListener {
    final NewsContentActivity activity;
    final String videoKey;

    NewsContentActivity$32(
            NewsContentActivity activity, String s) {
        this.activity = activity;
        this.videoKey = s;
    }

    public void onLoadingCancelled(String paramString, View paramView) {
    }

    /**
     * The key gets the suffix "_video_image", so a videoKey "v1" posts as "v1_video_image" and
     * stays apart from article image keys.
     */
    public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
        String str = activity.bitmaptoString(paramBitmap);
        Message localMessage = new Message();
        localMessage.what = 1;
        Bundle localBundle = new Bundle();
        localBundle.putString("_IMAGE_CONTENT_", str);
        localBundle.putString("_IMAGE_KEY_", videoKey + "_video_image");
        localMessage.setData(localBundle);
        activity.mHandle.sendMessage(localMessage);
    }

    /**
     * Failure, cancel and start send nothing.
     */
    public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {
    }

    public void onLoadingStarted(String paramString, View paramView) {
    }
}
