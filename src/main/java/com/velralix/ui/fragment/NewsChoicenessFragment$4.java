package com.velralix.ui.fragment;

import com.iss.view.pulltorefresh.PullToRefreshBase;

class NewsChoicenessFragment$4 implements Runnable {

	final NewsChoicenessFragment this$0;

	NewsChoicenessFragment$4(NewsChoicenessFragment newshomefragment) {
		this.this$0 = newshomefragment;
	}

	@Override
	public void run() {
		// Sets PULL_FROM_START mode, then calls c(false), the same steps as
		// NewsChoicenessFragment$6.
		this$0.mNewsHomeListView
				.b(PullToRefreshBase.b_2.PULL_FROM_START);

		this$0.mNewsHomeListView.c(false);
	}
}
