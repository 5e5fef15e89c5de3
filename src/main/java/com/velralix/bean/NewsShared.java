/*
 * Holds one shared item: an id, the share time as a long, title, picture, type, an open-data
 * string and a nested BundleData carrying an app id. Each field has a setter, and the getters
 * return the stored values unchanged.
 */
package com.velralix.bean;

public class NewsShared {

	private String id;
	/**
	 * A primitive long, so a share time that was never set reads 0.
	 */
	private long sharedTime;
	private String title;
	private String titlepic;
	private String type;
	private String openData;
	private BundleData bundleData;

	public long getSharedTime() {
		return sharedTime;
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

	public String getOpenData() {
		return openData;
	}

	public BundleData getBundleData() {
		return bundleData;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSharedTime(long sharedTime) {
		this.sharedTime = sharedTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitlepic(String titlepic) {
		this.titlepic = titlepic;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setOpenData(String openData) {
		this.openData = openData;
	}

	public void setBundleData(BundleData bundleData) {
		this.bundleData = bundleData;
	}

	public static class BundleData {

		private String appid;

		/**
		 * The no-argument constructor leaves appid null. The other constructor is the only way to
		 * set it, as BundleData has no setter.
		 */
		public BundleData() {
		}

		public BundleData(String appid) {
			this.appid = appid;
		}

		public String getAppid() {
			return appid;
		}
	}
}
