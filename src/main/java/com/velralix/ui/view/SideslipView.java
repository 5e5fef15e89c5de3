package com.velralix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Swipe-to-reveal row. The first child fills the row; the second (the menu, e.g. a cancel button)
 * sits to its right and is revealed by swiping left.
 */
public class SideslipView extends ViewGroup {

	private final Scroller mScroller;
	private final int mTouchSlop;
	private OnStatusListener mListener;
	private boolean canScroll = true;
	private boolean isDragging;
	private float mDownX;
	private float mDownY;
	private float mLastX;

	public SideslipView(Context context) {
		this(context, null);
	}

	public SideslipView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SideslipView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setListener(OnStatusListener listener) {
		mListener = listener;
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
		if (!canScroll) {
			close();
		}
	}

	public void close() {
		smoothScrollTo(0);
		setStatus(Status.Close);
	}

	private void open() {
		smoothScrollTo(getMenuWidth());
		setStatus(Status.Open);
	}

	private void setStatus(Status status) {
		if (mListener != null) {
			mListener.statusChanged(status);
		}
	}

	private int getMenuWidth() {
		return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
	}

	private void smoothScrollTo(int x) {
		mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		for (int index = 0; index < getChildCount(); index++) {
			View child = getChildAt(index);
			LayoutParams lp = child.getLayoutParams();
			int childWidthSpec = index == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
					: getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
			child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
			height = Math.max(height, child.getMeasuredHeight());
		}
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		// the menu takes the row's height
		if (getChildCount() > 1 && getChildAt(1).getMeasuredHeight() != height) {
			getChildAt(1).measure(MeasureSpec.makeMeasureSpec(getChildAt(1).getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int index = 0; index < getChildCount() && index < 2; index++) {
			View child = getChildAt(index);
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!canScroll) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			mDownY = ev.getY();
			isDragging = false;
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
				isDragging = true;
				mLastX = ev.getX();
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!canScroll) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			mDownY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			int x = (int) (getScrollX() + mLastX - ev.getX());
			scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
			mLastX = ev.getX();
			isDragging = true;
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (isDragging) {
				if (getScrollX() > getMenuWidth() / 2) {
					open();
				} else {
					close();
				}
			}
			isDragging = false;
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
