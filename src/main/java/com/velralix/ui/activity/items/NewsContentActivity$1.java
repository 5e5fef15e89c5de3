/*
 * Handler tied to the activity whose handleMessage body is empty, so every message delivered to it
 * is dropped with no effect.
 */
package com.velralix.ui.activity.items;

import android.os.Handler;
import android.os.Message;

class NewsContentActivity$1
        extends Handler {
    final NewsContentActivity activity;

    NewsContentActivity$1(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
    }
}
