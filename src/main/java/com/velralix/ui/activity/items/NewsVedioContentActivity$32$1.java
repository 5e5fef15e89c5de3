/*
 * Click listener placed on the blurred discussion background; apart from the GrowingIO click
 * report it does nothing, so clicks stop at that view.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsVedioContentActivity$32$1 implements View.OnClickListener {
    final NewsVedioContentActivity$32 handler;

    NewsVedioContentActivity$32$1(NewsVedioContentActivity$32 handler) {
        this.handler = handler;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
    }
}
