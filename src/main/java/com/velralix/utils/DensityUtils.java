/*
 * Converts dp to whole pixels with the app's display density, rounding. getDensity truncates and
 * returns at least 1: 1.5 gives 1, 0.75 gives 1.
 */
package com.velralix.utils;

import android.util.DisplayMetrics;

import com.velralix.base.VelralixApplication;

public class DensityUtils {

	public static int dp2px(float dp) {
		return Math.round(dp * metrics().density);
	}

	public static int dp2px(double dp) {
		return (int) Math.round(dp * metrics().density);
	}

	public static int getDensity() {
		return Math.max(1, (int) metrics().density);
	}

	private static DisplayMetrics metrics() {
		return VelralixApplication.getInstance().getResources().getDisplayMetrics();
	}
}
