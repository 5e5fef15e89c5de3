/*
 * Tests the news list of one column. open builds SlideSubscriptionDetailActivity from a
 * SlideMenuItem, as the side menu does, and idles the main looper past the delayed first request.
 * Tests then wait on the ListView inside the PullToRefreshListView, whose count includes the pull
 * header. The cases cover the first page and the next one at the list's end, pull up and pull down
 * by synthetic touches, the cached copy in the screen's DbUtils store used offline or cleared by
 * an empty answer, the 404 page, and the retry view when offline with nothing cached.
 */
package com.velralix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.iss.view.pulltorefresh.PullToRefreshListView;
import com.lidroid.xutils.db.sqlite.Selector;
import com.velralix.AppTest;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.SerializableObj;
import com.velralix.bean.SlideMenuItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.items.NewsVedioContentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class SlideSubscriptionDetailActivityTest extends AppTest {

	/** The column as the side menu opens it; the list is asked for 100 ms after the screen starts. */
	private static ActivityController<SlideSubscriptionDetailActivity> open(String appclassid, String title) {
		SlideMenuItem item = new SlideMenuItem();
		item.setAppclassid(appclassid);
		item.setTitle(title);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideSubscriptionDetailActivity.class)
				.putExtra("subscriptionItem", item);
		ActivityController<SlideSubscriptionDetailActivity> controller = Robolectric
				.buildActivity(SlideSubscriptionDetailActivity.class, intent).setup();
		// Idles for 200 ms, twice the 100 ms delay, so the first request has been sent by the time
		// open returns.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return controller;
	}

	private static ListView list(SlideSubscriptionDetailActivity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.subscription_listview)).getRefreshableView();
	}

	/** A finger on the list: down in its middle, a drag by dy in two moves, up. */
	private static void pull(View ptr, float dy) {
		long t = SystemClock.uptimeMillis();
		// The touch starts at x 100, halfway down the view. A negative dy drags up (pull up at the
		// end); a positive dy drags down (refresh).
		float y = ptr.getHeight() / 2f;
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 2, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
	}

	@Test
	public void aColumnListsItsNewsLoadsMoreAtTheEndAndOpensARow() {
		try (ActivityController<SlideSubscriptionDetailActivity> controller = open("101", "要闻")) {
			SlideSubscriptionDetailActivity activity = controller.get();
			ListView list = list(activity);
			// row 0 is the pull header
			assertTrue(waitFor(() -> list.getCount() == 11));
			assertTrue(shows(activity.findViewById(R.id.main_title), "要闻"));
			assertTrue(shows(list, "市政府发布新一轮惠民措施"));
			// Selecting the last row reaches the end and loads the next page: 13 is 11 plus 2 more
			// rows.
			list.setSelection(10);
			assertTrue(waitFor(() -> list.getCount() == 13));
			// The selection is retried until a layout puts row 4 first, because setSelection takes
			// effect only at the next layout.
			assertTrue(waitFor(() -> {
				list.setSelection(4);
				return list.getFirstVisiblePosition() == 4;
			}));
			// Child 0 is now the row at position 4, news 10004, which opens
			// NewsVedioContentActivity.
			list.getChildAt(0).performClick();
			Intent opened = shadowOf(activity).getNextStartedActivity();
			assertEquals(NewsVedioContentActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals("10004", ((NewsHomeModuleItem) opened.getSerializableExtra("_NEWS_HOME_MODEULE_ITEM_")).getId());
		}
	}

	@Test
	public void aColumnSeenBeforeShowsFromItsCacheOffline() {
		// The first visit, online, stores the column in the cache; the second visit is made with
		// no network.
		try (ActivityController<SlideSubscriptionDetailActivity> controller = open("103", "财经")) {
			ListView list = list(controller.get());
			assertTrue(waitFor(() -> list.getCount() == 11));
		}
		setNetwork(null);
		try (ActivityController<SlideSubscriptionDetailActivity> controller = open("103", "财经")) {
			SlideSubscriptionDetailActivity activity = controller.get();
			// There is no wait: the cached 11 rows are present as soon as open returns, and the
			// retry view stays hidden.
			assertEquals(11, list(activity).getCount());
			assertEquals(View.GONE, activity.findViewById(R.id.activity_retry_view).getVisibility());
		}
	}

	@Test
	public void aColumnWithNoNewsShowsThe404Page() {
		try (ActivityController<SlideSubscriptionDetailActivity> controller = open("199", "空栏目")) {
			SlideSubscriptionDetailActivity activity = controller.get();
			assertTrue(waitFor(() -> activity.findViewById(R.id.page_404).getVisibility() == View.VISIBLE));
			// A count of 0 means not even the header row is counted here.
			assertEquals(0, list(activity).getCount());
		}
	}

	@Test
	public void aColumnPulledUpAtItsEndLoadsMoreAndPulledDownStartsAgain() {
		try (ActivityController<SlideSubscriptionDetailActivity> controller = open("101", "要闻")) {
			SlideSubscriptionDetailActivity activity = controller.get();
			View ptr = activity.findViewById(R.id.subscription_listview);
			ListView list = list(activity);
			assertTrue(waitFor(() -> list.getCount() == 11));
			// scrolled down row by row to the end, the next page comes and shows
			assertTrue(waitFor(() -> {
				list.setSelection(list.getFirstVisiblePosition() + 1);
				return list.getLastVisiblePosition() == 12;
			}));
			// pulled up: the page after the last row (none is left), not the first page again
			TextView footer = (TextView) ((ViewGroup) ptr).getChildAt(2);
			pull(ptr, -500);
			assertEquals("加载中…", footer.getText().toString());
			assertTrue(waitFor(() -> footer.getVisibility() == View.GONE));
			// Still 13 rows: the page after the last one adds nothing, and the first page is not
			// loaded again.
			assertEquals(13, list.getCount());
			// back at the top and pulled down: the first page again, in the rows shown since
			assertTrue(waitFor(() -> {
				list.setSelection(1);
				return list.getFirstVisiblePosition() == 1;
			}));
			pull(ptr, 500);
			// The count drops back to 11 because the first page replaces the rows loaded before
			// it.
			assertTrue(waitFor(() -> list.getCount() == 11));
			assertTrue(shows(list, "市政府发布新一轮惠民措施"));
		}
	}

	@Test
	public void aColumnThatComesBackEmptyLosesTheRowsItHadCached() throws Exception {
		try (ActivityController<SlideSubscriptionDetailActivity> controller = open("101", "要闻")) {
			SlideSubscriptionDetailActivity activity = controller.get();
			assertTrue(waitFor(() -> list(activity).getCount() == 11));
			// 空栏目 held these rows when it was last seen
			SerializableObj cached = activity.mDbUtils.findFirst(Selector.from(SerializableObj.class).where("classType", "=", "subscriptionItem101"));
			activity.mDbUtils.saveOrUpdate(new SerializableObj("199", cached.getJsonStr(), "subscriptionItem199", cached.getSaveTime()));
		}
		try (ActivityController<SlideSubscriptionDetailActivity> controller = open("199", "空栏目")) {
			SlideSubscriptionDetailActivity activity = controller.get();
			assertTrue(waitFor(() -> activity.findViewById(R.id.page_404).getVisibility() == View.VISIBLE));
			// The empty answer shows the 404 page and removes the cached rows, leaving a count of
			// 1.
			assertTrue(waitFor(() -> list(activity).getCount() == 1));
		}
	}

	@Test
	public void offlineAColumnNeverSeenAsksToRetryAndHasNothingToShare() {
		// No network and nothing cached for 104: the retry view shows, and share opens no popup
		// because there is no data to share.
		setNetwork(null);
		try (ActivityController<SlideSubscriptionDetailActivity> controller = open("104", "科技")) {
			SlideSubscriptionDetailActivity activity = controller.get();
			assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_retry_view).getVisibility());
			activity.findViewById(R.id.activity_main_share).performClick();
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		}
	}
}
