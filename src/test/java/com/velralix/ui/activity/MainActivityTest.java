package com.velralix.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.velralix.AppTest;
import com.velralix.kankanxinwen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

	@Test
	public void eachTabSelectsItsPage() {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			ViewPager pager = activity.findViewById(R.id.main_viewpager);
			int[] tabs = { R.id.main_bottom_live, R.id.main_bottom_tv, R.id.main_bottom_breaks, R.id.main_bottom_my,
					R.id.main_bottom_news };
			int[] labels = { R.id.main_bottom_live_txt, R.id.main_bottom_tv_txt, R.id.main_bottom_breaks_txt,
					R.id.main_bottom_my_txt, R.id.main_bottom_news_txt };
			int[] pages = { 1, 2, 3, 4, 0 };
			int red = activity.getResources().getColor(R.color.red);
			for (int i = 0; i < tabs.length; i++) {
				activity.findViewById(tabs[i]).performClick();
				waitFor(() -> true, 0);
				assertEquals(pages[i], pager.getCurrentItem());
				assertEquals(red, ((TextView) activity.findViewById(labels[i])).getCurrentTextColor());
			}
		}
	}
}
