/*
 * Describes one module: its type, title, icon, class id, intro, picture and category, a count, its
 * ModuleListItem entries, a timestamp and a more value.
 */
package com.velralix.bean;

import java.util.List;

public class ModuleList {

	// the module's id: the vote module (NewsHomeModule) is read from the same JSON
	private String id;
	private String type;
	private String title;
	private String icon;
	private String appclassid;
	private String intro;
	private String titlepic;
	private String category;
	/**
	 * An int, 0 when not set.
	 */
	private int num;
	/**
	 * The module's entries; null when none were set.
	 */
	private List<ModuleListItem> list;
	/**
	 * Kept as a String with no conversion here.
	 */
	private String timestamp;
	private String more;

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getIcon() {
		return icon;
	}

	public String getAppclassid() {
		return appclassid;
	}

	public String getIntro() {
		return intro;
	}

	public String getTitlepic() {
		return titlepic;
	}

	public String getCategory() {
		return category;
	}

	public int getNum() {
		return num;
	}

	public List<ModuleListItem> getList() {
		return list;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getMore() {
		return more;
	}
}
