package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsBrowseRecordActivity$CalendarAdapter$2 implements View.OnClickListener {
    final NewsBrowseRecordActivity.CalendarAdapter adapter;
    final String dd;
    final int position;

    NewsBrowseRecordActivity$CalendarAdapter$2(final NewsBrowseRecordActivity.CalendarAdapter outer, final String date, final int pos) {
        adapter = outer;
        dd = date;
        position = pos;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // Same action as the other calendar cells: the history switches to the date and position
        // captured at bind time.
        adapter.activity.changeRecordHistory(dd, position);
    }
}
