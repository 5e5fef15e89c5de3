/*
 * Writes debug-level logs; a null message is logged as "null".
 */
package com.velralix.utils;

import android.util.Log;

public class LogUtils {

	private static final String TAG = "velralix";

	public static void log(String msg) {
		log(TAG, msg);
	}

	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
