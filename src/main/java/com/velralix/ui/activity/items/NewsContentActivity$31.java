/*
 * Progress listener that posts load progress for imageKey to mHandle in tenths, as a
 * _CHANGE_IMAGE_PROCESS_ message.
 */
package com.velralix.ui.activity.items;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class NewsContentActivity$31
        implements ImageLoadingProgressListener {
    final NewsContentActivity activity;
    final String imageKey;

    NewsContentActivity$31(
            NewsContentActivity activity,
            String imageKey) {
        this.activity = activity;
        this.imageKey = imageKey;
    }

    public void onProgressUpdate(String imageUri, View view, int loaded, int total) {
        // Progress is floored to tenths. For example, 4500 of 10000 gives 4. With total 0, a
        // loaded value of 0 gives NaN, which casts to 0. Any larger loaded value gives Infinity,
        // which casts to Integer.MAX_VALUE.
        int current = (int) Math.floor(loaded * 10.0 / total);
        // Only 0 to 9 are posted, so loaded equal to total (10) and the MAX_VALUE case send
        // nothing.
        if (current <= 9) {
            Message msg = new Message();
            msg.what = NewsVedioContentActivity._CHANGE_IMAGE_PROCESS_;
            Bundle bundle = new Bundle();
            // The step is sent as a decimal string, such as "4".
            bundle.putString("_PROCESS_", current + "");
            bundle.putString("_IMAGE_KEY_", imageKey);
            msg.setData(bundle);
            activity.mHandle.sendMessage(msg);
        }
    }
}
