/*
 * Shows a pull-to-refresh list of past broadcasts loaded over the network, plays one row's video
 * inline and moves playback to a separate full-screen player when the screen turns to landscape.
 * getNetData either replaces mFinishBeanList (pull down, empty cursor) or appends rows through the
 * adapter (pull up, last row's timestamp as cursor), and showData then builds or refreshes the
 * adapter. Row taps go through MyBaoliaoOnClickListener, which writes the active row's player,
 * controller, cover image, path, title and position into static fields shared by every instance.
 * closeVideo, onScroll, onConfigurationChanged and closeAllVideo all act on those shared fields.
 */
package com.velralix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iss.view.pulltorefresh.PullToRefreshBase;
import com.iss.view.pulltorefresh.PullToRefreshListView;
import com.velralix.base.BaseMainVideoFragment;
import com.velralix.bean.LookbackBean;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.VoMultipleLiveList;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.MainActivity;
import com.velralix.ui.adapter.LookbackAdapter;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.ui.view.TfTextView;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AppUtils;
import com.velralix.utils.AudioFocusUtils;
import com.velralix.utils.LogUtils;
import com.velralix.utils.ToastUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

public class LiveLookFragment extends BaseMainVideoFragment implements Handler.Callback,
		IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
		IMediaPlayer.OnPreparedListener {
	static InfoMsgHint netChangeDialog;
	/**
	 * Static fields for the row whose video is active; MyBaoliaoOnClickListener.onClick overwrites
	 * them on each tap, so at most one inline player is tracked at a time.
	 */
	static RelativeLayout mFragVideoRL;
	static VideoView mFragVideoView;
	static VideoViewController mFragVideoViewController;
	static ImageView mFrgImg;
	static String videoPath;
	/**
	 * List position of the active row; it stays 0 until a row is tapped, and onScroll compares it
	 * with the visible range.
	 */
	static int videoPosition;
	static String videoTitle;
	private String TAG = "LookbackFragment";
	PullToRefreshListView mListView;
	LookbackAdapter mAdapter;
	private View mLoadingView;
	private View mRetryView;
	/**
	 * Static so the static nested listener can reach the activity; it is set in onAttach.
	 */
	public static MainActivity mActivity;
	/**
	 * Replaced on each pull-down response; MyBaoliaoOnClickListener reads it by row position to
	 * build the share item.
	 */
	static List<LookbackBean.FinishBean> mFinishBeanList;
	/**
	 * Set by the pull handlers before a request is sent, so onResponse knows whether to append or
	 * replace; false by default, so the first load replaces.
	 */
	boolean getMoreList = false;
	private boolean mIsNeedRefresh = true;

	int mLastVisibleItem = 2;
	public boolean canScrool = true;
	public boolean isLock = false;
	private boolean isCanLoadMore = false;
	private boolean isNowLoad = false;
	private boolean hasLoadMore = true;
	public boolean isFullScrenn = false;
	private View rootView;
	private View footView;
	private View headView;
	public int mScreenWidth;
	public int mScreenHeight;
	private TfTextView mTxtLoadAll;
	private LinearLayout mLLLoadMore;
	private RelativeLayout mRLVideoParent;
	private ImageView mImgVideoTitlePic;
	private ImageView mImgVideoLoading;
	private ImageView mImgVideoLivePlay;
	private LinearLayout mLLVideoLoading;
	private ImageView mImgTitle;
	private ImageView shareIcon;
	private TfTextView mTxtTip;
	private int mImgHeight;
	private View mViewRooView;
	private View mFullVideoRL;
	VideoView mFullVideoView;
	VideoViewController mFullVideoViewController;
	private LookbackAdapter.ViewHolder mNowHolder;
	private RelativeLayout mRLHeadParent;
	private RelativeLayout mRLFootParent;
	private WindowManager mWindow;
	public LookbackBean.FinishBean mNowVoMultipleLive;
	private InfoMsgHint isStartPlay;
	private InfoMsgHint setPathDialog;
	private InfoMsgHint notSetPathDialog;
	private AudioManager mAM;
	private ImageView mOperationPercent;
	private int mMaxVolume;
	/**
	 * -1 means the baseline volume has not been read yet; onVolumeSlide reads the current stream
	 * volume only in that state.
	 */
	private int mVolume = -1;
	private GestureDetector mGestureDetector;
	public boolean isSetVideoPath = false;
	public boolean isWifiToTraffic = false;
	Context mContext;
	View mVolumeBrightnessLayout;
	protected BroadcastReceiver netChangeReceiver;
	private VoMultipleLiveList.VoMultipleLiveObj mShareObj;
	private long mNowSeek = -1;
	private boolean isHasHeadView = false;
	private boolean isHasFootView = false;
	public boolean isPlaying = false;
	private int mTimeItemBackground = -1000;
	private int mTimeItemTextColor = -1000;
	private boolean isRefreshing = true;
	private String advertURI;
	private String clickThroughURI;
	private String isClose = null;
	private int advertTime = 0;
	private boolean isAdverPlay = false;
	private long mAdvertNoewSeek = -1;
	private String mVideoUrl = "";
	public boolean isPlayLive = false;
	public boolean isDynamic = false;
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the host activity is not a MainActivity.
		mActivity = (MainActivity) getActivity();
		this.mContext = context;

	}

	@Override
	public int bindLayout() {
		return R.layout.lookbackfragment;
	}

	@Override
	public void bindView(View view) {
		// initView must run first, because initListVIewData uses the list, loading and retry views
		// that it looks up.
		this.rootView = view;
		initView();
		initListVIewData();
		setListener();
	}

	@Override
	public void bindEvent() {

	}

	@Override
	public void initData() {
	};

	private void initView() {
		mWindow = (WindowManager) mActivity.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);

		mListView = (PullToRefreshListView) rootView
				.findViewById(R.id.activity_add_subscription_listview);
		mLoadingView = (View) rootView.findViewById(R.id.activity_loading_view);
		mRetryView = (View) rootView.findViewById(R.id.activity_retry_view);
		// A retry tap starts a reload only when a network is available; otherwise the tap does
		// nothing.
		mRetryView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (AppUtils.isNetworkAvailable(mActivity)) {
					refreshNetDate();
				}
			}
		});

		mFullVideoRL = rootView.findViewById(R.id.video_view_rl);
		mFullVideoView = (VideoView) rootView
				.findViewById(R.id.content_video_view);
		mFullVideoViewController = (VideoViewController) rootView
				.findViewById(R.id.content_video_controller);
		// The full-screen controller drives the full-screen VideoView and is shown again on each
		// tap.
		mFullVideoViewController.setActivity_Content(mActivity);
		mFullVideoViewController.setPlayerControl(mFullVideoView);
		mFullVideoViewController.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				mFullVideoViewController.show();
			}
		});

		// BOTH turns on both pull-down refresh and pull-up paging.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		com.iss.view.pulltorefresh.a.LoadingLabels.init(mListView);
		// 下拉刷新与上拉加载监听
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase refreshView) {
				// Cleared before the request so that the response replaces the list.
				getMoreList = false;
				refreshNetDate();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase refreshView) {
				getMoreList = true;
				// Paging uses the last row's timestamp as the cursor. This needs AppUtils.isNetworkAvailable(mContext)
				// true and at least one row.
				if (AppUtils.isNetworkAvailable(mContext) && mAdapter != null
						&& mAdapter.getCount() > 0) {
					// The cursor is the last loaded row's timestamp turned into a string by
					// concatenation.
					getNetData(""
							+ mAdapter
									.getmFinishBeanList()
									.get(mAdapter.getCount() - 1)
									.getTimestamp());
				} else {
					// With no request to wait for, mListView.onRefreshComplete() still runs after 500 ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							mListView.onRefreshComplete();
						}
					}, 500);
				}
			}
		});

		// 事件监听
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			// On idle, records the first visible position. When it is 1 the value toggles: a
			// previous 2 becomes 1 and a previous 1 becomes 2. Any other position, for example 5,
			// is stored as it is.
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case SCROLL_STATE_IDLE:

					int first = view.getFirstVisiblePosition();
					if (1 == first) {
						if (mLastVisibleItem > 1) {
							mLastVisibleItem = 1;
						} else
							mLastVisibleItem = 2;
					} else {
						mLastVisibleItem = first;
					}

					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// The active row counts as visible when firstVisibleItem - 1 <= videoPosition <
				// firstVisibleItem + visibleItemCount - 1. For example, first 3 and count 4 keep
				// positions 2 to 5 playing, while position 6 calls closeVideo. With no video
				// tapped, closeVideo only resets the orientation.
				if ((firstVisibleItem - 1 <= videoPosition)
						&& (firstVisibleItem + visibleItemCount - 1 > videoPosition)) {

				} else {
					closeVideo();
				}
			}
		});
	}

	final void initListVIewData() {
		// initLocalDate returns false here, so the first rows always come from the network.
		if (initLocalDate()) {
			showData();
		}
		if (AppUtils.isNetworkAvailable(mApplication)) {
			refreshNetDate();
		} else {
			mLoadingView.setVisibility(View.GONE);
			mRetryView.setVisibility(View.VISIBLE);
		}
	}

	private void setListener() {

	}

	@Override
	public void netChanged() {

	}

	@Override
	public void openShare(View v) {
		super.openShare(v);
	}

	/**
	 * Hides the loading and retry views. The first call creates the adapter over mFinishBeanList;
	 * later calls only notify it. The 500 ms delayed onRefreshComplete ends the pull indicator
	 * after the list has been updated.
	 */
	final void showData() {
		mRetryView.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.GONE);
		if (mAdapter == null) {
			mAdapter = new LookbackAdapter(mActivity, this, mFinishBeanList);
			mListView.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mListView.onRefreshComplete();
			}
		}, 500);
	}

	@Override
	protected boolean initLocalDate() {
		return false;
	}

	@Override
	protected void saveLocalDate() {

	}

	@Override
	protected void refreshNetDate() {
		// An empty cursor asks for the first page.
		if (AppUtils.isNetworkAvailable(mContext)) {
			getNetData("");
		} else
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mListView.onRefreshComplete();
				}
			}, 500);
	}

	@Override
	protected void loadMoreNetDate() {

	}

	/**
	 * Both success branches parse the JSON with Gson into LookbackBean and take getFinish(). The
	 * append branch calls the adapter directly; the pull-up handler only sends a paging request
	 * when mAdapter exists. An empty response body leaves the list unchanged.
	 */
	final void getNetData(String string) {
		mNetUtils.getLookback(string, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				if (getMoreList) {
					if (response != null && !response.toString().trim().equals("")) {
						mAdapter.addFinishBeanList(new Gson().fromJson(
								response.toString(), LookbackBean.class)
								.getFinish());
						showData();
					}
				} else {
					if (response != null && !response.toString().trim().equals("")) {
						// When no adapter exists yet, showData creates one over this new list
						// instead of calling setFinishBeanList.
						mFinishBeanList = new Gson().fromJson(
								response.toString(), LookbackBean.class)
								.getFinish();
						if (mAdapter != null){
							mAdapter.setFinishBeanList(mFinishBeanList);
						}
						showData();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// 没有数据时显示重试
				mListView.onRefreshComplete();
				// The retry view appears only when nothing has been loaded yet; after an error,
				// rows already loaded stay on screen.
				if (mAdapter == null) {
					mLoadingView.setVisibility(View.GONE);
					mRetryView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {

	}

	@Override
	protected void onSuccessArrayResponse(JSONArray array) {

	}

	@Override
	protected void onErrorResponse(VolleyError error) {

	}

	public void initVideo(final LookbackAdapter.ViewHolder holder) {
		// Keeps the row holder, and gives the share icon a listener that only forwards the tap to
		// VdsAgent.onClick.
		this.mNowHolder = holder;
		shareIcon = holder.lookItemShar;
		shareIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
			}
		});
	}

	@Override
	public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
		return false;
	}

	@Override
	public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
		return true;
	}

	@Override
	public void onPrepared(IMediaPlayer mediaPlayer) {

	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	/**
	 * 滑动改变声音大小
	 * 
	 * @param percent
	 */

	private void onVolumeSlide(float percent) {
		if (mVolume == -1) {
			mVolume = mAM.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (mVolume < 0)
				mVolume = 0;

			// 显示
			mDismissHandler.removeMessages(0);
			mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
		}

		int index = (int) (percent * mMaxVolume) + mVolume;
		if (index > mMaxVolume)
			index = mMaxVolume;
		else if (index < 0)
			index = 0;

		// 变更声音
		mAM.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

		// 变更进度条
		ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
		// The bar scales with the volume: a full-bar width of 300 at index 9 of 15 gives 300 * 9 /
		// 15 = 180.
		lp.width = mViewRooView.findViewById(R.id.operation_full)
				.getLayoutParams().width
				* index / mMaxVolume;
		mOperationPercent.setLayoutParams(lp);
	}
	/**
	 * Turns vertical drags into volume changes; onDown stores the start point that onScroll
	 * measures against.
	 */
	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
		private float fx, fy;

		@Override
		public boolean onDown(MotionEvent e) {

			fx = e.getX();
			fy = e.getY();
			return super.onDown(e);
		}

		/**
		 * 滑动
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			float mOldX = 0, mOldY = 0;

			if (e1 != null) {
				mOldX = e1.getX();
				mOldY = e1.getY();
			}

			// 当前的位置

			int matrixY = (int) e2.getRawY();
			int matrixX = (int) e2.getRawX();
			Display disp = mActivity.getWindowManager().getDefaultDisplay();
			int windowWidth = disp.getWidth();
			int windowHeight = disp.getHeight();

			// 纵向滑动调节音量
			if (Math.abs(matrixY - fy) > Math.abs(matrixX - fx) + 100) {
				// An upward drag gives a positive fraction: a start y of 1000 and a raw y of 808
				// on a 1920 px screen give 192 / 1920 = 0.1. When e1 is null the start y is 0.
				onVolumeSlide((mOldY - matrixY) / windowHeight);
			}

			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}

	/**
	 * 复制到剪切板
	 */

	@Override
	public void copy2Clip() {
		// Uses the legacy ClipboardManager.setText to copy the share link of the adapter's current
		// share item; this needs mAdapter to be non-null.
		ClipboardManager cmb = (ClipboardManager) mActivity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(mAdapter.getShareFinishBean().getTitleurl());
		ToastUtils.show(mActivity, "已将链接复制进黏贴板");
	}

	/**
	 * One listener per row, each holding that row's player views and data. It is static, so all
	 * instances share the fragment's static active-video fields.
	 */
	public static class MyBaoliaoOnClickListener implements View.OnClickListener {
		VideoView mVideoView;
		VideoViewController mVideoViewController;
		RelativeLayout mVideoRL;
		String mPath;
		View mLoadingVIew;
		int mPosition;
		String mTitle;
		ImageView imgPic;

		public MyBaoliaoOnClickListener(VideoView videoView,
										VideoViewController videoViewController,
										RelativeLayout videoRL, String title, String path,
										View loadingVIew, int position, ImageView imgPic) {
			LogUtils.log("MyBaoliaoOnClickListener   " + position);
			this.mVideoView = videoView;
			this.mVideoViewController = videoViewController;
			this.mVideoRL = videoRL;
			this.mPath = path;
			this.mLoadingVIew = loadingVIew;
			this.mPosition = position;
			this.mTitle = title;
			this.imgPic = imgPic;

			// When playback ends, the row goes back to its cover image and the controller's info
			// and click listeners are detached.
			mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(IMediaPlayer mp) {
					mVideoView.stopPlayback();
					mVideoRL.setVisibility(View.GONE);
					MyBaoliaoOnClickListener.this.imgPic.setVisibility(View.VISIBLE);
					mVideoView.setOnInfoListener(null);
					mVideoViewController.setOnClickListener(null);
					mVideoViewController.hideDialog();
				}
			});
			// Playback starts only here, after the path set in onClick has been prepared. The
			// controller is set to non-live mode, and a null title is shown as "null" because of
			// the string concatenation.
			mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(IMediaPlayer mp) {
					mLoadingVIew.setVisibility(View.GONE);
					mVideoViewController.setLive(false);
					mVideoViewController.setTitle(mTitle + "");
					mVideoViewController.changeView();
					mVideoView.start();
				}
			});
		}

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			LogUtils.log("MyBaoliaoOnClickListenerOnclick   " + mPosition);
			videoPosition = mPosition;
			// The previously active row is paused and shows its cover again before this row takes
			// over.
			if (mFragVideoView != null) {
				mFragVideoView.pause();
				mFragVideoView.setVisibility(View.GONE);
				mFragVideoViewController.setVisibility(View.GONE);
				mFrgImg.setVisibility(View.VISIBLE);
			}
			// The static fields now point at this row, so closeVideo, onScroll and rotation
			// handling act on it.
			mFragVideoView = mVideoView;
			mFragVideoViewController = mVideoViewController;
			mFragVideoRL = mVideoRL;
			mFrgImg = imgPic;
			videoPath = mPath;
			videoTitle = mTitle;

			// When AppUtils.isNetworkAvailable is false, only the message is shown. When AppUtils.isWifi is false, playback waits for
			// the dialog's OK button. Otherwise it plays at once.
			if (!AppUtils.isNetworkAvailable(mActivity)) {
				ToastUtils.showShort(mActivity, "网络环境发生变化,当前无网络");

			} else if (!AppUtils.isWifi(mActivity)) {
				netChangeDialog = new InfoMsgHint(mActivity,
						R.style.MyDialog1);
				netChangeDialog.setCanceledOnTouchOutside(false);
				netChangeDialog
						.setContent(
								"亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络",
								"", "继续播放", "取消");
				// Cancel only closes the dialog; the row stays on its cover image.
				netChangeDialog
						.setCancleListener(new View.OnClickListener() {
							public void onClick(View v) {
								netChangeDialog.cancel();
							}
						});

				netChangeDialog.setOKListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						netChangeDialog.cancel();
						// mPosition must be a valid index into the current static list, or get
						// throws. The share item lets the activity's share action target this row.
						LookbackBean.FinishBean vo_mul = mFinishBeanList.get(mPosition);
						NewsHomeModuleItem item = new NewsHomeModuleItem();
						item.setId(vo_mul.getId());
						item.setTitle(vo_mul.getTitle());
						item.setTitleurl(vo_mul.getTitleurl());
						item.setSharedPic(vo_mul.getSharepic());
						item.setTitlepic(vo_mul.getTitlepic());
						item.setO_cmsid(vo_mul.getReviewids());
						item.setType("video");
						mActivity.setShareUtil(item);
						mVideoViewController.closeVolume();
						// After a 100 ms delay the player is reset, shown with its loading view,
						// and given the path; onPrepared then starts it.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mVideoView.stopPlayback();
								mVideoRL.setVisibility(View.VISIBLE);
								mVideoView.setVisibility(View.VISIBLE);
								mVideoViewController.setVisibility(View.VISIBLE);
								imgPic.setVisibility(View.GONE);
								mLoadingVIew.setVisibility(View.VISIBLE);

								mVideoView.setVideoPath(mPath);
							}
						}, 100);
					}
				});
				netChangeDialog.show();
			} else {
				// Wi-Fi path: the same share-item setup and delayed start as the dialog's OK
				// button, run without asking.
				LookbackBean.FinishBean vo_mul = mFinishBeanList.get(mPosition);
				NewsHomeModuleItem item = new NewsHomeModuleItem();
				item.setId(vo_mul.getId());
				item.setTitle(vo_mul.getTitle());
				item.setTitleurl(vo_mul.getTitleurl());
				item.setSharedPic(vo_mul.getSharepic());
				item.setTitlepic(vo_mul.getTitlepic());
				item.setO_cmsid(vo_mul.getReviewids());
				item.setType("video");
				mActivity.setShareUtil(item);
				mVideoViewController.closeVolume();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mVideoView.stopPlayback();
						mVideoRL.setVisibility(View.VISIBLE);
						mVideoView.setVisibility(View.VISIBLE);
						mVideoViewController.setVisibility(View.VISIBLE);
						imgPic.setVisibility(View.GONE);
						mLoadingVIew.setVisibility(View.VISIBLE);
						mVideoView.setVideoPath(mPath);
					}
				}, 100);

			}
		}
	}

	/**
	 * Stops and hides the active inline player and shows its cover. Portrait orientation is
	 * requested whenever the activity exists, even when no video is active.
	 */
	public void closeVideo() {
		if (mFragVideoView != null) {
			mFragVideoView.pause();
			mFragVideoView.stopPlayback();
			mFragVideoView.setVisibility(View.GONE);
			mFragVideoViewController.setVisibility(View.GONE);
			mFrgImg.setVisibility(View.VISIBLE);
		}
		if (mActivity!=null) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
		}
	}

	/**
	 * 横竖屏时改变大小
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The display size is read after super returns, and width > height is taken as landscape.
		super.onConfigurationChanged(newConfig);

		final int screenWidth = mWindow.getDefaultDisplay().getWidth();
		final int screenHeight = mWindow.getDefaultDisplay().getHeight();
		mActivity.getWindow().getAttributes();
		// Returns early unless the activity reports getIsLiveBack(); otherwise the fragment acts
		// only when an inline video has a URI and its controller is visible.
		if (!mActivity.getIsLiveBack()) {
			return;
		}
		if (mFragVideoView != null
				&& mFragVideoView.getVideoURI() != null
				&& mFragVideoViewController.getVisibility() == View.VISIBLE) {
			if (screenWidth > screenHeight) {
				LogUtils.log("onconfig   " + videoPosition);
				mActivity.isLiveAllDayFull = true;
				// Landscape: the inline position is captured, the list is hidden, and the
				// full-screen player reloads the same path and seeks to that position.
				final int playLong = mFragVideoView.getCurrentPosition();
				mListView.setVisibility(View.GONE);
				mFullVideoRL.setVisibility(View.VISIBLE);
				mFullVideoViewController
						.setmControllerType(VideoViewController.ControllerType.FullScrennController);
				mFullVideoViewController.setVisibility(View.VISIBLE);
				mFullVideoView.setVisibility(View.VISIBLE);
				mFullVideoViewController.setLive(false);
				mFullVideoView.setmRootViewHeight(mActivity.mScreenWidth);
				mFullVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);
				if (mFragVideoView.isPlaying()) {
					mFragVideoView.pause();
					mFragVideoView.stopPlayback();
					mFullVideoView.setVideoPath(videoPath);
					mFullVideoView.seekTo(playLong);
				} else {
					mFragVideoView.stopPlayback();
					mFullVideoView.setVideoPath(videoPath);
					mFullVideoView.seekTo(playLong);
					// If the inline video was paused, the full-screen player is paused after 500
					// ms so that it holds the same spot instead of playing on.
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mFullVideoView.pause();
						}
					}, 500);
				}
				mFullVideoViewController.closeVolume();

				AudioFocusUtils.requestFocus();
				mFullVideoViewController.setTitle(videoTitle);
				mFullVideoViewController.changeView();
				mActivity.setRightFinsh(false);
			} else {
				// Portrait: the full-screen position is carried back to the inline player, the
				// full-screen views are hidden and the list is shown again.
				final int playLong = mFullVideoView.getCurrentPosition();
				mActivity.isLiveAllDayFull = false;
				if (mFullVideoView.isPlaying()) {
					mFullVideoView.pause();
					mFullVideoView.stopPlayback();
					mFullVideoRL.setVisibility(View.GONE);
					mFullVideoView.setVisibility(View.GONE);
					mFullVideoViewController.setVisibility(View.GONE);
					mFullVideoViewController.hideDialog();
					mActivity.setRightFinsh(false);
					mFragVideoView.setVisibility(View.VISIBLE);
					mFragVideoViewController.setVisibility(View.VISIBLE);
					mFragVideoView.setVideoPath(videoPath);
					mFragVideoView.seekTo(playLong);

					mListView.setVisibility(View.VISIBLE);

				} else {
					mFullVideoView.pause();
					mFullVideoView.stopPlayback();
					mFullVideoRL.setVisibility(View.GONE);
					mFullVideoView.setVisibility(View.GONE);
					mFullVideoViewController.setVisibility(View.GONE);
					mFullVideoViewController.hideDialog();
					mActivity.setRightFinsh(false);
					mFragVideoView.setVisibility(View.VISIBLE);
					mFragVideoViewController.setVisibility(View.VISIBLE);
					mFragVideoView.setVideoPath(videoPath);
					mFragVideoView.seekTo(playLong);
					// The same paused-state rule as in landscape, but with a 100 ms delay.
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mFragVideoView.pause();
						}
					}, 100);
					mListView.setVisibility(View.VISIBLE);

				}

			}
		}
	}

	@Override
	public void closeAllVideo() {
		// A playing inline video is stopped and replaced by its cover. Only when it is not playing
		// is a playing full-screen video paused, and it stays loaded.
		if (mFragVideoView != null && mFragVideoView.isPlaying()) {
			mFragVideoView.pause();
			mFragVideoView.stopPlayback();
			mFragVideoView.setVisibility(View.GONE);
			mFragVideoViewController.setVisibility(View.GONE);
			mFrgImg.setVisibility(View.VISIBLE);
		} else if (mFullVideoView != null && mFullVideoView.isPlaying()) {
			mFullVideoView.pause();
		}
	}

	public boolean isNeedChange() {
		// True while the full-screen container is shown.
		return mFullVideoRL.getVisibility() == View.VISIBLE;
	}

	public boolean isPlay() {
		return mFragVideoView != null && mFragVideoView.isPlaying();
	}

	@Override
	public void playVideo() {
		LogUtils.log("playVideo   livelook");
	}

	/**
	 * Any message hides the volume overlay.
	 */
	private Handler mDismissHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			mVolumeBrightnessLayout.setVisibility(View.GONE);
		}
	};

}
