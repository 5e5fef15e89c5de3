// Stand-in for the Umeng social SDK's ShareAction: holds the share content and answers the callback, contacting nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.c.c_2;

public class ShareAction {

	private final Activity mActivity;
	private c_2 mPlatform;
	private String mTitle;
	private String mText;
	private String mTargetUrl;
	private String mImageUrl;
	private UMShareListener mListener;

	public ShareAction(Activity activity) {
		mActivity = activity;
	}

	public ShareAction setPlatform(c_2 platform) {
		mPlatform = platform;
		return this;
	}

	public ShareAction withTitle(String title) {
		mTitle = title;
		return this;
	}

	public ShareAction withText(String text) {
		mText = text;
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		mTargetUrl = url;
		return this;
	}

	public ShareAction withMedia(String imageUrl) {
		mImageUrl = imageUrl;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		mListener = listener;
		return this;
	}

	/** Answers onResult(platform) on the main thread. */
	public void share() {
		final UMShareListener listener = mListener;
		final c_2 platform = mPlatform;
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onResult(platform);
			}
		});
	}
}
