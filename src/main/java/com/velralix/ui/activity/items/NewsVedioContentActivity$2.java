/*
 * Touching this view shows the video controller when it is hidden; returning true for every event
 * consumes the whole gesture, so the view's own touch handling never runs.
 */
package com.velralix.ui.activity.items;

import android.view.MotionEvent;
import android.view.View;

class NewsVedioContentActivity$2 implements View.OnTouchListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$2(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.activity.mVideoViewController.isShow()) {
            this.activity.mVideoViewController.show();
        }
        return true;
    }
}
