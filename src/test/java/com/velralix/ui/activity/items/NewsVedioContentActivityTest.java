package com.velralix.ui.activity.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.velralix.AppTest;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class NewsVedioContentActivityTest extends AppTest {

	/** The item a list puts under "_NEWS_HOME_MODEULE_ITEM_". */
	static NewsHomeModuleItem item(String id, String type, String title) {
		NewsHomeModuleItem item = new NewsHomeModuleItem();
		item.setId(id);
		item.setO_cmsid(id);
		item.setType(type);
		item.setTitle(title);
		item.setNewstime("1700000000");
		item.setTitlepic("http://127.0.0.1:8360/img/red.png");
		return item;
	}

	static <T extends BaseNewsContentActivity> ActivityController<T> open(Class<T> cls, NewsHomeModuleItem item) {
		return Robolectric.buildActivity(cls, new Intent().putExtra("_NEWS_HOME_MODEULE_ITEM_", item)).setup();
	}

	static NewsVedioContentActivity.News bridge(WebView web) {
		ShadowWebView shadow = shadowOf(web);
		waitFor(() -> shadow.getJavascriptInterface("news") != null);
		return (NewsVedioContentActivity.News) shadow.getJavascriptInterface("news");
	}

	@Test
	public void videoArticleShowsThroughTheBridge() {
		setNetwork(true);
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class,
				item("10004", "video", "春运首日客流平稳有序"))) {
			WebView web = c.get().findViewById(R.id.content_web_view);
			NewsVedioContentActivity.News news = bridge(web);
			assertEquals("file:///android_asset/videotemplate.html", shadowOf(web).getLastLoadedUrl());
			assertEquals("春运首日客流平稳有序", news.getTitle());
			assertTrue(news.getContent(), news.getContent().contains("<div>"));
			assertTrue(news.getVideo(), news.getVideo().contains("openVideo('VIDEO_1')"));
		}
	}
}
