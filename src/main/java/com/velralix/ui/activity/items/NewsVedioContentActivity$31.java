/*
 * Hides the volume and brightness overlay for any message it receives; the message's what and data
 * are never read, so every message type has the same effect.
 */
package com.velralix.ui.activity.items;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class NewsVedioContentActivity$31 extends Handler {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$31(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        this.activity.mVolumeBrightnessLayout.setVisibility(View.GONE);
    }
}
