package com.velralix.ui.fragment;

import com.iss.view.pulltorefresh.PullToRefreshBase;

class NewsChoicenessFragment$6 implements Runnable {

    final NewsChoicenessFragment this$0;

    NewsChoicenessFragment$6( NewsChoicenessFragment newshomefragment ) {
        super();
        this.this$0 = newshomefragment;
    }

    @Override
    public void run() {
        // Same two calls, in the same order, as NewsChoicenessFragment$4.
        this.this$0.mNewsHomeListView.b(PullToRefreshBase.b_2.PULL_FROM_START);
        this.this$0.mNewsHomeListView.c(false);
    }
}
