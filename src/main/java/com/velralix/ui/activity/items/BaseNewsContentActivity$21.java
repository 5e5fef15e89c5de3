package com.velralix.ui.activity.items;

import android.view.View;

import com.velralix.c.OnItemClickListener;

class BaseNewsContentActivity$21 implements OnItemClickListener {
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$21(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    public void onItemClick(final View view, final int position) {
    }
}
