package com.velralix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.velralix.kankanxinwen.R;
import com.velralix.ui.LiveTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tv.danmaku.ijk.media.widget.VideoView;

public class LiveNoticeActivity2Test extends LiveTest {

	@Test
	public void aTrailerPageShowsTheTrailerAndPlaysItsLookbacks() {
		setNetwork(true);
		try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
			// Robolectric does not start the tapped page itself, so the intent MainActivity sent
			// is taken with started and built into its own controller.
			tap(openLiveTab(main.get()), "科技馆开放日");
			try (ActivityController<LiveNoticeActivity2> notice = Robolectric.buildActivity(LiveNoticeActivity2.class,
					started(main.get())).setup()) {
				LiveNoticeActivity2 activity = notice.get();
				View screen = activity.getWindow().getDecorView();
				assertTrue(passes(() -> text(screen, "回看：新年音乐会") != null));
				assertNotNull(text(screen, "科技馆开放日，敬请关注。"));
				assertNotNull(text(screen, "01-10 16:00 - 18:00"));

				// the first lookback plays in place until the page is left
				ListView list = activity.findViewById(R.id.listview);
				// Child 1, not 0, is the first lookback row, as in firstLookback; the earlier wait
				// for the lookback title means it exists.
				View row = list.getChildAt(1);
				row.findViewById(R.id.ui_video_item_cover).performClick();
				VideoView video = row.findViewById(R.id.ui_video_item_videoview);
				assertTrue(passes(video::isPlaying));
				// Pausing the controller runs onPause; resuming again lets the tap below reach a
				// resumed page.
				notice.pause();
				assertFalse(video.isPlaying());
				notice.resume();

				// "更多": back to the live tab's lookback page
				tap(screen, "更多 >");
				// The page closes itself rather than opening another; the main activity's live
				// fragment is what changes page.
				assertTrue(activity.isFinishing());
				assertEquals(2, main.get().mainLiveFragment.getCurrentPage());
			}
		}
	}

	@Test
	public void aTrailerOpenedByIdIsFoundInTheLiveHome() {
		// No main activity here: the page gets only the id extra and must find the trailer in the
		// live home itself.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveNoticeActivity2.class)
				.putExtra(LiveNoticeActivity2.VOLIVEROOMOBJ_ID_KEY, "3004");
		try (ActivityController<LiveNoticeActivity2> notice = Robolectric.buildActivity(LiveNoticeActivity2.class, intent).setup()) {
			View screen = notice.get().getWindow().getDecorView();
			assertTrue(passes(() -> text(screen, "青少年足球联赛决赛") != null));
			assertNotNull(text(screen, "01-13 16:00 - 18:00"));
		}
		// an id the live home lacks leaves the page empty, turned or not
		intent.putExtra(LiveNoticeActivity2.VOLIVEROOMOBJ_ID_KEY, "9999");
		try (ActivityController<LiveNoticeActivity2> notice = Robolectric.buildActivity(LiveNoticeActivity2.class, intent).setup()) {
			// notice.get() is read after the change, so the check applies to whichever instance
			// serves the landscape configuration.
			RuntimeEnvironment.setQualifiers("+land");
			notice.configurationChange();
			assertNull(notice.get().trailerBean);
		}
	}

	/** The first lookback row of an open trailer page: the row, once the lookbacks are in. */
	private static View firstLookback(LiveNoticeActivity2 activity) {
		ListView list = activity.findViewById(R.id.listview);
		assertTrue(passes(() -> list.getChildCount() > 1));
		return list.getChildAt(1);
	}

	@Test
	public void aTrailerPageOpenedAgainWarnsOfMobileDataItself() {
		// false means the mobile network, so a lookback must ask before it plays.
		setNetwork(false);
		try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
			tap(openLiveTab(main.get()), "科技馆开放日");
			Intent intent = started(main.get());
			// the first visit, on mobile data, is asked before a lookback plays
			try (ActivityController<LiveNoticeActivity2> notice = Robolectric.buildActivity(LiveNoticeActivity2.class, intent).setup()) {
				firstLookback(notice.get()).findViewById(R.id.ui_video_item_cover).performClick();
				Dialog asked = ShadowDialog.getLatestDialog();
				assertTrue(asked.isShowing());
				asked.findViewById(R.id.ui_hint_cancel).performClick();
			}
			// the second plays on Wi-Fi and warns when the phone moves to mobile data
			setNetwork(true);
			// The same intent opens a second page instance, now on Wi-Fi, so the lookback plays
			// without a prompt.
			try (ActivityController<LiveNoticeActivity2> notice = Robolectric.buildActivity(LiveNoticeActivity2.class, intent).setup()) {
				LiveNoticeActivity2 activity = notice.get();
				View row = firstLookback(activity);
				row.findViewById(R.id.ui_video_item_cover).performClick();
				VideoView video = row.findViewById(R.id.ui_video_item_videoview);
				assertTrue(passes(video::isPlaying));
				setNetwork(false);
				// setNetwork only changes what the shadow reports, so the connectivity broadcast
				// is sent by hand for the page to notice the switch.
				activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
				assertTrue(passes(() -> ShadowDialog.getLatestDialog().isShowing()));
				// The dialog's base context is the trailer page, so the page itself warns rather
				// than the main activity behind it.
				assertSame(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
			}
		}
	}
}
