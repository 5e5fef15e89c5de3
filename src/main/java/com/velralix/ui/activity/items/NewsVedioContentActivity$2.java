package com.velralix.ui.activity.items;

import android.view.MotionEvent;
import android.view.View;

class NewsVedioContentActivity$2 implements View.OnTouchListener {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$2(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * Any touch shows the video controller if it is hidden. Returning true consumes the event so
     * it goes no further.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.this$0.mVideoViewController.isShow()) {
            this.this$0.mVideoViewController.show();
        }
        return true;
    }
}
