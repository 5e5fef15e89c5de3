/*
 * Parses JSON with one shared Gson; logs any failure and returns null. Untyped numbers, as in
 * toMap, become Long when integral and Double otherwise.
 */
package com.velralix.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.Map;

public class JsonUtils {

	private static final Gson gson = new GsonBuilder()
			.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

	public static <T> T fromJson(String json, Class<T> cls) {
		try {
			return gson.fromJson(json, cls);
		} catch (Exception e) {
			LogUtils.log("JsonUtils", "parse " + cls.getSimpleName() + " failed: " + e);
			return null;
		}
	}

	public static Map toMap(String json) {
		return fromJson(json, Map.class);
	}
}
