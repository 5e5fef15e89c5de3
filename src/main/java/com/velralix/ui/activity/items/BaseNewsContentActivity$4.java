package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.utils.LogUtils;

class BaseNewsContentActivity$4 implements View.OnClickListener {
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$4(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        LogUtils.log("BaseNewsContentActivity", "刷新");
        // Resetting the adapter and clearing load-all lets paging start over. getDicuss(null) then
        // asks for the first page instead of a page after a create time.
        if (activity.mAdapter != null) {
            activity.mAdapter.reset();
            activity.mAdapter.setLoadAll(false);
        }
        activity.getDicuss(null);
        // The refresh icon spins while the content reloads.
        activity.mRLRefresh.startAnimation(activity.mAnimRefresh);
        activity.refresh();
    }
}
