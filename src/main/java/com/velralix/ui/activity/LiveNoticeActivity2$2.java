package com.velralix.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Back button of the notice page.
 */
class LiveNoticeActivity2$2 implements View.OnClickListener {
    final LiveNoticeActivity2 this$0;

    LiveNoticeActivity2$2(LiveNoticeActivity2 arg0) {
        this.this$0 = arg0;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.this$0.finish();
    }
}
