/*
 * Reports the click to VdsAgent, then finishes the LiveNoticeActivity2 instance passed to the
 * constructor, which closes the page this handler's view belongs to.
 */
package com.velralix.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Back button of the notice page.
 */
class LiveNoticeActivity2$2 implements View.OnClickListener {
    final LiveNoticeActivity2 activity;

    LiveNoticeActivity2$2(LiveNoticeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.activity.finish();
    }
}
