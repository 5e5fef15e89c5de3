/*
 * Holds one module's id, its class id and its list of NewsHomeModuleItem, each read through a
 * getter only.
 */
package com.velralix.bean;

import java.util.List;

public class NewsHomeModule {

	private String id;
	private String appclassid;
	private List<NewsHomeModuleItem> list;

	public String getId() {
		return id;
	}

	public String getAppclassid() {
		return appclassid;
	}

	public List<NewsHomeModuleItem> getList() {
		return list;
	}
}
