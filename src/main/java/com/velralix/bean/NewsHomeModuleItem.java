/*
 * Holds one entry shown on the home lists: ids, title, picture, time, type, text, link, share,
 * album, live and label strings, plus the ints num and icontype and a Keyboard object, each set
 * through its own setter. Being Serializable, it can ride in an Intent extra. The detail screen
 * reads it back under "item", picks a screen from getType and, for "stream", passes getO_cmsid on
 * to the live screen. Fields stay null, or 0 for the ints, until a setter runs.
 */
package com.velralix.bean;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so each value here, the Keyboard object
 * included, must be serializable itself, or writing the item throws NotSerializableException. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and a stream
 * written before a field change is refused when read after it.
 */
public class NewsHomeModuleItem implements Serializable {

	private String id;
	/**
	 * The detail screen passes this id to the live screen when the type is "stream".
	 */
	private String o_cmsid;
	private String o_classid;
	private String title;
	private String titlepic;
	private String newstime;
	/**
	 * The detail screen matches this with exact, case-sensitive equals against "video", "album",
	 * "album2", "outlink" and "stream". Any other value, null included, opens the plain article
	 * screen.
	 */
	private String type;
	private String intro;
	private Keyboard keyboard;
	private String appclassid;
	/**
	 * num and icontype are primitive ints, so a value that was never set reads 0, not null.
	 */
	private int num;
	private String category;
	private String onclick;
	private String option;
	/**
	 * sharedPic and sharepic are two separate fields, each with its own getter and setter; setting
	 * one leaves the other unchanged.
	 */
	private String sharedPic;
	private String sharepic;
	private String videourl;
	private String titleurl;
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
	private int icontype;
	private String linktype;
	private String studioid;
	private String outLinkType;
	private String sharedTitle;
	private String newsdate;
	private String reviewids;
	private String filelength;

	public String getId() {
		return id;
	}

	public String getO_cmsid() {
		return o_cmsid;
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

	public String getOption() {
		return option;
	}

	public String getSharedPic() {
		return sharedPic;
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

	public String getLabels() {
		return labels;
	}

	public String getLivestatus() {
		return livestatus;
	}

	public String getLivepage() {
		return livepage;
	}

	public String getContents() {
		return contents;
	}

	public String getLinktype() {
		return linktype;
	}

	public String getStudioid() {
		return studioid;
	}

	public String getSharedTitle() {
		return sharedTitle;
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

	public void setId(String id) {
		this.id = id;
	}

	public void setO_cmsid(String o_cmsid) {
		this.o_cmsid = o_cmsid;
	}

	public void setO_classid(String o_classid) {
		this.o_classid = o_classid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitlepic(String titlepic) {
		this.titlepic = titlepic;
	}

	public void setNewstime(String newstime) {
		this.newstime = newstime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setKeyboard(Keyboard keyboard) {
		this.keyboard = keyboard;
	}

	public void setAppclassid(String appclassid) {
		this.appclassid = appclassid;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public void setSharedPic(String sharedPic) {
		this.sharedPic = sharedPic;
	}

	public void setSharepic(String sharepic) {
		this.sharepic = sharepic;
	}

	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}

	public void setTitleurl(String titleurl) {
		this.titleurl = titleurl;
	}

	public void setAlbum_1(String album_1) {
		this.album_1 = album_1;
	}

	public void setAlbum_2(String album_2) {
		this.album_2 = album_2;
	}

	public void setAlbum_3(String album_3) {
		this.album_3 = album_3;
	}

	public void setLabels(String labels) {
		this.labels = labels;
	}

	public void setLivestatus(String livestatus) {
		this.livestatus = livestatus;
	}

	public void setLivepage(String livepage) {
		this.livepage = livepage;
	}

	public void setLivedate(String livedate) {
		this.livedate = livedate;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setTitletype(String titletype) {
		this.titletype = titletype;
	}

	public void setMinfo(String minfo) {
		this.minfo = minfo;
	}

	public void setIcontype(int icontype) {
		this.icontype = icontype;
	}

	public void setLinktype(String linktype) {
		this.linktype = linktype;
	}

	public void setStudioid(String studioid) {
		this.studioid = studioid;
	}

	public void setOutLinkType(String outLinkType) {
		this.outLinkType = outLinkType;
	}

	public void setSharedTitle(String sharedTitle) {
		this.sharedTitle = sharedTitle;
	}

	public void setNewsdate(String newsdate) {
		this.newsdate = newsdate;
	}

	public void setReviewids(String reviewids) {
		this.reviewids = reviewids;
	}
}
