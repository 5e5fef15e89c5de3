/*
 * Shows one live room. It fetches the room by the id stored in its arguments, then fills in the
 * title, time, hosts and intro. The stream plays only while the fragment is not hidden.
 * refreshNetDate runs the fetch and shows the retry view when there is no network, an error, or a
 * "404" code. videoPlay starts playback once mData is set. A hidden change or onPause pauses the
 * stream, and onDestroyView stops it.
 */
package com.velralix.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velralix.bean.VoMultipleLiveListFuck;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.LiveNowActivity;
import com.velralix.ui.dialog.NotFoundLiveDialog;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AppUtils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.NetUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

/**
 * 直播间：直播流与标题、时间、主持、简介。直播标签的 24 小时页（"1288"）与 LiveNowActivity、MultipleLiveActivity 用它；
 * 页面显示时才播放
 */
public class LiveRoomFragment extends Fragment implements View.OnClickListener {

	/**
	 * Argument key under which newInstance stores the room id that onCreateView reads back.
	 */
	public static final String VOLIVEROOMOBJ_ID_KEY = "VoLiveRoomObj_ID_key";

	private String mVoLiveObjId;
	/**
	 * Set only from a successful response, and videoPlay does nothing while it is null.
	 */
	VoMultipleLiveListFuck mData;
	VideoView mVideoView;
	private VideoViewController mVideoController;
	private View mLoadingView;
	private View mRetryView;
	private TextView mTxtTitle;
	private TextView mTxtTime;
	private TextView mTxtHosts;
	private TextView mTxtIntro;

	public static LiveRoomFragment newInstance(String liveId) {
		LiveRoomFragment fragment = new LiveRoomFragment();
		Bundle bundle = new Bundle();
		bundle.putString(VOLIVEROOMOBJ_ID_KEY, liveId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_live_room, container, false);
		// getArguments() must be non-null here, so the fragment has to be built through
		// newInstance.
		mVoLiveObjId = getArguments().getString(VOLIVEROOMOBJ_ID_KEY);
		mVideoView = (VideoView) view.findViewById(R.id.live_room_videoview);
		mVideoController = (VideoViewController) view.findViewById(R.id.live_room_controller);
		mLoadingView = view.findViewById(R.id.live_room_loading);
		mRetryView = view.findViewById(R.id.activity_retry_view);
		mTxtTitle = (TextView) view.findViewById(R.id.live_room_title);
		mTxtTime = (TextView) view.findViewById(R.id.live_room_time);
		mTxtHosts = (TextView) view.findViewById(R.id.live_room_hosts);
		mTxtIntro = (TextView) view.findViewById(R.id.live_room_intro);
		mVideoController.setActivity_Content(getActivity());
		mVideoController.setPlayerControl(mVideoView);
		mVideoController.setmControllerType(VideoViewController.ControllerType.SmallController);
		mVideoController.setLive(true);
		mVideoController.setOnClickListener(this);
		// the stream outlives the hidden page
		mVideoView.setIsNeedRelease(false);
		// Hides the loading view that videoPlay showed before it set the stream path.
		mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer mp) {
				mLoadingView.setVisibility(View.GONE);
			}
		});
		mRetryView.setOnClickListener(this);
		refreshNetDate();
		return view;
	}

	@Override
	public void onClick(View v) {
		// A tap on the retry view fetches again, and any other registered click (the controller)
		// brings up the playback controls.
		if (v == mRetryView) {
			refreshNetDate();
		} else {
			mVideoController.show();
		}
	}

	final void refreshNetDate() {
		if (!AppUtils.isNetworkAvailable(getActivity())) {
			mRetryView.setVisibility(View.VISIBLE);
			return;
		}
		mRetryView.setVisibility(View.GONE);
		NetUtils.getInstance(getActivity()).getLiveRoom(new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				VoMultipleLiveListFuck data = JsonUtils.fromJson(response, VoMultipleLiveListFuck.class);
				// The response can arrive after the view is destroyed, and then the result is
				// dropped so stale views are not touched.
				if (getView() == null) {
					return;
				}
				// A null parse or an err_code of "404" counts as a missing room. Only a
				// LiveNowActivity host also gets the not-found dialog, while other hosts see just
				// the retry view.
				if (data == null || "404".equals(data.getErr_code())) {
					if (getActivity() instanceof LiveNowActivity) {
						NotFoundLiveDialog.show(getActivity());
					}
					mRetryView.setVisibility(View.VISIBLE);
					return;
				}
				mData = data;
				mTxtTitle.setText(data.getTitle());
				// With no keywords, the time is built from stime and etime with their first five
				// characters cut off. For example, "abcdefgh" and "ABCDEFGH" give "fgh~FGH". Both
				// values must be at least five characters long.
				mTxtTime.setText(TextUtils.isEmpty(data.getKeywords())
						? data.getStime().substring(5) + "~" + data.getEtime().substring(5) : data.getKeywords());
				// Guests, when present, follow the hosts after two spaces, and otherwise only the
				// hosts are shown.
				mTxtHosts.setText(TextUtils.isEmpty(data.getGuests()) ? data.getHosts()
						: data.getHosts() + "  " + data.getGuests());
				mTxtIntro.setText(data.getIntro());
				mVideoController.setTitle(data.getTitle());
				// A fetch that finishes while the page is hidden only stores mData, and
				// onHiddenChanged(false) starts playback later.
				if (!isHidden()) {
					videoPlay();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (getView() != null) {
					mRetryView.setVisibility(View.VISIBLE);
				}
			}
		}, mVoLiveObjId);
	}

	/**
	 * 播放直播流（页面显示且已取到直播间时）
	 */
	final void videoPlay() {
		if (mData == null) {
			return;
		}
		// The path is set and the loading view shown only on the first play. Later calls only
		// restart through the controller on the URI that is already set.
		if (mVideoView.getVideoURI() == null) {
			mLoadingView.setVisibility(View.VISIBLE);
			mVideoView.setVideoPath(mData.getStreamurl());
		}
		mVideoController.start();
	}

	/**
	 * Pauses without clearing the URI, so videoPlay can resume without reloading. The null check
	 * covers calls made before onCreateView.
	 */
	public void closeVideo() {
		if (mVideoView != null) {
			mVideoView.pause();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			closeVideo();
		} else {
			videoPlay();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		closeVideo();
	}

	@Override
	public void onDestroyView() {
		// Stops the stream for good, unlike the pause in closeVideo, because the view and its
		// player are going away.
		mVideoView.stopPlayback();
		super.onDestroyView();
	}
}
