package com.velralix.ui.fragment;

import android.content.pm.ActivityInfo;

class NewsChoicenessFragment$44 implements Runnable {

	final NewsChoicenessFragment fragment;

	NewsChoicenessFragment$44(NewsChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Only a portrait request is switched to full-sensor rotation. Other requests are left
		// alone.
		if (fragment.mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			fragment.mActivity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}
	}
}
