package com.velralix.ui.dialog;

import android.app.Activity;

/**
 * Says the live room doesn't exist; its button closes the room screen.
 */
public class NotFoundLiveDialog extends ConfirmDialog {

	private final Activity mActivity;

	NotFoundLiveDialog(Activity activity) {
		super(activity, null, "该直播间不存在");
		mActivity = activity;
		setCancelable(false);
	}

	@Override
	void onConfirm() {
		dismiss();
		mActivity.finish();
	}

	public static void show(Activity activity) {
		new NotFoundLiveDialog(activity).show();
	}
}
