/*
 * Runnable that scrolls mScrollView back to the saved vertical offset mScrollY, always with
 * horizontal offset 0.
 */
package com.velralix.ui.activity.items;

class NewsContentActivity$2
        implements Runnable {
    final NewsContentActivity activity;

    NewsContentActivity$2(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.mScrollView.scrollTo(0, activity.mScrollY);
    }
}
