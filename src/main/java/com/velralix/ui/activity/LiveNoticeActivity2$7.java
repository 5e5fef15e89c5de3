/*
 * Confirm handler for the same prompt. It dismisses whichever dialog the static field holds at tap
 * time, then calls playVideo on the activity that built the dialog.
 */
package com.velralix.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LiveNoticeActivity2$7 implements View.OnClickListener {
    final LiveNoticeActivity2 activity;

    LiveNoticeActivity2$7(LiveNoticeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        LiveNoticeActivity2.netChangeDialog
                .dismiss();
        this.activity.playVideo();
    }
}
