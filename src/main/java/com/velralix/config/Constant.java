/*
 * Holds the string key "KEY_NEWS_ITEM", whose value is its own name.
 */
package com.velralix.config;

public class Constant {

	public static final String KEY_NEWS_ITEM = "KEY_NEWS_ITEM";
}
