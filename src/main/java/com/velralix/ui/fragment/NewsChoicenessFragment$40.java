/*
 * Keeps a row of dot buttons in step with a ViewPager. Only page selection does work: it greys
 * every dot in the fragment's buttonList and then marks the selected page's dot red.
 */
package com.velralix.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.velralix.kankanxinwen.R;

import java.util.Iterator;

class NewsChoicenessFragment$40 implements ViewPager.OnPageChangeListener {

	final NewsChoicenessFragment fragment;

	NewsChoicenessFragment$40(
			NewsChoicenessFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * Scroll-state and scroll-offset events are ignored, so dots change only when a page is fully
	 * selected.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Every dot is greyed before the selected one turns red. buttonList needs one Button per page,
	 * or get(position) throws.
	 */
	@Override
	public void onPageSelected(int position) {
		for (Iterator iterator = fragment.buttonList.iterator(); iterator
				.hasNext();) {
			((View) iterator.next())
					.setBackgroundResource(R.drawable.ic_gray_point);
		}

		((Button) fragment.buttonList.get(position))
				.setBackgroundResource(R.drawable.ic_red_point);
	}
}
