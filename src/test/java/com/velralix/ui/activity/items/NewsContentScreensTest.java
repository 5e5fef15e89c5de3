/*
 * Drives the article screens under Robolectric against the test server. Each test builds a list
 * item and opens NewsVedioContentActivity, or its subclass NewsContentActivity, with that item.
 * Most tests then talk to the page through the "news" JavaScript interface that the screen adds to
 * its WebView, or through the bottom bar. Together they cover rendering, images, reporters, video
 * playback across rotation and network changes, offline copies, comments, collecting, font size,
 * sharing and column subscription. item() and open() are also used by the other screen tests in
 * this package.
 */
package com.velralix.ui.activity.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lidroid.xutils.db.sqlite.Selector;
import com.velralix.AppTest;
import com.velralix.bean.NewsContent;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.VoMyCollection;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.PhotoViewActivity;
import com.velralix.ui.dialog.LoginDialog;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.NetUtils;
import com.velralix.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The article screens opened with the item a list puts under "_NEWS_HOME_MODEULE_ITEM_". */
public class NewsContentScreensTest extends AppTest {

	@Before
	public void playable() {
		// Every media source reports a 60,000 ms length with no preparation delay, so the shadowed
		// MediaPlayer behind the video views can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	static NewsHomeModuleItem item(String id, String type, String title) {
		// Builds the item a list would pass. The id and the cms id share one value, the publish
		// time is epoch seconds as text, and the title picture is served from the configured API
		// address.
		NewsHomeModuleItem item = new NewsHomeModuleItem();
		item.setId(id);
		item.setO_cmsid(id);
		item.setType(type);
		item.setTitle(title);
		item.setNewstime("1735718400");
		item.setTitlepic(RuntimeEnvironment.getApplication().getString(R.string.api_address) + "/img/red.png");
		return item;
	}

	static <T extends android.app.Activity> ActivityController<T> open(Class<T> cls, NewsHomeModuleItem item) {
		// setup() takes the activity through create, start, resume and becoming visible; callers
		// close the returned controller with try-with-resources.
		return Robolectric.buildActivity(cls, new Intent().putExtra("_NEWS_HOME_MODEULE_ITEM_", item)).setup();
	}

