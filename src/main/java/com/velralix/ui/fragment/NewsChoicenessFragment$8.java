package com.velralix.ui.fragment;

class NewsChoicenessFragment$8 implements Runnable {

	final NewsChoicenessFragment this$0;

	NewsChoicenessFragment$8(NewsChoicenessFragment newshomefragment) {
		this.this$0 = newshomefragment;
	}

	@Override
	public void run() {
		// Wraps a single o() call on the list view as a Runnable.
		this$0.mNewsHomeListView.o();
	}
}
