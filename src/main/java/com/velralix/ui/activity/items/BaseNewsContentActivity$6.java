package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BaseNewsContentActivity$6 implements View.OnClickListener {
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$6(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // Opens the share panel and hands over the clicked view.
        activity.openShare(v);
    }
}
