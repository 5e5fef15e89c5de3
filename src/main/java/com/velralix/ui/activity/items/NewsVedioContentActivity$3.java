package com.velralix.ui.activity.items;

import android.view.MotionEvent;
import android.view.View;

class NewsVedioContentActivity$3 implements View.OnTouchListener {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$3(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * Same as the other touch listener: a touch shows the hidden controller, and returning true
     * consumes the event.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.this$0.mVideoViewController.isShow()) {
            this.this$0.mVideoViewController.show();
        }
        return true;
    }
}
