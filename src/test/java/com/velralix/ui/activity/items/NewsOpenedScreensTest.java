/*
 * Opens the screens reached from articles, lists and topics, using items served by the test
 * server. It covers the two album screens, an external link page, topic lists and a reporter page.
 * Each test checks the text the screen shows and, where rows can be tapped, which activity and
 * item the tap starts.
 */
package com.velralix.ui.activity.items;

import static com.velralix.ui.activity.items.NewsContentScreensTest.item;
import static com.velralix.ui.activity.items.NewsContentScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.velralix.AppTest;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.DetailActivity_;
import com.velralix.ui.activity.ReporterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The screens an article, a list or a topic opens, with the stand-in's data. */
public class NewsOpenedScreensTest extends AppTest {

	@Test
	public void albumsShowTheirPicturesWithCaptions() {
		try (ActivityController<NewsAlbumActivity> c = open(NewsAlbumActivity.class, item("10073", "album", "图集：冬日湿地候鸟翔集"))) {
			// Album captions read position over total, then two spaces, then the picture's
			// caption.
			assertTrue(waitFor(() -> shows(c.get().getWindow().getDecorView(), "1/4  游客驻足拍照留念")));
		}
		try (ActivityController<NewsAlbum2Activity> c = open(NewsAlbum2Activity.class, item("10074", "album2", "图集：城市晨光"))) {
			View root = c.get().getWindow().getDecorView();
			assertTrue(waitFor(() -> shows(root, "1/4  远处的山峦层层叠叠")));
			// The comment count may show either as the panel's total line or as the bare number in
			// mTxtDicussNum, so either one passes.
			assertTrue(waitFor(() -> shows(root, "— 12条评论 —") || c.get().mTxtDicussNum.getText().toString().equals("12")));
		}
	}

	@Test
	public void outlinkLoadsTheItemsPage() {
		NewsHomeModuleItem item = item("10006", "outlink", "新建公园将于下月向市民开放");
		item.setTitleurl("http://127.0.0.1:1/page/10006.html");
		try (ActivityController<NewsOutLinkActivity> c = open(NewsOutLinkActivity.class, item)) {
			WebView web = c.get().findViewById(R.id.outlink_web_view);
			// The outlink screen loads the item's titleurl exactly as given and shows the item's
			// title.
			assertEquals(item.getTitleurl(), shadowOf(web).getLastLoadedUrl());
			assertTrue(shows(c.get().getWindow().getDecorView(), "新建公园将于下月向市民开放"));
		}
	}

	@Test
	public void topicListsItsNewsAndOpensThem() throws Exception {
		long tapped;
		try (ActivityController<NewsTopicActivity> c = open(NewsTopicActivity.class, item("10085", "topic", "专题：聚焦两会"))) {
			View root = c.get().getWindow().getDecorView();
			assertTrue(waitFor(() -> shows(root, "市政府发布新一轮惠民措施")));
			RecyclerView list = c.get().findViewById(R.id.news_list_view);
			list.getChildAt(0).performClick();
			// The time of this tap is kept because the guard still counts it when the next topic
			// screen opens.
			tapped = System.currentTimeMillis();
			Intent next = shadowOf(c.get()).getNextStartedActivity();
			assertEquals(NewsContentActivity.class.getName(), next.getComponent().getClassName());
			assertEquals("10001", ((NewsHomeModuleItem) next.getSerializableExtra("_NEWS_HOME_MODEULE_ITEM_")).getO_cmsid());
		}
		// an album card opens the album; a tap within 500 ms of the last one is dropped as a double tap
		try (ActivityController<NewsTopicActivity> c = open(NewsTopicActivity.class, item("10094", "topic", "专题：青春奋斗"))) {
			RecyclerView list = c.get().findViewById(R.id.news_list_view);
			assertTrue(waitFor(() -> list.getAdapter() != null));
			// Position 3 is scrolled into view so that its view holder exists; that card is the
			// album with id 10079.
			list.scrollToPosition(3);
			assertTrue(waitFor(() -> shows(list, "图集：江畔日落")));
			// the guard reads the wall clock
			assertTrue(waitFor(() -> System.currentTimeMillis() - tapped >= 500));
			list.findViewHolderForAdapterPosition(3).itemView.performClick();
			Intent next = shadowOf(c.get()).getNextStartedActivity();
			assertEquals(NewsAlbumActivity.class.getName(), next.getComponent().getClassName());
			assertEquals("10079", ((NewsHomeModuleItem) next.getSerializableExtra("_NEWS_HOME_MODEULE_ITEM_")).getId());
		}
	}

	@Test
	public void reporterShowsHisIntroAndNews() {
		Intent intent = new Intent().putExtra("reporterId", "1");
		try (ActivityController<ReporterActivity> c = Robolectric.buildActivity(ReporterActivity.class, intent).setup()) {
			View root = c.get().getWindow().getDecorView();
			// The intro arrives from the server, so it is awaited; by then the name and the news
			// summary are already shown.
			assertTrue(waitFor(() -> shows(root, "王记者，从事新闻工作十年")));
			assertTrue(shows(root, "王记者"));
			assertTrue(shows(root, "市政府发布新一轮惠民措施。这是一条要闻栏目的新闻摘要。"));
			// a news row opens its article
			((RecyclerView) c.get().findViewById(R.id.news_list_view)).getChildAt(1).performClick();
			Intent opened = shadowOf(c.get()).getNextStartedActivity();
			// Rows here open DetailActivity_ and pass the item under "item", not under the key the
			// article screens use.
			assertEquals(DetailActivity_.class.getName(), opened.getComponent().getClassName());
			assertEquals("10001", ((NewsHomeModuleItem) opened.getSerializableExtra("item")).getId());
		}
	}
}
