/*
 * Reports whether this call came less than 500 ms after the previous one, app-wide; every call
 * resets the clock, fast or not.
 */
package com.velralix.utils;

public class ClickUtils {

	private static final long MIN_INTERVAL = 500;
	private static long lastClickTime;

	public static boolean isFastClick() {
		long now = System.currentTimeMillis();
		boolean fast = now - lastClickTime < MIN_INTERVAL;
		lastClickTime = now;
		return fast;
	}
}
