package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BaseNewsContentActivity$5 implements View.OnClickListener {
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$5(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // Opens the font size setting and hands over the clicked view.
        activity.openSetFontSize(v);
    }
}
