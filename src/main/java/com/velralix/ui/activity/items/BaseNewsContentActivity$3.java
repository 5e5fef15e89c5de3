package com.velralix.ui.activity.items;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BaseNewsContentActivity$3 implements View.OnClickListener {
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$3(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        // The collect toggle acts only on an item with a non-empty news time; otherwise the click
        // is ignored.
        if (activity.mModuleItem != null
                && !TextUtils.isEmpty(activity.mModuleItem.getNewstime())) {
            if (activity.isCollect) {
                activity.cancelCollect(activity.mModuleItem);
            } else {
                activity.setCollect(activity.mModuleItem);
            }
            // Flipped only after the request, because the old value decides between cancel and
            // set.
            activity.isCollect = !activity.isCollect;
            activity.setCollectImg();
        }
    }
}
