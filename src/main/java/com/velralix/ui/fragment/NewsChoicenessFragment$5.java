/*
 * Runnable whose run body is empty, so posting it has no effect.
 */
package com.velralix.ui.fragment;

class NewsChoicenessFragment$5 implements Runnable {

	final NewsChoicenessFragment fragment;

	NewsChoicenessFragment$5(NewsChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
	}
}
