/*
 * Holds one live as a flat record: an error code string, an int open value, stream URL, hosts,
 * guests, keywords, start and end time strings, title, intro, share title and picture, and a URL.
 * Every field has a getter and none has a setter, so the values come from outside these methods.
 */
package com.velralix.bean;

public class VoMultipleLiveListFuck {

	/**
	 * The error code is a String, so comparing it needs equals rather than ==.
	 */
	private String err_code;
	private int open;
	private String streamurl;
	private String hosts;
	private String guests;
	private String keywords;
	private String stime;
	private String etime;
	private String title;
	private String intro;
	private String share_title;
	private String share_titlepic;
	private String url;

	public String getErr_code() {
		return err_code;
	}

	public int getOpen() {
		return open;
	}

	public String getStreamurl() {
		return streamurl;
	}

	public String getHosts() {
		return hosts;
	}

	public String getGuests() {
		return guests;
	}

	public String getKeywords() {
		return keywords;
	}

	public String getStime() {
		return stime;
	}

	public String getEtime() {
		return etime;
	}

	public String getTitle() {
		return title;
	}

	public String getIntro() {
		return intro;
	}

	public String getShare_title() {
		return share_title;
	}

	public String getShare_titlepic() {
		return share_titlepic;
	}

	public String getUrl() {
		return url;
	}
}
