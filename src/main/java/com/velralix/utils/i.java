package com.velralix.utils;

import android.util.Log;

public class i {

	private static final String TAG = "velralix";

	public static void a(String msg) {
		a(TAG, msg);
	}

	public static void a(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
