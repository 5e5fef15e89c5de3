/*
 * Binds each upcoming live trailer in a list to a row with a picture, a time and a title, and
 * reports row taps to an optional OnItemClickListener. The adapter keeps the caller's list itself,
 * so a null list shows no rows, and later changes appear only once the caller notifies the
 * adapter. Each bind loads the picture through ImageUtils, shortens a long date string before
 * showing it, and applies the given typeface to the title.
 */
package com.velralix.ui.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralix.bean.HomeLive;
import com.velralix.c.OnItemClickListener;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.ImageUtils;

import java.util.List;

/**
 * The coming live shows (trailers) of the live page: picture, time and title; a tap reports the
 * position.
 */
public class LiveNoticeAdapter extends RecyclerView.Adapter<LiveNoticeAdapter.Holder> {

	private final List<HomeLive.TrailerBean> mData;
	private final OnItemClickListener mOnItemClick;
	/**
	 * Applied to the title on every bind, so all rows share one font.
	 */
	private final Typeface mTypeface;

	public LiveNoticeAdapter(List<HomeLive.TrailerBean> data, OnItemClickListener onItemClick, Typeface typeface) {
		mData = data;
		mOnItemClick = onItemClick;
		mTypeface = typeface;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty rather than failing when the RecyclerView asks for the
		// count.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_live_notice, parent, false));
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		HomeLive.TrailerBean bean = mData.get(position);
		// The scale type is set again on each bind because holders are reused across rows.
		holder.mImgPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageUtils.LOADER.displayImage(bean.getTitlepic(), holder.mImgPic, ImageUtils.OPTIONS);
		String date = bean.getDatetime();
		// shortened as the live page shortens its first trailer
		if (!TextUtils.isEmpty(date) && date.length() > 29) {
			// Keeps characters 5 to 15 (eleven characters), adds " -", then appends everything
			// from index 29 on. Strings of 29 characters or fewer are shown unchanged, and the
			// length test also keeps substring(29) in range.
			date = date.substring(5, 16) + " -" + date.substring(29);
		}
		holder.mTxtTime.setText(date);
		holder.mTxtTitle.setText(bean.getTitle());
		holder.mTxtTitle.setTypeface(mTypeface);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClick != null) {
					// getAdapterPosition is read at click time, so a row that moved after binding
					// reports where it is now; during removal it can be RecyclerView.NO_POSITION
					// (-1).
					mOnItemClick.onItemClick(v, holder.getAdapterPosition());
				}
			}
		});
	}

	static class Holder extends RecyclerView.ViewHolder {
		final ImageView mImgPic;
		final TextView mTxtTime;
		final TextView mTxtTitle;

		Holder(View view) {
			super(view);
			mImgPic = (ImageView) view.findViewById(R.id.ui_notice_pic);
			mTxtTime = (TextView) view.findViewById(R.id.ui_notice_time);
			mTxtTitle = (TextView) view.findViewById(R.id.ui_notice_title);
		}
	}
}
