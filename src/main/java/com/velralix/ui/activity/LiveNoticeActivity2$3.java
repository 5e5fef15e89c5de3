/*
 * Share-button handler that acts only once trailerBean is set. It wraps the trailer in a $3$1,
 * builds a new ShareUtils from it and calls openShare with the window's decor view. Taps before
 * then do nothing.
 */
package com.velralix.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.utils.ShareUtils;

class LiveNoticeActivity2$3 implements View.OnClickListener {
    final LiveNoticeActivity2 activity;

    LiveNoticeActivity2$3(LiveNoticeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (this.activity.trailerBean != null) {
            LiveNoticeActivity2$3$1 shareInfo = new LiveNoticeActivity2$3$1(this);
            this.activity.mShareUtil = new ShareUtils(shareInfo, this.activity);
            this.activity.openShare(this.activity.getWindow().getDecorView());
        }
    }

}
