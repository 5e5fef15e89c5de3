/*
 * Groups two lists, live entries and trailers, each with its own nested bean type. LiveBean is
 * read-only. TrailerBean has setters for every field but getters for only some of them, and it is
 * Serializable, so it can travel as an intent extra through a Serializable parameter such as
 * startAnimActivityByBean's bean. Either list is null when nothing was set.
 */
package com.velralix.bean;

import java.io.Serializable;
import java.util.List;

public class HomeLive {

	private List<LiveBean> live;
	private List<TrailerBean> trailer;

	public List<LiveBean> getLive() {
		return live;
	}

	public List<TrailerBean> getTrailer() {
		return trailer;
	}

	/**
	 * Not Serializable, unlike TrailerBean, so it cannot be passed through putExtra as a
	 * Serializable.
	 */
	public static class LiveBean {

		private String id;
		private String title;
		private String titlepic;
		private String titleurl;
		private String pagetype;
		private String streamurl;
		private String sharepic;
		private String reviewids;
		/**
		 * isgood is an int here but a String in TrailerBean, so any code filling both types must
		 * handle each field's own type.
		 */
		private int isgood;
		/**
		 * An int, 0 when not set.
		 */
		private int isugc;

		public String getId() {
			return id;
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

		public String getPagetype() {
			return pagetype;
		}

		public String getStreamurl() {
			return streamurl;
		}

		public String getSharepic() {
			return sharepic;
		}

		public String getReviewids() {
			return reviewids;
		}

		public int getIsgood() {
			return isgood;
		}

		public int getIsugc() {
			return isugc;
		}
	}

	/**
	 * No serialVersionUID is declared, so changing this class's fields changes the computed id and
	 * breaks reading instances serialized before the change.
	 */
	public static class TrailerBean implements Serializable {

		private String id;
		private String catename;
		private String titlepic;
		private String title;
		/**
		 * Kept as text; any date arithmetic needs parsing first.
		 */
		private String datetime;
		private String duration;
		private String intro;
		private String isgood;
		private String newstext;
		private String newstime;
		private String open;
		private String pagetype;
		private String reviewids;
		private String sharepic;
		private String sid;
		private String widepic;
		private String status;
		/**
		 * timestamp and time are both Strings, and this class does not convert between them.
		 */
		private String timestamp;
		private String time;
		private String streamurl;
		private String type;
		private String titleurl;

		public String getId() {
			return id;
		}

		public String getTitlepic() {
			return titlepic;
		}

		public String getTitle() {
			return title;
		}

		public String getDatetime() {
			return datetime;
		}

		public String getIntro() {
			return intro;
		}

		public String getPagetype() {
			return pagetype;
		}

		public String getSharepic() {
			return sharepic;
		}

		public String getType() {
			return type;
		}

		public String getTitleurl() {
			return titleurl;
		}

		/**
		 * The setters let code fill a trailer field by field.
		 */
		public void setId(String id) {
			this.id = id;
		}

		public void setCatename(String catename) {
			this.catename = catename;
		}

		public void setTitlepic(String titlepic) {
			this.titlepic = titlepic;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setDatetime(String datetime) {
			this.datetime = datetime;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public void setIsgood(String isgood) {
			this.isgood = isgood;
		}

		public void setNewstext(String newstext) {
			this.newstext = newstext;
		}

		public void setNewstime(String newstime) {
			this.newstime = newstime;
		}

		public void setOpen(String open) {
			this.open = open;
		}

		public void setPagetype(String pagetype) {
			this.pagetype = pagetype;
		}

		public void setReviewids(String reviewids) {
			this.reviewids = reviewids;
		}

		public void setSharepic(String sharepic) {
			this.sharepic = sharepic;
		}

		public void setSid(String sid) {
			this.sid = sid;
		}

		public void setWidepic(String widepic) {
			this.widepic = widepic;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public void setStreamurl(String streamurl) {
			this.streamurl = streamurl;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setTitleurl(String titleurl) {
			this.titleurl = titleurl;
		}
	}
}
