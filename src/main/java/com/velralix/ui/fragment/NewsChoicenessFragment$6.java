/*
 * Runnable that puts the fragment's pull-to-refresh list into pull-from-start mode and disables
 * scrolling while a refresh is running.
 */
package com.velralix.ui.fragment;

import com.iss.view.pulltorefresh.PullToRefreshBase;

class NewsChoicenessFragment$6 implements Runnable {

    final NewsChoicenessFragment fragment;

    NewsChoicenessFragment$6( NewsChoicenessFragment fragment ) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.mNewsHomeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.fragment.mNewsHomeListView.setScrollingWhileRefreshingEnabled(false);
    }
}
