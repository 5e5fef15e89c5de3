/*
 * A sign-in prompt dialog with a cancel button and an OK button. OK dismisses the dialog and opens
 * UserLoginActivity. The message falls back to a default comment prompt when it is empty.
 * HorizontalLoginDialog reuses this dialog and narrows its window.
 */
package com.velralix.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.UserLoginActivity;

/**
 * Asks the user to sign in; its button opens the sign-in screen.
 */
public class LoginDialog extends Dialog {

	private final TextView mTxtMsg;

	/**
	 * Package-private; other code opens it through show or builds it through a subclass.
	 */
	LoginDialog(final Context context, String msg) {
		super(context, R.style.UiDialog);
		setContentView(R.layout.ui_dialog_login);
		mTxtMsg = (TextView) findViewById(R.id.ui_login_msg);
		// Must run after mTxtMsg is assigned, because setText writes into that view.
		setText(msg);
		findViewById(R.id.ui_login_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.ui_login_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				Intent intent = new Intent(context, UserLoginActivity.class);
				// Starting an activity from a context that is not an Activity needs
				// FLAG_ACTIVITY_NEW_TASK.
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			}
		});
	}

	public static LoginDialog show(Context context, String msg) {
		LoginDialog dialog = new LoginDialog(context, msg);
		dialog.show();
		return dialog;
	}

	public void setText(String msg) {
		// Can be called again on a dialog that is already showing to change its text; null or
		// empty text shows the default prompt.
		mTxtMsg.setText(TextUtils.isEmpty(msg) ? "您还没有登录，登录之后才可以发表评论!" : msg);
	}
}
