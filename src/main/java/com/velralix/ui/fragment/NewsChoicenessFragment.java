package com.velralix.ui.fragment;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.d.b_2;
import com.android.volley.w;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iss.view.pulltorefresh.PullToRefreshBase;
import com.iss.view.pulltorefresh.PullToRefreshListView;
import com.velralix.base.BaseFragment;
import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;
import com.velralix.bean.NewsHome;
import com.velralix.bean.NewsHomeV5;
import com.velralix.bean.SerializableObj;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.dialog.ConfirmDialog;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.ui.view.EllipsizingTextView;
import com.velralix.ui.view.MyRecommendScrollView;
import com.velralix.ui.view.RecommendScrollViewAdapter;
import com.velralix.ui.view.TfTextView;
import com.velralix.ui.view.autoscrollview.AutoScrollViewPager;
import com.velralix.ui.view.autoscrollview.VerticalViewPager;
import com.velralix.ui.view.video.MainVideoController;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.ax;
import com.velralix.utils.ay;
import com.velralix.utils.f;
import com.velralix.utils.i;
import com.velralix.utils.p;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.danmaku.ijk.media.widget.VideoView;

public class NewsChoicenessFragment extends BaseFragment
		implements
			ViewPager.OnPageChangeListener,
			View.OnClickListener {

	private View inflate;

	PullToRefreshListView mNewsHomeListView;
	private NewsHome mNewsHome;
	private ListHolder listHolder;
	private RecommendHolder recommendHolder;
	private ScrollbarMessageHolder mScrollbarMessageHolder;
	private String mNewsHomeListJson;
	NewsHomeListAdapter mNewsHomeListAdapter;
	// viewpager的头部广告数据
	private SwiperHeadHolder mSwiperHeadHolder;
	private RevelationsBreaksListNewsHolder newsHolder;
	private Gson mGson;
	private int month;
	private int day;
	private Typeface typeFace;
	private View mLoadingView;

	/** 网络错误的布局 */
	private View mRetryView;
	private Typeface typefaceSin;
	private BaoliaoHolder baoliaoHolder;
	private VoteHolder mVoteHolder;
	private ImageView imgPic;

	String multPicString;
	SingHolder singHolder;
	/**
	 * Indexed in parallel with VOTE_ANSWER_COLOR, so a vote can show at most six answers.
	 */
	private String[] VOTE_ANSWER_PREFIX = new String[]{"A.", "B.", "C.",
			"D.", "E.", "F."};
	private String[] VOTE_ANSWER_COLOR = new String[]{"#5cc644", "#51bce4",
			"#ff9a16", "#ec3838", "#00FFFF", "#FF00FF"};
	private String mChangeListJson;
	private Map<String, Integer> mRandomNumMap = new HashMap<String, Integer>();
	private NewsHome mNewsHomeReplace;
	/**
	 * Two fixed decimals, for example 0.3333 is shown as "0.33".
	 */
	private DecimalFormat mVoteNumDF = new DecimalFormat("0.00");
	private String timeStamp = "";
	private NewsHomeV5 mNewsHomeV5;
	private String mnewsFourListJson;
	ModuleListItem bean;
	private RelativeLayout videoViewRL;
	private VideoView mainVideoView;
	VideoViewController mainVideoController;
	private ArrayList<View> messageListViews;
	private ArrayList<View> headListViews;
	private SensoChangedListener sensoChangedListener;
	ArrayList<View> buttonList;
	InfoMsgHint isNetChangeDialog;
	private List<VideoViewController> videoViewControllerList;
	private List<VideoView> videoViewList;
	private List<ImageView> icImageViewList;
	String videoPath;
	private ConfirmDialog confirmDialog;
	private SensorManager sensorManager;
	private NewsHomeSwiperHeadAdapter mNewsHomeSwiperHeadAdapter;
	private final String live = "正在直播";
	private final String yugao = "直播预告";
	private final String topic = "专题";
	private final String recommend = "推荐";
	private final String sole = "独家";
	private final String burst = "突发";
	int playViewNum;
	int videoPosition;
	private boolean hasMore = true;
	private boolean getMoreList = false;
	private String[] months = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN",
			"JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
	public boolean isFullScrenn;
	private boolean isFullScreen = false;

	String fullScreenTitle = "";
	public boolean isLock = false;
	private final String tuiguang = "推广";
	private final String zhibo = "正在直播";
	private final String tuijian = "推荐";
	private final String dujia = "独家";
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	MultHolder multHolder;
	int mLastVisibleItem = 2;
	private int viewPagerIndex = 0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across onCreateView calls, so views, data and listeners are
		// set up once per fragment instance.
		if (inflate == null) {

			inflate = inflater.inflate(R.layout.fragment_news_home, null);
			initView();
			initData();
			initLinsenter();
		}
		i.a("NewsChoice onCreateView");
		return inflate;
	}

	private void initView() {
		mNewsHomeListView = (PullToRefreshListView) inflate
				.findViewById(R.id.news_home_listview);
		// 加载中的布局
		mLoadingView = inflate.findViewById(R.id.activity_loading_view);
		// 网络异常的布局，动页面时会隐藏、显示的view
		mRetryView = inflate.findViewById(R.id.activity_retry_view);

		videoViewRL = (RelativeLayout) inflate
				.findViewById(R.id.main_videoview_rl);
		mainVideoView = (VideoView) inflate.findViewById(R.id.main_videoview);
		mainVideoController = (VideoViewController) inflate
				.findViewById(R.id.main_videoview_control);
		i.a("mainVideoController setActivity_Content");
		mainVideoController.setActivity_Content(mActivity);
		mainVideoController.setPlayerControl(mainVideoView);
		mainVideoController.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// createFromAsset throws if the font file is missing from assets.
		typeFace = Typeface.createFromAsset(mActivity.getAssets(),
				"FZLTZCHJW--GB1-0.TTF");
		typefaceSin = Typeface.createFromAsset(mActivity.getAssets(),
				"FZLTXIHJW--GB1-0.TTF");

		initListView();

	}

	protected void initListView() {
		mNewsHomeListView.a(PullToRefreshBase.b_2.BOTH);
		mNewsHomeListView.a(true, false)
				.b("下拉可以刷新");
		mNewsHomeListView.a(true, false)
				.c("刷新中…");
		mNewsHomeListView.a(true, false)
				.d("释放后刷新");
		mNewsHomeListView
				.a(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
					}
				});
		// 列表监听
		mNewsHomeListView
				.a(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (f.a(mActivity)) {
							// A pull-down clears timeStamp before the full refresh.
							timeStamp = "";
							refreshNetDate();
						} else {
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									mNewsHomeListView.o();
									ay.b(mActivity, "网络貌似不给力，请重试");
								}
							}, 500);
						}

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (f.a(mActivity)) {
							// When module_more reports "0", no request is sent. The list is only
							// redrawn, and o() runs after 200 ms.
							if (mNewsHomeV5.getModule_more().getMore().equals(
									"0")) {
								showData();
								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {
										mNewsHomeListView.o();

									}
								}, 200);
							} else {
								loadMoreNetDate();
							}
						} else {
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									mNewsHomeListView.o();
									ay.b(mActivity, "网络貌似不给力，请重试");
								}
							}, 500);
						}
					}
				});
	}

	public void setLarge() {
		// The inline player is stopped before the main player loads the same videoPath, so the two
		// never play together.
		multHolder.multVideoView.pause();
		multHolder.multVideoView.stopPlayback();

		isFullScreen = true;
		mNewsHomeListView.setVisibility(View.GONE);
		videoViewRL.setVisibility(View.VISIBLE);
		mainVideoController
				.setmControllerType(VideoViewController.ControllerType.FullScrennController);
		mainVideoController.setVisibility(View.VISIBLE);

		mainVideoView.setVisibility(View.VISIBLE);

		// The height is taken from mScreenWidth, not from the current display height.
		mainVideoView.setmRootViewHeight(mActivity.mScreenWidth);
		mainVideoView.setVideoLayout(2);
		mainVideoView.setVideoPath(videoPath);

	}

	public boolean isPlay() {
		if (multHolder.multVideoView != null)
			return multHolder.multVideoView.isPlaying();
		return false;
	}

	public boolean changeScreen() {

		boolean isRemove = true;
		// Width greater than height counts as landscape. Returns true only when landscape finds
		// the inline player playing and hands it over to the full-screen player. Every other path
		// returns false.
		if (mActivity.getWindowManager().getDefaultDisplay().getWidth() > mActivity
				.getWindowManager().getDefaultDisplay().getHeight()) {
			// 横屏状态

			mActivity.isNewsFull = true;
			if (multHolder.multVideoView != null
					&& multHolder.multVideoView.isPlaying()) {
				// playViewNum is 0 while the main player is full screen and 1 in portrait.
				playViewNum = 0;
				multHolder.multVideoView.pause();
				multHolder.multVideoView.stopPlayback();
				multHolder.multVideoView.setVisibility(View.GONE);
				multHolder.multVideoViewControl.setVisibility(View.GONE);
				isFullScreen = true;
				mNewsHomeListView.setVisibility(View.GONE);
				videoViewRL.setVisibility(View.VISIBLE);
				mainVideoController
						.setmControllerType(VideoViewController.ControllerType.FullScrennController);
				mainVideoController.setVisibility(View.VISIBLE);
				mainVideoView.setVisibility(View.VISIBLE);
				mainVideoController.setLive(true);

				mainVideoView.setmRootViewHeight(mActivity.mScreenWidth);
				mainVideoView.setVideoLayout(2);
				mainVideoView.setVideoPath(videoPath);
				mainVideoController.setTitle(fullScreenTitle);

				mainVideoController.changeView();

				mainVideoController.setGONE();
				mActivity.hideSearch(false);
				mActivity.setRightFinsh(false);
				i.a("zzzz closeVolumeIcon test1");
				// 刷新音量与亮度状态
				mainVideoController.refreshVolumeIcon();

			} else {
				mActivity.setRightFinsh(false);
				mActivity.hideSearch(true);
				isRemove = false;
			}

		} else {
			// 竖屏状态
			playViewNum = 1;
			mActivity.isNewsFull = false;

			multHolder.multVideoView.setVisibility(View.VISIBLE);
			multHolder.multVideoViewControl.setVisibility(View.VISIBLE);
			videoViewRL.setVisibility(View.GONE);
			if (mainVideoView.isPlaying()) {
				mainVideoView.pause();
				mainVideoView.stopPlayback();
				mainVideoView.setVisibility(View.GONE);
				mainVideoController.setVisibility(View.GONE);
				mainVideoController.hideDialog();
				mNewsHomeListView.setVisibility(View.VISIBLE);
				// Playback returns to the inline player from the same videoPath.
				multHolder.multVideoView.setVideoPath(videoPath);
				mActivity.hideSearch(true);
				mActivity.setRightFinsh(false);
			} else {
				mainVideoView.setVisibility(View.GONE);
				mainVideoController.setVisibility(View.GONE);
				// A share dialog left open in portrait is closed, and the inline player reloads
				// videoPath.
				if (mainVideoController.isDialogShareShowing()) {
					mainVideoController.hideDialog();
					multHolder.multVideoView.setVideoPath(videoPath);
				}
				mNewsHomeListView.setVisibility(View.VISIBLE);
				mActivity.hideSearch(true);
				mActivity.setRightFinsh(false);
			}
			isRemove = false;

		}
		return isRemove;
	}

	private void initData() {
		Calendar date = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so it indexes months directly, for example 0 gives "JAN".
		month = date.get(Calendar.MONTH);
		day = date.get(Calendar.DAY_OF_MONTH);
		boolean haslocal = false;
		haslocal = initLocalDate();
		i.a("haslocal");
		if (haslocal) {
			showData();
		}
		i.a("showData");
		// Fetches only when f.a passes and the cache did not clear mIsNeedRefresh. Otherwise
		// cached data is kept, or the retry view appears when there is none.
		if (f.a(mActivity) && mIsNeedRefresh) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mLoadingView.setVisibility(View.VISIBLE);
					mRetryView.setVisibility(View.GONE);
					refreshNetDate();
				}
			}, 100);
		} else {
			// Offline with a cache: the cached list stays visible and o() runs after 200 ms.
			if (haslocal) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mRetryView.setVisibility(View.GONE);
						mLoadingView.setVisibility(View.GONE);
						mNewsHomeListView.o();
					}
				}, 200);
			} else {
				mLoadingView.setVisibility(View.GONE);
				mRetryView.setVisibility(View.VISIBLE);
			}
		}
		i.a("showEND");

	}

	private void initLinsenter() {
		mRetryView.setOnClickListener(this);
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		// The click is reported to the GrowingIO agent before being dispatched.
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			// When f.a fails, the click does nothing and the retry view stays visible.
			case R.id.activity_retry_view :
				if (f.a(mActivity)) {
					mLoadingView.setVisibility(View.VISIBLE);
					mRetryView.setVisibility(View.GONE);
					refreshNetDate();
				}
				break;

			default :
				break;
		}
	}

	private void showData() {

		mLoadingView.setVisibility(View.GONE);
		mRetryView.setVisibility(View.GONE);

		// The adapter is created and attached on the first call only. Later calls just notify it.
		if (mNewsHomeListAdapter == null) {
			mNewsHomeListAdapter = new NewsHomeListAdapter();
			mNewsHomeListView.a(mNewsHomeListAdapter);
		} else {
			mNewsHomeListAdapter.notifyDataSetChanged();
		}
		// The swiper head adapter is refreshed only once it exists, and takes its items from
		// mNewsHome.
		if (mNewsHomeSwiperHeadAdapter != null) {
			mNewsHomeSwiperHeadAdapter.setItemList(mNewsHome.getHeadline());
			mNewsHomeSwiperHeadAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mNewsHomeListView.p();
			}
		}, 100);
	}

	@Override
	protected boolean initLocalDate() {
		boolean hasLocal = false;
		try {
			// Reads the single cached row whose classType is "NewsHomeV5". No row means no local
			// data, and initData shows the retry view when offline.
			SerializableObj localUrlObj = (SerializableObj) mActivity.mDbUtils.a(com.a.a.c.c.f
					.a(SerializableObj.class).a("classType", "=",
							"NewsHomeV5"));
			if (localUrlObj != null) {
				mNewsHomeListJson = localUrlObj.getJsonStr();
				mNewsHomeV5 = p.a(mNewsHomeListJson,
						NewsHomeV5.class);
				ModuleList module_more = mNewsHomeV5.getModule_more();
				mNewsHomeV5.getModule_list().add(module_more);

				// When ax.k accepts the cached save time, mIsNeedRefresh is cleared and initData
				// skips the network refresh.
				if (ax.k(localUrlObj.getSaveTime())) {
					mIsNeedRefresh = false;
				}
				hasLocal = true;
			}
		} catch (b_2 e) {
			i.a(e.getLocalizedMessage());
			hasLocal = false;
		}
		return hasLocal;
	}

	@Override
	protected void saveLocalDate() {
		try {
			// Each save uses a new random id and the current time in milliseconds as the save
			// time.
			SerializableObj serializableObj = new SerializableObj(
					UUID.randomUUID().toString(), mNewsHomeListJson,
					"NewsHomeV5", new Date().getTime());
			// Deletes every cached NewsHomeV5 row before inserting, so at most one cached copy
			// exists. Reversing these two calls would delete the new row as well.
			mActivity.mDbUtils.a(SerializableObj.class, com.a.a.c.c.i
					.a("classType", "=", "NewsHomeV5"));
			mActivity.mDbUtils.c(serializableObj);
		} catch (b_2 e) {
			i.a(e.getLocalizedMessage());
		}
	}

	@Override
	protected void refreshNetDate() {
		if (f.a(mActivity)) {
			getMoreList = false;
			mNetUtils.c(mSuccessListener, mErrorListener);
		} else {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					mNewsHomeListView.o();
					ay.b(mActivity, "网络貌似不给力，请重试");
				}
			}, 500);
		}
	}

	@Override
	protected void loadMoreNetDate() {
		if (f.a(mActivity)) {
			getMoreList = true;
			// The paging timestamp comes from the last module. That is module_more after a full
			// load, or the most recently appended page after a load-more. An empty module_list
			// would throw here.
			String timestamp = ((ModuleList) mNewsHomeV5.getModule_list()
					.get(mNewsHomeV5.getModule_list().size() - 1))
					.getTimestamp();
			mNetUtils.d(timestamp, mSuccessListener,
					mErrorListener);
		} else {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					mNewsHomeListView.o();
					ay.b(mActivity, "网络貌似不给力，请重试");
				}
			}, 500);
		}
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mNewsHomeListView.o();
			}
		}, 500);
		// One success listener serves both requests. getMoreList is set by refreshNetDate or
		// loadMoreNetDate just before sending, and decides whether the response is one page to
		// append or a full replacement.
		if (getMoreList) {
			ModuleList temp;
			// A null or blank page response only clears hasMore. The list is still redrawn.
			if (response != null && !response.toString().trim().equals("")) {
				mNewsHomeListJson = response.toString();
				temp = p.a(mNewsHomeListJson,
						ModuleList.class);
				mNewsHomeV5.getModule_list().add(temp);
			} else {
				hasMore = false;
			}
			showData();

		} else {
			if (response != null && !response.toString().trim().equals("")) {
				// A full refresh starts a new random-number map, so values kept for the previous
				// data are not reused.
				mRandomNumMap = new HashMap<String, Integer>();
				mNewsHomeListJson = response.toString();
				try {
					// Renames every "keyboard":[ key to "keyboard1":[ before parsing, so
					// NewsHomeV5 sees that array under the new key. A "keyboard" key holding any
					// non-array value is left as is. The renamed text is what saveLocalDate
					// stores, so initLocalDate parses the cache without renaming again.
					mNewsHomeListJson = mNewsHomeListJson.replace("keyboard\":[", "keyboard1\":[");
					mNewsHomeV5 = p.a(mNewsHomeListJson,
							NewsHomeV5.class);
					ModuleList module_more = mNewsHomeV5.getModule_more();
					// module_more is appended as the last entry of module_list. loadMoreNetDate
					// takes its timestamp from the last entry, so this append must happen on every
					// full parse, cached or fresh.
					mNewsHomeV5.getModule_list().add(module_more);

					if (mNewsHomeV5 != null) {
						showData();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mRetryView.setVisibility(View.GONE);
								mLoadingView.setVisibility(View.GONE);
								mNewsHomeListView.o();
							}
						}, 200);
						saveLocalDate();
					}

				} catch (Exception e) {
						e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onSuccessArrayResponse(JSONArray response) {
	}

	/**
	 * Inline players are stopped, but the main player is only paused when it is playing.
	 */
	public void closeVideoPlay() {
		if (videoViewList != null && videoViewList.size() > 0) {
			for (VideoView videoView : videoViewList) {
				if (videoView != null) {
					videoView.setVisibility(View.GONE);
					videoView.pause();
					videoView.stopPlayback();
				}
			}
		}
		if (videoViewControllerList != null && videoViewControllerList.size() > 0) {
			for (VideoViewController controller : videoViewControllerList) {
				controller.setEnabled(false);
			}
		}
		if (icImageViewList != null && icImageViewList.size() > 0) {
			for (ImageView playIcon : icImageViewList) {
				playIcon.setVisibility(View.VISIBLE);
			}
		}
		if (mainVideoView != null && mainVideoView.isPlaying()) {
			mainVideoView.pause();
		}
	}

	@Override
	protected void onErrorResponse(w error) {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mNewsHomeListView.o();
			}
		}, 500);
		ay.b(mActivity, "网络不给力,请重试");
	}

	/**
	 * Compares by reference, so the same VideoView is registered once. videoViewList must be
	 * non-null.
	 */
	public void addVideoItem(VideoView view) {
		boolean exists = false;
		for (VideoView item : videoViewList) {
			if (view == item) {
				exists = true;
				break;
			}
		}
		if (!exists) {
			videoViewList.add(view);
		}
	}

	/**
	 * Same reference-based duplicate check, for play icons.
	 */
	public void addVideoPlayer(ImageView view) {
		boolean exists = false;
		for (ImageView item : icImageViewList) {
			if (view == item) {
				exists = true;
				break;
			}
		}
		if (!exists) {
			icImageViewList.add(view);
		}
	}

	// 判断该位置是否为第一个 flow-data 模块，找不到时按 0 处理
	public boolean isFirstFlow(int position) {
		int firstFlowIndex = 0;
		for (int index = 0; index < mNewsHomeV5.getModule_list().size(); index++) {
			// Example: for types [banner, flow-data, flow-data], only position 1 returns true.
			if (((ModuleList) mNewsHomeV5.getModule_list().get(index)).getType().equals("flow-data")) {
				firstFlowIndex = index;
				break;
			}
		}
		return firstFlowIndex == position;
	}

	private class SwiperHeadHolder {
		TfTextView title;
		/** 分隔横线 */
		View spaceLine;

		LinearLayout pointRootView;
		/** 滚动广告的viewpager控件 */
		AutoScrollViewPager imgViewPager;
	}

	private class BaoliaoHolder {

		RelativeLayout baoliaoListView;
		TfTextView baoliaoSubmit;
		TfTextView baoliaoMore;
		TfTextView baoliaoTitle;
		ImageView baoliaoIcon;
	}

	private class VoteHolder {
		LinearLayout rootView;
		ImageView icon;
		TextView title;
		TextView quetions;
		View change;
		View changeIcon;
	}

	private class ScrollbarMessageHolder {
		VerticalViewPager viewpager;
		ImageView icon;
	}

	/**
	 * 爆料快报list
	 */
	private class RevelationsBreaksListNewsHolder {
		ListView aboutReportListView;
		TfTextView allNewsTextBut;
		RelativeLayout moreContent;
		TextView revelations_breaknews_time;
		ImageView aboutReportIcon;
		LinearLayout aboutReportContent;
		EllipsizingTextView newsText;
		LinearLayout keyboardIconContent;
		ImageView oneNewsImageView;
		GridView newsImageGridView;
		ImageView iv_user;
		TfTextView phoneNumText;
	}

	private class RecommendHolder {

		MyRecommendScrollView mRecommendScrollView;
		RecommendScrollViewAdapter mRecommendScrollViewAdapter;
		TfTextView mRecommandTitle;
		TfTextView mRecommandMore;
		ImageView mRecommandIcon;
	}

	class SingHolder {
		int singleSelectId = 0;

		TextView singleTop;
		TextView singleBottom;
		ImageView singleIcon;
		RelativeLayout singleCal;

		TfTextView singLiveTime;
		TfTextView singLiveAction;
		ImageView singLiveShare;

		List<ImageView> singPointList;
		List<ImageView> singImageList;
		ImageView singBG;

		RelativeLayout mainSingleLive;

		RelativeLayout singleItemRL2;

		RelativeLayout singleItemRL3;

		ImageView singLiveImg1;
		ImageView singLiveImg2;
		ImageView singLiveImg3;

		TfTextView singLiveTit;

		ImageView singleVideoPlayer;
		VideoView singlVideoView;

		ImageView shareIcon;
		MainVideoController singleVideoViewControl;
		LinearLayout singleLoading;

		private SingHolder() {
		}
	}

	/**
	 * Field initializers run at construction, so this is true before onCreateView. Only
	 * initLocalDate clears it.
	 */
	private boolean mIsNeedRefresh = true;

}
