/*
 * Module entry that extends the shared item fields with a stream URL, nested flow cards, extra
 * keyboard and multi-media lists, and fields for user-created content such as nickname, poster and
 * creator. Every field is read-only through getters.
 */
package com.velralix.bean;

import java.util.List;

public class ModuleListItem extends BaseModuleItem {

	private String streamurl;
	/**
	 * Nesting can recurse: a FlowDataItem holds ModuleListItems, and each of those can hold
	 * FlowDataItems again, so code walking this tree must stop at null lists.
	 */
	private List<FlowDataItem> list;
	private int headline;
	/**
	 * A list kept separate from the single keyboard inherited from BaseModuleItem.
	 */
	private List<Keyboard> keyboard1;
	private List<ModuleListItemNulti> multi;
	/**
	 * An int flag, 0 when not set.
	 */
	private int isugc;
	private String nickname;
	private String poster;
	private String newstext;
	private String imagegroup;
	private String newsid;
	private String createuserid;
	private String createusername;
	private String did;
	/**
	 * Kept as a String, not a boolean.
	 */
	private String issquar;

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
