/*
 * Cancel-button listener for the network dialog built in $17. It records the click with VdsAgent,
 * then only dismisses the dialog, so the top video is not started.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.ui.popup.InfoMsgHint;

class NewsContentActivity$17$1
        implements View.OnClickListener {
    final NewsContentActivity$17 parent;
    final InfoMsgHint dialog;

    NewsContentActivity$17$1(
            NewsContentActivity$17 parent, InfoMsgHint dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        dialog.dismiss();
    }
}
