/*
 * Gives the detail screen its item, deserialized from the intent extra stored under
 * Constant.KEY_NEWS_ITEM.
 */
package com.velralix.ui.activity;

import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.config.Constant;

/**
 * 新闻详情：条目在它的内容页打开
 */
public class NewsDetailsActivity_new extends DetailActivity_ {

	@Override
	NewsHomeModuleItem getItem() {
		return (NewsHomeModuleItem) getIntent().getSerializableExtra(Constant.KEY_NEWS_ITEM);
	}
}
