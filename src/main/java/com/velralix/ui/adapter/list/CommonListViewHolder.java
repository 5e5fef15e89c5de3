package com.velralix.ui.adapter.list;

import android.view.View;

/**
 * Holds the row view of a CommonListAdapter.
 */
public class CommonListViewHolder {

	private final View mContentView;

	CommonListViewHolder(View contentView) {
		mContentView = contentView;
		contentView.setTag(this);
	}

	public View getContentView() {
		return mContentView;
	}
}
