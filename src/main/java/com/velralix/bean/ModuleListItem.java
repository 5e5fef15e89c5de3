package com.velralix.bean;

import java.util.List;

public class ModuleListItem {

	private String id;
	private String o_cmsid;
	private String o_classid;
	private String title;
	private String titlepic;
	private String newstime;
	private String type;
	private String intro;
	private Keyboard keyboard;
	private String appclassid;
	private int num;
	private String category;
	private String onclick;
	private String option;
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
	private String sharetitle;
	private String newsdate;
	private String reviewids;
	private String filelength;
	private String streamurl;
	private List<FlowDataItem> list;
	private int headline;
	private List<Keyboard> keyboard1;
	private List<ModuleListItemNulti> multi;
	private int isugc;
	private String nickname;
	private String poster;
	private String newstext;
	private String imagegroup;
	private String newsid;
	private String createuserid;
	private String createusername;
	private String did;
	private String issquar;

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

	public String getStreamurl() {
		return streamurl;
	}

	public List<FlowDataItem> getList() {
		return list;
	}

	public int getHeadline() {
		return headline;
	}

	public List<Keyboard> getKeyboard1() {
		return keyboard1;
	}

	public List<ModuleListItemNulti> getMulti() {
		return multi;
	}

	public int getIsugc() {
		return isugc;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPoster() {
		return poster;
	}

	public String getNewstext() {
		return newstext;
	}

	public String getImagegroup() {
		return imagegroup;
	}

	public String getNewsid() {
		return newsid;
	}

	public String getCreateuserid() {
		return createuserid;
	}

	public String getCreateusername() {
		return createusername;
	}

	public String getDid() {
		return did;
	}

	public String getIssquar() {
		return issquar;
	}
}
