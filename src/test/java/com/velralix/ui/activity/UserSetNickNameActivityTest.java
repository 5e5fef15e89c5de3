/*
 * Opens the nickname screen under Robolectric with a signed-in user passed as JSON under "user".
 * It then tries four refused nicknames in turn: empty, already taken, too long and unsuitable.
 * Each one must raise its own toast, and afterwards the screen must still be open with the stored
 * nickname still empty.
 */
package com.velralix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.velralix.AppTest;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UserSetNickNameActivityTest extends AppTest {

	@Test
	public void eachRefusalHasItsMessage() {
		// what UserLoginActivity puts for a user without a nickname
		Intent intent = new Intent().putExtra("user", new Gson().toJson(signIn("13800000003")));
		UserSetNickNameActivity set = Robolectric.buildActivity(UserSetNickNameActivity.class, intent).setup().get();
		EditText edit = set.findViewById(R.id.user_set_nickname_back_edit);
		String[][] cases = { { "", "请填写昵称" }, { "小明", "昵称重复" }, { "一二三四五六七八九十一二三四五六七", "昵称超过最大长度" },
				{ "大傻瓜", "输入包含不恰当内容" } };
		for (String[] c : cases) {
			// Clearing the last toast first makes the wait below end only on the toast that this
			// click raises.
			ShadowToast.reset();
			edit.setText(c[0]);
			set.findViewById(R.id.user_set_nickname_but).performClick();
			assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
		assertFalse(set.isFinishing());
		assertEquals("", UserManager.getUser().getNickName());
	}
}
