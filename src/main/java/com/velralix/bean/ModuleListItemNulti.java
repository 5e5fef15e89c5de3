/*
 * Read-only entry of an item's multi list holding a picture, a video URL and a plain URL.
 */
package com.velralix.bean;

public class ModuleListItemNulti {

	private String titlepic;
	private String videourl;
	private String url;

	public String getTitlepic() {
		return titlepic;
	}

	public String getVideourl() {
		return videourl;
	}

	public String getUrl() {
		return url;
	}
}
