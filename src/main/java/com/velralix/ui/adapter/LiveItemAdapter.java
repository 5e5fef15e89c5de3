/*
 * Binds each live entry to a card that starts as a still cover with its title. Every bind hides
 * the video, controller, loading view and share icon and shows the cover, so a reused card starts
 * from its cover. Tapping the cover hands the card's video view, controller, container, loading
 * view, cover and the live's title and stream URL to LiveFragment.MyBaoliaoOnClickListener.
 * Tapping the title passes the card's current adapter position to the item click listener, if one
 * was given.
 */
package com.velralix.ui.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralix.bean.HomeLive;
import com.velralix.c.OnItemClickListener;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.MainActivity;
import com.velralix.ui.fragment.LiveFragment;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.ImageUtils;

import java.util.List;

import tv.danmaku.ijk.media.widget.VideoView;

/**
 * The lives of the live page's gallery: a picture that plays the stream in place when tapped
 * (LiveFragment.MyBaoliaoOnClickListener) and a title that opens the live room (item click).
 */
public class LiveItemAdapter extends RecyclerView.Adapter<LiveItemAdapter.Holder> {

	private final List<HomeLive.LiveBean> mData;
	private final OnItemClickListener mOnItemClick;
	private final MainActivity mActivity;
	private final Typeface mTypeface;

	public LiveItemAdapter(List<HomeLive.LiveBean> data, OnItemClickListener onItemClick, MainActivity activity, LiveFragment fragment, Typeface typeface) {
		mData = data;
		mOnItemClick = onItemClick;
		mActivity = activity;
		mTypeface = typeface;
	}

	@Override
	public int getItemCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_live_video, parent, false));
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		HomeLive.LiveBean bean = mData.get(position);
		// The video area's height is 9/16 of the screen width in integer math; for example, 1080
		// wide gives 9720 / 16 = 607. The layout params object is changed in place.
		holder.mVideoFL.getLayoutParams().height = mActivity.mScreenWidth * 9 / 16;
		// the stream plays in place of the picture
		holder.mVideoRL.setVisibility(View.VISIBLE);
		// The video parts are hidden and the cover is shown on every bind, since a reused card may
		// come from another live.
		holder.mVideoView.setVisibility(View.GONE);
		holder.mController.setVisibility(View.GONE);
		holder.mLoading.setVisibility(View.GONE);
		holder.mImgCover.setVisibility(View.VISIBLE);
		holder.mImgShare.setVisibility(View.GONE);
		ImageUtils.LOADER.displayImage(bean.getTitlepic(), holder.mImgCover, ImageUtils.OPTIONS);
		holder.mTxtTitle.setText(bean.getTitle());
		holder.mTxtTitle.setTypeface(mTypeface);
		holder.mController.setActivity_Content(mActivity);
		// The controller is tied to this card's video view on every bind, because holders are
		// reused across positions.
		holder.mController.setPlayerControl(holder.mVideoView);
		// Clicks on the controller toggle whether it is shown.
		holder.mController.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holder.mController.isShow()) {
					holder.mController.hide();
				} else {
					holder.mController.show();
				}
			}
		});
		// The position given to this listener is the one at bind time.
		holder.mImgCover.setOnClickListener(new LiveFragment.MyBaoliaoOnClickListener(holder.mVideoView, holder.mController,
				holder.mVideoRL, bean.getTitle(), bean.getStreamurl(), holder.mLoading, position, holder.mImgCover));
		holder.mTxtTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClick != null) {
					// The position is read at click time, so it reflects moves since binding.
					// While the adapter is updating it can be RecyclerView.NO_POSITION (-1).
					mOnItemClick.onItemClick(v, holder.getAdapterPosition());
				}
			}
		});
	}

	/**
	 * Card views are looked up once per inflated card.
	 */
	static class Holder extends RecyclerView.ViewHolder {
		final View mVideoFL;
		final ImageView mImgCover;
		final RelativeLayout mVideoRL;
		final VideoView mVideoView;
		final VideoViewController mController;
		final View mLoading;
		final TextView mTxtTitle;
		final ImageView mImgShare;

		Holder(View view) {
			super(view);
			mVideoFL = view.findViewById(R.id.ui_video_item_fl);
			mImgCover = (ImageView) view.findViewById(R.id.ui_video_item_cover);
			mVideoRL = (RelativeLayout) view.findViewById(R.id.ui_video_item_rl);
			mVideoView = (VideoView) view.findViewById(R.id.ui_video_item_videoview);
			mController = (VideoViewController) view.findViewById(R.id.ui_video_item_controller);
			mLoading = view.findViewById(R.id.ui_video_item_loading);
			mTxtTitle = (TextView) view.findViewById(R.id.ui_video_item_title);
			mImgShare = (ImageView) view.findViewById(R.id.ui_video_item_share);
		}
	}
}
