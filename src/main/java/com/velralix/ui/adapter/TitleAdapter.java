/*
 * A generic RecyclerView adapter with one title per row; subclasses say how to read a title from
 * an item through getTitle. Every row uses ui_item_main_slide. Taps go to an optional listener
 * that is read at click time.
 */
package com.velralix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velralix.c.OnItemClickListener;
import com.velralix.kankanxinwen.R;

import java.util.List;

/**
 * A side-menu list (RecyclerView), one title per row; a tap reports the position.
 */
abstract class TitleAdapter<T> extends RecyclerView.Adapter<TitleAdapter.Holder> {

	private final List<T> mData;
	/**
	 * Read when a tap happens, so a listener set after binding still takes effect; when it is
	 * null, taps do nothing.
	 */
	private OnItemClickListener mOnItemClick;

	TitleAdapter(List<T> data) {
		mData = data;
	}

	abstract String getTitle(T item);

	public void setOnItemClick(OnItemClickListener onItemClick) {
		mOnItemClick = onItemClick;
	}

	@Override
	public int getItemCount() {
		// A null list gives no rows.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_main_slide, parent, false));
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		holder.mTxtTitle.setText(getTitle(mData.get(position)));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClick != null) {
					// The position is looked up at click time, so a row that moved since binding
					// reports its current index.
					mOnItemClick.onItemClick(v, holder.getAdapterPosition());
				}
			}
		});
	}

	static class Holder extends RecyclerView.ViewHolder {
		final TextView mTxtTitle;

		Holder(View view) {
			super(view);
			mTxtTitle = (TextView) view.findViewById(R.id.ui_slide_item_title);
		}
	}
}
