// Stand-in for the GrowingIO analytics SDK's page tagging (GrowingIO): records nothing.
package com.growingio.android.sdk.collection;

import android.app.Activity;

public class GrowingIO {

	private static final GrowingIO sInstance = new GrowingIO();

	public static GrowingIO getInstance() {
		return sInstance;
	}

	public void setPageGroup(Activity activity, String group) {
	}

	public void setPS1(Activity activity, String value) {
	}

	public void setPS2(Activity activity, String value) {
	}
}
