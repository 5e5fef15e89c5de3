package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BaseNewsContentActivity$2 implements View.OnClickListener {
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$2(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        // Back button: while the comment panel is visible (0 is View.VISIBLE), a press closes the
        // panel and stays on the page.
        if (activity.mFLDicuss.getVisibility() == 0) {
            activity.openOrCloseDicuss(false);
        } else {
            activity.onBackPressed();
        }
    }
}
