package com.velralix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.iss.view.pulltorefresh.PullToRefreshListView;
import com.velralix.AppTest;
import com.velralix.bean.NewsHomeModuleItem;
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
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return controller;
	}

	private static ListView list(SlideSubscriptionDetailActivity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.subscription_listview)).h();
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
			list.setSelection(10);
			assertTrue(waitFor(() -> list.getCount() == 13));
			assertTrue(waitFor(() -> {
				list.setSelection(4);
				return list.getFirstVisiblePosition() == 4;
			}));
			list.getChildAt(0).performClick();
			Intent opened = shadowOf(activity).getNextStartedActivity();
			assertEquals(NewsVedioContentActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals("10004", ((NewsHomeModuleItem) opened.getSerializableExtra("_NEWS_HOME_MODEULE_ITEM_")).getId());
		}
	}

	@Test
	public void aColumnSeenBeforeShowsFromItsCacheOffline() {
		try (ActivityController<SlideSubscriptionDetailActivity> controller = open("103", "财经")) {
			ListView list = list(controller.get());
			assertTrue(waitFor(() -> list.getCount() == 11));
		}
		setNetwork(null);
		try (ActivityController<SlideSubscriptionDetailActivity> controller = open("103", "财经")) {
			SlideSubscriptionDetailActivity activity = controller.get();
			assertEquals(11, list(activity).getCount());
			assertEquals(View.GONE, activity.findViewById(R.id.activity_retry_view).getVisibility());
		}
	}

	@Test
	public void aColumnWithNoNewsShowsThe404Page() {
		try (ActivityController<SlideSubscriptionDetailActivity> controller = open("199", "空栏目")) {
			SlideSubscriptionDetailActivity activity = controller.get();
			assertTrue(waitFor(() -> activity.findViewById(R.id.page_404).getVisibility() == View.VISIBLE));
			assertEquals(0, list(activity).getCount());
		}
	}
}
