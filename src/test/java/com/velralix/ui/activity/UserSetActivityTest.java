/*
 * Tests the account settings screen UserSetActivity: changing the nickname through its dialog,
 * binding and unbinding WeChat and QQ, and logging off. Each case signs in a test user first.
 * Results are checked on the screen, in UserManager's current user and in toasts. Log-off is also
 * checked in the collection database and through a local broadcast. me, open and tap come from
 * UserPortalFragmentTest.
 */
package com.velralix.ui.activity;

import static com.velralix.ui.fragment.UserPortalFragmentTest.me;
import static com.velralix.ui.fragment.UserPortalFragmentTest.open;
import static com.velralix.ui.fragment.UserPortalFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.velralix.AppTest;
import com.velralix.bean.VoMyCollection;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

public class UserSetActivityTest extends AppTest {

	/**
	 * Opens a fresh settings screen with a plain Intent rather than through the me page.
	 */
	static UserSetActivity settings() {
		return open(UserSetActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserSetActivity.class));
	}

	/**
	 * Searches depth first, children in order, and returns the first EditText at or below view, or
	 * null if there is none. This reaches the dialog's field without knowing its id.
	 */
	static EditText edit(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText edit = edit(((ViewGroup) view).getChildAt(i));
			if (edit != null) {
				return edit;
			}
		}
		return null;
	}

	/** Types a nickname into the dialog and confirms it; returns the toast that answers. */
	static String setNickname(UserSetActivity set, String nickname) {
		// The reset makes sure the toast waited for answers this nickname and is not left over
		// from an earlier one.
		ShadowToast.reset();
		set.findViewById(R.id.user_set_nickname_set).performClick();
		// The latest dialog must be the support AlertDialog opened by the nickname row; any other
		// kind fails the cast.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		edit(dialog.getWindow().getDecorView()).setText(nickname);
		dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
		assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
		return ShadowToast.getTextOfLatestToast();
	}

	static String text(UserSetActivity set, int id) {
		return ((TextView) set.findViewById(id)).getText().toString();
	}

	@Test
	public void aNewNicknameShowsOnTheMePage() {
		signIn("13800000001");
		try (ActivityController<MainActivity> c = me()) {
			// The me page is paused while the settings screens are open, then resumed to check
			// that it shows the new nickname.
			c.pause();
			MeSetActivity meSet = open(MeSetActivity.class, tap(c.get(), null));
			meSet.findViewById(R.id.me_set_account).performClick();
			UserSetActivity set = open(UserSetActivity.class, shadowOf(meSet).getNextStartedActivity());
			assertEquals("13800000001", text(set, R.id.user_set_telephone));
			assertEquals("昵称修改成功", setNickname(set, "大明"));
			assertEquals("大明", text(set, R.id.user_set_nickname));
			c.resume();
			assertEquals("大明", ((TextView) c.get().findViewById(R.id.user_portal_nickname)).getText().toString());
		}
	}

	@Test
	public void nicknamesTheServerOrTheEmojiRuleRefuse() {
		signIn("13800000001");
		UserSetActivity set = settings();
		// The first name ends in a surrogate pair outside the basic plane, which the emoji rule
		// rejects. 小红 is refused as taken, and 我是管理员 is refused by the server. The nickname stays
		// 小明 both in UserManager and on screen.
		assertEquals("昵称不能包含特殊字符！", setNickname(set, "好\uD83D\uDE00"));
		assertEquals("昵称重复", setNickname(set, "小红"));
		assertEquals("设置失败请重试", setNickname(set, "我是管理员"));
		assertEquals("小明", UserManager.getUser().getNickName());
		assertEquals("小明", text(set, R.id.user_set_nickname));
	}

	@Test
	public void bindAndUnbindThirdPartyAccounts() {
		signIn("13800000001");
		UserSetActivity set = settings();
		// The label 绑定 means not bound. After the click it reads 取消 and hasWeixin becomes "1". For
		// QQ, which starts bound for this user, a click unbinds it and hasQQ becomes "0".
		assertEquals("绑定", text(set, R.id.user_set_weixin_binding));
		set.findViewById(R.id.user_set_weixin).performClick();
		assertTrue(waitFor(() -> text(set, R.id.user_set_weixin_binding).equals("取消")));
		assertEquals("1", UserManager.getUser().getHasWeixin());
		set.findViewById(R.id.user_set_qq).performClick();
		assertTrue(waitFor(() -> text(set, R.id.user_set_qq_binding).equals("绑定")));
		assertEquals("0", UserManager.getUser().getHasQQ());

		// the same WeChat account on this device, now for another user
		signIn("13800000003");
		UserSetActivity other = settings();
		other.findViewById(R.id.user_set_weixin).performClick();
		assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
		// The other user's bind attempt is refused with this toast, and the label stays 绑定.
		assertEquals("该第三方帐号已经被绑定", ShadowToast.getTextOfLatestToast());
		assertEquals("绑定", text(other, R.id.user_set_weixin_binding));
	}

	@Test
	public void logOffClearsTheUserAndTheCollection() throws Exception {
		signIn("13800000001");
		VoMyCollection.Collection row = new VoMyCollection.Collection();
		row.setId("10004");
		row.setTitle("春运首日客流平稳有序");
		DbUtils.create(RuntimeEnvironment.getApplication()).saveOrUpdate(row);
		// Set by the local "android.intent.action.LOGOUT_MAIN" broadcast, which the test waits for
		// after log off.
		AtomicBoolean loggedOut = new AtomicBoolean();
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				loggedOut.set(true);
			}
		}, new IntentFilter("android.intent.action.LOGOUT_MAIN"));
		try (ActivityController<MainActivity> c = me()) {
			c.pause();
			UserSetActivity set = settings();
			set.findViewById(R.id.user_set_logoff).performClick();
			assertTrue(waitFor(loggedOut::get));
			// Log off finishes the screen, clears UserManager's user and empties the collection
			// table.
			assertTrue(set.isFinishing());
			assertNull(UserManager.getUser());
			assertTrue(DbUtils.create(set).findAll(VoMyCollection.Collection.class).isEmpty());
			c.resume();
			// Resumed with no user, the me page shows 立即登录 where the nickname was.
			assertEquals("立即登录", ((TextView) c.get().findViewById(R.id.user_portal_nickname)).getText().toString());
			// without a user the settings screen closes
			assertTrue(settings().isFinishing());
		}
	}
}
