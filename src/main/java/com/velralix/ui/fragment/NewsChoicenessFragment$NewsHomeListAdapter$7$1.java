/*
 * Adapts one ModuleListItem to ShareInfo. Each getter reads from the item when it is called, so
 * changes to the item show up in the share.
 */
package com.velralix.ui.fragment;

import com.velralix.b.ShareInfo;
import com.velralix.bean.ModuleListItem;

/**
 * 分享内容：直播行的一条
 */
class NewsChoicenessFragment$NewsHomeListAdapter$7$1 implements ShareInfo {

	final NewsChoicenessFragment$NewsHomeListAdapter$7 listener;
	/**
	 * Source for every getter, and it must be non-null because each getter dereferences it.
	 */
	final ModuleListItem moduleListItem;

	NewsChoicenessFragment$NewsHomeListAdapter$7$1(NewsChoicenessFragment$NewsHomeListAdapter$7 listener,
			ModuleListItem moduleListItem) {
		this.listener = listener;
		this.moduleListItem = moduleListItem;
	}

	@Override
	public String getTitle() {
		return moduleListItem.getTitle();
	}

	@Override
	public String getShareTitle() {
		return moduleListItem.getSharetitle();
	}

	@Override
	public String getTitleurl() {
		return moduleListItem.getTitleurl();
	}

	@Override
	public String getTitlepic() {
		return moduleListItem.getTitlepic();
	}

	@Override
	public String getSharedPic() {
		return moduleListItem.getSharepic();
	}

	@Override
	public String getIntro() {
		return moduleListItem.getIntro();
	}

	/**
	 * The share intro is the item's plain intro, the same value that getIntro returns.
	 */
	@Override
	public String getShareIntro() {
		return moduleListItem.getIntro();
	}

	@Override
	public String getType() {
		return moduleListItem.getType();
	}

	@Override
	public int getIcontype() {
		return moduleListItem.getIcontype();
	}

	@Override
	public void setSharedPic(String sharedPic) {
	}

	@Override
	public void setSharedTitle(String sharedTitle) {
	}
}
