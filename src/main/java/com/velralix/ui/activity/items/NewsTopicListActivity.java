package com.velralix.ui.activity.items;

/**
 * 专题列表：the news of the item's column, as NewsTopicActivity shows them
 */
public class NewsTopicListActivity extends NewsTopicActivity {

	@Override
	protected void load() {
		mNetUtils.getColumnNews(mModuleItem.getAppclassid(), "", mSuccessListener, mErrorListener);
	}
}
