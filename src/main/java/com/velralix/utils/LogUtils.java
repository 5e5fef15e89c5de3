package com.velralix.utils;

public class LogUtils {

	public static void log(String tag, String msg) {
		i.a(tag, msg);
	}
}
