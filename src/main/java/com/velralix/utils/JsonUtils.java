package com.velralix.utils;

public class JsonUtils {

	public static <T> T fromJson(String json, Class<T> cls) {
		return p.a(json, cls);
	}
}
