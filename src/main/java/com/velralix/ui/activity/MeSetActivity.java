/*
 * Settings screen with an account row and a switch for new-version prompts. The switch starts from
 * the stored preference in initView and writes every change back through mSpUtils. The account
 * label is refreshed in onResume, so a nickname shows after coming back from login or user
 * settings. Tapping the account row opens login when no user is set and user settings otherwise.
 */
package com.velralix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velralix.base.BaseContentActivity;
import com.velralix.bean.User;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;

/**
 * 设置：帐号（已登录进个人设置，否则去登录）与新版本提示开关
 */
public class MeSetActivity extends BaseContentActivity implements View.OnClickListener {

	private TextView mAccountText;
	private CheckBox mUpdateCheck;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_set);
	}

	@Override
	protected void initView() {
		initTitleLeftBar("设置", R.drawable.ic_left_back);
		mAccountText = (TextView) findViewById(R.id.me_set_account_name);
		mUpdateCheck = (CheckBox) findViewById(R.id.me_set_update);
		mUpdateCheck.setChecked(mSpUtils.isUpdatePrompt());
	}

	@Override
	protected void setListener() {
		setOnLeftClickLinester(this);
		findViewById(R.id.me_set_account).setOnClickListener(this);
		mUpdateCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mSpUtils.setUpdatePrompt(isChecked);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		User user = UserManager.getUser();
		mAccountText.setText(user == null ? "未登录" : user.getNickName());
	}

	@Override
	public void onClick(View v) {
		// Only the account row and the title's left button use this listener, so anything that is
		// not the account row goes back.
		if (v.getId() != R.id.me_set_account) {
			onBackPressed();
		} else if (UserManager.getUser() == null) {
			startAnimActivity(UserLoginActivity.class);
		} else {
			startAnimActivity(UserSetActivity.class);
		}
	}
}
