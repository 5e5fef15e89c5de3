package com.velralix.ui.activity;

import android.os.Bundle;

import com.velralix.base.BaseContentActivity;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.ui.activity.items.NewsContentActivity;
import com.velralix.ui.activity.items.NewsVedioContentActivity;

/**
 * 详情：按条目类型在对应的内容页打开（视频、直播、图文）
 */
public class DetailActivity_ extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NewsHomeModuleItem item = getItem();
		if ("video".equals(item.getType())) {
			startAnimActivityByNewsHomeModuleItem(NewsVedioContentActivity.class, item);
		} else if ("stream".equals(item.getType())) {
			LiveNowActivity.launch(this, item.getO_cmsid());
		} else {
			startAnimActivityByNewsHomeModuleItem(NewsContentActivity.class, item);
		}
		finish();
	}

	NewsHomeModuleItem getItem() {
		return (NewsHomeModuleItem) getIntent().getSerializableExtra("item");
	}
}
