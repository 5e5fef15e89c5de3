package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BaseNewsContentActivity$8 implements View.OnClickListener
{
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$8(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        // Opens the comment panel only when it is not already visible (0 is View.VISIBLE), so
        // repeat clicks do nothing.
        if (activity.mFLDicuss.getVisibility() != 0) {
            activity.openOrCloseDicuss(true);
        }
    }
}
