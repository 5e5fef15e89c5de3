/*
 * Checks the list of shared articles end to end. Sharing an article writes a NewsShared row to the
 * xUtils database. The Me tab counts that row, the list shows it and a tap opens the article
 * again. The clear prompt empties the list, and a row's cancel button removes only that row.
 * rows() reads the table directly, so checks on the screen are paired with checks on storage.
 * shares(), row() and clear() are static package-visible helpers that the tests share.
 */
package com.velralix.ui.activity.items;

import static com.velralix.ui.fragment.UserPortalFragmentTest.me;
import static com.velralix.ui.fragment.UserPortalFragmentTest.num;
import static com.velralix.ui.fragment.UserPortalFragmentTest.open;
import static com.velralix.ui.fragment.UserPortalFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.velralix.AppTest;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.NewsShared;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class NewsSharedActivityTest extends AppTest {

	/**
	 * Counts NewsShared rows in the app's own database, built on the Robolectric application. A
	 * DbException is rethrown unchecked so that lambdas given to waitFor, which cannot throw
	 * checked exceptions, can call this.
	 */
	static int rows() {
		try {
			return DbUtils.create(RuntimeEnvironment.getApplication()).findAll(NewsShared.class).size();
		} catch (DbException e) {
			throw new IllegalStateException(e);
		}
	}

	static NewsSharedActivity shares() {
		return open(NewsSharedActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsSharedActivity.class));
	}

	/**
	 * findViewHolderForAdapterPosition gives null for a position that is not laid out, so callers
	 * only ask for rows already on screen.
	 */
	static View row(NewsSharedActivity screen, int position) {
		return ((RecyclerView) screen.findViewById(R.id.shared_list_view)).findViewHolderForAdapterPosition(position).itemView;
	}

	/** Taps the clear button, then a button of its prompt. */
	static void clear(NewsSharedActivity screen, int button) {
		screen.findViewById(R.id.activity_my_shared_edit).performClick();
		Dialog prompt = ShadowDialog.getLatestDialog();
		// The title check makes sure the latest dialog is the clear prompt and not one left over
		// from earlier.
		assertEquals("清空分享记录", ((TextView) prompt.findViewById(R.id.ui_hint_title)).getText().toString());
		prompt.findViewById(button).performClick();
		// Calls waitFor with a condition already true and a zero limit before returning, so
		// callers assert after this call rather than straight after the click.
		waitFor(() -> true, 0);
	}

	@Test
	public void aSharedArticleIsListedOpenedAndCleared() {
		try (ActivityController<NewsVedioContentActivity> article = NewsContentScreensTest.open(
				NewsVedioContentActivity.class, NewsContentScreensTest.item("10004", "video", "春运首日客流平稳有序"))) {
			NewsVedioContentActivity.News news = NewsContentScreensTest.bridge(article.get());
			assertTrue(waitFor(() -> news.getContent().length() > 0));
			// Calling the share set-up on the article is what records the share. The wait then
			// needs exactly one row, so a second insert for the same article would not pass.
			news.initWXShareUtil();
			assertTrue(waitFor(() -> rows() == 1));
		}
		try (ActivityController<MainActivity> c = me()) {
			// The Me tab's count for the shares entry must read 1, matching the single row.
			assertEquals("1", num(c.get(), "我的分享"));
			NewsSharedActivity screen = open(NewsSharedActivity.class, tap(c.get(), "我的分享"));
			assertTrue(shows(screen.getWindow().getDecorView(), "春运首日客流平稳有序"));
			// A tap on the row must start the video content screen with the item id the share was
			// made from, 10004.
			row(screen, 0).findViewById(R.id.item_news_parent).performClick();
			Intent opened = shadowOf(screen).getNextStartedActivity();
			assertEquals(NewsVedioContentActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals("10004", ((NewsHomeModuleItem) opened.getSerializableExtra("_NEWS_HOME_MODEULE_ITEM_")).getId());

			// Cancel on the prompt leaves both the list and the table as they were; only OK
			// empties them.
			clear(screen, R.id.ui_hint_cancel);
			assertTrue(shows(screen.getWindow().getDecorView(), "春运首日客流平稳有序"));
			assertEquals(1, rows());
			clear(screen, R.id.ui_hint_ok);
			assertTrue(shows(screen.getWindow().getDecorView(), "暂无分享记录"));
			assertEquals(0, rows());
			// A fresh screen opened afterwards shows the same empty text, so the clear reached
			// storage and not only the adapter.
			assertTrue(shows(shares().getWindow().getDecorView(), "暂无分享记录"));
		}
	}

	@Test
	public void swipeDeletesOneShare() throws Exception {
		// Two shares are saved straight to the database. Adding i to the shared time gives share 2
		// a time one millisecond after share 1.
		for (int i = 1; i <= 2; i++) {
			NewsShared shared = new NewsShared();
			shared.setId("1000" + i);
			shared.setBundleData(new NewsShared.BundleData("1000" + i));
			shared.setSharedTime(1700000000000L + i);
			shared.setTitle("分享" + i);
			shared.setType("text");
			DbUtils.create(RuntimeEnvironment.getApplication()).saveOrUpdate(shared);
		}
		NewsSharedActivity screen = shares();
		// newest first: 分享2, 分享1
		row(screen, 0).findViewById(R.id.item_my_news_cancel).performClick();
		// The cancel button on row 0 deletes only that share, the newer one, so one row remains
		// and it is share 1.
		assertTrue(waitFor(() -> rows() == 1));
		assertTrue(shows(screen.getWindow().getDecorView(), "分享1"));
		assertTrue(!shows(screen.getWindow().getDecorView(), "分享2"));
	}
}
