/*
 * Converts epoch time to display strings and checks how old a saved millisecond timestamp is.
 */
package com.velralix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

	private static final long DAY_MS = 24 * 60 * 60 * 1000L;
	private static final long FEED_CACHE_MS = 5 * 60 * 1000L;

	public static long currentSeconds() {
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * Takes seconds and multiplies by 1000 for Date; every format here uses the device time zone.
	 */
	public static String formatSeconds(long seconds) {
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
	}

	public static String formatMillis(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
	}

	public static String formatDay(Date date) {
		return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
	}

	/**
	 * True while less than 86,400,000 ms have passed; a saveTime in the future also counts as
	 * within.
	 */
	public static boolean isWithinDay(long saveTime) {
		return System.currentTimeMillis() - saveTime < DAY_MS;
	}

	public static boolean isFeedCacheFresh(long saveTime) {
		return System.currentTimeMillis() - saveTime < FEED_CACHE_MS;
	}
}
