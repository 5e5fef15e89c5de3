/*
 * Holds one recommended item as seven strings (id, type, title, picture, time, link and app id),
 * each read through a getter and none changed by a method.
 */
package com.velralix.bean;

public class NewsContentRecommend {

	private String id;
	private String type;
	private String title;
	private String titlepic;
	private String newstime;
	private String titleurl;
	private String appid;

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getTitlepic() {
		return titlepic;
	}

	public String getNewstime() {
		return newstime;
	}

	public String getTitleurl() {
		return titleurl;
	}

	public String getAppid() {
		return appid;
	}
}
