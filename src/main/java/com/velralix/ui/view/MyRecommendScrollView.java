/*
 * Adds nothing to MyHorizontalScrollView beyond three constructors that pass straight through to
 * it.
 */
package com.velralix.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal strip of recommended topics (see MyHorizontalScrollView).
 */
public class MyRecommendScrollView extends MyHorizontalScrollView {

	public MyRecommendScrollView(Context context) {
		super(context);
	}

	public MyRecommendScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRecommendScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
