package com.velralix.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velralix.kankanxinwen.R;

/**
 * Two-button prompt: a title, an optional message, an OK button and a cancel button. The buttons
 * only call the listeners set on them; the listeners dismiss the dialog.
 */
public class InfoMsgHint extends Dialog {

	private final TextView mTxtTitle;
	private final TextView mTxtMsg;
	private final TextView mTxtOK;
	private final TextView mTxtCancle;

	public InfoMsgHint(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.ui_info_msg_hint);
		mTxtTitle = (TextView) findViewById(R.id.ui_hint_title);
		mTxtMsg = (TextView) findViewById(R.id.ui_hint_msg);
		mTxtOK = (TextView) findViewById(R.id.ui_hint_ok);
		mTxtCancle = (TextView) findViewById(R.id.ui_hint_cancel);
	}

	public void setContent(String title, String msg, String okText, String cancleText) {
		mTxtTitle.setText(title);
		mTxtMsg.setText(msg);
		mTxtMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
		mTxtOK.setText(okText);
		mTxtCancle.setText(cancleText);
	}

	public void setOKListener(View.OnClickListener listener) {
		mTxtOK.setOnClickListener(listener);
	}

	public void setCancleListener(View.OnClickListener listener) {
		mTxtCancle.setOnClickListener(listener);
	}
}
