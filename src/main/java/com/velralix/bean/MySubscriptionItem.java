/*
 * Subscription entry with a class id, a title and an int subinfo; every field has a setter, so
 * code can build entries directly.
 */
package com.velralix.bean;

public class MySubscriptionItem {

	private String appclassid;
	private String title;
	/**
	 * An int, 0 when not set.
	 */
	private int subinfo;

	public String getAppclassid() {
		return appclassid;
	}

	public String getTitle() {
		return title;
	}

	public int getSubinfo() {
		return subinfo;
	}

	public void setAppclassid(String appclassid) {
		this.appclassid = appclassid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubinfo(int subinfo) {
		this.subinfo = subinfo;
	}
}
