/*
 * Shows a list of name strings in a RecyclerView, one per row, using the single TextView of
 * ui_item_live_people. The list is held by reference, a null list gives no rows, and there is no
 * click handling.
 */
package com.velralix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velralix.kankanxinwen.R;

import java.util.List;

/**
 * The people of a live show (hosts and guests), one name per row.
 */
public class LiveNoticePeopleAdapter extends RecyclerView.Adapter<LiveNoticePeopleAdapter.Holder> {

	private final List<String> mPeople;

	public LiveNoticePeopleAdapter(List<String> people) {
		mPeople = people;
	}

	@Override
	public int getItemCount() {
		// Null means no rows rather than an exception.
		return mPeople == null ? 0 : mPeople.size();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_live_people, parent, false));
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		// Reads the shared list directly, so the list must not shrink without the adapter being
		// notified.
		holder.mTxtName.setText(mPeople.get(position));
	}

	static class Holder extends RecyclerView.ViewHolder {
		final TextView mTxtName;

		Holder(View view) {
			super(view);
			mTxtName = (TextView) view.findViewById(R.id.ui_people_name);
		}
	}
}
