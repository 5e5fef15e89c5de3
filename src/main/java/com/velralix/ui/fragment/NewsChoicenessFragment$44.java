package com.velralix.ui.fragment;

import android.content.pm.ActivityInfo;

class NewsChoicenessFragment$44 implements Runnable {

	final NewsChoicenessFragment fragment;

	NewsChoicenessFragment$44(NewsChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Only a request for orientation 1 (SCREEN_ORIENTATION_PORTRAIT) is switched to
		// full-sensor rotation. Other requests are left alone.
		if (fragment.mActivity.getRequestedOrientation() == 1) {
			fragment.mActivity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}
	}
}
