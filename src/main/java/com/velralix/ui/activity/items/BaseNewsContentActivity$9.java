package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BaseNewsContentActivity$9 implements View.OnClickListener
{
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$9(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        // Same check as the other entry point: opens the comment panel only if it is hidden.
        if (activity.mFLDicuss.getVisibility() != 0) {
            activity.openOrCloseDicuss(true);
        }
    }
}
