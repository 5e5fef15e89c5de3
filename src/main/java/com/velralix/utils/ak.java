package com.velralix.utils;

import android.util.DisplayMetrics;

import com.velralix.base.VelralixApplication;

public class ak {

	public static int a(float dp) {
		return Math.round(dp * metrics().density);
	}

	public static int a(double dp) {
		return (int) Math.round(dp * metrics().density);
	}

	public static int b() {
		return Math.max(1, (int) metrics().density);
	}

	private static DisplayMetrics metrics() {
		return VelralixApplication.getInstance().getResources().getDisplayMetrics();
	}
}
