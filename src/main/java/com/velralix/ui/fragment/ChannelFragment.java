/*
 * A TV channel screen that plays a channel's live stream, or a replay of a past programme, in a
 * 16:9 player. A live stream can be preceded by an advert, and the screen also has a week strip of
 * up to seven days, a channel picker and full-screen mode on rotation. onCreateView wires the
 * views and starts getData(0, ...), which loads the channels into tvlist, picks the first channel
 * and today's date when none is chosen, then loads that day's programmes into list and cahnnel.
 * Tapping a day or a programme changes type, day or isLive and then fetches again or starts
 * playback through videoPlay. videoPlay calls playStream directly on Wi-Fi and asks first on a
 * cellular network, and closeAllVideo returns the screen to its cover. The fields are
 * package-visible and shared with the listener objects created here.
 */
package com.velralix.ui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velralix.base.BaseFragment;
import com.velralix.base.VelralixApplication;
import com.velralix.bean.Channel;
import com.velralix.bean.Channelsss;
import com.velralix.bean.Program;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.list.CommonListAdapter;
import com.velralix.ui.adapter.list.CommonListViewHolder;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.ui.view.video.AdvertViewController;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AppUtils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

/**
 * 电视频道：直播流、一周节目单、换台、片头广告
 */
public class ChannelFragment extends BaseFragment {

	/** 全屏回到小屏（转回竖屏时，ChannelFragment$3） */
	static final String FULL_TO_SMALL = "com.velralix.ui.fragment.ChannelFragment.FULL_TO_SMALL";
	/**
	 * The text of both cellular-network prompts: the one shown before playback and the one shown
	 * on a network change.
	 */
	private static final String NET_HINT = "亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络";

	WindowManager mWindow;
	View mLLRootView;
	VideoView mVideoView;
	VideoViewController mVideoController;
	android.widget.VideoView mVideoViewAdvert;
	AdvertViewController mVideoViewAdvertController;
	ImageView mImgLoading;
	View mLLLoading;
	View ll_paly;
	View playButton;
	View mVolumeBrightnessLayout;
	View ll_week, ll_channel;
	ListView colums_info_list_view;
	TextView mTxtChannel;
	View v_1;
	TextView tv_t1, tv_b1;
	View[] mDayViews = new View[7];
	TextView[] mDayTops = new TextView[7];
	TextView[] mDayBottoms = new TextView[7];
	InfoMsgHint setPathDialog;
	InfoMsgHint netChangeDialog;
	BaseAdapter adapter;

	/**
	 * The last schedule that parsed. It is null until the first programme fetch succeeds, and day
	 * taps and videoPlay do nothing while it is null.
	 */
	Channel cahnnel;
	/**
	 * The same list object as ProgramAdapter's; each schedule reply clears and refills it.
	 */
	List<Program> list = new ArrayList<Program>();
	/**
	 * Channels shown by the picker dialog; refilled on every channel fetch.
	 */
	List<Channelsss> tvlist = new ArrayList<Channelsss>();
	/**
	 * Id of the current channel; empty until the first channel reply picks one.
	 */
	String tvId = "";
	/**
	 * Path segment for getPrograms in the form "/" + channel id + "_" + date.
	 */
	String day = "";
	String mReplayUrl;
	String clickThroughURI;
	/**
	 * 1 while today's schedule is shown, 2 for another day; only with 1 does a play == 1 row count
	 * as live.
	 */
	int type = 1;
	/**
	 * Index of the last row with play == 1, or -1 when no row has it.
	 */
	int liveIndex = -1;
	int nextIndex;
	/**
	 * Row of the replay that is playing, or -1 for live; together with indexUp it decides where
	 * "回看中" appears.
	 */
	int indexType = -1;
	/**
	 * Day-strip slot of that replay, so the label stays on that day's schedule only.
	 */
	int indexUp = -1;
	/**
	 * Selected day slot, 0 to 6, written by goneView; slot 0 is today.
	 */
	int dayIndex;
	boolean isLive = true;
	boolean isFrist;
	boolean isplay;
	boolean isPlaying;
	boolean isSetVideoPath;
	boolean isWifiToTraffic;
	boolean isAdverPlay;
	boolean isResumePlay;
	boolean isFullScrenn;
	boolean isLock;
	Timer timer;
	MyTimerTasks timerTasks;
	/**
	 * Receives message 1 from MyTimerTasks about every 3 seconds.
	 */
	Handler mHandlerTimer = new ChannelFragment$2(this);
	/**
	 * Receives message 0 half a second after a volume drag ends.
	 */
	Handler mDismissHandler = new ChannelFragment$19(this);
	/**
	 * Listens on the local FULL_TO_SMALL broadcast that onConfigurationChanged sends.
	 */
	BroadcastReceiver mFullReceiver = new ChannelFragment$3(this);
	private AudioManager mAM;
	private int mMaxVolume;
	/**
	 * -1 means no volume drag is in progress; otherwise it holds the volume at the start of the
	 * drag.
	 */
	private int mVolume = -1;

