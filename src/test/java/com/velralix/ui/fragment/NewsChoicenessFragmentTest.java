/*
 * Tests the news tab's home feed in MainActivity. It covers the twelve rows built from the
 * server's home data and the cache kept in the xUtils database under class type NewsHomeV5, with
 * its freshness rules. It also covers pull down and pull up, reuse of row views, live rows and how
 * they play on mobile data and Wi-Fi, and clicks that start other screens. Votes, sharing and full
 * screen on rotation are tested too. open() builds a MainActivity, keeps its controller for
 * close(), and points the activity, feed and list fields at it. rows(), row(), pull(), started()
 * and opened() read those fields, so open() must run first. Time moves only by idling the main
 * looper through until() and settle().
 */
package com.velralix.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.velralix.AppTest;
import com.velralix.base.BaseContentActivity;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.SerializableObj;
import com.velralix.bean.SlideMenuItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.DetailActivity_;
import com.velralix.ui.activity.LiveNowActivity;
import com.velralix.ui.activity.LookLiveActivity;
import com.velralix.ui.activity.MainActivity;
import com.velralix.ui.activity.NewsDetailsActivity_new;
import com.velralix.ui.activity.PhotoViewActivity;
import com.velralix.ui.activity.RevelationsBreaksMutListImageActivity;
import com.velralix.ui.activity.SlideSubscriptionDetailActivity;
import com.velralix.ui.activity.items.NewsAlbum2Activity;
import com.velralix.ui.activity.items.NewsContentActivity;
import com.velralix.ui.activity.items.NewsTopicActivity;
import com.velralix.ui.activity.items.NewsTopicListActivity;
import com.velralix.ui.activity.items.NewsVedioContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** The home feed (精选) of the news tab, from MainActivity against the news API stand-in. */
public class NewsChoicenessFragmentTest extends AppTest {

	// module positions of stubs/data/home.json
	static final int HEAD = 0, MESSAGE = 1, MULTI = 2, SINGLE = 3, HOT = 4, RECOMMEND = 5, BAOLIAO = 6, TOPIC = 7, VOTE = 8, FLOW = 10;
	/**
	 * A cached feed holding one flow-data module with a single text item, and a module_more that
	 * is empty with more set to 0. saveCache writes it as the feed of an earlier start.
	 */
	static final String CACHED = "{\"module_list\":[{\"type\":\"flow-data\",\"title\":\"缓存\",\"list\":[{\"num\":1,\"list\":"
			+ "[{\"id\":\"9\",\"type\":\"text\",\"title\":\"缓存的新闻\",\"newstime\":\"1735718400\",\"newsdate\":\"2025-01-01\","
			+ "\"keyboard\":{\"text\":\"\",\"color\":\"\"}}]}]}],\"module_more\":{\"type\":\"flow-data\",\"list\":[],\"more\":\"0\"}}";

	/**
	 * Every controller built by open() or start() is kept here so close() can close them all after
	 * the test.
	 */
	List<ActivityController<?>> controllers = new ArrayList<>();
	/**
	 * Set by the latest open(). A second open() in the same test replaces them, and the helpers
	 * then act on the new activity.
	 */
	MainActivity activity;
	NewsChoicenessFragment feed;
	ListView list;

