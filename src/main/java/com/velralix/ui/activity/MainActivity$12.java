package com.velralix.ui.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MainActivity$12 implements View.OnClickListener {
    final /* synthetic */ MainActivity activity;

    MainActivity$12(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //订阅
        Intent intent = new Intent();
        intent.setClass(this.activity.mContext, NewAddSubscription3Activity.class);
        this.activity.mContext.startActivity(intent);
    }
}
