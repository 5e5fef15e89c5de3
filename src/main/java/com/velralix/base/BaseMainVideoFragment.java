/*
 * Splits fragment view creation into abstract steps and adds a network-change hook, while
 * openShare simply forwards to the base share panel.
 */
package com.velralix.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 带视频列表的页：bindLayout() 给出布局，bindView() 取控件，bindEvent()、initData() 随后调用
 */
public abstract class BaseMainVideoFragment extends BaseFragment {

	public abstract int bindLayout();

	public abstract void bindView(View view);

	public abstract void bindEvent();

	public abstract void initData();

	public abstract void netChanged();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(bindLayout(), container, false);
		bindView(view);
		bindEvent();
		// initData runs before the view is returned and attached, so it must not depend on the
		// view being in the window.
		initData();
		return view;
	}

	public void openShare(View v) {
		openShare1(v);
	}
}
