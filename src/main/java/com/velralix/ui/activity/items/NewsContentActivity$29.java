/*
 * Runnable that resolves an article image's URL through getImageURI with the app cache directory.
 * It reads that file into a string with filetoString and posts it to mHandle, tagged with
 * imageKey.
 */
package com.velralix.ui.activity.items;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import com.velralix.bean.NewsContentImage;
import com.velralix.utils.AppUtils;

import java.io.File;

class NewsContentActivity$29
        implements Runnable {
    final NewsContentActivity activity;
    final NewsContentImage image;
    final String imageKey;

    NewsContentActivity$29(
            NewsContentActivity activity,
            NewsContentImage image,
            String imageKey) {
        this.activity = activity;
        this.image = image;
        this.imageKey = imageKey;
    }

    public void run() {

        Uri uri = activity.getImageURI(image.getImageurl(), AppUtils.getCacheDir(activity.getApplicationContext()));
        // A null URI posts nothing, so the image for imageKey gets no content from this run.
        if (uri != null) {
            String imageContent = activity.filetoString(new File(uri.getPath()));
            Message message = new Message();
            // _SHOW_IMAGE_ with "_IMAGE_CONTENT_" and "_IMAGE_KEY_", the same format used by
            // NewsContentActivity$30 and $32.
            message.what = NewsVedioContentActivity._SHOW_IMAGE_;
            Bundle bundle = new Bundle();
            bundle.putString("_IMAGE_CONTENT_", imageContent);
            bundle.putString("_IMAGE_KEY_", imageKey);
            message.setData(bundle);
            // sendMessage hands the result to mHandle's thread, whichever thread run executes on.
            activity.mHandle.sendMessage(message);
        }
    }
}
