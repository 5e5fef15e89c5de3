/*
 * Tests the lookback page of the live tab. The page loads ten finished lives per page into a
 * pull-to-refresh list and appends the next page on a pull up from the end. It plays a row's video
 * in place, shares that row from its share icon, and stops playback when another bottom tab is
 * chosen. A second test has the server fail first and checks that the retry view then loads the
 * first page.
 */
package com.velralix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.iss.view.pulltorefresh.PullToRefreshListView;
import com.velralix.bean.LookbackBean;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.LiveTest;
import com.velralix.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tv.danmaku.ijk.media.widget.VideoView;

public class LiveLookFragmentTest extends LiveTest {

	@Test
	public void lookbackPagesAppendAndPlayInPlace() {
		setNetwork(true);
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			tap(openLiveTab(activity), "回看");
			PullToRefreshListView pull = activity.mainLiveFragment.liveLookFragment.getView()
					.findViewById(R.id.activity_add_subscription_listview);
			ListView list = pull.getRefreshableView();
			// Header views are subtracted, so 10 means ten lookback rows whatever headers the pull
			// view adds.
			assertTrue(passes(() -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() == 10));

			// pulled up from the end: the next page comes under the first (row 0 is the pull header)
			assertTrue(passes(() -> {
				// Selection 10 is the tenth row because position 0 is the header. It is set again
				// on every poll until it is the last visible position.
				list.setSelection(10);
				return list.getLastVisiblePosition() == 10;
			}));
			long t = SystemClock.uptimeMillis();
			// A drag from y 900 up to y 100 in two moves, then a release, all within 30 ms. The
			// list is already at its end, so this counts as a pull up that loads the next page.
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 600, 0));
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
			// Twenty rows means the second page was appended rather than swapped in.
			assertTrue(passes(() -> list.getCount() - list.getHeaderViewsCount() == 20));
			// Adapter index 1 is the first row of page one and index 11 the first of page two,
			// both offset by the header.
			assertEquals("回看：新年音乐会", ((LookbackBean.FinishBean) list.getAdapter().getItem(1)).getTitle());
			assertEquals("回看：迎春花市", ((LookbackBean.FinishBean) list.getAdapter().getItem(11)).getTitle());

			// a row of the second page plays in place and is what the share panel shares
			assertTrue(passes(() -> {
				// Selection 11 puts that row at the top, so getChildAt(0) below is that row.
				list.setSelection(11);
				return list.getFirstVisiblePosition() == 11;
			}));
			View row = list.getChildAt(0);
			row.findViewById(R.id.ui_video_item_cover).performClick();
			VideoView video = row.findViewById(R.id.ui_video_item_videoview);
			assertTrue(passes(video::isPlaying));
			// Playing the row also makes it the activity's current module item, which the share
			// panel then uses.
			assertEquals("回看：迎春花市", activity.mModuleItem.getTitle());
			// its share icon shares it
			row.findViewById(R.id.ui_video_item_share).performClick();
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_share_weixin).performClick();
			assertTrue(passes(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
			// the row above takes over; played again, the first shows its player again
			assertTrue(passes(() -> {
				// Placing position 11 200 pixels down brings row 10 to the top. The wait also
				// needs the same row view to be child 1, so later clicks reach the view that was
				// playing.
				list.setSelectionFromTop(11, 200);
				return list.getFirstVisiblePosition() == 10 && list.getChildAt(1) == row;
			}));
			VideoView above = list.getChildAt(0).findViewById(R.id.ui_video_item_videoview);
			list.getChildAt(0).findViewById(R.id.ui_video_item_cover).performClick();
			// Playing the row above and then the first row again must bring the first row's player
			// back, visible and playing.
			assertTrue(passes(above::isPlaying));
			row.findViewById(R.id.ui_video_item_cover).performClick();
			assertTrue(passes(video::isPlaying));
			assertEquals(View.VISIBLE, video.getVisibility());

			// the bottom row on screen keeps its replay too
			View bottom = list.getChildAt(list.getChildCount() - 1);
			VideoView last = bottom.findViewById(R.id.ui_video_item_videoview);
			bottom.findViewById(R.id.ui_video_item_cover).performClick();
			assertTrue(passes(last::isPlaying));

			// leaving the live tab stops it
			activity.findViewById(R.id.main_bottom_news).performClick();
			assertFalse(last.isPlaying());
			// Stopping also shows the cover over the row again.
			assertEquals(View.VISIBLE, bottom.findViewById(R.id.ui_video_item_cover).getVisibility());

		}
	}

	@Test
	public void aFailedLoadOffersRetry() {
		setNetwork(true);
		// setDown makes the lookback request fail while the network stays on.
		server.setDown(true);
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			activity.findViewById(R.id.main_bottom_live).performClick();
			tap(activity.getWindow().getDecorView(), "回看");
			View look = activity.mainLiveFragment.liveLookFragment.getView();
			View retry = look.findViewById(R.id.activity_retry_view);
			assertTrue(passes(() -> retry.getVisibility() == View.VISIBLE));
			// The loading view must be gone once the retry view is shown.
			assertEquals(View.GONE, look.findViewById(R.id.activity_loading_view).getVisibility());
			// The server is restored before the retry click, so the retry loads the first ten
			// rows.
			server.setDown(false);
			retry.performClick();
			ListView list = ((PullToRefreshListView) look.findViewById(R.id.activity_add_subscription_listview)).getRefreshableView();
			assertTrue(passes(() -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() == 10));
		}
	}
}
