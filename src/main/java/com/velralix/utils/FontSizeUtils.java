/*
 * Keeps an app-wide size index into the scale table, 1 (scale 1) by default.
 */
package com.velralix.utils;

import android.util.TypedValue;
import android.widget.TextView;

public class FontSizeUtils {

	public static final String[] SIZE_NAMES = { "small", "normal", "big", "huge" };
	private static final float[] SCALE = { 0.85f, 1f, 1.15f, 1.3f };

	private static int current = 1;

	public static int setFontSize(int setting) {
		// Out-of-range settings are clamped: 7 gives 3, -1 gives 0.
		current = Math.max(0, Math.min(SIZE_NAMES.length - 1, setting));
		return current;
	}

	public static float getScale() {
		return SCALE[current];
	}

	public static void setTextSize(Object host, TextView textView, int sizeRes, float scale) {
		// Keeps only digits and dots of the dimension text, so "16.0sp" gives 16.0, which is
		// scaled and applied as sp.
		String size = textView.getResources().getString(sizeRes).replaceAll("[^0-9.]", "");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(size) * scale);
	}
}
