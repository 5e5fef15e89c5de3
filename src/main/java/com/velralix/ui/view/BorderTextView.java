/*
 * Label that parses one colour string, uses it for both the text and a one-pixel stroke rectangle,
 * and draws the rectangle after the normal text drawing.
 */
package com.velralix.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Tag label drawn with a thin border and text in one colour ("#rrggbb").
 */
public class BorderTextView extends TfTextView {

	private final Paint mBorderPaint = new Paint();

	public BorderTextView(Context context, String color) {
		super(context);
		int borderColor = Color.parseColor(color);
		setTextColor(borderColor);
		mBorderPaint.setColor(borderColor);
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setStrokeWidth(1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The right and bottom edges sit at width-1 and height-1 so the stroke stays inside the
		// view; a 100-pixel-wide view strokes x from 0 to 99.
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, mBorderPaint);
	}
}
