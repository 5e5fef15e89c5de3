/*
 * Holds the detail of one news article: text and metadata strings, journalist fields, an optional
 * title video, a list of recommended items, a nested class-info record and a components record
 * whose two maps hold image and video objects by string key. Only the title can be changed through
 * a method. Every other value has just a getter, so the object is filled from outside these
 * methods and then only read.
 */
package com.velralix.bean;

import java.util.List;
import java.util.Map;

public class NewsContent {

	private String id;
	private String title;
	private String titlepic;
	private String type;
	private String newsdate;
	private String journalist_id;
	private String journalist_name;
	private String journalist_pic;
	private String journalist_sign;
	private String intro;
	private String sourceid;
	private String contents;
	private String copyright;
	private String url;
	private NewsContentVideo titlevideo;
	/**
	 * The getter hands out this list itself, not a copy, so changes a caller makes show up in this
	 * object.
	 */
	private List<NewsContentRecommend> recommend;
	private Classinfo classinfo;
	private Conponents conponents;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getTitlepic() {
		return titlepic;
	}

	public String getType() {
		return type;
	}

	public String getNewsdate() {
		return newsdate;
	}

	public String getJournalist_id() {
		return journalist_id;
	}

	public String getJournalist_name() {
		return journalist_name;
	}

	public String getJournalist_pic() {
		return journalist_pic;
	}

	public String getJournalist_sign() {
		return journalist_sign;
	}

	public String getIntro() {
		return intro;
	}

	public String getSourceid() {
		return sourceid;
	}

	public String getContents() {
		return contents;
	}

	public String getCopyright() {
		return copyright;
	}

	public String getUrl() {
		return url;
	}

	public NewsContentVideo getTitlevideo() {
		return titlevideo;
	}

	public List<NewsContentRecommend> getRecommend() {
		return recommend;
	}

	public Classinfo getClassinfo() {
		return classinfo;
	}

	public Conponents getConponents() {
		return conponents;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Four strings with getters only, built and read together with the article that holds it.
	 */
	public static class Classinfo {

		private String title;
		private String icon1;
		private String icon2;
		private String appclassid;

		public String getTitle() {
			return title;
		}

		public String getIcon1() {
			return icon1;
		}

		public String getIcon2() {
			return icon2;
		}

		public String getAppclassid() {
			return appclassid;
		}
	}

	/**
	 * Groups the article's embedded media; getImage and getVideo return the stored maps
	 * themselves, so every caller shares the same instance.
	 */
	public static class Conponents {

		private Map<String, NewsContentImage> image;
		private Map<String, NewsContentVideo> video;

		public Map<String, NewsContentImage> getImage() {
			return image;
		}

		public Map<String, NewsContentVideo> getVideo() {
			return video;
		}
	}
}
