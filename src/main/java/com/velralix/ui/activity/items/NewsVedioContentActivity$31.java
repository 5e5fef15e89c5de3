package com.velralix.ui.activity.items;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class NewsVedioContentActivity$31 extends Handler {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$31(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * Any message, whatever its what value, hides the volume and brightness overlay.
     */
    public void handleMessage(Message message) {
        this.this$0.mVolumeBrightnessLayout.setVisibility(View.GONE);
    }
}
