/*
 * Drives the side menu through main_menu. main_slide_list holds all columns and main_slide_faxian
 * the signed-in user's subscriptions. openCentre builds the subscription centre from the Intent
 * that MainActivity started and waits for its rows; centreRow then finds a row's subscribe button
 * by the column title. Tests check the counts for a signed-in and a signed-out user, that a column
 * subscribed in the centre shows in the menu after it is closed and opened again, and that a
 * signed-out tap in the centre leads to login.
 */
package com.velralix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.velralix.AppTest;
import com.velralix.bean.SlideMenuItem;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** MainActivity's side menu (SlideMenuToggleListener, SubscriptionClickListener) and the subscription centre it opens */
public class SideMenuTest extends AppTest {

	/**
	 * Returns -1 while no adapter is set, so a wait for 0 rows is met only after the list has
	 * really been filled.
	 */
	private static int count(RecyclerView list) {
		return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
	}

	@Test
	public void theMenuListsTheColumnsAndTheUsersSubscriptionsAndOpensOne() {
		signIn("13800000001");
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			activity.findViewById(R.id.main_menu).performClick();
			RecyclerView columns = activity.findViewById(R.id.main_slide_list);
			RecyclerView mine = activity.findViewById(R.id.main_slide_faxian);
			// Every user gets 8 columns; user 13800000001 has 2 subscriptions, 要闻 and 视频.
			assertTrue(waitFor(() -> count(columns) == 8 && count(mine) == 2));
			assertEquals(View.VISIBLE, activity.findViewById(R.id.main_slide_base).getVisibility());
			assertTrue(shows(columns, "财经"));
			assertTrue(shows(mine, "要闻") && shows(mine, "视频") && !shows(mine, "财经"));
			// Position 1 is the user's second subscription. The started Intent carries it as
			// "subscriptionItem" with appclassid 102.
			mine.findViewHolderForAdapterPosition(1).itemView.performClick();
			Intent opened = shadowOf(activity).getNextStartedActivity();
			assertEquals(SlideSubscriptionDetailActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals("102", ((SlideMenuItem) opened.getSerializableExtra("subscriptionItem")).getAppclassid());
		}
	}

	@Test
	public void signedOutTheMenuHasNoSubscriptionsAndTheCentreAsksToSignIn() {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			activity.findViewById(R.id.main_menu).performClick();
			RecyclerView columns = activity.findViewById(R.id.main_slide_list);
			RecyclerView mine = activity.findViewById(R.id.main_slide_faxian);
			// Signed out, the subscriptions list gets an adapter with 0 items instead of none.
			assertTrue(waitFor(() -> count(columns) == 8 && count(mine) == 0));
			NewAddSubscription3Activity centre = openCentre(activity);
			centreRow(centre, "体育").performClick();
			// For a signed-out user, tapping subscribe in the centre starts UserLoginActivity
			// rather than subscribing.
			assertEquals(UserLoginActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aColumnSubscribedInTheCentreShowsUnderTheUsersSubscriptions() {
		signIn("13800000003");
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			activity.findViewById(R.id.main_menu).performClick();
			RecyclerView mine = activity.findViewById(R.id.main_slide_faxian);
			// User 13800000003 starts with no subscriptions, so the later count of 1 comes from
			// the centre.
			assertTrue(waitFor(() -> count(mine) == 0));
			NewAddSubscription3Activity centre = openCentre(activity);
			View sub = centreRow(centre, "体育");
			sub.performClick();
			// The row turns to 已订阅 after the subscribe answer, and the subscription count saved in
			// SpUtils becomes 1.
			assertTrue(waitFor(() -> shows(centre.findViewById(R.id.subscription3_list), "已订阅")));
			assertEquals(1, SpUtils.getInstance(RuntimeEnvironment.getApplication()).getSubscriptionNum());
			// Two clicks close and reopen the menu, after which the subscriptions list shows the
			// new column.
			activity.findViewById(R.id.main_menu).performClick();
			activity.findViewById(R.id.main_menu).performClick();
			assertTrue(waitFor(() -> count(mine) == 1));
			assertTrue(shows(mine, "体育"));
		}
	}

	private NewAddSubscription3Activity openCentre(MainActivity activity) {
		activity.findViewById(R.id.main_slide_subscription).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// setup runs the centre's whole lifecycle. The wait on child views is needed because
		// centreRow only looks at rows that have been laid out.
		NewAddSubscription3Activity centre = Robolectric.buildActivity(NewAddSubscription3Activity.class, intent).setup().get();
		ListView list = centre.findViewById(R.id.subscription3_list);
		assertTrue(waitFor(() -> list.getChildCount() > 0));
		return centre;
	}

	/** The subscribe button of the centre's row of that column */
	private static View centreRow(NewAddSubscription3Activity centre, String title) {
		ListView list = centre.findViewById(R.id.subscription3_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (shows(list.getChildAt(i), title)) {
				return list.getChildAt(i).findViewById(R.id.subscription3_sub);
			}
		}
		throw new AssertionError(dump(list));
	}
}
