/*
 * Drives the TV tab of MainActivity through the ChannelFragment's fields. Each test first calls
 * openTv, which waits until the page has loaded a channel and then for the fresh load that showing
 * the tab triggers. The tests cover playing the live stream, switching channels through the
 * channel dialog, and an advert that plays before one channel. They also cover the on-air
 * programme moving on with the clock, the mobile-data prompt, and full screen in landscape. live()
 * builds the stream URL the player should receive from the app's api_address string.
 */
package com.velralix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.velralix.AppTest;
import com.velralix.base.VelralixApplication;
import com.velralix.bean.Channel;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.Program;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.MainActivity;
import com.velralix.ui.activity.items.NewsOutLinkActivity;
import com.velralix.utils.TimeUtils;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class ChannelFragmentTest extends AppTest {

	/**
	 * Builds the expected stream URL for a channel number. For example, channel 2 gives
	 * api_address + "/media/tv2.m3u8", so asserts compare against the same base the app reads.
	 */
	private static String live(int channel) {
		return RuntimeEnvironment.getApplication().getString(R.string.api_address) + "/media/tv" + channel + ".m3u8";
	}

	/** The TV tab's page, once it has a channel. */
	private static ChannelFragment page(MainActivity activity) {
		List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
		// The TV page lives in the third fragment of the main activity's manager. Having fewer
		// than three fragments, no page yet, or a page without a channel all give null, which
		// keeps waitFor polling.
		ChannelFragment page = tabs.size() > 2 ? ((ColumnsAndChannelsFragment) tabs.get(2)).channelFragment : null;
		return page != null && page.cahnnel != null ? page : null;
	}

	private ChannelFragment openTv(MainActivity activity) {
		// the page loads its channel as the app starts; shown, the tab asks for the day again
		assertTrue(waitFor(() -> page(activity) != null, 30000));
		ChannelFragment page = page(activity);
		// The loaded channel is kept so the next wait can tell the reload apart by reference. Only
		// a new Channel object together with a non-empty programme adapter ends that wait.
		Channel loaded = page.cahnnel;
		activity.findViewById(R.id.main_bottom_tv).performClick();
		assertTrue(waitFor(() -> page.cahnnel != loaded && page.adapter.getCount() > 0));
		// the pager scrolls to the page as it draws: let the scroll's time pass and draw once
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// computeScroll runs one step of the pager's pending scroll now that the looper's clock
		// has passed its time.
		activity.findViewById(R.id.main_viewpager).computeScroll();
		return page;
	}

	@Test
	public void tvTabPlaysTheChannelAndListsItsProgrammes() {
		setNetwork(true);
		// Registers a 600000 ms duration for channel 1's URL; without media info for a source,
		// Robolectric's shadow player cannot prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(live(1)), new ShadowMediaPlayer.MediaInfo(600000, 0));
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			ChannelFragment channel = openTv(controller.get());
			View page = channel.getView();
			assertTrue(dump(page), shows(page, "新闻频道"));
			assertTrue(shows(page, "直播中"));
			assertTrue(shows(page, "今天"));
			// A click on play must set channel 1's stream as the video URI, start playback and
			// hide the loading image.
			channel.playButton.performClick();
			assertTrue(waitFor(() -> channel.mVideoView.isPlaying()));
			assertEquals(live(1), String.valueOf(channel.mVideoView.getVideoURI()));
			assertEquals(View.GONE, channel.mImgLoading.getVisibility());
		}
	}

	@Test
	public void pickingAnotherChannelSwitchesTheStreamAndTheProgrammes() {
		setNetwork(true);
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			ChannelFragment channel = openTv(controller.get());
			channel.ll_channel.performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			ListView channels = dialog.findViewById(R.id.channel_dialog_list);
			// The dialog's list is waited on until it has four rows, because picking earlier would
			// click a child that is not there yet.
			assertTrue(waitFor(() -> channels.getChildCount() == 4));
			// Row 1 selects the channel whose id is 2, so its stream is live(2).
			channels.performItemClick(channels.getChildAt(1), 1, 1);
			assertTrue(waitFor(() -> "2".equals(channel.cahnnel.id)));
			assertTrue(shows(channel.getView(), "综合频道"));
			assertEquals(live(2), String.valueOf(channel.mVideoView.getVideoURI()));
			assertTrue(!dialog.isShowing());
		}
	}

	@Test
	public void aChannelWithAnAdvertPlaysItFirstItsTouchOpensItsPageAndSkippingItPlaysTheChannel() {
		setNetwork(true);
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			ChannelFragment channel = openTv(activity);
			channel.ll_channel.performClick();
			ListView channels = ShadowDialog.getLatestDialog().findViewById(R.id.channel_dialog_list);
			assertTrue(waitFor(() -> channels.getChildCount() == 4));
			// Row 3 picks channel 4. Its advert view plays first, and the main player starts only
			// after the advert is closed.
			channels.performItemClick(channels.getChildAt(3), 3, 3);
			assertTrue(waitFor(() -> channel.isAdverPlay));
			assertEquals(View.VISIBLE, channel.mVideoViewAdvert.getVisibility());
			// A single ACTION_DOWN at (10, 10) on the advert view is enough to start the advert's
			// link page.
			channel.mVideoViewAdvert.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
			Intent page = shadowOf(activity).getNextStartedActivity();
			assertEquals(NewsOutLinkActivity.class.getName(), page.getComponent().getClassName());
			assertTrue(((NewsHomeModuleItem) page.getSerializableExtra("_NEWS_HOME_MODEULE_ITEM_")).getTitleurl().endsWith("/page/advert4.html"));
			// Closing the advert hides its view and leaves the main player on channel 4's stream.
			channel.mVideoViewAdvertController.close_advert.performClick();
			assertEquals(View.GONE, channel.mVideoViewAdvert.getVisibility());
			assertEquals(live(4), String.valueOf(channel.mVideoView.getVideoURI()));
		}
	}

	@Test
	public void theProgrammeOnAirMovesOnAtTheNextOnesStartTime() {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			ChannelFragment channel = openTv(controller.get());
			// Every programme is first marked off air. Programme 0 is then made current with
			// liveIndex 0, programme 1 starts two seconds from now and programme 2 an hour after
			// that. Only programme 1's start falls within the three idle seconds.
			for (Program program : channel.list) {
				program.play = 0;
			}
			long start = TimeUtils.currentSeconds() + 2;
			channel.list.get(0).play = 1;
			channel.list.get(1).starttime = String.valueOf(start);
			channel.list.get(2).starttime = String.valueOf(start + 3600);
			channel.liveIndex = 0;
			// the programme's start time passes on the app's clock; the timer's next tick moves the programme on
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			assertTrue(waitFor(() -> channel.list.get(1).play == 1));
			// Confirms the app's clock really passed the set start, so the move came from time
			// passing.
			assertTrue(TimeUtils.currentSeconds() >= start);
			assertEquals(0, channel.list.get(0).play);
			assertEquals(1, channel.liveIndex);
		}
	}

	@Test
	public void onTheMobileNetworkPlayingWaitsForTheUsersYes() {
		// setNetwork(false) is the case in which play must show the carrier-network prompt checked
		// below.
		setNetwork(false);
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			ChannelFragment channel = openTv(controller.get());
			channel.playButton.performClick();
			waitFor(() -> true, 0);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dump(dialog.getWindow().getDecorView()), shows(dialog.getWindow().getDecorView(), "运营商网络"));
			// Until the user agrees, no URI is set on the player.
			assertEquals(null, channel.mVideoView.getVideoURI());
			// OK on the prompt sets channel 1's stream and dismisses the dialog.
			dialog.findViewById(R.id.ui_hint_ok).performClick();
			assertEquals(live(1), String.valueOf(channel.mVideoView.getVideoURI()));
			assertTrue(!dialog.isShowing());
		}
	}

	@Test
	public void turningThePlayingChannelSidewaysFillsTheScreenAndBackLeavesIt() {
		setNetwork(true);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(live(1)), new ShadowMediaPlayer.MediaInfo(600000, 0));
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			ChannelFragment channel = openTv(activity);
			channel.playButton.performClick();
			// Switching qualifiers to landscape and calling configurationChange delivers the
			// rotation to the activity. The fragment must then hide the programme list and the
			// main bottom bar.
			RuntimeEnvironment.setQualifiers("+land");
			controller.configurationChange();
			assertEquals(View.GONE, channel.colums_info_list_view.getVisibility());
			assertEquals(View.GONE, activity.findViewById(R.id.main_bottom_ll).getVisibility());
			// Back in full screen asks for portrait instead of finishing. The test then applies
			// the portrait qualifiers itself before checking the views.
			activity.onBackPressed();
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
			RuntimeEnvironment.setQualifiers("+port");
			controller.configurationChange();
			waitFor(() -> true, 0);
			assertEquals(View.VISIBLE, channel.colums_info_list_view.getVisibility());
			assertEquals(View.VISIBLE, activity.findViewById(R.id.main_bottom_ll).getVisibility());
			// The full-screen flag is a static on the application class, so it must be cleared as
			// well as the views.
			assertTrue(!VelralixApplication.isChannelFragmentFull);
		}
	}
}