	/**
	 * Registered for connectivity changes in onCreateView and unregistered in onDestroyView.
	 */
	private BroadcastReceiver mNetReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			netChanged();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_channel, container, false);
		mWindow = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
		mLLRootView = view.findViewById(R.id.channel_video_rl);
		mVideoView = (VideoView) view.findViewById(R.id.channel_video_view);
		mVideoController = (VideoViewController) view.findViewById(R.id.channel_video_controller);
		mVideoViewAdvert = (android.widget.VideoView) view.findViewById(R.id.channel_advert_view);
		mVideoViewAdvertController = (AdvertViewController) view.findViewById(R.id.channel_advert_controller);
		mImgLoading = (ImageView) view.findViewById(R.id.channel_video_image);
		mLLLoading = view.findViewById(R.id.channel_video_pb);
		ll_paly = view.findViewById(R.id.ll_paly);
		playButton = view.findViewById(R.id.channel_play);
		mVolumeBrightnessLayout = view.findViewById(R.id.operation_volume_brightness);
		ll_week = view.findViewById(R.id.ll_week);
		ll_channel = view.findViewById(R.id.ll_channel);
		mTxtChannel = (TextView) view.findViewById(R.id.channel_title);
		colums_info_list_view = (ListView) view.findViewById(R.id.colums_info_list_view);
		// Four parallel arrays of seven ids each; index i in each array belongs to the same day
		// slot.
		int[] days = { R.id.ll_day1, R.id.ll_day2, R.id.ll_day3, R.id.ll_day4, R.id.ll_day5, R.id.ll_day6, R.id.ll_day7 };
		int[] lines = { R.id.v_1, R.id.v_2, R.id.v_3, R.id.v_4, R.id.v_5, R.id.v_6, R.id.v_7 };
		int[] tops = { R.id.tv_t1, R.id.tv_t2, R.id.tv_t3, R.id.tv_t4, R.id.tv_t5, R.id.tv_t6, R.id.tv_t7 };
		int[] bottoms = { R.id.tv_b1, R.id.tv_b2, R.id.tv_b3, R.id.tv_b4, R.id.tv_b5, R.id.tv_b6, R.id.tv_b7 };
		for (int i = 0; i < days.length; i++) {
			mDayViews[i] = view.findViewById(lines[i]);
			mDayTops[i] = (TextView) view.findViewById(tops[i]);
			mDayBottoms[i] = (TextView) view.findViewById(bottoms[i]);
			final int index = i;
			view.findViewById(days[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 其他日期的节目单
					if (cahnnel == null || isEmpty(cahnnel.available)) {
						return;
					}
					type = index == 0 ? 1 : 2;
					// Slot i maps to available[size - 1 - i], so the last entry of available fills
					// slot 0 (today). With seven entries, slot 0 reads index 6 and slot 6 reads
					// index 0.
					day = "/" + tvId + "_" + cahnnel.available.get(cahnnel.available.size() - 1 - index).date;
					goneView(mDayViews[index], mDayTops[index], mDayBottoms[index]);
					// Fetches the schedule only, with no autoplay, and scrolls to the live row.
					getData(1, 1, 2);
				}
			});
		}
		v_1 = mDayViews[0];
		tv_t1 = mDayTops[0];
		tv_b1 = mDayBottoms[0];
		// Today's slot is highlighted before any data arrives.
		goneView(v_1, tv_t1, tv_b1);

		// The player height is 16:9 of the screen width; for example, 720 px wide gives 405 px.
		mLLRootView.getLayoutParams().height = mActivity.mScreenWidth * 9 / 16;
		mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE);
		mVideoController.setActivity_Content(mActivity);
		mVideoController.setPlayerControl(mVideoView);
		// Starts as a small live controller that stays hidden until playback begins.
		mVideoController.setLive(true);
		mVideoController.setmControllerType(VideoViewController.ControllerType.SmallController);
		mVideoController.changeView();
		mVideoController.setGONE();
		mVideoController.setOnClickListener(new ChannelFragment$12(this));
		mVideoController.setOnVideoConrollerListener(new ChannelFragment$13(this));
		mVideoController.setOnVideoPlayOrPauseListener(new ChannelFragment$14(this));
		mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer mp) {
				mImgLoading.setVisibility(View.GONE);
				mLLLoading.setVisibility(View.GONE);
				// cahnnel is non-null here, because videoPlay, which starts playback, returns
				// early when it is null.
				mVideoController.setTitle(cahnnel.title);
			}
		});
		mVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(IMediaPlayer mp, int what, int extra) {
				// Any playback error sends the screen back to its cover and play button.
				closeAllVideo();
				return true;
			}
		});
		mVideoViewAdvertController.setPlayerControl(mVideoViewAdvert);
		mVideoViewAdvertController.setActivity_Content(mActivity);
		mVideoViewAdvertController.close_advert.setOnClickListener(new ChannelFragment$18(this));
		mVideoViewAdvert.setOnTouchListener(new ChannelFragment$15(this));
		mVideoViewAdvert.setOnCompletionListener(new ChannelFragment$16(this));
		mVideoViewAdvert.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// An advert failure goes through the same handling as the advert's close button.
				mVideoViewAdvertController.close_advert.performClick();
				return true;
			}
		});
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				videoPlay();
			}
		});
		ll_channel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChannels();
			}
		});
		initVolume();

		// The adapter reads the shared list field, so schedule refills show after
		// notifyDataSetChanged.
		adapter = new ProgramAdapter();
		colums_info_list_view.setAdapter(adapter);
		colums_info_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 直播中的节目回到直播，已播出的回看
				Program program = list.get(position);
				// A live row only counts on today's schedule; a row with catchc == 1 plays as a
				// replay; any other row ignores the tap.
				if (type == 1 && program.play == 1) {
					isLive = true;
					indexType = -1;
					indexUp = -1;
				} else if (program.catchc == 1) {
					isLive = false;
					indexType = position;
					indexUp = dayIndex;
					mReplayUrl = program.url;
				} else {
					return;
				}
				// Refreshes the state labels before playback restarts, so "回看中" moves at once.
				adapter.notifyDataSetChanged();
				// Stops the current stream before videoPlay loads a new one.
				mVideoView.stopPlayback();
				videoPlay();
			}
		});

		timer = new Timer();
		timerTasks = new MyTimerTasks();
		// The first run comes after 1 second, then one every 3 seconds; the task only posts a
		// message because it runs on the Timer's own thread.
		timer.schedule(timerTasks, 1000, 3000);
		// The receivers are registered here and released in onDestroyView.
		LocalBroadcastManager.getInstance(mActivity).registerReceiver(mFullReceiver, new IntentFilter(FULL_TO_SMALL));
		mActivity.registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		// First load: channels, then the schedule, with no autoplay (play 1) and a scroll to the
		// live row.
		getData(0, 1, 2);
		return view;
	}

	/**
	 * what 0: 先取频道（没选过频道时用第一个），再取 day 的节目单；1: 只取 day 的节目单。
	 * play: 重置后（isFrist）的第一次回复 0 直接播放，2 经 videoPlay()（运营商网络先提示），1 不播放。
	 * select 2: 列表定位到正在直播的节目。
	 */
	void getData(int what, final int play, final int select) {
		// Fetching the channels first and then calling getData(1, ...) again makes the schedule
		// request see the tvId and day set by the channel reply.
		if (what == 0) {
			mNetUtils.getChannels(new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					JSONArray array = response.optJSONArray("list");
					tvlist.clear();
					for (int i = 0; array != null && i < array.length(); i++) {
						tvlist.add(JsonUtils.fromJson(array.optString(i), Channelsss.class));
					}
					// A channel is chosen only when none has been, so a later channel refresh
					// keeps the current one.
					if (TextUtils.isEmpty(tvId) && !tvlist.isEmpty()) {
						tvId = tvlist.get(0).id;
						// Builds the path from the first channel's id and today's date as
						// yyyy-MM-dd in the device time zone.
						day = "/" + tvId + "_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
					}
					getData(1, play, select);
				}
			}, mErrorListener);
			return;
		}
		mNetUtils.getPrograms(day, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Channel channel = JsonUtils.fromJson(response.toString(), Channel.class);
				// A reply that fails to parse or has no list leaves the previous schedule and
				// selection as they were.
				if (channel == null || channel.list == null) {
					return;
				}
				cahnnel = channel;
				list.clear();
				list.addAll(channel.list);
				liveIndex = -1;
				// The loop keeps the last match: if rows 3 and 5 both have play == 1, liveIndex
				// ends up as 5.
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).play == 1) {
						liveIndex = i;
					}
				}
				mTxtChannel.setText(channel.title);
				// Fills at most seven slots and never more than available holds, reading available
				// from the end as the day taps do.
				for (int i = 0; channel.available != null && i < channel.available.size() && i < mDayTops.length; i++) {
					Channel.Available available = channel.available.get(channel.available.size() - 1 - i);
					mDayTops[i].setText(i == 0 ? "今天" : available.week);
					// Drops the first five characters; for a date in the yyyy-MM-dd form used in
					// day, this leaves MM-dd.
					mDayBottoms[i].setText(available.date.substring(5));
				}
				adapter.notifyDataSetChanged();
				if (select == 2) {
					// Math.max turns -1 (no live row) into a scroll to the top.
					colums_info_list_view.setSelection(Math.max(liveIndex, 0));
				}
				// The play choice applies only once, to the first schedule reply after isFrist was
				// set.
				if (isFrist) {
					isFrist = false;
					if (play == 0) {
						playStream();
					} else if (play == 2) {
						videoPlay();
					}
				}
			}
		}, mErrorListener);
	}

	/**
	 * 播放按钮、换台、点节目：WIFI 直接播放，运营商网络先提示
	 */
	public void videoPlay() {
		// There is nothing to play until a schedule has arrived.
		if (cahnnel == null) {
			return;
		}
		ll_paly.setVisibility(View.GONE);
		playButton.setVisibility(View.GONE);
		mLLLoading.setVisibility(View.VISIBLE);
		mVideoView.setVisibility(View.VISIBLE);
		// Marks that playback was requested; netChanged and the switch to full screen act only
		// while this is set.
		isSetVideoPath = true;
		if (AppUtils.isWifi(mActivity)) {
			playStream();
			return;
		}
		// On a cellular network a replay is loaded and held paused while the prompt is open; a
		// live stream is not loaded here.
		if (!isLive) {
			mVideoView.setVideoPath(mReplayUrl);
			// loaded, held until the user answers
			mVideoView.pause();
		}
		// The prompt is built once and reused on later calls.
		if (setPathDialog == null) {
			setPathDialog = new InfoMsgHint(mActivity, R.style.MyDialog1);
			setPathDialog.setCanceledOnTouchOutside(false);
			setPathDialog.setContent(NET_HINT, "", "继续播放", "取消");
			setPathDialog.setCancleListener(new ChannelFragment$20(this));
			setPathDialog.setOKListener(new ChannelFragment$21(this));
		}
		setPathDialog.show();
	}

	/** 直播先放片头广告（频道给了广告时） */
	void playStream() {
		isPlaying = true;
		// The advert plays only before live playback, and only when the channel supplies an advert
		// URL; replays skip it.
		if (isLive && !TextUtils.isEmpty(cahnnel.advert)) {
			isAdverPlay = true;
			// false marks a fresh start; onResume sets it to true when it restarts an advert that
			// was paused.
			isResumePlay = false;
			clickThroughURI = cahnnel.clickThroughURI;
			mVideoView.setVisibility(View.GONE);
			mVideoController.setVisibility(View.GONE);
			mVideoViewAdvert.setVisibility(View.VISIBLE);
			mVideoViewAdvertController.setVisibility(View.VISIBLE);
			mVideoViewAdvert.setOnPreparedListener(new ChannelFragment$17(this));
			mVideoViewAdvert.setVideoPath(cahnnel.advert);
			mVideoViewAdvert.start();
			mVideoViewAdvertController.startTime();
			return;
		}
		// Stops any current playback before the new path is set.
		mVideoView.stopPlayback();
		mVideoView.setVideoPath(isLive ? cahnnel.live : mReplayUrl);
		mVideoView.start();
	}

	/** 停止播放，回到封面和播放按钮 */
	@Override
	public void closeAllVideo() {
		// Nothing to reset before onCreateView has run.
		if (mVideoView == null) {
			return;
		}
		// Tears down the advert first and shows the main controller again, because playStream hid
		// it.
		if (isAdverPlay) {
			isAdverPlay = false;
			mVideoViewAdvertController.closeTimeUpdateTask();
			mVideoViewAdvert.stopPlayback();
			mVideoViewAdvert.setVisibility(View.GONE);
			mVideoViewAdvertController.setVisibility(View.GONE);
			mVideoController.setVisibility(View.VISIBLE);
		}
		mVideoView.pause();
		mVideoView.stopPlayback();
		isPlaying = false;
		// Clearing this stops network-change prompts and the switch to full screen until playback
		// is requested again.
		isSetVideoPath = false;
		mVideoController.setGONE();
		ll_paly.setVisibility(View.VISIBLE);
		playButton.setVisibility(View.VISIBLE);
		mImgLoading.setVisibility(View.VISIBLE);
		mLLLoading.setVisibility(View.GONE);
	}

	/**
	 * 换到运营商网络：正在播放时暂停并询问；已暂停时询问后回到今天的直播
	 */
	public void netChanged() {
		// Prompts only when playback was requested, a network is connected, that network is not
		// Wi-Fi, and no prompt is already open. Switching to Wi-Fi or losing the connection does
		// nothing.
		if (mVideoView == null || !isSetVideoPath || !AppUtils.isNetworkConnected(mActivity) || AppUtils.isWifi(mActivity)
				|| (netChangeDialog != null && netChangeDialog.isShowing())) {
			return;
		}
		// Built fresh on every change, unlike setPathDialog, so the listeners can match the
		// current playing state.
		netChangeDialog = new InfoMsgHint(mActivity, R.style.MyDialog1);
		netChangeDialog.setCanceledOnTouchOutside(false);
		netChangeDialog.setContent(NET_HINT, "", "继续播放", "取消");
		if (isPlaying) {
			// Pauses right away so cellular data stops while the user decides.
			mVideoView.pause();
			netChangeDialog.setCancleListener(new ChannelFragment$22(this));
			netChangeDialog.setOKListener(new ChannelFragment$23(this));
		} else {
			netChangeDialog.setCancleListener(new ChannelFragment$24(this));
			netChangeDialog.setOKListener(new ChannelFragment$25(this));
		}
		netChangeDialog.show();
	}

	/** 换台 */
	void showChannels() {
		// A new dialog is built on each call from the current tvlist.
		Dialog dialog = new Dialog(mActivity, R.style.MyDialog1);
		dialog.setContentView(R.layout.dialog_channel);
		ListView listView = (ListView) dialog.findViewById(R.id.channel_dialog_list);
		listView.setAdapter(new ChannelFragment$30(this, mActivity, R.layout.item_channel_pager, tvlist));
		listView.setOnItemClickListener(new ChannelFragment$28(this, dialog));
		dialog.findViewById(R.id.channel_dialog_close).setOnClickListener(new ChannelFragment$26(this, dialog));
		dialog.findViewById(R.id.channel_dialog_cancel).setOnClickListener(new ChannelFragment$29(this, dialog));
		dialog.show();
	}

	/** 选中一天：其余日期不再标出 */
	void goneView(View line, TextView top, TextView bottom) {
		// Turns every slot gray and hides every marker, then colours only the chosen slot red.
		int gray = getResources().getColor(R.color.dark_gray);
		for (int i = 0; i < mDayViews.length; i++) {
			mDayViews[i].setVisibility(View.INVISIBLE);
			mDayTops[i].setTextColor(gray);
			mDayBottoms[i].setTextColor(gray);
			if (mDayViews[i] == line) {
				// Slots are matched by view identity; if line is not one of mDayViews, dayIndex
				// keeps its old value.
				dayIndex = i;
			}
		}
		int red = getResources().getColor(R.color.red);
		line.setVisibility(View.VISIBLE);
		top.setTextColor(red);
		bottom.setTextColor(red);
	}

	/** 转成横屏（已要求竖屏时不转） */
	public void samllScrenntoFull() {
		// Stays in portrait when portrait has been requested explicitly.
		if (mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Needs a parent fragment and acts only while that parent is visible to the user.
		if (mVideoView == null || !getParentFragment().getUserVisibleHint()) {
			return;
		}
		if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
			if (isFullScrenn) {
				// mFullReceiver in this same fragment receives this broadcast and handles the
				// return to the small player.
				LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent(FULL_TO_SMALL));
			}
			mActivity.hideSearch(true);
		} else if (isSetVideoPath) {
			isFullScrenn = true;
			VelralixApplication.isChannelFragmentFull = true;
			mActivity.hideSearch(false);
			mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			ll_week.setVisibility(View.GONE);
			ll_channel.setVisibility(View.GONE);
			colums_info_list_view.setVisibility(View.GONE);
			// The player fills the screen while the week strip, the channel bar and the schedule
			// are hidden.
			mLLRootView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			mLLRootView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			mLLRootView.requestLayout();
			mVideoController.setmControllerType(VideoViewController.ControllerType.FullScrennController);
			mVideoController.changeView();
			mVideoViewAdvertController.setmControllerType(AdvertViewController.ControllerType.FullScrennController);
			mVideoViewAdvertController.changeView();
		}
	}

	/** 全屏时上下滑动调节音量 */
	private void initVolume() {
		mAM = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
		mMaxVolume = mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		final GestureDetector detector = new GestureDetector(mActivity, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Only vertical drags in full screen change the volume. The fraction is the upward
				// distance from the touch-down point divided by the player height; for example,
				// dragging up 200 px on a 1000 px player gives 0.2.
				if (isFullScrenn && e1 != null && Math.abs(e2.getY() - e1.getY()) > Math.abs(e2.getX() - e1.getX())) {
					onVolumeSlide((e1.getY() - e2.getY()) / mLLRootView.getHeight());
				}
				// Returns false so the gesture is not consumed.
				return false;
			}
		});
		mVideoController.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);
				// When the finger lifts, the next drag reads the system volume again, and the
				// overlay hide message is posted for 500 ms later.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mVolume = -1;
					mDismissHandler.removeMessages(0);
					mDismissHandler.sendEmptyMessageDelayed(0, 500);
				}
				// Returns false so the controller still receives the touch for its own tap
				// handling.
				return false;
			}
		});
	}

	private void onVolumeSlide(float percent) {
		// The first call of a drag records the starting volume and shows the overlay.
		if (mVolume == -1) {
			mVolume = Math.max(mAM.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
			mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
		}
		// The volume is computed from the drag start, not added up step by step. For example, with
		// a maximum of 15, a start of 5 and a fraction of 0.2, (int) 3.0 + 5 = 8, clamped to the
		// range 0 to 15.
		int index = Math.min(Math.max((int) (percent * mMaxVolume) + mVolume, 0), mMaxVolume);
		mAM.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
		View full = mVolumeBrightnessLayout.findViewById(R.id.operation_full);
		View percentView = mVolumeBrightnessLayout.findViewById(R.id.operation_percent);
		// The bar width is proportional to the volume; for example, a 200 px track at 8 of 15
		// gives 200 * 8 / 15 = 106 px.
		percentView.getLayoutParams().width = full.getLayoutParams().width * index / mMaxVolume;
		percentView.requestLayout();
		mVideoController.refreshVolumeIcon();
	}

	@Override
	public void onResume() {
		super.onResume();
		// An advert paused by onPause starts again, and isResumePlay marks this as a resume rather
		// than a fresh start.
		if (isAdverPlay) {
			isResumePlay = true;
			mVideoViewAdvert.setOnPreparedListener(new ChannelFragment$11(this));
			mVideoViewAdvert.start();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The advert's countdown is paused together with the advert. For the main stream, clearing
		// isPlaying makes a later network change take the not-playing path.
		if (isAdverPlay) {
			mVideoViewAdvertController.pauseTimeUpdateTask();
			mVideoViewAdvert.pause();
		} else if (isPlaying) {
			isPlaying = false;
			mVideoView.pause();
		}
	}

	@Override
	public void onDestroyView() {
		// Cancelling the timer stops further messages to mHandlerTimer after the views are gone;
		// both receivers registered in onCreateView are released here.
		timer.cancel();
		LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mFullReceiver);
		mActivity.unregisterReceiver(mNetReceiver);
		mVideoView.stopPlayback();
		mVideoViewAdvert.stopPlayback();
		super.onDestroyView();
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
	}

	@Override
	protected void onErrorResponse(VolleyError error) {
		// Shows a short toast for a failed request.
		ToastUtils.showShort(mActivity, "网络不给力,请重试");
	}

	@Override
	protected void onSuccessArrayResponse(JSONArray response) {
	}

	@Override
	protected boolean initLocalDate() {
		// There is no cached data to show.
		return false;
	}

	@Override
	protected void saveLocalDate() {
	}

	@Override
	protected void refreshNetDate() {
	}

	@Override
	protected void loadMoreNetDate() {
	}

	/** 节目随时间推进（ChannelFragment$2） */
	class MyTimerTasks extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer's thread and only posts message 1 to the handler.
			mHandlerTimer.sendEmptyMessage(1);
		}
	}

	/** 节目单：时间、节目、直播中 / 回看 */
	class ProgramAdapter extends CommonListAdapter<Program> {

		/**
		 * Formats start times as HH:mm in the device time zone.
		 */
		private final SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");

		ProgramAdapter() {
			// Reads the fragment's list, so refills in getData show here.
			super(mActivity, R.layout.item_channel_program, list);
		}

		@Override
		protected void fillItemData(CommonListViewHolder holder, int position, Program program) {
			// starttime is a string of seconds and is multiplied by 1000 for Date.
			View view = holder.getContentView();
			((TextView) view.findViewById(R.id.program_time)).setText(mFormat.format(new Date(Long.parseLong(program.starttime) * 1000)));
			((TextView) view.findViewById(R.id.program_title)).setText(program.title);
			String state = "";
			// The checks run in order: the replay playing on its own day first, then the live row
			// on today's schedule, then any other replayable row.
			if (position == indexType && dayIndex == indexUp) {
				state = "回看中";
			} else if (type == 1 && program.play == 1) {
				state = "直播中";
			} else if (program.catchc == 1) {
				state = "回看";
			}
			((TextView) view.findViewById(R.id.program_state)).setText(state);
		}
	}
}
