package com.velralix.ui.fragment;

import android.content.pm.ActivityInfo;

class NewsChoicenessFragment$45 implements Runnable {

	final NewsChoicenessFragment this$0;

	NewsChoicenessFragment$45(NewsChoicenessFragment newshomefragment) {
		this.this$0 = newshomefragment;
	}

	@Override
	public void run() {
		// Unlike NewsChoicenessFragment$44, this sets full-sensor rotation whatever orientation is
		// currently requested.
		this$0.mActivity
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

	}
}
