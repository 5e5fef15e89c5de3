package com.velralix.config;

public class Constant {

	public static final String KEY_NEWS_ITEM = "KEY_NEWS_ITEM";
	public static final String KEY_DATA_LIST = "KEY_DATA_LIST";
	public static final String KEY_INDEX = "KEY_INDEX";
}
