/*
 * Holds a single view inflated from a layout: initContentView inflates it with no parent, so the
 * root's layout_ attributes are dropped, and getView returns null until then.
 */
package com.velralix.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 由布局生成的视图
 */
public class BaseViewHolder {

	private View mView;

	public void initContentView(Context context, int layoutRes) {
		mView = LayoutInflater.from(context).inflate(layoutRes, null);
	}

	public View getView() {
		return mView;
	}
}
