/*
 * Checks the browse-history screen. One record is written straight into the xUtils database three
 * days back, and a second comes from opening a video article. The test then checks the portal's
 * history counter, the per-day calendar filter, reopening an article from the list and the note
 * shown when there is no history. rows() polls the record table and tapDay() picks a calendar day
 * by its label.
 */
package com.velralix.ui.activity.items;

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
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.velralix.AppTest;
import com.velralix.bean.NewsBrowseRecord2;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewsBrowseRecordActivityTest extends AppTest {

	/**
	 * Counts every stored NewsBrowseRecord2 row; the checked DbException is rethrown unchecked so
	 * the count can sit inside a waitFor lambda.
	 */
	static int rows() {
		try {
			return DbUtils.create(RuntimeEnvironment.getApplication()).findAll(NewsBrowseRecord2.class).size();
		} catch (DbException e) {
			throw new IllegalStateException(e);
		}
	}

	static void tapDay(NewsBrowseRecordActivity screen, String label) {
		RecyclerView days = screen.findViewById(R.id.browse_record_calendar);
		// Only children already laid out are searched, so a day scrolled off the calendar is never
		// clicked, and every child carrying the label is clicked.
		for (int i = 0; i < days.getChildCount(); i++) {
			if (((TextView) days.getChildAt(i)).getText().toString().equals(label)) {
				days.getChildAt(i).performClick();
			}
		}
		waitFor(() -> true, 0);
	}

	@Test
	public void historyByDay() throws Exception {
		// Three days in milliseconds is 259,200,000, taken back from now so the record falls on an
		// earlier calendar day than today.
		long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L;
		NewsBrowseRecord2 old = new NewsBrowseRecord2();
		old.setId("10001old");
		old.setNewsID("10001");
		old.setType("text");
		old.setTitle("市政府发布新一轮惠民措施");
		old.setBrowseTime(threeDaysAgo);
		DbUtils.create(RuntimeEnvironment.getApplication()).saveOrUpdate(old);
		try (ActivityController<NewsVedioContentActivity> article = NewsContentScreensTest.open(
				NewsVedioContentActivity.class, NewsContentScreensTest.item("10004", "video", "春运首日客流平稳有序"))) {
			// Opening the article writes its own browse record, which together with the one saved
			// above makes two rows.
			assertTrue(waitFor(() -> rows() == 2));
		}
		try (ActivityController<MainActivity> c = me()) {
			Activity main = c.get();
			assertEquals("2", num(main, "历史记录"));
			Intent intent = tap(main, "历史记录");
			// The list starts on today, so only the video article just opened is listed.
			NewsBrowseRecordActivity screen = open(NewsBrowseRecordActivity.class, intent);
			assertTrue(shows(screen.getWindow().getDecorView(), "春运首日客流平稳有序"));
			assertFalse(shows(screen.getWindow().getDecorView(), "市政府发布新一轮惠民措施"));

			// The calendar labels earlier days as month and day, so the saved record's label is
			// built with the same pattern.
			tapDay(screen, new SimpleDateFormat("MM月dd日").format(new Date(threeDaysAgo)));
			assertTrue(shows(screen.getWindow().getDecorView(), "市政府发布新一轮惠民措施"));
			assertFalse(shows(screen.getWindow().getDecorView(), "春运首日客流平稳有序"));

			((RecyclerView) screen.findViewById(R.id.browse_record_list)).getChildAt(0).performClick();
			Intent opened = shadowOf(screen).getNextStartedActivity();
			// A record of type "text" reopens in NewsContentActivity, with an item whose id is the
			// record's news id rather than the record's own id.
			assertEquals(NewsContentActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals("10001", ((NewsHomeModuleItem) opened.getSerializableExtra("_NEWS_HOME_MODEULE_ITEM_")).getId());
			// back from the article: the list reloads and keeps the day
			shadowOf(screen).receiveResult(opened, Activity.RESULT_CANCELED, null);
			assertTrue(shows(screen.getWindow().getDecorView(), "市政府发布新一轮惠民措施"));

			tapDay(screen, "今天");
			assertTrue(shows(screen.getWindow().getDecorView(), "春运首日客流平稳有序"));
		}
	}

	@Test
	public void noHistoryShowsTheNote() {
		NewsBrowseRecordActivity screen = open(NewsBrowseRecordActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NewsBrowseRecordActivity.class));
		assertTrue(shows(screen.getWindow().getDecorView(), "暂无浏览记录"));
	}
}
