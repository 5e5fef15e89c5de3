/*
 * On click, reports to VdsAgent and then calls show on the activity's mFullVideoViewController, a
 * field read at click time rather than at construction.
 */
package com.velralix.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * A tap on the full-screen player shows its controls.
 */
class LiveNoticeActivity2$5 implements View.OnClickListener {
    final LiveNoticeActivity2 activity;

    LiveNoticeActivity2$5(LiveNoticeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.activity.mFullVideoViewController.show();
    }
}