	@Before
	public void playable() {
		// Every data source gets a 60000 ms duration, so any stream the feed sets can be prepared
		// without registering each URL.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@After
	public void close() {
		for (ActivityController<?> c : controllers) {
			c.close();
		}
	}

	@Test
	public void feedShowsEveryModuleOfTheStandIn() {
		open();
		// Twelve rows, each checked against the texts in the matching entry below. FLOW (10) and
		// FLOW + 1 are flow-data rows, and index 9 has no constant.
		assertEquals(12, rows());
		String[][] rows = { { "市政府发布新一轮惠民措施" }, { "全市中小学启动课后服务计划 >>" }, { "直播：新春联欢晚会", "直播：城市马拉松" },
				{ "01-01 20:00" }, { "热门视频", "春运首日客流平稳有序" }, { "专题推荐", "专题：城市更新" }, { "爆料", "小明", "民生" },
				{ "财经观察", "央行发布最新货币政策报告" }, { "你最期待今年哪项民生工程？", "A.地铁新线路" }, { "科技前沿", "人工智能大会在本市开幕" },
				{ "推荐", "社区养老服务中心投入使用", "专题：乡村振兴进行时" }, { "航拍视角看城市新貌" } };
		for (int i = 0; i < rows.length; i++) {
			View row = row(i);
			for (String text : rows[i]) {
				// The failure message names the row index and the text, followed by the row's
				// dump.
				assertTrue(i + ": " + text + "\n" + dump(row), shows(row, text));
			}
		}
		// the hot slots: the time under the time label, the keyboard under the type label
		View hot = row(HOT);
		assertEquals("2025-01-01", ((TextView) hot.findViewById(R.id.hotvideo_time1)).getText().toString());
		assertEquals("原创", ((TextView) hot.findViewById(R.id.hotvideo_type1)).getText().toString());
		// the feed is cached for the next start
		SerializableObj cached = cache();
		// Loading must also write the feed to the cache row, checked here through an item title
		// from a flow row.
		assertTrue(cached.getJsonStr().contains("社区养老服务中心投入使用"));
	}

	@Test
	public void freshCacheIsShownUntilPulledDown() {
		// A cache saved just now counts as fresh, so open waits for any row rather than the full
		// twelve.
		saveCache(CACHED, System.currentTimeMillis());
		open(() -> rows() > 0);
		settle(1000);
		// After a second of settling the cached feed is still the one shown, with its two rows.
		assertEquals(2, rows());
		assertTrue(shows(row(0), "缓存的新闻"));
		// A pull down of 500 pixels loads from the server, which brings the twelve rows.
		pull(500);
		assertTrue(until(() -> rows() == 12));
		assertTrue(shows(row(HEAD), "市政府发布新一轮惠民措施"));
	}

	@Test
	public void staleCacheIsReplacedByTheServersFeed() {
		// Saved 10 * 60 * 1000 ms ago, the cache is stale. open therefore waits for the server's
		// twelve rows, after which the stored cache no longer holds the old item.
		saveCache(CACHED, System.currentTimeMillis() - 10 * 60 * 1000L);
		open();
		assertTrue(shows(row(HEAD), "市政府发布新一轮惠民措施"));
		assertFalse(cache().getJsonStr().contains("缓存的新闻"));
	}

	@Test
	public void emptyModuleListShowsNoRowAndAsksForNoMore() {
		// An empty module_list with more set to 0.
		saveCache("{\"module_list\":[],\"module_more\":{\"type\":\"flow-data\",\"title\":\"\",\"list\":[],\"more\":\"0\"}}",
				System.currentTimeMillis());
		open(() -> rows() > 0);
		// A pull up, with negative dy, must leave the count at one row.
		pull(-500);
		settle(1000);
		assertEquals(1, rows());
	}

	@Test
	public void errorResponseShowsItsToastAndAPullDownLoadsAgain() {
		// setDown makes the home request fail from the start.
		server.setDown(true);
		// the TV tab says the same when its request fails: wait on the feed's own retry view
		open(() -> feed.getView().findViewById(R.id.activity_retry_view).getVisibility() == View.VISIBLE);
		// The failure shows the network toast, leaves no rows and hides the loading view.
		assertEquals("网络不给力,请重试", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows());
		assertEquals(View.GONE, feed.getView().findViewById(R.id.activity_loading_view).getVisibility());
		server.setDown(false);
		pull(500);
		assertTrue(until(() -> rows() == 12));
	}

	@Test
	public void aRowUsedAgainShowsWhatItsNewModuleHas() {
		// One video item without a headline, repeated three times in a fix-data module, forms the
		// cached feed.
		String item = "{\"id\":\"9\",\"type\":\"video\",\"title\":\"缓存的视频\",\"headline\":0,\"newstime\":\"1735718400\","
				+ "\"newsdate\":\"2025-01-01\",\"keyboard\":{\"text\":\"\",\"color\":\"\"}}";
		saveCache("{\"module_list\":[{\"type\":\"fix-data\",\"title\":\"缓存\",\"list\":[" + item + "," + item + "," + item
				+ "]}],\"module_more\":{\"type\":\"flow-data\",\"list\":[],\"more\":\"0\"}}", System.currentTimeMillis());
		open(() -> rows() > 0);
		// a hot module without headline and with three items hides the header and the fourth slot
		View hot = row(0);
		assertEquals(View.GONE, hot.findViewById(R.id.main_list_hotrl).getVisibility());
		pull(500);
		assertTrue(until(() -> rows() == 12));
		// its view, as the list hands it on, shows the stand-in's headline and four slots
		View again = feed.mNewsHomeListAdapter.getView(HOT, hot, list);
		assertEquals(View.VISIBLE, again.findViewById(R.id.main_list_hotrl).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.main_list_hotvideo_toptitle).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.hot_rl4).getVisibility());
		// only the first flow-data module shows its title, also in a view the second had
		View second = row(FLOW + 1);
		assertEquals(View.GONE, second.findViewById(R.id.flowdata_top).getVisibility());
		// The second flow-data row's view, reused for position FLOW, must turn its hidden title
		// back on.
		again = feed.mNewsHomeListAdapter.getView(FLOW, second, list);
		assertEquals(View.VISIBLE, again.findViewById(R.id.flowdata_top).getVisibility());
	}

	@Test
	public void theSingleLiveRowPlaysItsOwnStreamOnWiFiOnly() {
		open();
		// on mobile data it waits behind its play button
		View single = row(SINGLE);
		tv.danmaku.ijk.media.widget.VideoView video = single.findViewById(R.id.single_live_videoview);
		// A positive duration shows the stream was prepared, yet it must not play on this network.
		assertTrue(until(() -> video.getDuration() > 0));
		assertFalse(video.isPlaying());
		assertEquals(View.VISIBLE, single.findViewById(R.id.single_video_player).getVisibility());
		// on Wi-Fi, with another live picked in the multi-live row, it plays its own when shown again
		setNetwork(true);
		// Child 1 of the strip's first child is the second live thumbnail.
		ViewGroup strip = row(MULTI).findViewById(R.id.main_mult_horizontalScrollView);
		((ViewGroup) strip.getChildAt(0)).getChildAt(1).performClick();
		// Scrolling to the FLOW row and back to SINGLE shows the single row again. Its player must
		// then play stream 2001 and not the live picked in the multi row.
		row(FLOW);
		tv.danmaku.ijk.media.widget.VideoView again = row(SINGLE).findViewById(R.id.single_live_videoview);
		assertTrue(until(again::isPlaying));
		assertTrue(again.getVideoURI().toString().endsWith("/media/live2001.m3u8"));
	}

	@Test
	public void pullUpAppendsTheNextPage() {
		open();
		// Selecting position 12 and then scrolling far down puts the list at its end. The pull up
		// that follows must then append exactly one row.
		list.setSelection(12);
		settle(300);
		list.scrollListBy(100000);
		settle(300);
		pull(-500);
		assertTrue(until(() -> rows() == 13));
		assertTrue(shows(row(12), "新春电影档期票房火热"));
	}

	@Test
	public void tapOnATextItemOpensItsContent() {
		open();
		// click finds a shown TextView whose text is exactly this one, so the item must be on
		// screen in the FLOW row.
		click(row(FLOW), "社区养老服务中心投入使用");
		assertEquals("10009", opened(NewsContentActivity.class).getId());
	}

	@Test
	public void rowClicksOpenWhatTheyName() {
		open();
		click(row(MESSAGE), "全市中小学启动课后服务计划 >>");
		assertEquals("10003", opened(NewsContentActivity.class).getId());
		click(row(HOT), "航拍视角看城市新貌");
		assertEquals("10013", opened(NewsVedioContentActivity.class).getId());
		// The flow module's more link opens the topic screen with item 10086.
		click(row(FLOW), "更多 >");
		assertEquals("10086", opened(NewsTopicActivity.class).getId());
		row(MULTI).findViewById(R.id.main_list_multilive_action).performClick();
		// Before any thumbnail is picked, the multi-live action opens the room of live 2001.
		assertEquals("2001", started(LiveNowActivity.class).getStringExtra("VoLiveRoomObj_ID_key"));
		// the second thumbnail: a user's own live
		row(MULTI).findViewById(R.id.main_list_multilive_image2).performClick();
		row(MULTI).findViewById(R.id.main_list_multilive_action).performClick();
		started(LookLiveActivity.class);
		// a head picture opens its item in the content screen
		row(HEAD).findViewById(R.id.main_list_head_titlepic).performClick();
		Intent detail = started(DetailActivity_.class);
		// DetailActivity_ is started with that intent. It must finish at once and start the
		// content screen for item 10001 itself.
		Activity forward = start(DetailActivity_.class, detail);
		assertTrue(forward.isFinishing());
		assertEquals("10001", opened(NewsContentActivity.class, forward).getId());
		// a two-item card: the details screen opens a picture set in its own screen
		click(row(FLOW), "图集：城市晨光");
		// The details screen is started the same way. The screen it starts is the picture-set
		// screen for item 10074.
		Activity details = start(NewsDetailsActivity_new.class, started(NewsDetailsActivity_new.class));
		assertEquals("10074", opened(NewsAlbum2Activity.class, details).getId());
	}

	@Test
	public void moduleHeadlinesAndMoreOpenTheirItemsAndColumns() {
		open();
		row(HOT).findViewById(R.id.main_list_hotvideo_more).performClick();
		// The hot module's more link opens a column screen whose SlideMenuItem carries column id
		// 102 and the module's title.
		SlideMenuItem column = (SlideMenuItem) started(SlideSubscriptionDetailActivity.class).getSerializableExtra("subscriptionItem");
		assertEquals("102", column.getAppclassid());
		assertEquals("热门视频", column.getTitle());
		row(HOT).findViewById(R.id.hot_video_bg).performClick();
		assertEquals("10004", opened(NewsVedioContentActivity.class).getId());
		// Child 1 of the recommend strip's first child is the second topic card, which opens topic
		// 10086.
		ViewGroup topics = row(RECOMMEND).findViewById(R.id.main_topic2_horizontalScrollView);
		((ViewGroup) topics.getChildAt(0)).getChildAt(1).performClick();
		assertEquals("10086", opened(NewsTopicActivity.class).getId());
		row(RECOMMEND).findViewById(R.id.top_recommand_more).performClick();
		assertEquals("108", ((SlideMenuItem) started(SlideSubscriptionDetailActivity.class).getSerializableExtra("subscriptionItem")).getAppclassid());
		row(TOPIC).findViewById(R.id.topic_toptitle).performClick();
		assertEquals("10025", opened(NewsContentActivity.class).getId());
		row(TOPIC).findViewById(R.id.topic_more).performClick();
		assertEquals("103", opened(NewsTopicListActivity.class).getAppclassid());
		// all revelations: the 爆料 tab
		row(BAOLIAO).findViewById(R.id.baoliao_more).performClick();
		// The baoliao more link switches the main pager to page 3 rather than starting a screen.
		assertEquals(3, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.main_viewpager)).getCurrentItem());
	}

	@Test
	public void topicMoreListsTheColumnsNewsThatOpenTheirArticles() {
		open();
		row(TOPIC).findViewById(R.id.topic_more).performClick();
		// The topic list is started for real from its intent, and its list is polled until the
		// article title is shown.
		Activity topic = start(NewsTopicListActivity.class, started(NewsTopicListActivity.class));
		ViewGroup list = topic.findViewById(R.id.news_list_view);
		assertTrue(waitFor(() -> shows(list, "一季度经济数据发布 增速稳中有升")));
		list.getChildAt(0).performClick();
		assertEquals("10025", opened(NewsContentActivity.class, topic).getId());
	}

	@Test
	public void swiperDotsFollowThePage() {
		open();
		View head = row(HEAD);
		((android.support.v4.view.ViewPager) head.findViewById(R.id.main_list_head_listview)).setCurrentItem(2);
		// With the head pager moved to page 2 and half a second settled, dot 2 must use
		// ic_red_point and every other dot ic_gray_point.
		settle(500);
		ViewGroup dots = head.findViewById(R.id.main_list_head_dot);
		for (int i = 0; i < dots.getChildCount(); i++) {
			int drawable = shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
			assertEquals(i == 2 ? R.drawable.ic_red_point : R.drawable.ic_gray_point, drawable);
		}
	}

	@Test
	public void baoliaoTextOpensAndItsPicturesShow() {
		open();
		View row = row(BAOLIAO);
		TextView all = row.findViewById(R.id.revelations_breaknews_alltext_but);
		// The full-text button toggles its label on each click, so two clicks bring the first
		// label back.
		all.performClick();
		assertEquals("收起", all.getText().toString());
		all.performClick();
		assertEquals("全文", all.getText().toString());
		// two pictures in the grid: the second opens that report's pictures from the second on
		View second = ((ViewGroup) row.findViewById(R.id.baoliao_list_rl)).getChildAt(1);
		ViewGroup grid = second.findViewById(R.id.revelations_breaknews_image_grid);
		grid.getChildAt(1).findViewById(R.id.breaknews_image_item).performClick();
		Intent many = started(RevelationsBreaksMutListImageActivity.class);
		// The intent carries the report's creator and id, u2 and 4002.
		assertEquals("u2", many.getStringExtra("createuserid"));
		assertEquals("4002", many.getStringExtra("did"));
		// one picture: the viewer shows it
		row.findViewById(R.id.revelations_breaknews_image_one_view).performClick();
		Intent one = started(PhotoViewActivity.class);
		// The single picture is passed as a one-element image group built on the API address.
		assertArrayEquals(new String[] { base() + "/img/red.png" }, one.getStringArrayExtra("_IMAGE_GROUP_"));
		assertTrue(shows(start(PhotoViewActivity.class, one).getWindow().getDecorView(), "1/1"));
		Activity forward = start(RevelationsBreaksMutListImageActivity.class, many);
		// The many-picture screen starts the viewer itself at index 1, the second picture. The
		// viewer shows this as 2 of 2.
		Intent photos = until(() -> shadowOf(forward).peekNextStartedActivity() != null)
				? shadowOf(forward).getNextStartedActivity() : null;
		assertNotNull(photos);
		assertEquals(1, photos.getIntExtra("_PHOTO_CUR_NUM_", 0));
		assertTrue(shows(start(PhotoViewActivity.class, photos).getWindow().getDecorView(), "2/2"));
	}

	@Test
	public void voteIsCountedAndShownOnTheNextVisit() {
		open();
		click(row(VOTE), "A.地铁新线路");
		// Voting for A updates the row to 44.83%.
		assertTrue(until(() -> shows(row(VOTE), "44.83%")));
		// the next start: the voted state from the cached feed, the stand-in's count after a pull down
		open();
		// A second open() builds a new MainActivity over the cache the first one wrote.
		assertTrue(shows(row(VOTE), "42.86%"));
		// row(HEAD) scrolls the list back to its top, where a pull down refreshes.
		row(HEAD);
		pull(500);
		assertTrue(until(() -> shows(row(VOTE), "44.83%")));
	}

	@Test
	public void playAsksOnMobileDataAndTheNewsTabStopsIt() {
		open();
		View multi = row(MULTI);
		// With no setNetwork call in this test, play first opens the hint dialog whose title is
		// checked.
		multi.findViewById(R.id.mult_video_player).performClick();
		android.app.Dialog hint = ShadowDialog.getLatestDialog();
		assertEquals("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络",
				((TextView) hint.findViewById(R.id.ui_hint_title)).getText().toString());
		// Cancel only dismisses the prompt. A second play click followed by OK starts the
		// multi-live stream.
		hint.findViewById(R.id.ui_hint_cancel).performClick();
		assertFalse(hint.isShowing());
		multi.findViewById(R.id.mult_video_player).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ui_hint_ok).performClick();
		tv.danmaku.ijk.media.widget.VideoView video = multi.findViewById(R.id.mult_live_videoview);
		assertTrue(until(video::isPlaying));
		// Playing makes live 2001 the activity's module item and requests the full-sensor
		// orientation.
		assertEquals("2001", activity.mModuleItem.getId());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
		// another tab stops the feed's videos
		activity.findViewById(R.id.main_bottom_breaks).performClick();
		settle(300);
		assertFalse(video.isPlaying());
		assertEquals(View.VISIBLE, multi.findViewById(R.id.mult_video_player).getVisibility());
		// offline: nothing plays
		setNetwork(null);
		multi.findViewById(R.id.mult_video_player).performClick();
		// Offline, play only shows the no-network toast.
		assertEquals("网络环境发生变化,当前无网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theHostReloadsResumesAndTurnsTheFeed() {
		setNetwork(true);
		open();
		// the news tab tapped again reloads the feed
		long saved = cache().getSaveTime();
		// The cache's save time is the sign of the reload: it must grow after the news tab is
		// tapped again.
		activity.findViewById(R.id.main_bottom_news).performClick();
		assertTrue(until(() -> cache().getSaveTime() > saved));
		// a live row played, another tab, and back to the news tab: it plays again
		View multi = row(MULTI);
		multi.findViewById(R.id.mult_video_player).performClick();
		tv.danmaku.ijk.media.widget.VideoView video = multi.findViewById(R.id.mult_live_videoview);
		assertTrue(until(video::isPlaying));
		activity.findViewById(R.id.main_bottom_tv).performClick();
		settle(300);
		assertFalse(video.isPlaying());
		activity.findViewById(R.id.main_bottom_news).performClick();
		assertTrue(until(video::isPlaying));
	}

	@Test
	public void sidewaysThePlayingRowGoesFullScreenAndBackTurnsItUpright() {
		setNetwork(true);
		open();
		View multi = row(MULTI);
		multi.findViewById(R.id.mult_video_player).performClick();
		tv.danmaku.ijk.media.widget.VideoView video = multi.findViewById(R.id.mult_live_videoview);
		assertTrue(until(video::isPlaying));
		RuntimeEnvironment.setQualifiers("+land");
		// controllers.get(0) is this test's MainActivity, the first controller added.
		controllers.get(0).configurationChange();
		// In landscape the activity enters news full screen, hides the bottom bar, and plays in
		// its own main_videoview.
		assertTrue(activity.isNewsFull);
		assertEquals(View.GONE, activity.findViewById(R.id.main_bottom_ll).getVisibility());
		tv.danmaku.ijk.media.widget.VideoView full = activity.findViewById(R.id.main_videoview);
		assertTrue(until(full::isPlaying));
		// the controls come with a tap
		View controls = feed.mainVideoController.findViewById(R.id.ui_vc_media_controller);
		// The controls stay hidden until the controller view is tapped.
		assertFalse(controls.isShown());
		feed.mainVideoController.performClick();
		assertTrue(controls.isShown());
		// Back in full screen does not finish the activity but asks for portrait. The test then
		// applies the portrait configuration itself.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		RuntimeEnvironment.setQualifiers("+port");
		controllers.get(0).configurationChange();
		assertFalse(activity.isNewsFull);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.main_bottom_ll).getVisibility());
		// Back upright, the row's own player plays again.
		assertTrue(until(video::isPlaying));
	}

	@Test
	public void liveRowsShareTheSelectedItem() {
		open();
		View multi = row(MULTI);
		ViewGroup strip = multi.findViewById(R.id.main_mult_horizontalScrollView);
		((ViewGroup) strip.getChildAt(0)).getChildAt(1).performClick();
		// Picking the second thumbnail makes live 2002 the selected item, which the share then
		// uses.
		assertEquals("2002", activity.mModuleItem.getId());
		// share, then copy the link of the selected live
		multi.findViewById(R.id.main_list_multilive_share).performClick();
		// The copy action in the latest popup puts that live's page URL, base() +
		// "/page/2002.html", on the clipboard.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_share_copy).performClick();
		ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(base() + "/page/2002.html", clip.getText().toString());
		// the single live shares its live, whichever thumbnail is chosen
		View single = row(SINGLE);
		single.findViewById(R.id.main_list_singlelive_image2).performClick();
		single.findViewById(R.id.main_list_singlelive_share).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_share_weixin).performClick();
		settle(300);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	// ------------------------------------------------------------------ helpers

	void open() {
		// Waits for the full twelve rows of the server's feed.
		open(() -> rows() == 12);
	}

	void open(BooleanSupplier loaded) {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		controllers.add(c);
		activity = c.get();
		// settle(0) runs what is due on the looper now, before the fragment is read.
		settle(0);
		// The feed fragment is reached through the MainNewsFragment, which is the first fragment
		// in the manager.
		feed = ((MainNewsFragment) activity.getSupportFragmentManager().getFragments().get(0)).newsChoicenessFragment;
		// list is the inner ListView of the pull-to-refresh view, so its counts include the
		// header.
		list = feed.mNewsHomeListView.getRefreshableView();
		assertTrue(until(loaded));
		// A second of settling after the condition lets delayed work finish before the test
		// asserts.
		settle(1000);
	}

	/** Idles the main looper with the clock running until the condition holds. */
	static boolean until(BooleanSupplier condition) {
		// Each poll moves the looper clock on by 100 ms first, so timers and delayed posts come
		// due. waitFor decides how long polling goes on.
		return waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return condition.getAsBoolean();
		});
	}

	static void settle(long millis) {
		// Moves the main looper's clock by the given time and runs every task that falls due; 0
		// runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The feed's rows, under the pull-to-refresh header row. */
	int rows() {
		// No adapter counts as zero rows. Otherwise headers are left out, for example 13 items
		// with one header give 12.
		return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount();
	}

	View row(int position) {
		// Adapter positions count the header, so with one header, feed row 0 is list position 1.
		int at = position + list.getHeaderViewsCount();
		// setSelection is repeated on every poll until the position is inside the visible range,
		// because layout after a selection happens on the looper.
		assertTrue(until(() -> {
			list.setSelection(at);
			return list.getFirstVisiblePosition() <= at && at <= list.getLastVisiblePosition();
		}));
		settle(300);
		// Children are indexed from the first visible position, so the row is found by that
		// difference. Scrolling afterwards may hand the position to a different view.
		return list.getChildAt(at - list.getFirstVisiblePosition());
	}

	static void click(View root, String text) {
		View view = find(root, text);
		assertNotNull(text + "\n" + dump(root), view);
		view.performClick();
	}

	static View find(View view, String text) {
		// Depth-first search for a shown TextView whose whole text equals the string. A hidden
		// view is skipped with all its children, and the first match in child order wins.
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A finger on the list: down, drag by dy, up. */
	void pull(float dy) {
		View ptr = feed.mNewsHomeListView;
		long t = SystemClock.uptimeMillis();
		// Starting from the middle of the view, five moves 10 ms apart spread dy evenly, and the
		// up lands at y + dy at 60 ms. For example, dy 500 moves 100 px per step downward, and a
		// negative dy drags upward.
		float x = ptr.getWidth() / 2f, y = ptr.getHeight() / 2f;
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++) {
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
		}
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	Intent started(Class<?> cls) {
		// getNextStartedActivity consumes the intent, so each call checks the next started screen
		// in order.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(cls.getSimpleName(), intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	NewsHomeModuleItem opened(Class<?> cls) {
		return opened(cls, activity);
	}

	static NewsHomeModuleItem opened(Class<?> cls, Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(cls.getSimpleName(), intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return (NewsHomeModuleItem) intent.getSerializableExtra(BaseContentActivity.NEWS_HOME_MODEULE_ITEM);
	}

	<T extends Activity> T start(Class<T> cls, Intent intent) {
		// The activity is set up from the given intent, and its controller is kept so close()
		// closes it.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		controllers.add(c);
		return c.get();
	}

	static String base() {
		return RuntimeEnvironment.getApplication().getString(R.string.api_address);
	}

	static void saveCache(String json, long time) {
		try {
			DbUtils.create(RuntimeEnvironment.getApplication())
					.saveOrUpdate(new SerializableObj(UUID.randomUUID().toString(), json, "NewsHomeV5", time));
		} catch (DbException e) {
			throw new AssertionError(e);
		}
	}

	static SerializableObj cache() {
		try {
			// Reads the first row whose classType is NewsHomeV5; findFirst gives null when there
			// is none.
			return DbUtils.create(RuntimeEnvironment.getApplication())
					.findFirst(Selector.from(SerializableObj.class).where("classType", "=", "NewsHomeV5"));
		} catch (DbException e) {
			throw new AssertionError(e);
		}
	}
}
