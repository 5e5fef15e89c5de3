/*
 * These tests drive MainActivity's "me" tab under Robolectric. The static helpers open the tab,
 * read the grid's labels and counts, tap a cell or the header and return the intent it started,
 * and launch that intent's activity after checking its target class. signInThroughTheScreen fills
 * in the login screen and waits until it either closes or shows a toast. Each test signs in
 * through the screen or through AppTest's signIn. It then checks the header, how many grid cells
 * there are, the extras of the started intents, the revelation lists, the feedback that reached
 * the server, and the settings screen. The tests share state through the SpUtils singleton,
 * ShadowToast and AppTest's server.
 */
package com.velralix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velralix.AppTest;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.CameraRecorderActivity;
import com.velralix.ui.activity.MainActivity;
import com.velralix.ui.activity.MeSetActivity;
import com.velralix.ui.activity.NewAddSubscription3Activity;
import com.velralix.ui.activity.RevelationsNewActivity;
import com.velralix.ui.activity.SearchMainActivity;
import com.velralix.ui.activity.UserCollectionActivity;
import com.velralix.ui.activity.UserLoginActivity;
import com.velralix.ui.activity.UserSetActivity;
import com.velralix.ui.activity.UserSetNickNameActivity;
import com.velralix.ui.activity.items.FeedBackActivity;
import com.velralix.ui.activity.items.NewsBrowseRecordActivity;
import com.velralix.ui.activity.items.NewsSharedActivity;
import com.velralix.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class UserPortalFragmentTest extends AppTest {

	/** MainActivity on its me tab. */
	public static ActivityController<MainActivity> me() {
		// setup() takes the activity through create, start and resume, so the tab click below
		// lands on a live screen.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		c.get().findViewById(R.id.main_bottom_my).performClick();
		waitFor(() -> true, 0);
		return c;
	}

	/** The grid's labels; none before a signed-in user's grid comes with the permission reply. */
	public static List<Object> cells(Activity main) {
		GridView grid = main.findViewById(R.id.gridview);
		List<Object> labels = new ArrayList<Object>();
		// The adapter is checked on every pass, so a grid that has no adapter yet gives an empty
		// list rather than an exception.
		for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
			labels.add(grid.getAdapter().getItem(i));
		}
		return labels;
	}

	/** The count a grid cell shows. */
	public static String num(Activity main, String label) {
		GridView grid = main.findViewById(R.id.gridview);
		// num waits until the label appears, failing otherwise. getView with a null convertView
		// then builds a fresh cell, so the text it reads is what the adapter binds now.
		assertTrue(waitFor(() -> cells(main).contains(label)));
		int i = cells(main).indexOf(label);
		return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_user_portal_num)).getText().toString();
	}

	/** Taps a grid cell (or the header for null) and returns the intent it started. */
	public static Intent tap(Activity main, String label) {
		GridView grid = main.findViewById(R.id.gridview);
		if (label == null) {
			main.findViewById(R.id.user_portal_login).performClick();
		} else {
			assertTrue(waitFor(() -> cells(main).contains(label)));
			int i = cells(main).indexOf(label);
			// The view, position and id all use the same index, so the item listener sees the cell
			// that cells() reported at that index.
			grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
		}
		waitFor(() -> true, 0);
		// Each call takes the next intent off the shadow's queue, so a later tap reads its own
		// intent and not an earlier one.
		return shadowOf(main).getNextStartedActivity();
	}

	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// The intent's target must match cls before the activity is built, so a cell that opens
		// the wrong screen fails here.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static UserLoginActivity signInThroughTheScreen(Intent intent, String tel, String password) {
		UserLoginActivity login = open(UserLoginActivity.class, intent);
		((EditText) login.findViewById(R.id.user_login_tel)).setText(tel);
		((EditText) login.findViewById(R.id.user_login_password)).setText(password);
		// The toast is cleared so that only a toast from this click can end the wait; one left
		// over from an earlier attempt would end it at once.
		ShadowToast.reset();
		login.findViewById(R.id.user_login_but).performClick();
		// signed in, the screen closes; refused, it says why
		assertTrue(waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null));
		return login;
	}

	@Test
	public void signInFromTheHeaderShowsTheUserAndTheLiveCell() {
		// Closing the controller at the end of the block ends the activity, which the next test
		// relies on.
		try (ActivityController<MainActivity> c = me()) {
			MainActivity main = c.get();
			TextView nickname = main.findViewById(R.id.user_portal_nickname);
			// A guest's header reads 立即登录 and the grid has 8 cells.
			assertEquals("立即登录", nickname.getText().toString());
			assertEquals(8, cells(main).size());
			// a guest's 我的报料 asks for sign-in first
			assertEquals(UserLoginActivity.class.getName(), tap(main, "我的报料").getComponent().getClassName());

			c.pause();
			signInThroughTheScreen(tap(main, null), "13800000001", "654321");
			// With the wrong password the screen stays open, so the error toast is what ends the
			// wait.
			assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
			signInThroughTheScreen(tap(main, null), "13800000001", "123456");
			// The header already shows the nickname while MainActivity is still paused.
			assertEquals("小明", nickname.getText().toString());
			// the count of the user's subscriptions is fetched 100 ms after the sign-in
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			assertTrue(waitFor(() -> SpUtils.getInstance(main).getSubscriptionNum() == 2));
			c.resume();
			// The ninth cell, 我要直播, appears only after the resume.
			assertTrue(waitFor(() -> cells(main).size() == 9));

			Intent live = tap(main, "我要直播");
			assertEquals("小明", live.getStringExtra("user_name"));
			// The extras carry the user's name and channel 2002, and the camera screen shows both
			// in one line.
			assertEquals(2002, live.getIntExtra("home_Id", 0));
			assertTrue(shows(open(CameraRecorderActivity.class, live).getWindow().getDecorView(), "小明 将在频道 2002 开始直播"));
		}
	}

	@Test
	public void aClosedPortalNoLongerFollowsSignIns() {
		TextView closed;
		try (ActivityController<MainActivity> c = me()) {
			closed = c.get().findViewById(R.id.user_portal_nickname);
		}
		try (ActivityController<MainActivity> c = me()) {
			// The sign-in happens through the second portal, after the first one has closed.
			signInThroughTheScreen(tap(c.get(), null), "13800000001", "123456");
			TextView nickname = c.get().findViewById(R.id.user_portal_nickname);
			assertTrue(waitFor(() -> "小明".equals(nickname.getText().toString())));
		}
		// The first portal's nickname view still shows the guest text.
		assertEquals("立即登录", closed.getText().toString());
	}

	@Test
	public void aUserWithoutANicknameSetsOneAfterSignIn() {
		try (ActivityController<MainActivity> c = me()) {
			MainActivity main = c.get();
			c.pause();
			// User 13800000003 has no nickname, so the login screen starts the nickname screen;
			// its intent is read from the login screen's shadow.
			UserLoginActivity screen = signInThroughTheScreen(tap(main, null), "13800000003", "123456");
			UserSetNickNameActivity set = open(UserSetNickNameActivity.class, shadowOf(screen).getNextStartedActivity());
			((EditText) set.findViewById(R.id.user_set_nickname_back_edit)).setText("新来的");
			set.findViewById(R.id.user_set_nickname_but).performClick();
			assertTrue(waitFor(set::isFinishing));
			c.resume();
			// After the resume, the header shows the nickname just saved.
			assertEquals("新来的", ((TextView) main.findViewById(R.id.user_portal_nickname)).getText().toString());
		}
	}

	@Test
	public void eachCellOpensItsScreen() {
		// Signing in before me() makes the portal open as this user. For this user the grid stays
		// at 8 cells, with no live cell.
		signIn("13800000002");
		try (ActivityController<MainActivity> c = me()) {
			MainActivity main = c.get();
			String[] labels = { "我的分享", "我的收藏", "我的报料", "历史记录", "自选中心", "设置", "意见反馈", "搜索" };
			Class<?>[] screens = { NewsSharedActivity.class, UserCollectionActivity.class, RevelationsNewActivity.class,
					NewsBrowseRecordActivity.class, NewAddSubscription3Activity.class, MeSetActivity.class,
					FeedBackActivity.class, SearchMainActivity.class };
			assertTrue(waitFor(() -> cells(main).size() == 8));
			for (int i = 0; i < labels.length; i++) {
				// The label is passed as the assertion message, so a failure names the cell.
				assertEquals(labels[i], screens[i].getName(), tap(main, labels[i]).getComponent().getClassName());
			}
			assertEquals(MeSetActivity.class.getName(), tap(main, null).getComponent().getClassName());
		}
	}

	@Test
	public void revelationsOfTheTabAndOfTheUser() {
		signIn("13800000005");
		try (ActivityController<MainActivity> c = me()) {
			MainActivity main = c.get();
			// On the revelations tab, the list holds 8 entries from all users; the first is by 小明.
			main.findViewById(R.id.main_bottom_breaks).performClick();
			ListView list = main.findViewById(R.id.revelations_list);
			assertTrue(waitFor(() -> list.getAdapter().getCount() == 8));
			View first = list.getAdapter().getView(0, null, list);
			assertEquals("小明", ((TextView) first.findViewById(R.id.revelation_name)).getText().toString());
			assertEquals("路口红绿灯坏了好几天，希望尽快修一下", ((TextView) first.findViewById(R.id.revelation_text)).getText().toString());

			Intent mine = tap(main, "我的报料");
			// The 我的报料 cell asks for the user's own revelations through this type extra.
			assertEquals("REVELATIONS_MY_NEWS_BREAK", mine.getStringExtra("_REVELATIONS_TYPE_"));
			RevelationsNewActivity screen = open(RevelationsNewActivity.class, mine);
			assertTrue(waitFor(() -> shows(screen.getWindow().getDecorView(), "公园的梅花开了，周末可以去看看")));
			// Once one of this user's entries has shown, another user's entry must be absent.
			assertFalse(shows(screen.getWindow().getDecorView(), "小区门口新开了一家书店，环境很好"));
		}
	}

	@Test
	public void revelationsOfAUserWithNoneShowTheEmptyNote() {
		signIn("13800000003");
		ActivityController<RevelationsNewActivity> c = Robolectric.buildActivity(RevelationsNewActivity.class, new Intent(
				RuntimeEnvironment.getApplication(), RevelationsNewActivity.class).putExtra("_AID_", "0")
				.putExtra("_REVELATIONS_TYPE_", "REVELATIONS_MY_NEWS_BREAK"));
		// posted before the request goes out, so it runs before the reply is handed to the list
		AtomicBoolean answered = new AtomicBoolean();
		new Handler(Looper.getMainLooper()).post(() -> ((ListView) c.get().findViewById(R.id.revelations_list)).getAdapter()
				.registerDataSetObserver(new DataSetObserver() {
					@Override
					public void onChanged() {
						answered.set(true);
					}
				}));
		RevelationsNewActivity screen = c.setup().get();
		// The wait is for the adapter's change notice, so the empty note is checked after the
		// reply is handed over and not before the request returns.
		assertTrue(waitFor(answered::get));
		assertTrue(shows(screen.getWindow().getDecorView(), "暂无爆料"));
	}

	@Test
	public void feedbackReachesTheServer() {
		try (ActivityController<MainActivity> c = me()) {
			FeedBackActivity screen = open(FeedBackActivity.class, tap(c.get(), "意见反馈"));
			// With the text field empty, a toast asks for input and the screen stays open.
			screen.findViewById(R.id.feedback_but).performClick();
			assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
			((EditText) screen.findViewById(R.id.feedback_edit)).setText("希望增加夜间模式");
			screen.findViewById(R.id.feedback_but).performClick();
			assertTrue(waitFor(screen::isFinishing));
			// The server records exactly one feedback entry, with the submitted text.
			assertEquals("[希望增加夜间模式]", server.getFeedback().toString());
		}
	}

	@Test
	public void settingsOpenTheAccountAndKeepTheUpdateSwitch() {
		try (ActivityController<MainActivity> c = me()) {
			MeSetActivity set = open(MeSetActivity.class, tap(c.get(), "设置"));
			// A guest's settings show 未登录, and the account row leads to login.
			assertTrue(shows(set.getWindow().getDecorView(), "未登录"));
			set.findViewById(R.id.me_set_account).performClick();
			assertEquals(UserLoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
			set.findViewById(R.id.me_set_update).performClick();
			// One click on the update row leaves the stored update prompt turned off.
			assertFalse(SpUtils.getInstance(set).isUpdatePrompt());

			// The second half reopens settings from the same portal after signing in, so the
			// account row now opens UserSetActivity.
			signIn("13800000001");
			set = open(MeSetActivity.class, tap(c.get(), "设置"));
			assertTrue(shows(set.getWindow().getDecorView(), "小明"));
			set.findViewById(R.id.me_set_account).performClick();
			assertEquals(UserSetActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
