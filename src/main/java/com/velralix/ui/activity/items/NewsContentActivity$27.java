/*
 * Dialog button handler that dismisses netChangeDialog and closes the top video. Its counterpart
 * $28 resumes the top video instead.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsContentActivity$27
        implements View.OnClickListener {
    final NewsContentActivity activity;

    NewsContentActivity$27(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        activity.netChangeDialog.dismiss();
        activity.closeTopVideo();
    }
}
