package com.velralix.ui.activity.items;

import com.velralix.utils.ToastUtils;

class NewsVedioContentActivity$26 implements Runnable {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$26(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    /**
     * When run, passes the network-change text and the context to ToastUtils.showShort.
     */
    public void run() {
        ToastUtils.showShort(this.activity.mContext, "网络环境发生变化,当前无WIFI环境");
    }
}
