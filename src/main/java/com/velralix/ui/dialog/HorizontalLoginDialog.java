package com.velralix.ui.dialog;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The sign-in prompt for a full-screen (landscape) player: half the screen wide.
 */
public class HorizontalLoginDialog extends LoginDialog {

	public HorizontalLoginDialog(Context context, String msg) {
		super(context, msg);
		getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
