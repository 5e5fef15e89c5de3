package com.velralix.ui.activity.items;

import com.velralix.utils.ToastUtils;

/**
 * Runnable that passes a fixed notice string and mContext to ToastUtils.showShort.
 */
class NewsContentActivity$26
        implements Runnable {
    final NewsContentActivity activity;

    NewsContentActivity$26(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void run() {
        ToastUtils.showShort(activity.mContext, "网络环境发生变化,当前无WIFI环境");
    }
}
