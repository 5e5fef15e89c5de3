package com.velralix.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Pull-to-refresh frame with the classic header (the comment list of the news screens).
 */
public class MyPtrClassicFrameLayout extends PtrClassicFrameLayout {

	public MyPtrClassicFrameLayout(Context context) {
		super(context);
	}

	public MyPtrClassicFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
