/*
 * Abstract holder of the fields that ModuleListItem and FlowDataItem share. Every field is private
 * and has only a getter, so its value is never changed through this class's methods. String fields
 * are null and int fields are 0 when nothing was set, so callers should check for those values
 * before using them.
 */
package com.velralix.bean;

/**
 * The fields the feed's module items and flow cards share.
 */
public abstract class BaseModuleItem {

	private String id;
	private String o_cmsid;
	private String o_classid;
	private String title;
	private String titlepic;
	private String newstime;
	private String type;
	private String intro;
	/**
	 * A single Keyboard value; ModuleListItem also carries a separate list named keyboard1.
	 */
	private Keyboard keyboard;
	private String appclassid;
	/**
	 * An int, so an absent value reads as 0 rather than null.
	 */
	private int num;
	private String category;
	private String onclick;
	private String option;
	private String sharepic;
	private String videourl;
	private String titleurl;
	/**
	 * The item has exactly three album slots, read one by one through getAlbum_1 to getAlbum_3.
	 */
	private String album_1;
	private String album_2;
	private String album_3;
	private String labels;
	private String livestatus;
	private String livepage;
	private String livedate;
	private String icon;
	private String status;
	private String sid;
	private String contents;
	private String titletype;
	private String minfo;
	/**
	 * An int like the value ShareInfo.getIcontype returns; 0 when not set.
	 */
	private int icontype;
	private String linktype;
	private String studioid;
	private String outLinkType;
	private String sharetitle;
	private String newsdate;
	private String reviewids;
	/**
	 * Kept as a String, so it must be parsed before any arithmetic.
	 */
	private String filelength;

	public String getId() {
		return id;
	}

	public String getO_cmsid() {
		return o_cmsid;
	}

	public String getO_classid() {
		return o_classid;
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

	public String getType() {
		return type;
	}

	public String getIntro() {
		return intro;
	}

	public Keyboard getKeyboard() {
		return keyboard;
	}

	public String getAppclassid() {
		return appclassid;
	}

	public int getNum() {
		return num;
	}

	public String getCategory() {
		return category;
	}

	public String getOnclick() {
		return onclick;
	}

	public String getOption() {
		return option;
	}

	public String getSharepic() {
		return sharepic;
	}

	public String getVideourl() {
		return videourl;
	}

	public String getTitleurl() {
		return titleurl;
	}

	public String getAlbum_1() {
		return album_1;
	}

	public String getAlbum_2() {
		return album_2;
	}

	public String getAlbum_3() {
		return album_3;
	}

	public String getLabels() {
		return labels;
	}

	public String getLivestatus() {
		return livestatus;
	}

	public String getLivepage() {
		return livepage;
	}

	public String getLivedate() {
		return livedate;
	}

	public String getIcon() {
		return icon;
	}

	public String getStatus() {
		return status;
	}

	public String getSid() {
		return sid;
	}

	public String getContents() {
		return contents;
	}

	public String getTitletype() {
		return titletype;
	}

	public String getMinfo() {
		return minfo;
	}

	public int getIcontype() {
		return icontype;
	}

	public String getLinktype() {
		return linktype;
	}

	public String getStudioid() {
		return studioid;
	}

	public String getOutLinkType() {
		return outLinkType;
	}

	public String getSharetitle() {
		return sharetitle;
	}

	public String getNewsdate() {
		return newsdate;
	}

	public String getReviewids() {
		return reviewids;
	}

	public String getFilelength() {
		return filelength;
	}
}
