/*
 * Tests the user's collection. An article collected in NewsVedioContentActivity shows in
 * UserCollectionActivity, opened from the me page; from there it can be opened again or deleted,
 * and the me page count follows. Check mode deletes the rows ticked or all rows. me, num, open and
 * tap come from UserPortalFragmentTest. rows counts Collection records in the app's DbUtils
 * database, so each deletion is checked in storage as well as on screen.
 */
package com.velralix.ui.activity;

import static com.velralix.ui.fragment.UserPortalFragmentTest.me;
import static com.velralix.ui.fragment.UserPortalFragmentTest.num;
import static com.velralix.ui.fragment.UserPortalFragmentTest.open;
import static com.velralix.ui.fragment.UserPortalFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lidroid.xutils.DbUtils;
import com.velralix.AppTest;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.VoMyCollection;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.items.NewsVedioContentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class UserCollectionActivityTest extends AppTest {

	static View row(UserCollectionActivity screen, int position) {
		RecyclerView list = screen.findViewById(R.id.user_collection_list);
		// A view holder exists only for laid-out rows, so a position off screen gives a
		// NullPointerException here.
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	static int rows() throws Exception {
		// Counts the records in the default database that DbUtils.create opens for the application
		// context.
		return DbUtils.create(RuntimeEnvironment.getApplication()).findAll(VoMyCollection.Collection.class).size();
	}

	@Test
	public void collectFromAnArticleThenSeeOpenAndDeleteIt() throws Exception {
		NewsHomeModuleItem item = new NewsHomeModuleItem();
		item.setId("10004");
		item.setO_cmsid("10004");
		item.setType("video");
		item.setTitle("春运首日客流平稳有序");
		item.setNewstime("1700000000");
		try (ActivityController<NewsVedioContentActivity> article = Robolectric.buildActivity(NewsVedioContentActivity.class,
				new Intent().putExtra("_NEWS_HOME_MODEULE_ITEM_", item)).setup()) {
			// The article is collected from its bottom bar, and its controller is closed before
			// the me page opens.
			article.get().findViewById(R.id.inc_new_content_bottombar_collect_rl).performClick();
		}
		try (ActivityController<MainActivity> c = me()) {
			Activity main = c.get();
			// num reads the count shown beside 我的收藏 on the me page.
			assertEquals("1", num(main, "我的收藏"));
			Intent intent = tap(main, "我的收藏");
			UserCollectionActivity screen = open(UserCollectionActivity.class, intent);
			assertTrue(shows(screen.getWindow().getDecorView(), "春运首日客流平稳有序"));

			// Tapping the row opens the article again, with o_cmsid 10004 in the item extra.
			row(screen, 0).findViewById(R.id.item_my_collection_parent).performClick();
			Intent opened = shadowOf(screen).getNextStartedActivity();
			assertEquals(NewsVedioContentActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals("10004", ((NewsHomeModuleItem) opened.getSerializableExtra("_NEWS_HOME_MODEULE_ITEM_")).getO_cmsid());

			row(screen, 0).findViewById(R.id.item_my_collection_cancel).performClick();
			// Lets the main looper run so the deletion is applied before the database is counted.
			waitFor(() -> true, 0);
			assertEquals(0, rows());
			assertTrue(shows(screen.getWindow().getDecorView(), "暂无收藏"));
			// Passing RESULT_CANCELED back to the me page is enough for its collection count to
			// read 0.
			shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
			assertEquals("0", num(main, "我的收藏"));
		}
	}

	@Test
	public void checkModeDeletesTheSelected() throws Exception {
		// The times 1700000001 to 1700000003 give a fixed newest-first order.
		for (int i = 1; i <= 3; i++) {
			VoMyCollection.Collection row = new VoMyCollection.Collection();
			row.setId("1000" + i);
			row.setTitle("收藏" + i);
			row.setTime(1700000000L + i);
			DbUtils.create(RuntimeEnvironment.getApplication()).saveOrUpdate(row);
		}
		UserCollectionActivity screen = open(UserCollectionActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), UserCollectionActivity.class));
		assertFalse(row(screen, 0).findViewById(R.id.item_my_collection_check_img).isShown());
		screen.findViewById(R.id.user_collection_edit).performClick();
		waitFor(() -> true, 0);
		assertTrue(row(screen, 0).findViewById(R.id.item_my_collection_check_img).isShown());
		// newest first: 收藏3, 收藏2, 收藏1
		row(screen, 0).findViewById(R.id.item_my_collection_check_img).performClick();
		// Ticks rows 0 and 2, that is 收藏3 and 收藏1, so only 收藏2 is left after delete.
		row(screen, 2).findViewById(R.id.item_my_collection_check_img).performClick();
		screen.findViewById(R.id.user_collection_delete).performClick();
		waitFor(() -> true, 0);
		assertEquals(1, rows());
		assertTrue(shows(screen.getWindow().getDecorView(), "收藏2"));

		// Check all ticks the remaining row, and delete empties both the database and the list.
		screen.findViewById(R.id.user_collection_check_all).performClick();
		screen.findViewById(R.id.user_collection_delete).performClick();
		waitFor(() -> true, 0);
		assertEquals(0, rows());
		assertTrue(shows(screen.getWindow().getDecorView(), "暂无收藏"));
	}
}
