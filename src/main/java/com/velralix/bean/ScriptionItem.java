package com.velralix.bean;

/**
 * Pairs a class id with a title, both read-only through getters.
 */
public class ScriptionItem {

	private String appclassid;
	private String title;

	public String getAppclassid() {
		return appclassid;
	}

	public String getTitle() {
		return title;
	}
}
