/*
 * Opens the matching content screen for a home-list item, then closes itself. It reads the
 * NewsHomeModuleItem passed under "item", maps its type to a screen class and starts that screen
 * with the item, or the live screen for "stream". It then calls finish, so this screen does not
 * stay behind.
 */
package com.velralix.ui.activity;

import android.os.Bundle;

import com.velralix.base.BaseContentActivity;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.ui.activity.items.NewsAlbum2Activity;
import com.velralix.ui.activity.items.NewsAlbumActivity;
import com.velralix.ui.activity.items.NewsContentActivity;
import com.velralix.ui.activity.items.NewsOutLinkActivity;
import com.velralix.ui.activity.items.NewsVedioContentActivity;

/**
 * 详情：按条目类型在对应的内容页打开（视频、图集、外链、直播、图文）
 */
public class DetailActivity_ extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent must carry the item, since getType is called on it without a null check.
		NewsHomeModuleItem item = getItem();
		// Default target: any type not matched below, null included, opens the plain article
		// screen.
		Class<?> screen = NewsContentActivity.class;
		if ("video".equals(item.getType())) {
			screen = NewsVedioContentActivity.class;
		} else if ("album".equals(item.getType())) {
			screen = NewsAlbumActivity.class;
		} else if ("album2".equals(item.getType())) {
			screen = NewsAlbum2Activity.class;
		} else if ("outlink".equals(item.getType())) {
			screen = NewsOutLinkActivity.class;
		}
		// "stream" is checked separately, because a live opens through LiveNowActivity.launch with
		// the item's o_cmsid rather than with the item, and the screen chosen above goes unused.
		if ("stream".equals(item.getType())) {
			LiveNowActivity.launch(this, item.getO_cmsid());
		} else {
			startAnimActivityByNewsHomeModuleItem(screen, item);
		}
		// finish runs right after the next screen is started in both branches, so this screen
		// leaves the back stack.
		finish();
	}

	/**
	 * The cast throws ClassCastException if "item" holds some other Serializable type.
	 */
	NewsHomeModuleItem getItem() {
		return (NewsHomeModuleItem) getIntent().getSerializableExtra("item");
	}
}
