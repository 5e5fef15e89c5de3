/*
 * HorizontalScrollView whose single child is a row of two views. onMeasure forces the first view
 * to this view's width, and the second view's width is how far the row can open. When a drag is
 * released or cancelled, a scroll past half the menu width snaps open; anything else snaps back to
 * 0, and the listener hears the status each time. setCanScroll(false) blocks touches and closes an
 * open row.
 */
package com.velralix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Swipe-to-reveal row. Its one child is a horizontal LinearLayout: the row itself (made as wide as
 * this view) and, at its right, the button that swiping left reveals. A released swipe settles
 * open or closed.
 */
public class SideslipView extends HorizontalScrollView {

	private OnStatusListener mListener;
	private boolean canScroll = true;

	public SideslipView(Context context) {
		this(context, null);
	}

	public SideslipView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SideslipView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setHorizontalScrollBarEnabled(false);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	public void setListener(OnStatusListener listener) {
		mListener = listener;
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
		if (!canScroll && getScrollX() != 0) {
			close();
		}
	}

	public void close() {
		smoothScrollTo(0, 0);
		setStatus(Status.Close);
	}

	private void open() {
		smoothScrollTo(getMenuWidth(), 0);
		setStatus(Status.Open);
	}

	private void setStatus(Status status) {
		if (mListener != null) {
			mListener.statusChanged(status);
		}
	}

	private int getMenuWidth() {
		ViewGroup row = (ViewGroup) getChildAt(0);
		// Returns 0 when there is no second child, so open and close both scroll to 0.
		return row != null && row.getChildCount() > 1 ? row.getChildAt(1).getWidth() : 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup row = (ViewGroup) getChildAt(0);
		if (row != null && row.getChildCount() > 0) {
			// The first child's width is set before super measures; a 1080-pixel spec gives a
			// 1080-wide row, so the menu starts just off screen.
			row.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When scrolling is off, touches are never intercepted, so the children still get them.
		return canScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!canScroll) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// With a 200-wide menu, releasing at scroll 120 opens to 200 and releasing at 90
			// closes to 0.
			if (getScrollX() > getMenuWidth() / 2) {
				open();
			} else {
				close();
			}
			// Returning here without calling super skips the scroll view's own release handling,
			// such as a fling, so the snap target stands.
			return true;
		}
		return super.onTouchEvent(ev);
	}

	public enum Status {
		Open, Close
	}

	public interface OnStatusListener {
		void statusChanged(Status status);
	}
}
