/*
 * Lets a user set a nickname on a standalone screen, taking the phone number and token from the
 * User passed as JSON in the "user" intent extra. The confirm button rejects empty input, then,
 * when the network is available, runs PostSetNickNameTask off the main thread. A success reply
 * replaces the session user in UserManager and closes the screen; any other reply shows a message
 * for its code.
 */
package com.velralix.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.a.ResultCode;
import com.velralix.base.BaseContentActivity;
import com.velralix.bean.User;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.AesUtils;
import com.velralix.utils.AppUtils;
import com.velralix.utils.Base64Utils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserSetNickNameActivity extends BaseContentActivity implements
		View.OnClickListener {

	private View mLoginBack, mSetNickname;
	private EditText mSetNicknameText;
	/**
	 * Parsed from the intent in onCreate. doInBackground reads its tel and token, so the extra
	 * must hold a parsable user before the confirm button is tapped.
	 */
	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_set_nickname);
		user = JsonUtils.fromJson(getIntent().getStringExtra("user"),
				User.class);
	}

	protected void initView() {
		super.initView();
		mSetNicknameText = (EditText) findViewById(R.id.user_set_nickname_back_edit);
		mSetNickname = findViewById(R.id.user_set_nickname_but);
		mLoginBack = findViewById(R.id.user_set_nickname_back);
	}

	protected void setListener() {
		super.setListener();
		mSetNickname.setOnClickListener(this);
		mLoginBack.setOnClickListener(this);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.user_set_nickname_but:
			// Only length is tested, so a name made only of spaces passes this check and is sent
			// as typed.
			if (mSetNicknameText.getText().length() == 0) {
				mSetNicknameText.requestFocus();
				ToastUtils.showShort(UserSetNickNameActivity.this, "请填写昵称");
				return;
			}
			// The request is sent only when AppUtils.isNetworkAvailable returns true; otherwise the tap does nothing.
			if(AppUtils.isNetworkAvailable(UserSetNickNameActivity.this)){
				new PostSetNickNameTask().execute(mSetNicknameText.getText().toString());
			}
			break;
		case R.id.user_set_nickname_back:
			finish();
			break;
		}
	}

	private class PostSetNickNameTask extends
			AsyncTask<String, Void, Map<String, String>> {

		@Override
		protected Map<String, String> doInBackground(String... args) {
			Map<String, String> retMap = new HashMap<String, String>();
			
			String nickname = args[0];
			// Unlike the rename task in UserSetActivity, this one uses the user from the intent
			// rather than the one in UserManager.
			Map<String, String> resultMap = mNetUtils.changeNickname(UserSetNickNameActivity.this, user.getTel(), nickname, user.getToken());
			
			retMap.put("Code", resultMap.get("code"));
			retMap.put("DATA", resultMap.get("data"));
			return retMap;
		}

		@Override
		protected void onPostExecute(Map<String, String> result) {
			super.onPostExecute(result);

			// On "0" the returned user replaces the session user and the screen closes; NICKNAME_IMPROPER is a
			// code this screen handles and UserSetActivity does not.
			if (result.get("Code").equals("0")) {
				UserManager.setUser(JsonUtils.fromJson(AesUtils.getInstance().decrypt(Base64Utils.decode(result.get("DATA"))),
						User.class));
				finish();
			}else if(result.get("Code").equals(ResultCode.NICKNAME_REPEATED)){
				ToastUtils.showShort(UserSetNickNameActivity.this, "昵称重复");
			}else if(result.get("Code").equals(ResultCode.NICKNAME_TOO_LONG)){
				ToastUtils.showShort(UserSetNickNameActivity.this, "昵称超过最大长度");
			}else if(result.get("Code").equals(ResultCode.NICKNAME_IMPROPER)){
				ToastUtils.showShort(UserSetNickNameActivity.this, "输入包含不恰当内容");
			}else {
				// Any code not matched above falls through to this generic retry message.
				ToastUtils.showShort(UserSetNickNameActivity.this, "昵称修改失败，请重试");
			}
		}
	};
}
