/*
 * Builds and shows the share panel at the bottom of the anchor's window and returns it so the
 * caller can dismiss it later. Each platform button closes the panel and shares through
 * ShareUtils. The copy button closes the panel and runs the caller's callback, and the cancel
 * button only closes it.
 */
package com.velralix.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.ShareUtils;

/**
 * 分享面板：各平台交给 ShareUtils，复制链接交给页面
 */
class SharePop {

	static PopupWindow show(Activity activity, View anchor, final ShareUtils shareUtil, final Runnable copy) {
		View view = LayoutInflater.from(activity).inflate(R.layout.pop_share, null);
		// The popup is created focusable, as the final true argument sets.
		final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The two arrays are parallel: button ids[i] shares to platforms[i], so a new platform
		// must be added to both arrays at the same index.
		int[] ids = { R.id.pop_share_weixin, R.id.pop_share_circle, R.id.pop_share_qq, R.id.pop_share_sina };
		final SHARE_MEDIA[] platforms = { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA };
		for (int i = 0; i < ids.length; i++) {
			// A final copy is taken per iteration so each listener captures its own platform.
			final SHARE_MEDIA platform = platforms[i];
			view.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pop.dismiss();
					// With a null shareUtil, the platform buttons only close the panel.
					if (shareUtil != null) {
						shareUtil.share(platform);
					}
				}
			});
		}
		view.findViewById(R.id.pop_share_copy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				// copy must not be null, since it is run without a check.
				copy.run();
			}
		});
		view.findViewById(R.id.pop_share_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
		// The anchor only supplies the window; the panel is placed at the bottom of that window.
		pop.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		return pop;
	}
}
