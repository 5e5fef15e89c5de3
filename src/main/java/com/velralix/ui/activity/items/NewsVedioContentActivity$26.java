package com.velralix.ui.activity.items;

import com.velralix.utils.ay;

class NewsVedioContentActivity$26 implements Runnable {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$26(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * When run, passes the network-change text and the context to ay.a.
     */
    public void run() {
        ay.a(this.this$0.mContext, "网络环境发生变化,当前无WIFI环境");
    }
}
