package com.velralix.ui.fragment;

import com.iss.view.pulltorefresh.PullToRefreshBase;

class NewsChoicenessFragment$4 implements Runnable {

	final NewsChoicenessFragment fragment;

	NewsChoicenessFragment$4(NewsChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Sets PULL_FROM_START mode, then calls setScrollingWhileRefreshingEnabled(false), the same steps as
		// NewsChoicenessFragment$6.
		fragment.mNewsHomeListView
				.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		fragment.mNewsHomeListView.setScrollingWhileRefreshingEnabled(false);
	}
}
