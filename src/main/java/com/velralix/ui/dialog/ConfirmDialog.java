/*
 * A one-button notice dialog. When the title or message is empty it falls back to a default text;
 * the button calls onConfirm, whose default only dismisses. NotFoundLiveDialog overrides onConfirm
 * to also finish the activity. The static show builds the dialog, shows it and returns it.
 */
package com.velralix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velralix.kankanxinwen.R;

/**
 * A notice with one "确定" button; by default it says the live show has ended.
 */
public class ConfirmDialog extends Dialog {

	/**
	 * Package-private, so code outside this package opens it through show.
	 */
	ConfirmDialog(Context context, String title, String msg) {
		super(context, R.style.UiDialog);
		setContentView(R.layout.ui_dialog_confirm);
		((TextView) findViewById(R.id.ui_confirm_title)).setText(TextUtils.isEmpty(title) ? "提示" : title);
		((TextView) findViewById(R.id.ui_confirm_msg)).setText(TextUtils.isEmpty(msg) ? "该节目直播已经结束" : msg);
		findViewById(R.id.ui_confirm_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirm();
			}
		});
	}

	/**
	 * Override point for the button; an override must dismiss the dialog itself if it should
	 * close.
	 */
	void onConfirm() {
		dismiss();
	}

	public static ConfirmDialog show(Context context, String title, String msg) {
		ConfirmDialog dialog = new ConfirmDialog(context, title, msg);
		dialog.show();
		return dialog;
	}
}
