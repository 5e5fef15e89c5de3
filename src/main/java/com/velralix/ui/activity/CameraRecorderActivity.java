/*
 * Shows a screen titled "我要直播" with the user's picture from the "user_img" extra, drawn in
 * circular style, and a line naming the user from "user_name" and the channel from the int
 * "home_Id". It records nothing itself. The only click it handles is the left title button, which
 * goes back.
 */
package com.velralix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralix.base.BaseContentActivity;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.ImageUtils;

/**
 * 我要直播：摄像与推流要在设备上进行，这里只显示将要开播的主播与频道
 */
public class CameraRecorderActivity extends BaseContentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_recorder);
	}

	@Override
	protected void initView() {
		initTitleLeftBar("我要直播", R.drawable.ic_left_back);
		// A missing "user_name" extra turns into the text "null" through string concatenation, and
		// a missing "home_Id" shows as channel 0.
		ImageUtils.LOADER.displayImage(getIntent().getStringExtra("user_img"), (ImageView) findViewById(R.id.camera_recorder_img), ImageUtils.CIRCLE_OPTIONS);
		((TextView) findViewById(R.id.camera_recorder_msg)).setText(getIntent().getStringExtra("user_name")
				+ " 将在频道 " + getIntent().getIntExtra("home_Id", 0) + " 开始直播\n（摄像与推流需在设备上进行）");
	}

	@Override
	protected void setListener() {
		setOnLeftClickLinester(this);
	}

	@Override
	public void onClick(View v) {
		// Goes back on any click that reaches here; the left title button is the only view
		// registered with this listener.
		onBackPressed();
	}
}
