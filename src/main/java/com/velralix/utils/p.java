package com.velralix.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.Map;

public class p {

	private static final Gson gson = new GsonBuilder()
			.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

	public static <T> T a(String json, Class<T> cls) {
		try {
			return gson.fromJson(json, cls);
		} catch (Exception e) {
			i.a("p", "parse " + cls.getSimpleName() + " failed: " + e);
			return null;
		}
	}

	public static Map a(String json) {
		return a(json, Map.class);
	}
}
