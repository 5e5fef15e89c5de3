package com.velralix.utils;

import android.util.TypedValue;
import android.widget.TextView;

public class l {

	public static final String[] k = { "small", "normal", "big", "huge" };
	private static final float[] SCALE = { 0.85f, 1f, 1.15f, 1.3f };

	private static int current = 1;

	public static int a(int setting) {
		current = Math.max(0, Math.min(k.length - 1, setting));
		return current;
	}

	public static float b() {
		return SCALE[current];
	}

	public static void a(Object host, TextView textView, int sizeRes, float scale) {
		String size = textView.getResources().getString(sizeRes).replaceAll("[^0-9.]", "");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(size) * scale);
	}
}
