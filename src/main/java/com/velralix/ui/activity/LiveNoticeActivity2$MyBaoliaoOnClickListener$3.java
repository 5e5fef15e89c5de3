/*
 * Reports the click and cancels the activity's static netChangeDialog; the listener reference it
 * stores is never read.
 */
package com.velralix.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Cancel on the per-tap cellular warning.
 */
class LiveNoticeActivity2$MyBaoliaoOnClickListener$3 implements View.OnClickListener {
    final LiveNoticeActivity2.MyBaoliaoOnClickListener listener;

    LiveNoticeActivity2$MyBaoliaoOnClickListener$3(LiveNoticeActivity2.MyBaoliaoOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The dialog is a static field, so this cancels whichever warning was stored there last.
        LiveNoticeActivity2.netChangeDialog.cancel();
    }
}
