package com.velralix.ui.activity.items;

import com.velralix.c.OnLoadMoreListener;

class BaseNewsContentActivity$20 implements OnLoadMoreListener {
    final BaseNewsContentActivity activity;

    BaseNewsContentActivity$20(final BaseNewsContentActivity outer) {
        activity = outer;
    }

    @Override
    public void onLoadMore() {
        // Loads the next page after the create time of the last loaded comment. mDicussList must
        // not be empty, or get(-1) throws.
        activity.getDicuss(String.valueOf(activity.mDicussList.get(activity.mDicussList.size() - 1).getCreateTime()));
    }
}
