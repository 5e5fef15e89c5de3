/*
 * Phone-and-password login. onClick checks both fields and network availability before sending the
 * request. The success handler treats only a "code" of "0" as a login: it decodes the "data" field
 * from Base64, decrypts it with AesUtils and parses it into the User set on UserManager. It then
 * broadcasts a local "android.intent.action.LOGIN_MAIN" intent. When the nickname is empty, it
 * opens nickname setup with the user as JSON. Then it finishes.
 */
package com.velralix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velralix.base.BaseContentActivity;
import com.velralix.bean.User;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.AesUtils;
import com.velralix.utils.AppUtils;
import com.velralix.utils.Base64Utils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 登录：手机号与密码，成功后设为当前用户并发送登录广播；没有昵称的用户接着设置昵称
 */
public class UserLoginActivity extends BaseContentActivity implements View.OnClickListener {

	private EditText mTelText, mPasswordText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_login);
	}

	@Override
	protected void initView() {
		initTitleLeftBar("登录", R.drawable.ic_left_back);
		mTelText = (EditText) findViewById(R.id.user_login_tel);
		mPasswordText = (EditText) findViewById(R.id.user_login_password);
	}

	@Override
	protected void setListener() {
		setOnLeftClickLinester(this);
		findViewById(R.id.user_login_but).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.user_login_but) {
			onBackPressed();
			return;
		}
		String tel = mTelText.getText().toString().trim();
		// Unlike the phone number, the password is not trimmed, so spaces count as part of it.
		String password = mPasswordText.getText().toString();
		if (tel.length() == 0 || password.length() == 0) {
			ToastUtils.showShort(this, "请输入手机号和密码");
		} else if (AppUtils.isNetworkAvailable(this)) {
			mNetUtils.login(tel, password, mSuccessListener, mErrorListener);
		} else {
			ToastUtils.showShort(this, "当前无网络");
		}
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
		if (!"0".equals(response.optString("code"))) {
			// A failed code shows the server's msg, or "登录失败" when msg is absent, and keeps the
			// screen open for another try.
			ToastUtils.showShort(this, response.optString("msg", "登录失败"));
			return;
		}
		User user = JsonUtils.fromJson(AesUtils.getInstance().decrypt(Base64Utils.decode(response.optString("data"))), User.class);
		UserManager.setUser(user);
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("android.intent.action.LOGIN_MAIN"));
		if (TextUtils.isEmpty(user.getNickName())) {
			startActivity(new Intent(this, UserSetNickNameActivity.class).putExtra("user", new Gson().toJson(user)));
		}
		// Finishes even after starting nickname setup, so going back from that screen does not
		// return here.
		finish();
	}

	@Override
	protected void onErrorResponse(VolleyError error) {
		ToastUtils.showShort(this, "登录失败，请重试");
	}
}
