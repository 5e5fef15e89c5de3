package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsBrowseRecordActivity$CalendarAdapter$3 implements View.OnClickListener {
    final NewsBrowseRecordActivity.CalendarAdapter adapter;
    final String dd;
    final int position;

    NewsBrowseRecordActivity$CalendarAdapter$3(final NewsBrowseRecordActivity.CalendarAdapter outer, final String date, final int pos) {
        adapter = outer;
        dd = date;
        position = pos;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // The history switches to the date and position this listener captured at bind time.
        adapter.activity.changeRecordHistory(dd, position);
    }
}
