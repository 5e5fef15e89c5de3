package com.velralix.ui.activity.items;

class NewsContentActivity$3
        implements Runnable {
    final NewsContentActivity activity;

    NewsContentActivity$3(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.mScrollView.scrollTo(0, activity.mScrollY);
    }
}
