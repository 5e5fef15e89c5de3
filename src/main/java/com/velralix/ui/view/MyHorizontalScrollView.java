/*
 * HorizontalScrollView that fills one horizontal LinearLayout with the views its adapter returns,
 * in position order, then scrolls back to the start. The container is the first child if the
 * layout supplies a LinearLayout; otherwise it is created once. A tap reports the item view and
 * its position to whichever listener is set at tap time.
 */
package com.velralix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal strip of the views its adapter builds, one per item; a tap reports the item's view
 * and position.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	private LinearLayout mContainer;
	private OnItemClickViewListener mOnItemClickListener;

	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void initDatas(HorizontalScrollViewAdapter adapter) {
		if (mContainer == null) {
			if (getChildCount() > 0 && getChildAt(0) instanceof LinearLayout) {
				mContainer = (LinearLayout) getChildAt(0);
			} else {
				mContainer = new LinearLayout(getContext());
				mContainer.setOrientation(LinearLayout.HORIZONTAL);
				addView(mContainer);
			}
		}
		// Clearing first means a second initDatas call replaces the items instead of appending to
		// them.
		mContainer.removeAllViews();
		for (int index = 0; index < adapter.getCount(); index++) {
			final View item = adapter.getView(index, null, mContainer);
			final int position = index;
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at tap time, so setting it after initDatas still takes
					// effect.
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(item, position);
					}
				}
			});
			mContainer.addView(item);
		}
		scrollTo(0, 0);
	}

	public void setOnItemClickListener(OnItemClickViewListener listener) {
		mOnItemClickListener = listener;
	}

	public interface OnItemClickViewListener {
		void onItemClick(View view, int position);
	}
}
