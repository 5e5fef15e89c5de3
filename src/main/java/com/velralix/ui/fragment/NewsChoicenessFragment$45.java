/*
 * Runnable that sets the fragment's activity to full-sensor rotation whatever orientation is
 * currently requested.
 */
package com.velralix.ui.fragment;

import android.content.pm.ActivityInfo;

class NewsChoicenessFragment$45 implements Runnable {

	final NewsChoicenessFragment fragment;

	NewsChoicenessFragment$45(NewsChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.mActivity
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

	}
}