	/** The bridge the article page calls, once the screen has the article and has loaded the page. */
	static NewsVedioContentActivity.News bridge(NewsVedioContentActivity activity) {
		WebView web = activity.findViewById(R.id.content_web_view);
		// The parsed article and the registered "news" interface only appear after the request
		// finishes, so the wait polls until both are there.
		assertTrue(waitFor(() -> activity.mNewsContent != null && shadowOf(web).getJavascriptInterface("news") != null));
		// the page is loaded, or already being called into
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, "file:///android_asset/videotemplate.html".equals(url) || url.startsWith("javascript:"));
		return (NewsVedioContentActivity.News) shadowOf(web).getJavascriptInterface("news");
	}

	@Test
	public void videoArticleShowsThroughTheBridge() {
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class,
				item("10004", "video", "春运首日客流平稳有序"))) {
			NewsVedioContentActivity.News news = bridge(c.get());
			// The bridge's getters return the markup the page shows; the video part carries an
			// openVideo call with the component key.
			assertEquals("春运首日客流平稳有序", news.getTitle());
			assertTrue(news.getContent().contains("相关指标较去年同期明显提升"));
			assertTrue(news.getVideo().contains("openVideo('VIDEO_1')"));
			// Loading has finished by now, so the buffering indicator must be hidden.
			assertEquals(View.GONE, c.get().findViewById(R.id.content_buffering_indicator).getVisibility());
		}
	}

	@Test
	public void textArticleShowsThroughTheBridgeAndOpensItsImages() {
		try (ActivityController<NewsContentActivity> c = open(NewsContentActivity.class,
				item("10001", "text", "市政府发布新一轮惠民措施"))) {
			NewsVedioContentActivity.News news = bridge(c.get());
			assertEquals("市政府发布新一轮惠民措施", news.getTitle());
			assertTrue(news.getIntro().contains("核心提示"));
			assertTrue(news.getContent().contains("现场秩序井然"));
			assertTrue(news.getAuthor().contains("openReporter('1')"));
			WebView web = c.get().findViewById(R.id.content_web_view);
			// the picture reaches the page once loaded
			assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:showImage('data:image")));
			// Asking the bridge to preview the article's one picture starts PhotoViewActivity with
			// a single-entry image group, whose counter then reads 1/1.
			news.previewImage("IMAGE_1");
			assertTrue(waitFor(() -> shadowOf(c.get()).peekNextStartedActivity() != null));
			Intent photos = shadowOf(c.get()).getNextStartedActivity();
			assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
			assertEquals(1, photos.getStringArrayExtra("_IMAGE_GROUP_").length);
			try (ActivityController<PhotoViewActivity> p = Robolectric.buildActivity(PhotoViewActivity.class, photos).setup()) {
				assertTrue(shows(p.get().getWindow().getDecorView(), "1/1"));
			}
			// The reporter link passes the reporter id through the "reporterId" extra.
			news.openReporter("1");
			assertEquals("1", shadowOf(c.get()).getNextStartedActivity().getStringExtra("reporterId"));
		}
	}

	@Test
	public void textArticlesTitleVideoPlays() {
		// a live notice with a text page opens as a text article of type "live"
		try (ActivityController<NewsContentActivity> c = open(NewsContentActivity.class,
				item("10004", "live", "春运首日客流平稳有序"))) {
			NewsContentActivity a = c.get();
			assertTrue(waitFor(() -> a.mTopVideoRootView.getVisibility() == View.VISIBLE));
			// Pressing play first shows a hint dialog; only its OK button starts playback, after
			// which the play button is hidden.
			a.mTopVideoPlayView.performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.ui_hint_ok).performClick();
			assertTrue(waitFor(a.mTopVideoView::isPlaying));
			assertEquals(View.GONE, a.mTopVideoPlayView.getVisibility());
		}
	}

	@Test
	public void pageVideoPlaysTurnsAndStopsAndItsLinksOpen() {
		setNetwork(true);
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class,
				item("10004", "video", "春运首日客流平稳有序"))) {
			NewsVedioContentActivity a = c.get();
			NewsVedioContentActivity.News news = bridge(a);
			news.setWebWidth(320);
			// turned sideways and back before any video plays, the page stays
			RuntimeEnvironment.setQualifiers("+land");
			// Each qualifier change takes effect only when configurationChange() passes it to the
			// activity.
			c.configurationChange();
			RuntimeEnvironment.setQualifiers("+port");
			c.configurationChange();
			assertEquals(View.VISIBLE, a.findViewById(R.id.content_web_view).getVisibility());
			// On Wi-Fi the page's video starts without a prompt.
			news.openVideo("VIDEO_1", 0, 100);
			assertTrue(waitFor(a.mVideoView::isPlaying));
			// turned sideways it fills the screen; upright the page comes back
			RuntimeEnvironment.setQualifiers("+land");
			c.configurationChange();
			assertTrue(a.isFullScrenn);
			assertEquals(View.GONE, a.findViewById(R.id.content_web_view).getVisibility());
			RuntimeEnvironment.setQualifiers("+port");
			c.configurationChange();
			assertFalse(a.isFullScrenn);
			assertEquals(View.VISIBLE, a.findViewById(R.id.content_web_view).getVisibility());
			// leaving Wi-Fi stops it; on mobile data it asks first
			setNetwork(false);
			// The connectivity broadcast makes the screen react to the new network state: it stops
			// playback, hides the video area and shows a toast.
			a.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
			assertTrue(waitFor(() -> "网络环境发生变化,当前无WIFI环境".equals(ShadowToast.getTextOfLatestToast())));
			assertFalse(a.mVideoView.isPlaying());
			assertEquals(View.GONE, a.findViewById(R.id.content_video_root_view).getVisibility());
			news.openVideo("VIDEO_1", 0, 100);
			// Opening the video again on mobile data raises an InfoMsgHint, which must be
			// confirmed before playback starts.
			assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof InfoMsgHint));
			ShadowDialog.getLatestDialog().findViewById(R.id.ui_hint_ok).performClick();
			assertTrue(waitFor(a.mVideoView::isPlaying));
			assertTrue(news.getRecommend().contains("openNews('10001','text','市政府发布新一轮惠民措施'"));
			// The arguments mirror the openNews call in the recommendation markup; the started
			// article receives the id as its cms id.
			news.openNews("10001", "text", "市政府发布新一轮惠民措施", "", "1735718400", "", "0");
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(NewsContentActivity.class.getName(), next.getComponent().getClassName());
			assertEquals("10001", ((NewsHomeModuleItem) next.getSerializableExtra("_NEWS_HOME_MODEULE_ITEM_")).getO_cmsid());
			// openDicuss shows the comment panel asynchronously, hence the wait.
			news.openDicuss();
			assertTrue(waitFor(() -> a.findViewById(R.id.fl_dicuss).getVisibility() == View.VISIBLE));
		}
	}

	@Test
	public void anArticleWithoutIntroOrVideoScaleShowsAndPlays() {
		setNetwork(true);
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class,
				item("10004", "video", "春运首日客流平稳有序"))) {
			NewsVedioContentActivity a = c.get();
			NewsVedioContentActivity.News news = bridge(a);
			// the article as sent without an intro, its video without a scale
			JsonObject json = new Gson().toJsonTree(a.mNewsContent).getAsJsonObject();
			json.remove("intro");
			json.getAsJsonObject("conponents").getAsJsonObject("video").getAsJsonObject("VIDEO_1").remove("displayscale");
			a.mNewsContent = JsonUtils.fromJson(json.toString(), NewsContent.class);
			assertTrue(news.getContent().contains("相关指标较去年同期明显提升"));
			news.openVideo("VIDEO_1", 0, 100);
			assertTrue(waitFor(a.mVideoView::isPlaying));
		}
	}

	@Test
	@Config(qualifiers = "+hdpi")
	public void pageVideoSitsAtThePagesOffsetsOnAnyDensity() {
		// at 240 dpi the page's offsets grow by half
		for (Class<? extends NewsVedioContentActivity> cls : Arrays.asList(NewsVedioContentActivity.class, NewsContentActivity.class)) {
			try (ActivityController<? extends NewsVedioContentActivity> c = open(cls, item("10004", "video", "春运首日客流平稳有序"))) {
				NewsVedioContentActivity a = c.get();
				// At density 1.5, setVideoLocation with 20 and 100 gives a left margin of 20 × 1.5
				// = 30 and a top margin of 100 × 1.5 = 150 on the video's root view. Both screen
				// classes must place the video the same way.
				bridge(a).setVideoLocation("VIDEO_1", 20, 100);
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) a.mVideoRootView.getLayoutParams();
				assertTrue(waitFor(() -> params.topMargin == 150));
				assertEquals(30, params.leftMargin);
			}
		}
	}

	@Test
	public void aTitlePictureAFewPixelsWideBacksTheComments() {
		NewsHomeModuleItem item = item("10004", "video", "春运首日客流平稳有序");
		item.setTitlepic(RuntimeEnvironment.getApplication().getString(R.string.api_address) + "/img/dot.png");
		for (Class<? extends NewsVedioContentActivity> cls : Arrays.asList(NewsVedioContentActivity.class, NewsContentActivity.class)) {
			try (ActivityController<? extends NewsVedioContentActivity> c = open(cls, item)) {
				// Even a tiny title picture is decoded and set as the comment panel's background,
				// on both screen classes.
				assertTrue(waitFor(() -> c.get().dicussBackground.getDrawable() != null));
			}
		}
	}

	@Test
	public void unknownArticleShowsThe404PageAndAFailedRequestItsRetry() {
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class,
				item("99999", "text", "不存在"))) {
			// An id the server has no article for shows the 404 view.
			assertTrue(waitFor(() -> c.get().findViewById(R.id.content_404).getVisibility() == View.VISIBLE));
		}
		// With the server stopped the request fails and the retry view appears. After the servers
		// restart, a click on it reloads the article and hides it again.
		server.stop();
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class,
				item("10004", "video", "春运首日客流平稳有序"))) {
			View retry = c.get().findViewById(R.id.content_retry_view);
			assertTrue(waitFor(() -> retry.getVisibility() == View.VISIBLE));
			startServers();
			retry.performClick();
			assertTrue(bridge(c.get()).getContent().contains("相关指标较去年同期明显提升"));
			assertEquals(View.GONE, retry.getVisibility());
		}
	}

	@Test
	public void withoutNetworkTheOfflineCopyShows() {
		NewsHomeModuleItem item = item("10004", "video", "春运首日客流平稳有序");
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class, item)) {
			bridge(c.get());
			// The wait ends once initLocalData() returns true, meaning the copy saved by this
			// first visit can be read back.
			assertTrue(waitFor(() -> c.get().initLocalData()));
		}
		setNetwork(null);
		// With no network the same item is read from that copy, so no retry view shows.
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class, item)) {
			assertTrue(bridge(c.get()).getContent().contains("相关指标较去年同期明显提升"));
			assertEquals(View.GONE, c.get().findViewById(R.id.content_retry_view).getVisibility());
		}
		setNetwork(null);
		// An article never opened has no copy, so without a network it shows the retry view.
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class,
				item("10002", "text", "城市地铁新线路今日开通运营"))) {
			assertEquals(View.VISIBLE, c.get().findViewById(R.id.content_retry_view).getVisibility());
		}
	}

	@Test
	public void postedCommentIsListed() {
		signIn("13800000001");
		try (ActivityController<NewsContentActivity> c = open(NewsContentActivity.class,
				item("10002", "text", "城市地铁新线路今日开通运营"))) {
			NewsContentActivity a = c.get();
			// two in a row: the panel's refresh after each send ends, though the panel is closed
			for (String text : new String[] { "地铁开通真方便", "早高峰也不挤了" }) {
				ShadowToast.reset();
				a.findViewById(R.id.text_dicuss).performClick();
				a.mEditInput.setText(text);
				a.mTxtSend.performClick();
				assertTrue(waitFor(() -> "发送评论成功!".equals(ShadowToast.getTextOfLatestToast())));
				// Idling the main looper for one second lets delayed work from the send finish
				// before the next comment is typed.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			}
			// The comment button opens the panel, which reloads and lists both comments with a
			// total of two.
			a.findViewById(R.id.img_mark).performClick();
			assertTrue(waitFor(() -> shows(a.getWindow().getDecorView(), "早高峰也不挤了")));
			assertTrue(shows(a.getWindow().getDecorView(), "地铁开通真方便"));
			assertTrue(shows(a.getWindow().getDecorView(), "— 2条评论 —"));
			a.findViewById(R.id.dicuss_back).performClick();
			assertEquals(View.GONE, a.findViewById(R.id.fl_dicuss).getVisibility());
		}
	}

	@Test
	public void commentsLoadTheirNextPageAtTheEnd() {
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class,
				item("10004", "video", "春运首日客流平稳有序"))) {
			NewsVedioContentActivity a = c.get();
			// the first page, then the panel loads it again
			assertTrue(waitFor(() -> a.mDicussList.size() == 10));
			a.findViewById(R.id.img_mark).performClick();
			assertTrue(waitFor(() -> a.mDicussList.size() == 10));
			RecyclerView list = a.findViewById(R.id.recyclerview_dicuss);
			// Scrolling far past the end triggers the next page, which adds two comments to the
			// first ten.
			list.scrollBy(0, 100000);
			assertTrue(waitFor(() -> a.mDicussList.size() == 12));
		}
	}

	@Test
	public void commentNeedsSignInAndAtMost300Characters() {
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class,
				item("10004", "video", "春运首日客流平稳有序"))) {
			c.get().findViewById(R.id.text_dicuss).performClick();
			// Without a user, the comment button offers login and never creates the input popup.
			assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
			assertNull(c.get().mInputPop);
			signIn("13800000001");
			c.get().findViewById(R.id.text_dicuss).performClick();
			StringBuilder text = new StringBuilder();
			// 301 characters is one over the limit, so the counter shows 300 − 301 = −1 and a
			// toast warns at once.
			for (int i = 0; i < 301; i++) {
				text.append('字');
			}
			c.get().mEditInput.setText(text);
			assertEquals("-1字", c.get().inputEditNum.getText().toString());
			assertEquals("评论不能超多300字", ShadowToast.getTextOfLatestToast());
			// Sending is refused with the same toast, and the text is left in the box.
			c.get().mTxtSend.performClick();
			assertEquals("评论不能超多300字", ShadowToast.getTextOfLatestToast());
			assertEquals(text.toString(), c.get().mEditInput.getText().toString());
		}
	}

	@Test
	public void collectAndUncollect() throws Exception {
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class,
				item("10004", "video", "春运首日客流平稳有序"))) {
			// Collecting sets the flag and stores a Collection row keyed by the article id; a
			// second click clears the flag and removes the row.
			c.get().findViewById(R.id.inc_new_content_bottombar_collect_rl).performClick();
			assertTrue(c.get().isCollect);
			assertNotNull(c.get().mDbUtils.findFirst(Selector.from(VoMyCollection.Collection.class).where("id", "=", "10004")));
			c.get().findViewById(R.id.inc_new_content_bottombar_collect_rl).performClick();
			assertFalse(c.get().isCollect);
			assertNull(c.get().mDbUtils.findFirst(Selector.from(VoMyCollection.Collection.class).where("id", "=", "10004")));
		}
	}

	@Test
	public void bottomBarSetsTheFontSizeSharesRefreshesAndLeaves() {
		try (ActivityController<NewsContentActivity> c = open(NewsContentActivity.class,
				item("10002", "text", "城市地铁新线路今日开通运营"))) {
			NewsContentActivity a = c.get();
			NewsVedioContentActivity.News news = bridge(a);
			// The font popup's largest size is passed on to the page and read back through
			// initFontSize().
			a.findViewById(R.id.inc_new_content_bottombar_size_rl).performClick();
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.ui_font_huge).performClick();
			assertEquals("font_huge", news.initFontSize());
			a.findViewById(R.id.inc_new_content_bottombar_share_rl).performClick();
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.pop_share_weixin).performClick();
			assertTrue(waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
			// Refresh is checked by identity: the content must be replaced by a new, non-null
			// object.
			Object shown = a.mNewsContent;
			a.findViewById(R.id.inc_new_content_bottombar_refresh_rl).performClick();
			assertTrue(waitFor(() -> a.mNewsContent != shown && a.mNewsContent != null));
			a.findViewById(R.id.inc_new_content_bottombar_back_rl).performClick();
			assertTrue(a.isFinishing());
		}
	}

	@Test
	public void subscribeTheColumn() {
		signIn("13800000002");
		// The subscription broadcast goes through LocalBroadcastManager, and the flag records that
		// it arrived.
		AtomicBoolean broadcast = new AtomicBoolean();
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				broadcast.set(true);
			}
		}, new IntentFilter("android.intent.action.CART_BROADCAST"));
		try (ActivityController<NewsVedioContentActivity> c = open(NewsVedioContentActivity.class,
				item("10004", "video", "春运首日客流平稳有序"))) {
			NewsVedioContentActivity.News news = bridge(c.get());
			// the column's place among the user's subscription lists comes with them
			assertTrue(waitFor(() -> !c.get().mySubscriptionItems.isEmpty()));
			// Before subscribing, the column header offers to subscribe; addSub() returns header
			// markup that shows it as subscribed.
			assertTrue(news.getNewsType().contains("+订阅"));
			int count = SpUtils.getInstance(c.get()).getSubscriptionNum();
			assertTrue(news.addSub().contains("已订阅"));
			assertTrue(waitFor(broadcast::get));
			// The locally kept subscription count grows by exactly one, and the server's list of
			// subscribed column ids for the user now includes 101.
			assertEquals(count + 1, SpUtils.getInstance(c.get()).getSubscriptionNum());
			AtomicReference<JSONObject> ids = new AtomicReference<JSONObject>();
			NetUtils.getInstance(c.get()).getSubscribedIds(UserManager.getUser().getDataStr(), ids::set, null);
			assertTrue(waitFor(() -> ids.get() != null));
			assertTrue(ids.get().optString("appclassids").contains("101"));
		}
	}
}
