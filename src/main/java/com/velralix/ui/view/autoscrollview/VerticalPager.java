/*
 * Once startAutoScroll is called, advances one page each interval on the main thread, wrapping
 * from the last page to the first. Ticks stop when the view is detached from the window.
 */
package com.velralix.ui.view.autoscrollview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

/**
 * Vertical pager that moves to the next page (wrapping to the first) every interval.
 */
public class VerticalPager extends VerticalViewPager {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mInterval = 3000;
	private final Runnable mScrollTask = new Runnable() {
		@Override
		public void run() {
			// With three pages, page 2 moves to (2+1)%3 = 0. With no adapter or a single page, the
			// move is skipped but rescheduling continues, so scrolling starts once more pages
			// exist.
			if (getAdapter() != null && getAdapter().getCount() > 1) {
				setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
			}
			// The interval is read on each tick, so setInterval takes effect from the next tick.
			mHandler.postDelayed(this, mInterval);
		}
	};

	public VerticalPager(Context context) {
		super(context);
	}

	public VerticalPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll(int delayTimeInMills) {
		// Removing first keeps repeated starts from stacking tasks that would page several times
		// per interval.
		mHandler.removeCallbacks(mScrollTask);
		mHandler.postDelayed(mScrollTask, delayTimeInMills);
	}

	public void setInterval(long interval) {
		mInterval = interval;
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mScrollTask);
		super.onDetachedFromWindow();
	}
}
