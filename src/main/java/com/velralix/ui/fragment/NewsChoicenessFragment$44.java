package com.velralix.ui.fragment;

import android.content.pm.ActivityInfo;

class NewsChoicenessFragment$44 implements Runnable {

	final NewsChoicenessFragment this$0;

	NewsChoicenessFragment$44(NewsChoicenessFragment newshomefragment) {
		this.this$0 = newshomefragment;
	}

	@Override
	public void run() {
		// Only a request for orientation 1 (SCREEN_ORIENTATION_PORTRAIT) is switched to
		// full-sensor rotation. Other requests are left alone.
		if (this$0.mActivity.getRequestedOrientation() == 1) {
			this$0.mActivity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}
	}
}
