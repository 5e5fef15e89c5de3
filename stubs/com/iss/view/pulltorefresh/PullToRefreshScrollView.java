// Stand-in for the pull-to-refresh library's PullToRefreshScrollView: a ScrollView (holding the layout's children) under a pull-down header.
package com.iss.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context) {
		return new ScrollView(context) {
			// the content gets an unbounded height (as before Android 6), so the lists in it lay out every row
			@Override
			protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
					int parentHeightMeasureSpec, int heightUsed) {
				super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightUsed);
			}
		};
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView scrollView = getRefreshableView();
		View child = scrollView.getChildAt(0);
		return child == null || child.getHeight() <= scrollView.getScrollY() + scrollView.getHeight();
	}
}
