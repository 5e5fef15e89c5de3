/*
 * Replaces five HTML entities and trims, with null giving "". &amp; goes last, so "&amp;lt;"
 * becomes "&lt;", not "<".
 */
package com.velralix.utils;

public class HtmlUtils {

	public static String unescape(String text) {
		if (text == null) {
			return "";
		}
		return text.replace("&quot;", "\"").replace("&nbsp;", " ").replace("&lt;", "<")
				.replace("&gt;", ">").replace("&amp;", "&").trim();
	}

	public static String stripComment(String key) {
		return key.replace("<!--", "").replace("-->", "").trim();
	}
}
