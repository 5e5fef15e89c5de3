package com.velralix.ui.activity;

import com.velralix.bean.NewsHomeModuleItem;

/**
 * 快讯：栏目下的一条（category、fineStyleName、id、url）在图文内容页打开
 */
public class FineStyleActivity_ extends DetailActivity_ {

	@Override
	NewsHomeModuleItem getItem() {
		NewsHomeModuleItem item = new NewsHomeModuleItem();
		item.setId(getIntent().getStringExtra("id"));
		item.setO_cmsid(item.getId());
		item.setCategory(getIntent().getStringExtra("category"));
		item.setTitle(getIntent().getStringExtra("fineStyleName"));
		item.setTitleurl(getIntent().getStringExtra("url"));
		item.setType("text");
		return item;
	}
}
