package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsVedioContentActivity$32$1 implements View.OnClickListener {
    final NewsVedioContentActivity$32 this$1;

    NewsVedioContentActivity$32$1(NewsVedioContentActivity$32 newsVedioContentActivity$32) {
        this.this$1 = newsVedioContentActivity$32;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
    }
}
