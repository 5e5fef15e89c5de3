/*
 * Types 地铁 into the search screen, runs the search and waits for the results list to fill. It
 * checks that the subway news is listed and that clicking the first row starts NewsContentActivity
 * with item 10002 in the "_NEWS_HOME_MODEULE_ITEM_" extra.
 */
package com.velralix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.velralix.AppTest;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.items.NewsContentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchMainActivityTest extends AppTest {

	@Test
	public void searchFindsTheNewsAndOpensIt() {
		try (ActivityController<SearchMainActivity> controller = Robolectric.buildActivity(SearchMainActivity.class).setup()) {
			SearchMainActivity activity = controller.get();
			((EditText) activity.findViewById(R.id.search_edit)).setText("地铁");
			activity.findViewById(R.id.search_go).performClick();
			ListView list = activity.findViewById(R.id.search_list);
			assertTrue(waitFor(() -> list.getCount() > 0));
			assertTrue(shows(list, "城市地铁新线路今日开通运营"));
			// Clicks the row at adapter position 0 through its first child view, with 0 as the id.
			list.performItemClick(list.getChildAt(0), 0, 0);
			Intent opened = shadowOf(activity).getNextStartedActivity();
			assertEquals(NewsContentActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals("10002", ((NewsHomeModuleItem) opened.getSerializableExtra("_NEWS_HOME_MODEULE_ITEM_")).getId());
		}
	}
}
