/*
 * TextView whose constructors all apply one typeface loaded from a font file in the assets. The
 * same typeface is used by TfEditView and by subclasses such as BorderTextView and
 * EllipsizingTextView.
 */
package com.velralix.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the app's thin asset font.
 */
public class TfTextView extends TextView {

	/**
	 * Created on first use and reused by every later view in the process.
	 */
	private static Typeface typeface;

	public TfTextView(Context context) {
		super(context);
		setTypeface(getAssetTypeface(context));
	}

	public TfTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(getAssetTypeface(context));
	}

	public TfTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setTypeface(getAssetTypeface(context));
	}

	static Typeface getAssetTypeface(Context context) {
		if (typeface == null) {
			// The application context's assets are used, so the call does not depend on which
			// view's context arrives first.
			typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "FZLTXIHJW--GB1-0.TTF");
		}
		return typeface;
	}
}
