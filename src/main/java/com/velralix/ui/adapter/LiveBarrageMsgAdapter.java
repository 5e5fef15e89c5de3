/*
 * Binds each LiveChat in the given list to one row. The avatar comes from the poster URL through
 * the shared image loader, and the name and message fill the two text views. The list is held as
 * passed, so whoever changes it must notify the adapter. A null list shows no rows.
 */
package com.velralix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralix.bean.LiveChat;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.ImageUtils;

import java.util.List;

/**
 * Chat messages of a live room: avatar, nickname and message on a translucent bubble.
 */
public class LiveBarrageMsgAdapter extends RecyclerView.Adapter<LiveBarrageMsgAdapter.Holder> {

	private final List<LiveChat> mData;

	public LiveBarrageMsgAdapter(List<LiveChat> data) {
		mData = data;
	}

	@Override
	public int getItemCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_live_chat, parent, false));
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		// Rows are bound by index into the held list, so the list must not shrink without a
		// notify.
		LiveChat chat = mData.get(position);
		ImageUtils.LOADER.displayImage(chat.getPosterURL(), holder.mImgAvator, ImageUtils.OPTIONS);
		holder.mTxtName.setText(chat.getNickName());
		holder.mTxtMsg.setText(chat.getMessage());
	}

	/**
	 * The three views are looked up once per inflated row, so binding does no lookups.
	 */
	static class Holder extends RecyclerView.ViewHolder {
		final ImageView mImgAvator;
		final TextView mTxtName;
		final TextView mTxtMsg;

		Holder(View view) {
			super(view);
			mImgAvator = (ImageView) view.findViewById(R.id.ui_chat_avator);
			mTxtName = (TextView) view.findViewById(R.id.ui_chat_name);
			mTxtMsg = (TextView) view.findViewById(R.id.ui_chat_msg);
		}
	}
}
