package com.velralix.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Continue on the cellular warning from netChanged: closes the shared dialog and calls playVideo.
 */
class LiveNoticeActivity2$7 implements View.OnClickListener {
    final LiveNoticeActivity2 this$0;

    LiveNoticeActivity2$7(LiveNoticeActivity2 arg0) {
        this.this$0 = arg0;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        LiveNoticeActivity2.isNetChangeDialog
                .dismiss();
        this.this$0.playVideo();
    }
}
