package com.velralix.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "更多" over the lookback list: back to the live tab on its lookback page.
 */
class LiveNoticeActivity2$1 implements View.OnClickListener {
    final LiveNoticeActivity2 activity;

    LiveNoticeActivity2$1(LiveNoticeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (LiveNoticeActivity2.mainLiveFragment != null) {
            LiveNoticeActivity2.mainLiveFragment.changeFragment(2);
        }
        this.activity.finish();
    }
}
