/*
 * Holds one live room entry: stream URL, hosts, guests, several time strings, titles, intros,
 * share fields, pictures, type and status, plus three ints, open, icontype and isgood. It is
 * Serializable, and every field is a String or an int, so Java serialization needs nothing more
 * from the values. Twelve fields have setters. The other fifteen, among them type, status and the
 * datetime, newstime and timestamp strings, only have getters.
 */
package com.velralix.bean;

import java.io.Serializable;

public class VoLiveRoomObj implements Serializable {

	private String id;
	/**
	 * open, icontype and isgood are primitives, so a value that was never set reads 0 rather than
	 * null.
	 */
	private int open;
	private String streamurl;
	private String hosts;
	private String guests;
	/**
	 * time, datetime, newstime and timestamp are four separate strings; nothing here parses them
	 * or keeps them in step.
	 */
	private String time;
	private String title;
	private String intro;
	private String sharedTitle;
	/**
	 * sharedPic and sharepic are distinct fields, each with its own getter and setter.
	 */
	private String sharedPic;
	private String sharepic;
	private String shareIntro;
	private String titleurl;
	private String titlepic;
	private String type;
	private int icontype;
	private String catename;
	private String datetime;
	private String duration;
	private int isgood;
	private String newstime;
	private String pagetype;
	private String reviewids;
	private String sid;
	private String widepic;
	private String status;
	private String timestamp;

	public String getId() {
		return id;
	}

	public int getOpen() {
		return open;
	}

	public String getStreamurl() {
		return streamurl;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getIntro() {
		return intro;
	}

	public String getSharedPic() {
		return sharedPic;
	}

	public String getSharepic() {
		return sharepic;
	}

	public String getShareIntro() {
		return shareIntro;
	}

	public String getTitleurl() {
		return titleurl;
	}

	public String getTitlepic() {
		return titlepic;
	}

	public String getType() {
		return type;
	}

	public int getIcontype() {
		return icontype;
	}

	public String getCatename() {
		return catename;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getDuration() {
		return duration;
	}

	public int getIsgood() {
		return isgood;
	}

	public String getNewstime() {
		return newstime;
	}

	public String getPagetype() {
		return pagetype;
	}

	public String getReviewids() {
		return reviewids;
	}

	public String getSid() {
		return sid;
	}

	public String getWidepic() {
		return widepic;
	}

	public String getStatus() {
		return status;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOpen(int open) {
		this.open = open;
	}

	public void setStreamurl(String streamurl) {
		this.streamurl = streamurl;
	}

	public void setHosts(String hosts) {
		this.hosts = hosts;
	}

	public void setGuests(String guests) {
		this.guests = guests;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setSharedTitle(String sharedTitle) {
		this.sharedTitle = sharedTitle;
	}

	public void setSharedPic(String sharedPic) {
		this.sharedPic = sharedPic;
	}

	public void setSharepic(String sharepic) {
		this.sharepic = sharepic;
	}

	public void setTitleurl(String titleurl) {
		this.titleurl = titleurl;
	}
}
