package com.velralix.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class MainActivity$10 implements View.OnTouchListener {
    final /* synthetic */ MainActivity activity;

    MainActivity$10(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Closes the side menu and brings back the bottom bar. Returning true consumes the touch.
     */
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.mSlideBase.setVisibility(8);
        this.activity.bottom_ll.setVisibility(0);
        this.activity.touchView.setVisibility(8);
        return true;
    }
}
