package com.velralix.ui.activity.items;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import com.velralix.bean.NewsContentImage;
import com.velralix.utils.f;

import java.io.File;

/**
 * Loads an article image from a local URI and posts its content to mHandle.
 */
class NewsContentActivity$29
        implements Runnable {
    final NewsContentActivity activity;
    final NewsContentImage image;
    final String imageKey;

    NewsContentActivity$29(
            NewsContentActivity activity,
            NewsContentImage paramNewsContentImage,
            String paramString) {
        this.activity = activity;
        this.image = paramNewsContentImage;
        this.imageKey = paramString;
    }

    /**
     * A null URI sends nothing, so that image key never receives content.
     */
    public void run() {

        Uri localUri = activity.getImageURI(image.getImageurl(), f.i(activity.getApplicationContext()));
        if (localUri != null) {
            String str = activity.filetoString(new File(localUri.getPath()));
            Message localMessage = new Message();
            // what = 1 with "_IMAGE_CONTENT_" and "_IMAGE_KEY_", the same format used by
            // NewsContentActivity$30 and $32.
            localMessage.what = 1;
            Bundle localBundle = new Bundle();
            localBundle.putString("_IMAGE_CONTENT_", str);
            localBundle.putString("_IMAGE_KEY_", imageKey);
            localMessage.setData(localBundle);
            activity.mHandle.sendMessage(localMessage);
        }
    }
}
