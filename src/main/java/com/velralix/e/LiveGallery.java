/*
 * Drives a ViewPager carousel from a list of live entries. start builds one page per entry, a
 * matching row of dot views and a page listener that highlights the selected page's dot, then
 * schedules mNextPage on the pager. mNextPage moves on one page, wrapping from the last page to
 * the first, and posts itself again, so the moving on continues until the pager holds a different
 * adapter. The adapter reads the list passed in at every call, and the click listener is read only
 * when a page is tapped, so setOnItemClickListener works before or after start.
 */
package com.velralix.e;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velralix.bean.HomeLive;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The live gallery carousel of the live page: one page per live (picture and title) with the
 * neighbours peeking in, a dot per live, moving on by itself every few seconds. A tap on a page
 * reports its live.
 */
public class LiveGallery {

	/**
	 * Delay in milliseconds between moves, used for the first move after start as well.
	 */
	private static final long INTERVAL = 4000;
	private final Context mContext;
	private final LinearLayout mContainer;
	private final ViewPager mViewPager;
	private final LinearLayout mDots;
	private final List<HomeLive.LiveBean> mData;
	private final List<ImageView> mDotViews = new ArrayList<>();
	private OnLiveClickListener mListener;
	private PagerAdapter mAdapter;

	/**
	 * Runs on the pager's message queue and re-posts itself each time, so the single post made by
	 * start keeps the carousel turning.
	 */
	private final Runnable mNextPage = new Runnable() {
		@Override
		public void run() {
			// a carousel built again on the same pager takes over the moving on
			if (mViewPager.getAdapter() != mAdapter) {
				// Returning without re-posting ends this chain for good.
				return;
			}
			// With zero or one live there is no page to move to, but the task still re-posts below
			// and keeps running.
			if (mData.size() > 1) {
				// The modulo wraps the index: with three lives and page 2 showing, (2 + 1) % 3 = 0
				// moves back to the first page. true asks for a smooth scroll.
				mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size(), true);
			}
			mViewPager.postDelayed(this, INTERVAL);
		}
	};

	public LiveGallery(Context context, LinearLayout container, ViewPager viewPager, LinearLayout dots, List<HomeLive.LiveBean> data) {
		mContext = context;
		mContainer = container;
		mViewPager = viewPager;
		mDots = dots;
		mData = data;
	}

	/** Builds the pages and dots and starts moving on. */
	public void start() {
		// Keeps up to three pages built on each side of the current one, so the neighbours stay
		// drawn as they peek in.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setPageMargin(mContext.getResources().getDimensionPixelSize(R.dimen.ui_gallery_page_margin));
		// touches beside the narrow pager still move it
		mContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns the pager's answer, so the container claims a gesture only when the
				// pager handles it.
				return mViewPager.dispatchTouchEvent(event);
			}
		});
		// The adapter is saved in mAdapter in the same step that sets it, so the identity check in
		// mNextPage recognises this carousel's adapter.
		mViewPager.setAdapter(mAdapter = new PagerAdapter() {
			@Override
			public int getCount() {
				return mData.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page view is its own key object, because instantiateItem returns the page
				// itself.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// final, so the click listener below captures this page's bean.
				final HomeLive.LiveBean bean = mData.get(position);
				// Inflated without attaching and then added by hand below, because the pager
				// expects instantiateItem to put the page into the container itself.
				View page = LayoutInflater.from(mContext).inflate(R.layout.ui_item_gallery_page, container, false);
				ImageUtils.LOADER.displayImage(bean.getTitlepic(), (ImageView) page.findViewById(R.id.ui_gallery_pic), ImageUtils.OPTIONS);
				((TextView) page.findViewById(R.id.ui_gallery_title)).setText(bean.getTitle());
				page.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onClick(bean);
						}
					}
				});
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Clearing first lets start run again without piling up dots from an earlier run.
		mDots.removeAllViews();
		mDotViews.clear();
		for (int index = 0; index < mData.size(); index++) {
			ImageView dot = new ImageView(mContext);
			int margin = mContext.getResources().getDimensionPixelSize(R.dimen.ui_gallery_dot_margin);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(margin, 0, margin, 0);
			mDots.addView(dot, lp);
			mDotViews.add(dot);
		}
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectDot(position);
			}
		});
		// No selection event arrives for the page already showing when the listener is added, so
		// the starting dot is set here.
		selectDot(mViewPager.getCurrentItem());
		// Removing any pending post first leaves exactly one mNextPage of this gallery queued on
		// the pager.
		mViewPager.removeCallbacks(mNextPage);
		mViewPager.postDelayed(mNextPage, INTERVAL);
	}

	public void setOnItemClickListener(OnLiveClickListener listener) {
		mListener = listener;
	}

	/**
	 * Marks the dot at position and resets all the others. A position outside the dot range, such
	 * as 0 when there are no dots, selects none.
	 */
	private void selectDot(int position) {
		for (int index = 0; index < mDotViews.size(); index++) {
			mDotViews.get(index).setImageResource(index == position ? R.drawable.ui_dot_selected : R.drawable.ui_dot_normal);
		}
	}

	public interface OnLiveClickListener {
		void onClick(HomeLive.LiveBean liveBean);
	}
}
