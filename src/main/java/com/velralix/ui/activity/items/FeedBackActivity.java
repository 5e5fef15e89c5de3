/*
 * Sends the trimmed text of the feedback box to the server and reports the result in a toast. The
 * title's back arrow and the submit button share one click handler. A reply whose code is "0"
 * thanks the user and closes the screen. Any other code, or a request error, asks the user to try
 * again.
 */
package com.velralix.ui.activity.items;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.velralix.base.BaseContentActivity;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.AppUtils;
import com.velralix.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 意见反馈：把输入的文字发给服务器
 */
public class FeedBackActivity extends BaseContentActivity implements View.OnClickListener {

	private EditText mFeedbackText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
	}

	@Override
	protected void initView() {
		initTitleLeftBar("意见反馈", R.drawable.ic_left_back);
		mFeedbackText = (EditText) findViewById(R.id.feedback_edit);
	}

	@Override
	protected void setListener() {
		setOnLeftClickLinester(this);
		findViewById(R.id.feedback_but).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The text is read on every click, back clicks included. Only the view id decides the
		// branch, so any view other than the submit button goes back.
		String text = mFeedbackText.getText().toString().trim();
		if (v.getId() != R.id.feedback_but) {
			onBackPressed();
		} else if (text.length() == 0) {
			ToastUtils.showShort(this, "请输入您的意见");
		} else if (AppUtils.isNetworkAvailable(this)) {
			mNetUtils.sendFeedback(text, mSuccessListener, mErrorListener);
		} else {
			ToastUtils.showShort(this, "当前无网络");
		}
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
		// Only the exact string "0" counts as success, so a reply without a code is treated as a
		// failure.
		if ("0".equals(response.optString("code"))) {
			ToastUtils.showShort(this, "感谢您的反馈");
			finish();
		} else {
			ToastUtils.showShort(this, "提交失败，请重试");
		}
	}

	@Override
	protected void onErrorResponse(VolleyError error) {
		ToastUtils.showShort(this, "提交失败，请重试");
	}
}
