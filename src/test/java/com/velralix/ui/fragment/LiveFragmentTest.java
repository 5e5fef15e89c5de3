/*
 * Covers the live tab of MainActivity against the live data the test server returns. It checks
 * that the home lists lives and trailers and that each one opens the screen for its kind. It also
 * checks that room and studio screens play their streams, that the carousel pages, and that
 * reloads drop items the server no longer returns. Further tests cover the day-long live as the
 * second page, a trailer's reservation stored in the database, and retry on offline pages. Most
 * tests open the tab through openLiveTab and find views by their text. Several edit the server's
 * JSON in place and then tap the shown tab to reload it.
 */
package com.velralix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.lidroid.xutils.db.sqlite.Selector;
import com.velralix.base.BaseContentActivity;
import com.velralix.bean.HomeLive;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.LiveTest;
import com.velralix.ui.activity.LiveNoticeActivity2;
import com.velralix.ui.activity.LiveNowActivity;
import com.velralix.ui.activity.LookLiveActivity;
import com.velralix.ui.activity.MainActivity;
import com.velralix.ui.activity.MultipleLiveActivity;
import com.velralix.ui.activity.items.NewsContentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import tv.danmaku.ijk.media.widget.VideoView;

public class LiveFragmentTest extends LiveTest {

	@Test
	public void theLiveHomeListsTheLivesAndTrailers() {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			View root = openLiveTab(controller.get());
			// carousel (isgood 0), gallery (isgood 1), the first trailer in the header, the others below
			for (String title : new String[] { "24小时直播", "城市马拉松", "两会新闻中心", "春运现场连线", "记者直播：老街探访",
					"元宵灯会直播", "01-04 16:00 - 18:00", "春季招聘会图文直播", "科技馆开放日", "青少年足球联赛决赛" }) {
				assertNotNull(title, text(root, title));
			}
			// text() must find no view with exactly this string, trailing space included.
			assertNull(text(root, "新春联欢晚会 "));
		}
	}

	@Test
	public void eachLiveAndTrailerOpensItsScreen() {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			View root = openLiveTab(activity);
			// Each title is paired by index with the activity its tap must start. The title is
			// passed as the assertion message, so a mismatch names the entry.
			String[] titles = { "城市马拉松", "两会新闻中心", "春运现场连线", "科技馆开放日" };
			Class<?>[] screens = { LookLiveActivity.class, MultipleLiveActivity.class, LiveNowActivity.class, LiveNoticeActivity2.class };
			for (int i = 0; i < titles.length; i++) {
				tap(root, titles[i]);
				assertEquals(titles[i], screens[i].getName(), started(activity).getComponent().getClassName());
			}
			// This live opens the news content screen instead, carrying an item whose cms id is
			// 3002 and whose type is "live".
			tap(root, "春季招聘会图文直播");
			Intent text = started(activity);
			assertEquals(NewsContentActivity.class.getName(), text.getComponent().getClassName());
			NewsHomeModuleItem item = (NewsHomeModuleItem) text.getSerializableExtra(BaseContentActivity.NEWS_HOME_MODEULE_ITEM);
			assertEquals("3002", item.getO_cmsid());
			assertEquals("live", item.getType());
		}
	}

	/** The room screen shows the live's intro and plays its stream. */
	private static void plays(Activity screen, String intro, String stream) {
		// The intro and playback are polled with passes because neither is in place when setup
		// returns.
		assertTrue(passes(() -> shows(screen.getWindow().getDecorView(), intro)));
		VideoView video = screen.findViewById(R.id.live_room_videoview);
		assertTrue(passes(video::isPlaying));
		// Only the end of the path is compared, so the check does not depend on the server's base
		// address.
		assertTrue(video.getVideoURI().toString().endsWith(stream));
	}

	@Test
	public void aLiveRoomAndTheRoomPickedInAStudioPlayTheirStreams() {
		setNetwork(true);
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			View root = openLiveTab(controller.get());
			tap(root, "春运现场连线");
			// The intent the tab started is given to a real LiveNowActivity, so the room's own
			// loading and playing run.
			try (ActivityController<LiveNowActivity> room = Robolectric.buildActivity(LiveNowActivity.class,
					started(controller.get())).setup()) {
				plays(room.get(), "记者在火车站现场连线", "/media/live2004.m3u8");
			}
			// a studio shows its rooms under it
			tap(root, "两会新闻中心");
			try (ActivityController<MultipleLiveActivity> studio = Robolectric.buildActivity(MultipleLiveActivity.class,
					started(controller.get())).setup()) {
				View screen = studio.get().getWindow().getDecorView();
				// Both the studio title and its room name must be shown before the room is tapped,
				// or the tap would find nothing.
				assertTrue(passes(() -> shows(screen, "演播室多路直播") && shows(screen, "代表通道")));
				tap(screen, "代表通道");
				plays(studio.get(), "代表通道采访直播", "/media/live2032.m3u8");
			}
		}
	}

	@Test
	public void theCarouselMovesOnOnePageAtATimeAfterTheTabReloads() {
		// With no network the tab starts on its retry view. The retry, made after the network is
		// turned on, is what loads the carousel.
		setNetwork(null);
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			activity.findViewById(R.id.main_bottom_live).performClick();
			setNetwork(true);
			activity.findViewById(R.id.fragment_live_all_day_retry).performClick();
			ViewPager carousel = activity.findViewById(R.id.gallery_viewpager);
			assertTrue(passes(() -> carousel.getAdapter() != null));
			PagerAdapter loaded = carousel.getAdapter();
			// a tap on the shown tab reloads the live home and builds the carousel again
			activity.findViewById(R.id.main_bottom_live).performClick();
			// A new adapter object is the sign that the carousel was rebuilt.
			assertTrue(passes(() -> carousel.getAdapter() != loaded));
			int page = carousel.getCurrentItem();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
			// After four idle seconds the pager must be exactly one page on. With two pages, page
			// 0 goes to 1 and page 1 wraps back to 0.
			assertEquals((page + 1) % 2, carousel.getCurrentItem());
		}
	}

	@Test
	public void aReloadWithoutGalleryLivesOrTrailersShowsNoneOfTheOldOnes() {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			View root = openLiveTab(activity);
			ViewPager carousel = activity.findViewById(R.id.gallery_viewpager);
			// the gallery's lives are over
			JsonArray lives = server.getLives().getAsJsonArray("live");
			for (int i = lives.size() - 1; i >= 0; i--) {
				if (lives.get(i).getAsJsonObject().get("isgood").getAsInt() != 0) {
					lives.remove(i);
				}
			}
			PagerAdapter loaded = carousel.getAdapter();
			activity.findViewById(R.id.main_bottom_live).performClick();
			assertTrue(passes(() -> carousel.getAdapter() != loaded));
			assertNull(text(root, "城市马拉松"));
			// and no trailer is left
			server.getLives().add("trailer", new JsonArray());
			// Each reload is detected against the adapter that was current just before its tap.
			PagerAdapter reloaded = carousel.getAdapter();
			activity.findViewById(R.id.main_bottom_live).performClick();
			assertTrue(passes(() -> carousel.getAdapter() != reloaded));
			assertNull(text(root, "元宵灯会直播"));
			assertNull(text(root, "科技馆开放日"));
		}
	}

	@Test
	public void theDayLongLiveIsTheSecondPage() {
		setNetwork(true);
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			View root = openLiveTab(activity);
			// getIsLive must already be true once the tab is open.
			assertTrue(activity.getIsLive());
			tap(root, "24小时直播");
			// The day-long live is page 1 of the live fragment's pager.
			assertEquals(1, activity.mainLiveFragment.getCurrentPage());
			assertTrue(passes(() -> shows(root, "全天候新闻直播")));
			VideoView video = activity.mainLiveFragment.liveAllDayFragment.mVideoView;
			assertTrue(passes(video::isPlaying));
			// Switching to the lookback page must stop the day-long player, and returning to the
			// 24-hour page must start it again.
			tap(root, "回看");
			assertTrue(activity.getIsLiveBack());
			assertFalse(video.isPlaying());
			tap(root, "24小时");
			assertTrue(passes(video::isPlaying));
		}
	}

	@Test
	public void aTrailerReservedOnItsPageStaysReserved() throws Exception {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			View root = openLiveTab(activity);
			// The tab's reserve icon is looked up before the trailer page opens, so the later
			// asserts read the same view after the page closes.
			ImageView reserve = activity.findViewById(R.id.fragment_notice_reserve);
			tap(root, "元宵灯会直播");
			try (ActivityController<LiveNoticeActivity2> notice = Robolectric.buildActivity(LiveNoticeActivity2.class,
					started(activity)).setup()) {
				ImageView noticeReserve = notice.get().findViewById(R.id.notice_reserve);
				noticeReserve.performClick();
				// A tap on the page's reserve icon turns it into ic_live_reserve_red.
				assertEquals(R.drawable.ic_live_reserve_red, shadowOf(noticeReserve.getDrawable()).getCreatedFromResId());
			}
			passes(() -> true);
			// The reservation is a TrailerBean row with id 3001. The tab's icon shows it without
			// another reload of the tab.
			assertNotNull(reserved(activity));
			assertEquals(R.drawable.ic_live_reserve_red, shadowOf(reserve.getDrawable()).getCreatedFromResId());

			// the second visit of the page shows it reserved; un-reserved from the live tab
			tap(root, "元宵灯会直播");
			try (ActivityController<LiveNoticeActivity2> notice = Robolectric.buildActivity(LiveNoticeActivity2.class,
					started(activity)).setup()) {
				ImageView noticeReserve = notice.get().findViewById(R.id.notice_reserve);
				assertEquals(R.drawable.ic_live_reserve_red, shadowOf(noticeReserve.getDrawable()).getCreatedFromResId());
			}
			// Un-reserving from the tab restores the plain icon and deletes the row.
			reserve.performClick();
			assertEquals(R.drawable.ic_live_reserve, shadowOf(reserve.getDrawable()).getCreatedFromResId());
			assertNull(reserved(activity));
		}
	}

	/**
	 * Looks up trailer 3001 in the activity's database; findFirst gives null when no row matches,
	 * which the tests read as not reserved.
	 */
	private static HomeLive.TrailerBean reserved(MainActivity activity) throws Exception {
		return activity.getmDbUtils().findFirst(Selector.from(HomeLive.TrailerBean.class).where("id", "=", "3001"));
	}

	@Test
	public void offlineTheLivePagesOfferRetry() {
		setNetwork(null);
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			activity.findViewById(R.id.main_bottom_live).performClick();
			// With no network the all-day page shows its retry view at once.
			View retry = activity.findViewById(R.id.fragment_live_all_day_retry);
			assertEquals(View.VISIBLE, retry.getVisibility());
			setNetwork(true);
			retry.performClick();
			assertTrue(passes(() -> text(retry.getRootView(), "城市马拉松") != null));
			setNetwork(null);
			// The network is dropped again before lookback loads, so its first request fails and
			// it shows its own retry view.
			tap(retry.getRootView(), "回看");
			assertEquals(View.VISIBLE, activity.mainLiveFragment.liveLookFragment.getView()
					.findViewById(R.id.activity_retry_view).getVisibility());
		}
	}
}
