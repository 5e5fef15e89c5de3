package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.d.UserManager;
import com.velralix.ui.dialog.LoginDialog;

class BaseNewsContentActivity$7 implements View.OnClickListener// 回复
{
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$7(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // Replying needs a signed-in user. The login dialog is built on the first click and shown
        // again on later clicks.
        if (UserManager.getUser() == null) {
            if (activity.mLoginDialog == null) {
                activity.mLoginDialog = LoginDialog.show(activity, null);
            } else {
                activity.mLoginDialog.show();
            }
        } else {
            activity.openInput(v);
        }
    }
}
