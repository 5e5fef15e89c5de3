/*
 * The base for ListView or GridView adapters that use one row layout for every item. getView
 * inflates a new row into a CommonListViewHolder, which tags itself on the view, or takes the
 * holder back from a recycled view's tag, and then calls the subclass's fillItemData. The item
 * list is held by reference, so a caller that refills it sees the change after notifying the
 * adapter.
 */
package com.velralix.ui.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List/grid adapter over a list of items, one row layout for all; subclasses fill a row.
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {

	private final LayoutInflater mInflater;
	private final int mLayoutId;
	private final List<T> mItems;

	protected CommonListAdapter(Context context, int layoutId, List<T> items) {
		mInflater = LayoutInflater.from(context);
		mLayoutId = layoutId;
		mItems = items;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return mItems == null ? 0 : mItems.size();
	}

	@Override
	public T getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonListViewHolder holder;
		if (convertView == null) {
			holder = new CommonListViewHolder(mInflater.inflate(mLayoutId, parent, false));
		} else {
			// Relies on the CommonListViewHolder constructor having set itself as the tag, so
			// convertView must be a row built by this adapter.
			holder = (CommonListViewHolder) convertView.getTag();
		}
		fillItemData(holder, position, getItem(position));
		// The returned view is the holder's own view, which is the same object as convertView when
		// a row is reused.
		return holder.getContentView();
	}

	protected abstract void fillItemData(CommonListViewHolder holder, int position, T item);
}
