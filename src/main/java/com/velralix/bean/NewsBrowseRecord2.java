/*
 * Browse history record holding a news id, type, title, picture, link and browse time, each with a
 * setter. Every field except id also has a getter.
 */
package com.velralix.bean;

public class NewsBrowseRecord2 {

	private String id;
	private String newsID;
	private String type;
	private String title;
	private String titlepic;
	private String titleurl;
	/**
	 * A long, so records can be ordered by it without parsing, unlike the String time fields
	 * elsewhere.
	 */
	private long browseTime;

	public String getNewsID() {
		return newsID;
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

	public String getTitleurl() {
		return titleurl;
	}

	public long getBrowseTime() {
		return browseTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNewsID(String newsID) {
		this.newsID = newsID;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitlepic(String titlepic) {
		this.titlepic = titlepic;
	}

	public void setTitleurl(String titleurl) {
		this.titleurl = titleurl;
	}

	public void setBrowseTime(long browseTime) {
		this.browseTime = browseTime;
	}
}
