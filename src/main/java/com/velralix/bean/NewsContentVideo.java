/*
 * Holds one video's URL, picture, display scale and title, plus a loading flag and an int position
 * that callers set.
 */
package com.velralix.bean;

public class NewsContentVideo {

	private String videourl;
	private String titlepic;
	private String displayscale;
	private String title;
	/**
	 * transient leaves the flag out of Java serialization and default Gson handling, while
	 * advertCurTime below is not transient and is written with the object.
	 */
	private transient boolean loadingFinish;
	private int advertCurTime;

	public String getVideourl() {
		return videourl;
	}

	public String getTitlepic() {
		return titlepic;
	}

	public String getDisplayscale() {
		return displayscale;
	}

	public String getTitle() {
		return title;
	}

	public void setLoadingFinish(boolean loadingFinish) {
		this.loadingFinish = loadingFinish;
	}

	public void setAdvertCurTime(int advertCurTime) {
		this.advertCurTime = advertCurTime;
	}
}
