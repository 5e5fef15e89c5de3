/*
 * Holds one home page of news: two lists of NewsHomeModuleItem, list and headline, along with
 * share URL, class, title, picture, intro and share-picture strings. Both list getters return the
 * stored lists themselves, so a caller's changes reach this object. No method here writes any
 * field.
 */
package com.velralix.bean;

import java.util.List;

public class NewsHome {

	private List<NewsHomeModuleItem> list;
	private List<NewsHomeModuleItem> headline;
	private String share_url;
	private String appclassid;
	private String title;
	private String titlepic;
	private String intro;
	private String sharepic;

	public List<NewsHomeModuleItem> getList() {
		return list;
	}

	public List<NewsHomeModuleItem> getHeadline() {
		return headline;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getAppclassid() {
		return appclassid;
	}

	public String getTitle() {
		return title;
	}

	public String getTitlepic() {
		return titlepic;
	}

	public String getIntro() {
		return intro;
	}

	public String getSharepic() {
		return sharepic;
	}
}
