package com.velralix.ui.fragment;

class NewsChoicenessFragment$5 implements Runnable {

	final NewsChoicenessFragment this$0;

	NewsChoicenessFragment$5(NewsChoicenessFragment newshomefragment) {
		this.this$0 = newshomefragment;
	}

	/**
	 * The body is empty, so running this task changes nothing.
	 */
	@Override
	public void run() {
	}
}
