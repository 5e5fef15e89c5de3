package com.velralix.ui.fragment;

class NewsChoicenessFragment$9 implements Runnable {

	final NewsChoicenessFragment fragment;

	NewsChoicenessFragment$9(NewsChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Wraps a single onRefreshComplete() call on the list view as a Runnable.
		fragment.mNewsHomeListView.onRefreshComplete();
	}
}
