package com.velralix.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.utils.aq;

/**
 * Share button. It does nothing while trailerBean is null, and each tap replaces mShareUtil with a
 * new one.
 */
class LiveNoticeActivity2$3 implements View.OnClickListener {
    final LiveNoticeActivity2 this$0;

    LiveNoticeActivity2$3(LiveNoticeActivity2 arg0) {
        this.this$0 = arg0;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (this.this$0.trailerBean != null) {
            LiveNoticeActivity2$3$1 shareInfo = new LiveNoticeActivity2$3$1(this);
            this.this$0.mShareUtil = new aq(shareInfo, this.this$0);
            this.this$0.openShare(this.this$0.getWindow().getDecorView());
        }
    }

}
