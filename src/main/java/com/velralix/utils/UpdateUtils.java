/*
 * Offers a new app version in a dialog whose update button opens the given url with an ACTION_VIEW
 * intent; cancel only closes it.
 */
package com.velralix.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateUtils {

	private static UpdateUtils instance;

	/**
	 * The instance is made on the first call and reused afterwards.
	 */
	public static UpdateUtils getInstance() {
		if (instance == null) {
			instance = new UpdateUtils();
		}
		return instance;
	}

	public void showUpdateDialog(final Context context, final String url) {
		new AlertDialog.Builder(context)
				.setTitle("发现新版本")
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
