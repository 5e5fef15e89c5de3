/*
 * Dialog button handler that resumes the top video with start and then dismisses netChangeDialog.
 * Its counterpart $27 closes the top video instead.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsContentActivity$28
        implements View.OnClickListener {
    final NewsContentActivity activity;

    NewsContentActivity$28(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        activity.mTopVideoView.start();
        activity.netChangeDialog.dismiss();
    }
}
