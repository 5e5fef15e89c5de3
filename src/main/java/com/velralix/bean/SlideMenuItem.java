package com.velralix.bean;

import java.io.Serializable;

/**
 * One slide-menu entry, a class id and a title, both settable. Java serialization needs nothing
 * more, since both fields are strings.
 */
public class SlideMenuItem implements Serializable {

	private String appclassid;
	private String title;

	public String getAppclassid() {
		return appclassid;
	}

	public String getTitle() {
		return title;
	}

	public void setAppclassid(String appclassid) {
		this.appclassid = appclassid;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
