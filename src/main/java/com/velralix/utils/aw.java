package com.velralix.utils;

public class aw {

	public static String c(String text) {
		if (text == null) {
			return "";
		}
		return text.replace("&quot;", "\"").replace("&nbsp;", " ").replace("&lt;", "<")
				.replace("&gt;", ">").replace("&amp;", "&").trim();
	}

	public static String d(String key) {
		return key.replace("<!--", "").replace("-->", "").trim();
	}
}
