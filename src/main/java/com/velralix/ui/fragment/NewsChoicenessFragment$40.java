package com.velralix.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.velralix.kankanxinwen.R;

import java.util.Iterator;

class NewsChoicenessFragment$40 implements ViewPager.OnPageChangeListener {

	final NewsChoicenessFragment this$0;

	NewsChoicenessFragment$40(
			NewsChoicenessFragment newshomefragment) {
		super();
		this.this$0 = newshomefragment;
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onPageScrolled(int i, float f, int j) {
	}

	/**
	 * Every dot is greyed before the selected one turns red. buttonList needs one Button per page,
	 * or get(i) throws.
	 */
	@Override
	public void onPageSelected(int i) {
		for (Iterator iterator = this$0.buttonList.iterator(); iterator
				.hasNext();) {
			((View) iterator.next())
					.setBackgroundResource(R.drawable.ic_gray_point);
		}

		((Button) this$0.buttonList.get(i))
				.setBackgroundResource(R.drawable.ic_red_point);
	}
}
