/*
 * Checks two parts of MainActivity under Robolectric. Clicking each bottom tab must move the
 * ViewPager to that tab's page and turn its label red. At startup, a server version newer than the
 * installed one must raise a prompt whose positive button starts a view of the APK URL; once the
 * update-prompt setting is off, no further prompt appears.
 */
package com.velralix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.velralix.AppTest;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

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
			// pages[i] is the page expected for tabs[i]. The news tab is page 0 and is clicked
			// last, so the pager really moves back from page 4.
			int[] pages = { 1, 2, 3, 4, 0 };
			int red = activity.getResources().getColor(R.color.red);
			for (int i = 0; i < tabs.length; i++) {
				activity.findViewById(tabs[i]).performClick();
				// With a condition that is always true and a limit of 0, waitFor only lets the
				// main looper run pending work, so the page change and label colour are applied
				// before the checks.
				waitFor(() -> true, 0);
				assertEquals(pages[i], pager.getCurrentItem());
				assertEquals(red, ((TextView) activity.findViewById(labels[i])).getCurrentTextColor());
			}
		}
	}

	@Test
	public void aNewerVersionOffersItsDownloadUnlessTheSwitchIsOff() throws Exception {
		// the stand-in serves version 1.0; installed here is 0.9
		Application app = RuntimeEnvironment.getApplication();
		// The installed version is set before setup because the version check runs as the activity
		// starts.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			MainActivity activity = controller.get();
			assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			waitFor(() -> true, 0);
			assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/media/kankanxinwen.apk"));
			// switched off in the settings: no prompt
			SpUtils.getInstance(activity).setUpdatePrompt(false);
			// Calls the listener directly with version 2.0 and an empty download link. With the
			// switch off, no new dialog is made, so the latest is still the first prompt.
			new MainActivity.UpdateCheckListener(activity).onResponse(new JSONObject().put("android-version", "2.0").put("android-download", ""));
			assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
		}
	}
}
