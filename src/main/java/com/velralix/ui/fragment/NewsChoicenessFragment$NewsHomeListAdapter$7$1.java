package com.velralix.ui.fragment;

import com.velralix.bean.ModuleListItem;

/**
 * 分享内容：直播行的一条
 */
class NewsChoicenessFragment$NewsHomeListAdapter$7$1 implements com.velralix.b.c_2 {

	final NewsChoicenessFragment$NewsHomeListAdapter$7 this$2;
	final ModuleListItem val$moduleListItem;

	NewsChoicenessFragment$NewsHomeListAdapter$7$1(NewsChoicenessFragment$NewsHomeListAdapter$7 adapterseven,
			ModuleListItem moduleListItem) {
		this.this$2 = adapterseven;
		this.val$moduleListItem = moduleListItem;
	}

	@Override
	public String getTitle() {
		return val$moduleListItem.getTitle();
	}

	@Override
	public String getShareTitle() {
		return val$moduleListItem.getSharetitle();
	}

	@Override
	public String getTitleurl() {
		return val$moduleListItem.getTitleurl();
	}

	@Override
	public String getTitlepic() {
		return val$moduleListItem.getTitlepic();
	}

	@Override
	public String getSharedPic() {
		return val$moduleListItem.getSharepic();
	}

	@Override
	public String getIntro() {
		return val$moduleListItem.getIntro();
	}

	@Override
	public String getShareIntro() {
		return val$moduleListItem.getIntro();
	}

	@Override
	public String getType() {
		return val$moduleListItem.getType();
	}

	@Override
	public int getIcontype() {
		return val$moduleListItem.getIcontype();
	}

	@Override
	public void setSharedPic(String sharedPic) {
	}

	@Override
	public void setSharedTitle(String sharedTitle) {
	}
}
