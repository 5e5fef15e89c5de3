package com.velralix.ui.activity.items;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewsBrowseRecordActivity$CalendarAdapter$1 implements View.OnClickListener {
    final NewsBrowseRecordActivity.CalendarAdapter adapter;
    final String dd;
    final int position;

    NewsBrowseRecordActivity$CalendarAdapter$1(final NewsBrowseRecordActivity.CalendarAdapter outer, final String date, final int pos) {
        adapter = outer;
        dd = date;
        position = pos;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // The date and position were captured when the cell was bound, so the browse history
        // switches to that cell's day.
        adapter.activity.changeRecordHistory(dd, position);
    }
}
