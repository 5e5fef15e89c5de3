/*
 * Touch listener that brings back the main video controller when it is hidden and leaves it alone
 * when already shown.
 */
package com.velralix.ui.activity.items;

import android.view.MotionEvent;
import android.view.View;

class NewsContentActivity$11
        implements View.OnTouchListener {
    final NewsContentActivity activity;

    NewsContentActivity$11(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {

        if (!activity.mVideoViewController.isShow()) {
            activity.mVideoViewController.show();
        }
        // Returning true consumes the touch, so the touched view gets no further handling for it.
        return true;
    }
}
