/*
 * Network state helpers that all read the active network, plus version comparison, address
 * completion and event logging.
 */
package com.velralix.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

public class AppUtils {

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		// Available only means a network can be used; isNetworkConnected additionally requires an
		// established connection.
		return info != null && info.isAvailable();
	}

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifi(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty name compares as version 0 in isNewerVersion.
			return "";
		}
	}

	public static boolean isNewerVersion(Context context, String version) {
		// Compares dot-separated numbers part by part; missing or non-numeric parts count as 0.
		// Example: server "2.10" against installed "2.9.1" gives 2 = 2, then 10 > 9, so true;
		// "1.0" against "1" is equal, so false.
		String[] server = version == null ? new String[0] : version.trim().split("\\.");
		String[] installed = getVersionName(context).split("\\.");
		for (int n = 0; n < Math.max(server.length, installed.length); n++) {
			int s = number(server, n);
			int l = number(installed, n);
			if (s != l) {
				return s > l;
			}
		}
		return false;
	}

	private static int number(String[] parts, int index) {
		if (index >= parts.length) {
			return 0;
		}
		try {
			return Integer.parseInt(parts[index].trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static String fullUrl(String url) {
		if (url == null) {
			return null;
		}
		url = url.trim();
		if (url.startsWith("//")) {
			// An address starting with "//" gets an http: prefix; any other passes through
			// trimmed.
			return "http:" + url;
		}
		return url;
	}

	public static File getCacheDir(Context context) {
		return context.getCacheDir();
	}

	public static void onEvent(Context context, String category, String action, String label) {
		// Events are written to the debug log only.
		LogUtils.log("event", category + " / " + action + " / " + label);
	}
}
