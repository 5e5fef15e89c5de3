package com.velralix.ui.fragment;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView.ScaleType;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iss.view.pulltorefresh.PullToRefreshBase;
import com.iss.view.pulltorefresh.PullToRefreshListView;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.velralix.base.BaseFragment;
import com.velralix.bean.Keyboard;
import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;
import com.velralix.bean.NewsHome;
import com.velralix.bean.NewsHomeModule;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.NewsHomeV5;
import com.velralix.bean.SerializableObj;
import com.velralix.bean.SlideMenuItem;
import com.velralix.config.Constant;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.DetailActivity_;
import com.velralix.ui.activity.LiveNoticeActivity2;
import com.velralix.ui.activity.LiveNowActivity;
import com.velralix.ui.activity.MultipleLiveActivity;
import com.velralix.ui.activity.NewsDetailsActivity_new;
import com.velralix.ui.activity.RevelationsBreaksMutListImageActivity;
import com.velralix.ui.activity.SlideSubscriptionDetailActivity;
import com.velralix.ui.activity.items.NewsAlbum2Activity;
import com.velralix.ui.activity.items.NewsAlbumActivity;
import com.velralix.ui.activity.items.NewsContentActivity;
import com.velralix.ui.activity.items.NewsOutLinkActivity;
import com.velralix.ui.activity.items.NewsTopicActivity;
import com.velralix.ui.activity.items.NewsTopicListActivity;
import com.velralix.ui.activity.items.NewsVedioContentActivity;
import com.velralix.ui.adapter.RecyclingPagerAdapter;
import com.velralix.ui.dialog.ConfirmDialog;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.ui.view.BorderTextView;
import com.velralix.ui.view.EllipsizingTextView;
import com.velralix.ui.view.HorizontalScrollViewAdapter;
import com.velralix.ui.view.MyHorizontalScrollView;
import com.velralix.ui.view.MyRecommendScrollView;
import com.velralix.ui.view.RecommendScrollViewAdapter;
import com.velralix.ui.view.TfTextView;
import com.velralix.ui.view.autoscrollview.AutoScrollViewPager;
import com.velralix.ui.view.autoscrollview.VerticalPager;
import com.velralix.ui.view.autoscrollview.VerticalViewPager;
import com.velralix.ui.view.video.MainVideoController;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AppUtils;
import com.velralix.utils.AudioFocusUtils;
import com.velralix.utils.DensityUtils;
import com.velralix.utils.FontSizeUtils;
import com.velralix.utils.HtmlUtils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.LogUtils;
import com.velralix.utils.TimeUtils;
import com.velralix.utils.ToastUtils;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

/**
 * 新闻精选
 * Builds home-page sections by inflating item layouts and appending them to containers held in
 * listHolder and baoliaoHolder. Both holders must be set before any init method runs.
 */
public class NewsChoicenessFragment extends BaseFragment
		implements
			ViewPager.OnPageChangeListener,
			View.OnClickListener {

	/**
	 * Inflated once by onCreateView and then kept, so a later onCreateView returns the same tree
	 * with its lists, players and adapters as they were, without rebuilding them.
	 */
	private View rootView;

	PullToRefreshListView mNewsHomeListView;
	/**
	 * Read only by showData, which passes its headlines to the swiper head adapter when that
	 * adapter exists.
	 */
	private NewsHome mNewsHome;
	// 界面原件持有器 列表Item
	private ListHolder listHolder;
	/**
	 * Holder of the last topic-recommend row that getView bound; each such bind replaces it.
	 */
	private RecommendHolder recommendHolder;
	private ScrollbarMessageHolder mScrollbarMessageHolder;
	/**
	 * Raw JSON of the last successful reply. After a full load it is the rewritten string that
	 * saveLocalDate stores. After a load-more it holds only that page, and nothing is saved on
	 * that path, so the cache keeps the last full reply.
	 */
	private String mNewsHomeListJson;
	NewsHomeListAdapter mNewsHomeListAdapter;
	// viewpager的头部广告数据
	private SwiperHeadHolder mSwiperHeadHolder;
	private RevelationsBreaksListNewsHolder newsHolder;
	private Gson mGson;
	/**
	 * Calendar month (0 for January) and day of month, taken in initData. They index months and
	 * fill the date badge on live rows, and they keep their values until the view is built again.
	 */
	private int month;
	private int day;
	/**
	 * 字体
	 */
	private Typeface typeFace;
	/**
	 * Shown while the first fetch runs. showData, onErrorResponse and the delayed tasks in
	 * initData hide it.
	 */
	private View mLoadingView;

	/** 网络错误的布局 */
	private View mRetryView;
	/**
	 * Second asset font, used only for the body text of baoliao entries; typeFace is used for
	 * titles.
	 */
	private Typeface typefaceSin;
	/**
	 * Holder of the baoliao row being bound. initBaoliaoItem appends entries to its
	 * baoliaoListView, so getView must set it before calling that method.
	 */
	private BaoliaoHolder baoliaoHolder;
	/**
	 * Rebuilt on every vote-row bind. initVoteView and both vote builders write into its rootView.
	 */
	private VoteHolder mVoteHolder;
	/**
	 * Caches the NewsHomeModule made from each vote ModuleList, so rebinding a vote row reuses the
	 * same module object and does not convert the feed data again.
	 */
	private Map<ModuleList, NewsHomeModule> mVoteModules = new HashMap<ModuleList, NewsHomeModule>();
	private ImageView imgPic;

	String multPicString;
	SingHolder singHolder;
	/**
	 * Labels for up to six answers. Both vote builders stop at this length, so an answer past the
	 * sixth is not drawn. VOTE_ANSWER_COLOR is indexed the same way and must keep the same length.
	 */
	private String[] VOTE_ANSWER_PREFIX = new String[]{"A.", "B.", "C.",
			"D.", "E.", "F."};
	/**
	 * Bar color per answer, parallel to VOTE_ANSWER_PREFIX: answer i is drawn with entry i.
	 */
	private String[] VOTE_ANSWER_COLOR = new String[]{"#5cc644", "#51bce4",
			"#ff9a16", "#ec3838", "#00FFFF", "#FF00FF"};
	private String mChangeListJson;
	/**
	 * Replaced with an empty map on every full reload in onSuccessResponse.
	 */
	private Map<String, Integer> mRandomNumMap = new HashMap<String, Integer>();
	private NewsHome mNewsHomeReplace;
	/**
	 * The pattern 0.00 prints two decimals: a rounded 33.3 becomes 33.30 and 50 becomes 50.00.
	 */
	private DecimalFormat mVoteNumDF = new DecimalFormat("0.00");
	/**
	 * Emptied on each pull-down before refreshNetDate runs.
	 */
	private String timeStamp = "";
	/**
	 * Parsed feed. Its module_list gets module_more appended after every full parse and one page
	 * appended per load-more. The adapter counts its rows from this list, and loadMoreNetDate
	 * reads the timestamp of its last element.
	 */
	private NewsHomeV5 mNewsHomeV5;
	private String mnewsFourListJson;
	/**
	 * Read by copy2Clip for its titleurl.
	 */
	ModuleListItem bean;
	private RelativeLayout videoViewRL;
	/**
	 * Full-screen player inside main_videoview_rl. setLarge, changeScreen and the sensor listener
	 * show it after stopping the row player.
	 */
	private VideoView mainVideoView;
	VideoViewController mainVideoController;
	// 消息栏
	private ArrayList<View> messageListViews;
	// 头界面
	private ArrayList<View> headListViews;
	private SensoChangedListener sensoChangedListener;
	ArrayList<View> buttonList;
	InfoMsgHint netChangeDialog;
	/**
	 * Controllers whose volume icons onResume and closeVolume refresh, and which closeVideoPlay
	 * disables.
	 */
	private List<VideoViewController> videoViewControllerList;
	/**
	 * Every row VideoView bound so far, each held once; closeVideoPlay hides and stops each one.
	 */
	private List<VideoView> videoViewList;
	/**
	 * Play buttons that are shown again when playback is closed.
	 */
	private List<ImageView> icImageViewList;
	/**
	 * Stream URL of the first entry of the last multi-live row that was bound. The full-screen
	 * player, playVideo and the main controller's play callback all start this path.
	 */
	String videoPath;
	/**
	 * Created the first time a finished live has no replay, and reused after that.
	 */
	private ConfirmDialog confirmDialog;
	private SensorManager sensorManager;
	private NewsHomeSwiperHeadAdapter mNewsHomeSwiperHeadAdapter;
	private final String live = "正在直播";
	private final String yugao = "直播预告";
	private final String topic = "专题";
	private final String recommend = "推荐";
	private final String sole = "独家";
	private final String burst = "突发";
	/**
	 * Set to 0 when changeScreen moves playback to full screen and to 1 when it returns to
	 * portrait. playVideo restarts the row player only at 1, and the initial 0 keeps it idle until
	 * a return from landscape.
	 */
	int playViewNum;
	int videoPosition;
	/**
	 * Set false once a load-more reply comes back empty.
	 */
	private boolean hasMore = true;
	/**
	 * Set just before each request: false for the full home load, true for load-more.
	 * onSuccessResponse reads it to decide between replacing mNewsHomeV5 and appending one page.
	 */
	private boolean getMoreList = false;
	/**
	 * Indexed by the 0-based Calendar month, so month 0 prints JAN and month 11 prints DEC.
	 */
	private String[] months = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN",
			"JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
	public boolean isFullScrenn;
	/**
	 * True while the full-screen player owns playback. The sensor listener switches to full screen
	 * only while it is false.
	 */
	private boolean isFullScreen = false;

	/**
	 * Title of the first entry of the last multi-live row, which changeScreen shows on the
	 * full-screen controller.
	 */
	String fullScreenTitle = "";
	public boolean isLock = false;
	private final String tuiguang = "推广";
	private final String zhibo = "正在直播";
	private final String tuijian = "推荐";
	private final String dujia = "独家";
	/**
	 * A page listener whose three callbacks do nothing.
	 */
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

	/**
	 * Starts true. initLocalDate clears it when the cached feed is fresh enough, and initData then
	 * skips the network load.
	 */
	private boolean mIsNeedRefresh = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Builds the tree only on the first call. initView must run before initData, because
		// initData shows and hides the loading and retry views that initView finds; initLinsenter
		// then hooks up the retry view.
		if (rootView == null) {

			// Inflated without a parent; the caller attaches the returned view.
			rootView = inflater.inflate(R.layout.fragment_news_home, null);
			initView();
			initData();
			initLinsenter();
		}
		LogUtils.log("NewsChoice onCreateView");
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.log("NewsChoice onResume");
		// Each registered row controller redraws its volume icon when the fragment comes back,
		// before audio focus is requested again.
		if(videoViewControllerList!=null&&videoViewControllerList.size()>0){
			for(VideoViewController controller:videoViewControllerList){
				LogUtils.log("zzzz closeVolumeIcon test3");
				controller.refreshVolumeIcon();
			}
		}
		AudioFocusUtils.requestFocus();
	}
	
	private void initView() {
		mNewsHomeListView = (PullToRefreshListView) rootView
				.findViewById(R.id.news_home_listview);
		// 加载中的布局
		mLoadingView = rootView.findViewById(R.id.activity_loading_view);
		// 网络异常的布局，动页面时会隐藏、显示的view
		mRetryView = rootView.findViewById(R.id.activity_retry_view);

		// The full-screen player and its controller sit outside the list. The controller is bound
		// to the activity and to this VideoView once, here.
		videoViewRL = (RelativeLayout) rootView
				.findViewById(R.id.main_videoview_rl);
		mainVideoView = (VideoView) rootView.findViewById(R.id.main_videoview);
		mainVideoController = (VideoViewController) rootView
				.findViewById(R.id.main_videoview_control);
		LogUtils.log("mainVideoController setActivity_Content");
		mainVideoController.setActivity_Content(mActivity);
		mainVideoController.setPlayerControl(mainVideoView);
		// A tap on the full-screen controller only makes its controls visible.
		mainVideoController.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mainVideoController.show();
			}
		});

		// Both fonts are loaded from assets on each view creation: typeFace for titles and
		// typefaceSin for baoliao text. A missing asset makes createFromAsset throw.
		typeFace = Typeface.createFromAsset(mActivity.getAssets(),
				"FZLTZCHJW--GB1-0.TTF");
		typefaceSin = Typeface.createFromAsset(mActivity.getAssets(),
				"FZLTXIHJW--GB1-0.TTF");

		// Runs last because it configures the mNewsHomeListView found above.
		initListView();

	}

	protected void initListView() {
		// BOTH turns on the pull-down header, which reloads everything, and the pull-up footer,
		// which asks for the next page.
		mNewsHomeListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The labels are set on the header proxy only (start true, end false); the footer keeps
		// the library's own texts.
		mNewsHomeListView.getLoadingLayoutProxy(true, false)
				.setPullLabel("下拉可以刷新");
		mNewsHomeListView.getLoadingLayoutProxy(true, false)
				.setRefreshingLabel("刷新中…");
		mNewsHomeListView.getLoadingLayoutProxy(true, false)
				.setReleaseLabel("释放后刷新");
		// Paging is driven by the pull-up callback, not by reaching the last row, so this listener
		// does nothing.
		mNewsHomeListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
					}
				});
		// 列表监听
		mNewsHomeListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Offline, no request is sent: after 500 ms the header is closed and a
						// toast is shown.
						if (AppUtils.isNetworkAvailable(mActivity)) {
							// Empties timeStamp so the reload does not carry a paging point.
							timeStamp = "";
							refreshNetDate();
						} else {
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									mNewsHomeListView.onRefreshComplete();
									ToastUtils.show(mActivity, "网络貌似不给力，请重试");
								}
							}, 500);
						}

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (AppUtils.isNetworkAvailable(mActivity)) {
							// When module_more reports "0", no request is sent. The list is only
							// redrawn, and onRefreshComplete() runs after 200 ms.
							if (mNewsHomeV5.getModule_more().getMore().equals(
									"0")) {
								showData();
								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {
										mNewsHomeListView.onRefreshComplete();

									}
								}, 200);
							} else {
								// Otherwise the next page is requested, using the timestamp of the
								// last module.
								loadMoreNetDate();
							}
						} else {
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									mNewsHomeListView.onRefreshComplete();
									ToastUtils.show(mActivity, "网络貌似不给力，请重试");
								}
							}, 500);
						}
					}
				});
	}

	/**
	 * Moves the multi-live stream to full screen. The row player is paused and stopped first, then
	 * the list is hidden and the full-screen player is given videoPath. multHolder must already
	 * have been set by a multi-live bind.
	 */
	public void setLarge() {
		multHolder.multVideoView.pause();
		multHolder.multVideoView.stopPlayback();

		isFullScreen = true;
		mNewsHomeListView.setVisibility(View.GONE);
		videoViewRL.setVisibility(View.VISIBLE);
		mainVideoController
				.setmControllerType(VideoViewController.ControllerType.FullScrennController);
		mainVideoController.setVisibility(View.VISIBLE);

		mainVideoView.setVisibility(View.VISIBLE);

		// The root height is taken from mActivity.mScreenWidth, and the picture is stretched to
		// fill it.
		mainVideoView.setmRootViewHeight(mActivity.mScreenWidth);
		mainVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);
		mainVideoView.setVideoPath(videoPath);

	}

	/**
	 * Reports whether the multi-live row player is playing, and false when that row has no
	 * VideoView. multHolder itself must not be null.
	 */
	public boolean isPlay() {
		if (multHolder.multVideoView != null)
			return multHolder.multVideoView.isPlaying();
		return false;
	}

	/**
	 * Returns true only in landscape when the row player was playing and playback moved to the
	 * full-screen player. Every other path, including portrait, returns false.
	 */
	public boolean changeScreen() {

		boolean isRemove = true;
		// Orientation is judged from the current display size, not from the sensor: a width
		// greater than the height counts as landscape.
		if (mActivity.getWindowManager().getDefaultDisplay().getWidth() > mActivity
				.getWindowManager().getDefaultDisplay().getHeight()) {
			// 横屏状态

			mActivity.isNewsFull = true;
			if (multHolder.multVideoView != null
					&& multHolder.multVideoView.isPlaying()) {
				// playViewNum 0 keeps playVideo from restarting the row player while full screen
				// is active.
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
				// The full-screen controller is told it carries a live stream before changeView
				// rebuilds it.
				mainVideoController.setLive(true);

				mainVideoView.setmRootViewHeight(mActivity.mScreenWidth);
				mainVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);
				mainVideoView.setVideoPath(videoPath);
				mainVideoController.setTitle(fullScreenTitle);

				// changeView rebuilds the controller for the full-screen type set above, and
				// setGONE then hides its controls until the next tap.
				mainVideoController.changeView();

				mainVideoController.setGONE();
				mActivity.hideSearch(false);
				mActivity.setRightFinsh(false);
				LogUtils.log("zzzz closeVolumeIcon test1");
				// 刷新音量与亮度状态
				mainVideoController.refreshVolumeIcon();

			} else {
				// Landscape with nothing playing: only the activity's search and right button
				// change, and the list stays on screen.
				mActivity.setRightFinsh(false);
				mActivity.hideSearch(true);
				isRemove = false;
			}

		} else {
			// 竖屏状态
			playViewNum = 1;
			// Back in portrait, the row player and its controller are shown again and the
			// full-screen area is hidden.
			mActivity.isNewsFull = false;

			multHolder.multVideoView.setVisibility(View.VISIBLE);
			multHolder.multVideoViewControl.setVisibility(View.VISIBLE);
			videoViewRL.setVisibility(View.GONE);
			// If the full-screen player was running, it is stopped and the row player is given
			// videoPath again. The row is not started here; playVideo or a tap starts it.
			if (mainVideoView.isPlaying()) {
				mainVideoView.pause();
				mainVideoView.stopPlayback();
				mainVideoView.setVisibility(View.GONE);
				mainVideoController.setVisibility(View.GONE);
				mainVideoController.hideDialog();
				mNewsHomeListView.setVisibility(View.VISIBLE);
				multHolder.multVideoView.setVideoPath(videoPath);
				mActivity.hideSearch(true);
				mActivity.setRightFinsh(false);
			} else {
				mainVideoView.setVisibility(View.GONE);
				mainVideoController.setVisibility(View.GONE);
				// When the share dialog was open, closing it also reloads videoPath into the row
				// player.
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
		month = date.get(Calendar.MONTH);
		day = date.get(Calendar.DAY_OF_MONTH);
		boolean haslocal = false;
		// initLocalDate fills mNewsHomeV5 from the cache and may clear mIsNeedRefresh. A cached
		// feed is drawn at once, before any network reply.
		haslocal = initLocalDate();
		LogUtils.log("haslocal");
		if (haslocal) {
			showData();
		}
		LogUtils.log("showData");
		// Fetches only when AppUtils.isNetworkAvailable passes and the cache did not clear mIsNeedRefresh. Otherwise
		// cached data is kept, or the retry view appears when there is none.
		if (AppUtils.isNetworkAvailable(mActivity) && mIsNeedRefresh) {
			// The fetch is posted 100 ms later, and the loading view covers the list until a reply
			// arrives.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mLoadingView.setVisibility(View.VISIBLE);
					mRetryView.setVisibility(View.GONE);
					refreshNetDate();
				}
			}, 100);
		} else {
			// Offline with a cache: the cached list stays visible and onRefreshComplete() runs after 200 ms.
			if (haslocal) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mRetryView.setVisibility(View.GONE);
						mLoadingView.setVisibility(View.GONE);
						mNewsHomeListView.onRefreshComplete();
					}
				}, 200);
			} else {
				// Offline with no cached feed: the retry view replaces the loading view and stays
				// until a click succeeds.
				mLoadingView.setVisibility(View.GONE);
				mRetryView.setVisibility(View.VISIBLE);
			}
		}
		LogUtils.log("showEND");

	}

	private void initLinsenter() {
		mRetryView.setOnClickListener(this);
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			// When AppUtils.isNetworkAvailable fails, the click does nothing and the retry view stays visible.
			case R.id.activity_retry_view :
				if (AppUtils.isNetworkAvailable(mActivity)) {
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

		// Showing any data ends both the loading state and the retry state.
		mLoadingView.setVisibility(View.GONE);
		mRetryView.setVisibility(View.GONE);

		// The adapter is created and attached on the first call. Later calls only report that the
		// data changed, so getView reads mNewsHomeV5 again.
		if (mNewsHomeListAdapter == null) {
			mNewsHomeListAdapter = new NewsHomeListAdapter();
			mNewsHomeListView.setAdapter(mNewsHomeListAdapter);
		} else {
			mNewsHomeListAdapter.notifyDataSetChanged();
		}
		// Skipped while no swiper head adapter exists; otherwise the adapter gets the headlines of
		// mNewsHome.
		if (mNewsHomeSwiperHeadAdapter != null) {
			mNewsHomeSwiperHeadAdapter.setItemList(mNewsHome.getHeadline());
			mNewsHomeSwiperHeadAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		// Puts the list into its refreshing state 100 ms after super.refresh has run.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mNewsHomeListView.setRefreshing();
			}
		}, 100);
	}

	@Override
	protected boolean initLocalDate() {
		boolean hasLocal = false;
		try {
			// Reads the first stored row whose classType is NewsHomeV5. saveLocalDate deletes
			// older rows before saving, so there is normally one.
			SerializableObj localUrlObj = (SerializableObj) mActivity.mDbUtils.findFirst(Selector
					.from(SerializableObj.class).where("classType", "=",
							"NewsHomeV5"));
			if (localUrlObj != null) {
				// The stored JSON was saved after onSuccessResponse renamed the array keyboard
				// keys to keyboard1, so it is parsed here without that rewrite.
				mNewsHomeListJson = localUrlObj.getJsonStr();
				mNewsHomeV5 = JsonUtils.fromJson(mNewsHomeListJson,
						NewsHomeV5.class);
				ModuleList module_more = mNewsHomeV5.getModule_more();
				// module_more is appended just as after a network load, so the cached list has the
				// same shape and loadMoreNetDate finds a timestamp at its end.
				mNewsHomeV5.getModule_list().add(module_more);

				// When TimeUtils.isFeedCacheFresh accepts the cached save time, mIsNeedRefresh is cleared and initData
				// skips the network refresh.
				if (TimeUtils.isFeedCacheFresh(localUrlObj.getSaveTime())) {
					mIsNeedRefresh = false;
				}
				hasLocal = true;
			}
		} catch (DbException e) {
			// A database failure counts as no cache; initData then fetches or shows the retry
			// view.
			LogUtils.log(e.getLocalizedMessage());
			hasLocal = false;
		}
		return hasLocal;
	}

	@Override
	protected void saveLocalDate() {
		try {
			// Each save gets a random UUID as its id and the current time in milliseconds as its
			// save time, which initLocalDate later passes to TimeUtils.isFeedCacheFresh.
			SerializableObj serializableObj = new SerializableObj(
					UUID.randomUUID().toString(), mNewsHomeListJson,
					"NewsHomeV5", new Date().getTime());
			// Old NewsHomeV5 rows are removed before the insert, so the cache holds one feed.
			// Swapping the two calls would delete the row just written.
			mActivity.mDbUtils.delete(SerializableObj.class, WhereBuilder
					.b("classType", "=", "NewsHomeV5"));
			mActivity.mDbUtils.saveOrUpdate(serializableObj);
		} catch (DbException e) {
			// A failed write is only logged; the feed on screen is unaffected and the next full
			// reply tries again.
			LogUtils.log(e.getLocalizedMessage());
		}
	}

	@Override
	protected void refreshNetDate() {
		if (AppUtils.isNetworkAvailable(mActivity)) {
			// Marks the coming reply as a full load before the request is sent, so
			// onSuccessResponse replaces the feed.
			getMoreList = false;
			mNetUtils.getHome(mSuccessListener, mErrorListener);
		} else {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					mNewsHomeListView.onRefreshComplete();
					ToastUtils.show(mActivity, "网络貌似不给力，请重试");
				}
			}, 500);
		}
	}

	@Override
	protected void loadMoreNetDate() {
		if (AppUtils.isNetworkAvailable(mActivity)) {
			// Marks the coming reply as one page to append.
			getMoreList = true;
			// The paging point is the timestamp of the last module: module_more right after a full
			// load, then each appended page in turn. For example, a list ending in more asks with
			// more's timestamp; after page1 is appended, the next call uses page1's timestamp.
			String timestamp = mNewsHomeV5.getModule_list()
					.get(mNewsHomeV5.getModule_list().size() - 1)
					.getTimestamp();
			mNetUtils.getHomeMore(timestamp, mSuccessListener,
					mErrorListener);
		} else {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					mNewsHomeListView.onRefreshComplete();
					ToastUtils.show(mActivity, "网络貌似不给力，请重试");
				}
			}, 500);
		}
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {

		// The pull header or footer is closed 500 ms after any reply, whichever branch runs below.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mNewsHomeListView.onRefreshComplete();
			}
		}, 500);
		if (getMoreList) {
			ModuleList page;
			// A page is appended as one more module; an empty reply sets hasMore false instead. In
			// both cases showData redraws.
			if (response != null && !response.toString().trim().equals("")) {
				mNewsHomeListJson = response.toString();
				page = JsonUtils.fromJson(mNewsHomeListJson,
						ModuleList.class);
				mNewsHomeV5.getModule_list().add(page);
			} else {
				hasMore = false;
			}
			showData();

		} else {
			if (response != null && !response.toString().trim().equals("")) {
				mRandomNumMap = new HashMap<String, Integer>();
				mNewsHomeListJson = response.toString();
				try {
					// Renames every array-valued keyboard key before parsing. For example,
					// "keyboard":[{...}] becomes "keyboard1":[{...}], so the tag list reaches
					// getKeyboard1, while object-valued keyboard entries, read through
					// getKeyboard().getText(), keep their key.
					mNewsHomeListJson = mNewsHomeListJson.replace("keyboard\":[", "keyboard1\":[");
					mNewsHomeV5 = JsonUtils.fromJson(mNewsHomeListJson,
							NewsHomeV5.class);
					ModuleList module_more = mNewsHomeV5.getModule_more();
					// module_more becomes the last module, which the adapter draws as a row and
					// loadMoreNetDate uses for its timestamp.
					mNewsHomeV5.getModule_list().add(module_more);

					if (mNewsHomeV5 != null) {
						showData();
						// After the redraw, the loading and retry views are cleared and the header
						// is closed 200 ms later.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mRetryView.setVisibility(View.GONE);
								mLoadingView.setVisibility(View.GONE);
								mNewsHomeListView.onRefreshComplete();
							}
						}, 200);
						// The cache is written only after a full reply has been parsed and shown,
						// and the stored string is the renamed one.
						saveLocalDate();
					}

				} catch (Exception e) {
						// A parse or shape error is printed, and the earlier feed stays on screen;
						// the 500 ms task above still closes the header.
						e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Array replies are not used by this fragment.
	 */
	@Override
	protected void onSuccessArrayResponse(JSONArray response) {
	}

	/**
	 * Stops every registered row player, disables the row controllers and shows the play buttons
	 * again. The full-screen player is only paused, not stopped.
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
	protected void onErrorResponse(VolleyError error) {
		// As on success, the header is closed after 500 ms.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mNewsHomeListView.onRefreshComplete();
			}
		}, 500);
		ToastUtils.show(mActivity, "网络不给力,请重试");
		// 还没有数据时显示重试
		if (mNewsHomeV5 == null) {
			mLoadingView.setVisibility(View.GONE);
			mRetryView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Adds a player only once. Membership is checked by reference, so the same VideoView bound
	 * again is skipped. videoViewList must already exist; getView creates it with the first
	 * player.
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
	 * Same check by reference for play buttons; icImageViewList must already exist.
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
		// Example: module types [swiper-head, flow-data, flow-data] give index 1, so position 1
		// counts as first and position 2 does not. getView shows the section title only for the
		// first one.
		int firstFlowIndex = 0;
		for (int index = 0; index < mNewsHomeV5.getModule_list().size(); index++) {
			if (mNewsHomeV5.getModule_list().get(index).getType().equals("flow-data")) {
				firstFlowIndex = index;
				break;
			}
		}
		return firstFlowIndex == position;
	}

    /**
     * 1个item
     *
     * @param item
     * @param showInfo 是否显示title信息
     */
    public void initFlowDataOneItem(ModuleListItem item, boolean showInfo) {
        NewsItem holder;
        // Only the first entry of the item's list is drawn here.
        final com.velralix.bean.FlowDataItem dataItem = item.getList().get(0);

        View v = View.inflate(mActivity, R.layout.flow_data_oneitem,
                null);

        holder = new NewsItem();

        holder.itemImage = (ImageView) v.findViewById(R.id.flow_data_item_pic);
        holder.itemImage.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.itemTitle = (TfTextView) v
                .findViewById(R.id.flow_data_item_title);
        holder.itemTime = (TfTextView) v.findViewById(R.id.flow_data_item_time);
        holder.leftSide = (ImageView) v.findViewById(R.id.flow_data_item_left);
        holder.itemType = (TfTextView) v.findViewById(R.id.flow_data_item_type);
        holder.bottomRL = (RelativeLayout) v
                .findViewById(R.id.flow_data_item_rl);
        holder.itemFileLength = (TfTextView) v.findViewById(R.id.live_length);
        holder.icIcon = (ImageView) v.findViewById(R.id.video_live_ic);
        holder.typeIcon = (ImageView) v.findViewById(R.id.flow_data_item_icon);

        //主页icon,类型
        if (dataItem.getIcon() != null && !dataItem.getIcon().equals("")) {
            // An icon label outside the four cases leaves the layout's default background.
            switch (dataItem.getIcon()) {
                case "正在直播":
                    holder.typeIcon.setBackgroundResource(R.drawable.live_icon);
                    break;
                case "推荐":
                    holder.typeIcon
                            .setBackgroundResource(R.drawable.tuijian_icon);
                    break;
                case "推广":
                    holder.typeIcon
                            .setBackgroundResource(R.drawable.tuiguang_icon);
                    break;
                case "独家":
                    holder.typeIcon
                            .setBackgroundResource(R.drawable.dujia_icon);
                    break;
            }
        }

        // With or without a length, the length text and the live icon both end up hidden; the
        // length text is only stored.
        if (dataItem.getFilelength() != null
                && !dataItem.getFilelength().equals("")) {
            holder.itemFileLength.setVisibility(View.GONE);
            holder.itemFileLength.setText(dataItem.getFilelength());
            holder.icIcon.setVisibility(View.GONE);
        } else {
            holder.icIcon.setVisibility(View.GONE);
            holder.itemFileLength.setVisibility(View.GONE);
        }

        // showInfo reveals the title and the bottom bar. Below, any type other than outlink
        // reveals them too, so only an outlink with showInfo false keeps the layout's own
        // visibility.
        if (showInfo) {
            holder.itemTitle.setVisibility(View.VISIBLE);
            holder.bottomRL.setVisibility(View.VISIBLE);
        }

        holder.itemTitle.setTypeface(typeFace);

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Full width at 16:9 with integer division: a 1080 px screen gives 1080*9/16 = 607 px.
        layoutParam.height = mActivity.mScreenWidth * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth;
        holder.itemImage.setLayoutParams(layoutParam);

        //图片
        ImageUtils.LOADER.displayImage(
                dataItem.getTitlepic(), holder.itemImage, ImageUtils.OPTIONS);

        holder.itemTitle.setText(HtmlUtils.unescape(dataItem.getTitle()));

        // timeDiff returns newtime for items more than three days old; the item's newsdate is
        // shown then instead of a relative age.
        String timeDiff = timeDiff(dataItem.getNewstime());
        if (timeDiff.equals("newtime")) {
            holder.itemTime.setText(dataItem.getNewsdate());
        } else {
            holder.itemTime.setText(timeDiff);
        }

        // An item without tag text hides both the tag and its side mark.
        if (dataItem.getKeyboard().getText() != null && !dataItem.getKeyboard().getText().equals("")) {
            holder.itemType.setText(dataItem.getKeyboard().getText());
        } else {
            holder.itemType.setVisibility(View.GONE);
            holder.leftSide.setVisibility(View.GONE);
        }

        if (!dataItem.getType().equals("outlink")) {
            holder.itemTitle.setVisibility(View.VISIBLE);
            holder.bottomRL.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Entries stack vertically in the RelativeLayout by id. Each new view is placed below the
        // last child and takes that child's id plus one, and the first one takes 1. Three entries
        // get ids 1, 2 and 3, each below the one before.
        if (listHolder.flowDataListView.getChildCount() > 0) {
            View view = listHolder.flowDataListView
                    .getChildAt(listHolder.flowDataListView.getChildCount() - 1);
            layoutParams.addRule(RelativeLayout.BELOW, view.getId());
            int id = 0;
            id += view.getId();
            id++;
            v.setId(id);
        } else {
            v.setId(1);
        }
        v.setLayoutParams(layoutParams);
        // The image and the title open the same converted item.
        final NewsHomeModuleItem changToNewByFlow = changToNewByFlow(dataItem);
        holder.itemImage.setOnClickListener(new NewsChoicenessFragment$12(this, changToNewByFlow));
        holder.itemTitle.setOnClickListener(new NewsChoicenessFragment$13(this, changToNewByFlow));

        listHolder.flowDataListView.addView(v);
    }

    /**
     * 话题+2item
     *
     * @param item
     */
    public void initFlowDataTopicItem(com.velralix.bean.FlowDataItem item) {
        // The item needs at least three entries: 0 is the large lead, 1 the left tile and 2 the
        // right tile. Fewer entries make get throw.
        ModuleListItem defaultItem = item.getList().get(0);
        ModuleListItem leftItem = item.getList().get(1);
        ModuleListItem rightItem = item.getList().get(2);

        View v = View.inflate(mActivity,
                R.layout.flow_data_topic2item, null);

        FlowDataItem holder = new FlowDataItem();

        holder.rllImage = (ImageView) v
                .findViewById(R.id.flow_data_item_rll_pic);
        holder.rllTitle = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_title);
        holder.rllLength = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_length);
        holder.rllTime = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_time);
        holder.rllType = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_type);
        holder.leftSide = (ImageView) v.findViewById(R.id.flow_data_item_rll_left);
        holder.rllTypeIcon = (ImageView) v.findViewById(R.id.flow_data_item_rll_icon);

        holder.rlrImage = (ImageView) v
                .findViewById(R.id.flow_data_item_rlr_pic);
        holder.rlrtitle = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_title);
        holder.rlrLength = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_length);
        holder.rlrTime = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_time);
        holder.rlrType = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_type);
        holder.rightSide = (ImageView) v.findViewById(R.id.flow_data_item_rlr_left);
        holder.rlrTypeIcon = (ImageView) v.findViewById(R.id.flow_data_item_rlr_icon);

        holder.topicTitle = (TfTextView) v.findViewById(R.id.flow_topic2_title);

        holder.topType = (TfTextView) v.findViewById(R.id.flow_topic_rl_type);
        holder.topSide = (ImageView) v.findViewById(R.id.flow_topic_rl_left);
        holder.topRL = (RelativeLayout) v.findViewById(R.id.flow_topic_rl);
        holder.topRL.setVisibility(View.VISIBLE);
        holder.topMore = (TfTextView) v.findViewById(R.id.flow_topic2_more);
        holder.topMore.setVisibility(View.VISIBLE);

        holder.topImage = (ImageView) v.findViewById(R.id.flow_topic_img);
        holder.topTitle = (TfTextView) v.findViewById(R.id.flow_topic_title);
        holder.topTime = (TfTextView) v.findViewById(R.id.flow_topic_rl_time);
        holder.topIcIcon = (ImageView) v.findViewById(R.id.video_live_ic);
        holder.topFileLength = (TfTextView) v.findViewById(R.id.live_length);
        holder.typeIcon = (ImageView) v.findViewById(R.id.flow_topic_icon);

        // Both branches hide the lead's length and live icon.
        if (defaultItem.getFilelength() != null && !defaultItem.getFilelength().equals("")) {
            holder.topFileLength.setVisibility(View.GONE);
            holder.topFileLength.setText(defaultItem.getFilelength());
            holder.topIcIcon.setVisibility(View.GONE);
        } else {
            holder.topFileLength.setVisibility(View.GONE);
            holder.topIcIcon.setVisibility(View.GONE);
        }

        //主页icon,默认item
        if (defaultItem.getIcon() != null && !defaultItem.getIcon().equals("")) {
            switch (defaultItem.getIcon()) {
                case "正在直播":
                    holder.typeIcon.setBackgroundResource(R.drawable.live_icon);
                    break;
                case "推荐":
                    holder.typeIcon.setBackgroundResource(R.drawable.tuijian_icon);
                    break;
                case "推广":
                    holder.typeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
                    break;
                case "独家":
                    holder.typeIcon.setBackgroundResource(R.drawable.dujia_icon);
                    break;
            }
        }

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The lead image is full width at 16:9; the tiles below use half the width at the same
        // ratio.
        layoutParam.height = mActivity.mScreenWidth * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth;
        holder.topImage.setLayoutParams(layoutParam);
        holder.topImage.setScaleType(ImageView.ScaleType.FIT_XY);
        //图片
        ImageUtils.LOADER
                .displayImage(defaultItem.getTitlepic(), holder.topImage,
                        ImageUtils.OPTIONS);
        String topTime = timeDiff(defaultItem.getNewstime());
        holder.topTime.setText(topTime.equals("newtime") ? defaultItem.getNewsdate() : topTime);

        // The section title and the lead title are each held to one line.
        holder.topicTitle.setMaxLines(1);
        holder.topicTitle.setTypeface(typeFace);
        holder.topicTitle.setText(HtmlUtils.unescape(item.getTitle()));
        holder.topTitle.setMaxLines(1);
        holder.topTitle.setTypeface(typeFace);
        holder.topTitle.setText(HtmlUtils.unescape(defaultItem.getTitle()));
        // The tag shown on the lead comes from the topic item itself, not from its lead entry.
        if (item.getKeyboard().getText() != null && !item.getKeyboard().getText().equals("")) {
            holder.topType.setText(item.getKeyboard().getText());
        } else {
            holder.topType.setVisibility(View.GONE);
            holder.topSide.setVisibility(View.GONE);
        }

        layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // mScreenWidth / 2 * 9 / 16 is worked out left to right in integers: 1080 gives 540, then
        // 4860, then 303 px.
        layoutParam.height = mActivity.mScreenWidth / 2 * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth / 2;
        holder.rllImage.setLayoutParams(layoutParam);
        holder.rllImage.setScaleType(ImageView.ScaleType.FIT_XY);
        //图片
        ImageUtils.LOADER
                .displayImage(leftItem.getTitlepic(), holder.rllImage,
                        ImageUtils.OPTIONS);

        holder.rlrtitle.setTypeface(typeFace);
        holder.rllTitle.setTypeface(typeFace);
        holder.rllTitle.setText(HtmlUtils.unescape(leftItem.getTitle()));
        // Each tile's time follows the same newtime rule: an entry more than three days old shows
        // its newsdate.
        String timeDiff = timeDiff(leftItem.getNewstime());
        if (timeDiff.equals("newtime")) {
            holder.rllTime.setText(leftItem.getNewsdate());
        } else {
            holder.rllTime.setText(timeDiff);
        }

        timeDiff = timeDiff(rightItem.getNewstime());
        if (timeDiff.equals("newtime")) {
            holder.rlrTime.setText(rightItem.getNewsdate());
        } else {
            holder.rlrTime.setText(timeDiff);
        }

        if (leftItem.getFilelength() != null
                && !leftItem.getFilelength().equals("")) {
            holder.rllLength.setVisibility(View.VISIBLE);
            holder.rllLength.setText(leftItem.getFilelength());
        } else {
            holder.rllLength.setVisibility(View.GONE);
        }
        if (leftItem.getKeyboard().getText() != null && !leftItem.getKeyboard().getText().equals("")) {
            holder.rllType.setText(leftItem.getKeyboard().getText());
        } else {
            holder.rllType.setVisibility(View.GONE);
            holder.leftSide.setVisibility(View.GONE);
        }

        //主页icon
        if (leftItem.getIcon() != null && !leftItem.getIcon().equals("")) {
            switch (leftItem.getIcon()) {
                case "正在直播":
                    holder.rllTypeIcon.setBackgroundResource(R.drawable.live_icon);
                    break;
                case "推荐":
                    holder.rllTypeIcon.setBackgroundResource(R.drawable.tuijian_icon);
                    break;
                case "推广":
                    holder.rllTypeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
                    break;
                case "独家":
                    holder.rllTypeIcon.setBackgroundResource(R.drawable.dujia_icon);
                    break;
            }
        }

        layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.height = mActivity.mScreenWidth / 2 * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth / 2;
        holder.rlrImage.setLayoutParams(layoutParam);
        holder.rlrImage.setScaleType(ImageView.ScaleType.FIT_XY);
        //图片
        ImageUtils.LOADER
                .displayImage(rightItem.getTitlepic(), holder.rlrImage,
                        ImageUtils.OPTIONS);

        holder.rlrtitle.setText(HtmlUtils.unescape(rightItem.getTitle()));
        if (rightItem.getFilelength() != null
                && !rightItem.getFilelength().equals("")) {
            holder.rlrLength.setVisibility(View.VISIBLE);
            holder.rlrLength.setText(rightItem.getFilelength());
        } else {
            holder.rlrLength.setVisibility(View.GONE);
        }
        if (rightItem.getKeyboard().getText() != null && !rightItem.getKeyboard().getText().equals("")) {
            holder.rlrType.setText(rightItem.getKeyboard().getText());
        } else {
            holder.rlrType.setVisibility(View.GONE);
            holder.rightSide.setVisibility(View.GONE);
        }
        //主页icon
        if (rightItem.getIcon() != null && !rightItem.getIcon().equals("")) {
            switch (rightItem.getIcon()) {
                case "正在直播":
                    holder.rlrTypeIcon.setBackgroundResource(R.drawable.live_icon);
                    break;
                case "推荐":
                    holder.rlrTypeIcon.setBackgroundResource(R.drawable.tuijian_icon);
                    break;
                case "推广":
                    holder.rlrTypeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
                    break;
                case "独家":
                    holder.rlrTypeIcon.setBackgroundResource(R.drawable.dujia_icon);
                    break;
            }
        }

        // Each tile opens its own entry; on the lead, only the image is clickable.
        final NewsHomeModuleItem leftNewsItem = changToNews(leftItem);
        holder.rllImage.setOnClickListener(new NewsChoicenessFragment$14(this, leftNewsItem));
        holder.rllTitle.setOnClickListener(new NewsChoicenessFragment$15(this, leftNewsItem));
        final NewsHomeModuleItem rightNewsItem = changToNews(rightItem);
        holder.rlrImage.setOnClickListener(new NewsChoicenessFragment$16(this, rightNewsItem));
        holder.rlrtitle.setOnClickListener(new NewsChoicenessFragment$17(this, rightNewsItem));

        final NewsHomeModuleItem changToNews1 = changToNews(defaultItem);
        holder.topImage.setOnClickListener(new NewsChoicenessFragment$18(this, changToNews1));
        // The "more" link opens the whole topic (a topic page by its type), not a single article.
        final NewsHomeModuleItem changToNewByFlow = changToNewByFlow(item);
        holder.topMore.setOnClickListener(new NewsChoicenessFragment$19(this, changToNewByFlow));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Stacked into flowDataListView by the same id chain as the single entry.
        if (listHolder.flowDataListView.getChildCount() > 0) {
            View view = listHolder.flowDataListView
                    .getChildAt(listHolder.flowDataListView.getChildCount() - 1);
            layoutParams.addRule(RelativeLayout.BELOW, view.getId());
            int id = 0;
            id += view.getId();
            id++;
            v.setId(id);
        } else {
            v.setId(1);
        }
        v.setLayoutParams(layoutParams);
        listHolder.flowDataListView.addView(v);
    }

    /**
     * 话题+2item
     *
     * @param item
     */
    public void initFlowDataTopic2Item(com.velralix.bean.FlowDataItem item) {
        // Two entries only, left at 0 and right at 1. The lead views of the shared layout are not
        // touched, so they keep what the layout gives them.
        ModuleListItem leftItem = item.getList().get(0);
        ModuleListItem rightItem = item.getList().get(1);

        View v = View.inflate(mActivity,
                R.layout.flow_data_topic2item, null);

        FlowDataItem holder = new FlowDataItem();

        holder.rllImage = (ImageView) v
                .findViewById(R.id.flow_data_item_rll_pic);
        holder.rllTitle = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_title);
        holder.rllLength = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_length);
        holder.rllTime = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_time);
        holder.rllType = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_type);
        holder.leftSide = (ImageView) v.findViewById(R.id.flow_data_item_rll_left);

        holder.rlrImage = (ImageView) v
                .findViewById(R.id.flow_data_item_rlr_pic);
        holder.rlrtitle = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_title);
        holder.rlrLength = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_length);
        holder.rlrTime = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_time);
        holder.rlrType = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_type);
        holder.rightSide = (ImageView) v.findViewById(R.id.flow_data_item_rlr_left);

        holder.rlrtitle.setTypeface(typeFace);
        holder.rllTitle.setTypeface(typeFace);

        holder.topicTitle = (TfTextView) v.findViewById(R.id.flow_topic2_title);
        // The topic title is set from the raw title here, without HtmlUtils.unescape and without a max-line
        // limit.
        holder.topicTitle.setText(item.getTitle());

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.height = mActivity.mScreenWidth / 2 * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth / 2;
        holder.rllImage.setLayoutParams(layoutParam);
        holder.rllImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageUtils.LOADER.displayImage(leftItem.getTitlepic(),
                holder.rllImage, ImageUtils.OPTIONS);
        if (leftItem.getKeyboard().getText() != null && !leftItem.getKeyboard().getText().equals("")) {
            holder.rllType.setText(leftItem.getKeyboard().getText());
        } else {
            holder.rllType.setVisibility(View.GONE);
            holder.leftSide.setVisibility(View.GONE);
        }

        holder.rllTitle.setTypeface(typeFace);
        holder.rlrtitle.setTypeface(typeFace);
        holder.rllTitle.setText(HtmlUtils.unescape(leftItem
                .getTitle()));
        if (leftItem.getFilelength() != null
                && !leftItem.getFilelength().equals("")) {
            holder.rllLength.setVisibility(View.VISIBLE);
            holder.rllLength.setText(leftItem.getFilelength()
            );
        } else {
            holder.rllLength.setVisibility(View.GONE);
        }

        layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.height = mActivity.mScreenWidth / 2 * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth / 2;
        holder.rlrImage.setLayoutParams(layoutParam);
        holder.rlrImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageUtils.LOADER.displayImage(rightItem.getTitlepic(),
                holder.rlrImage, ImageUtils.OPTIONS);
        // The right tag text is set here and again in the check below, which also hides it when
        // empty.
        holder.rlrType.setText(rightItem.getKeyboard().getText());
        holder.rlrtitle.setText(HtmlUtils.unescape(rightItem
                .getTitle()));
        if (rightItem.getFilelength() != null
                && !rightItem.getFilelength().equals("")) {
            holder.rlrLength.setVisibility(View.VISIBLE);
            holder.rlrLength.setText(rightItem.getFilelength());
        } else {
            holder.rlrLength.setVisibility(View.GONE);
        }
        if (rightItem.getKeyboard().getText() != null && !rightItem.getKeyboard().getText().equals("")) {
            holder.rlrType.setText(rightItem.getKeyboard().getText());
        } else {
            holder.rlrType.setVisibility(View.GONE);
            holder.rightSide.setVisibility(View.GONE);
        }

        String timeDiff = timeDiff(leftItem.getNewstime());
        if (timeDiff.equals("newtime")) {
            holder.rllTime.setText(leftItem.getNewsdate());
        } else {
            holder.rllTime.setText(timeDiff);
        }

        timeDiff = timeDiff(rightItem.getNewstime());
        if (timeDiff.equals("newtime")) {
            holder.rlrTime.setText(rightItem.getNewsdate());
        } else {
            holder.rlrTime.setText(timeDiff);
        }

        // Clicks go through the converted items, as in the topic variant.
        final NewsHomeModuleItem leftNewsItem = changToNews(leftItem);
        holder.rllImage.setOnClickListener(new NewsChoicenessFragment$20(this, leftNewsItem));
        holder.rllTitle.setOnClickListener(new NewsChoicenessFragment$21(this, leftNewsItem));
        final NewsHomeModuleItem rightNewsItem = changToNews(rightItem);
        holder.rlrImage.setOnClickListener(new NewsChoicenessFragment$22(this, rightNewsItem));
        holder.rlrtitle.setOnClickListener(new NewsChoicenessFragment$23(this, rightNewsItem));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (listHolder.flowDataListView.getChildCount() > 0) {
            View view = listHolder.flowDataListView
                    .getChildAt(listHolder.flowDataListView.getChildCount() - 1);
            layoutParams.addRule(RelativeLayout.BELOW, view.getId());
            int id = 0;
            id += view.getId();
            id++;
            v.setId(id);
        } else {
            v.setId(1);
        }
        v.setLayoutParams(layoutParams);
        listHolder.flowDataListView.addView(v);
    }

	public void initFlowDataTwoItem(ModuleListItem item) {
		
		// Here the item's list holds flow entries, and the first two become the left and right
		// halves. A list with one entry would throw; getView sends such items to
		// initFlowDataOneItem instead.
		com.velralix.bean.FlowDataItem newsItem1 = item.getList().get(0);
		com.velralix.bean.FlowDataItem newsItem2 = item.getList().get(1);
		
		View mainListItem = View.inflate(mActivity, R.layout.flow_data_twoitem, null);
		FlowDataItem flowDataItem = new FlowDataItem();
		flowDataItem.rllImage = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rll_pic);
		flowDataItem.rllTitle = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rll_title);
		flowDataItem.rllLength = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rll_length);
		flowDataItem.rllTime = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rll_time);
		flowDataItem.rllType = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rll_type);
		flowDataItem.leftSide = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rll_left);
		flowDataItem.rllTypeIcon = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rll_icon);
		flowDataItem.rlrImage = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rlr_pic);
		flowDataItem.rlrtitle = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rlr_title);
		flowDataItem.rlrLength = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rlr_length);
		flowDataItem.rlrTime = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rlr_time);
		flowDataItem.rlrType = (TfTextView) mainListItem.findViewById(R.id.flow_data_item_rlr_type);
		flowDataItem.rightSide = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rlr_left);
		flowDataItem.rlrTypeIcon = (ImageView) mainListItem.findViewById(R.id.flow_data_item_rlr_icon);
		flowDataItem.rllTitle.setTypeface(typeFace);
		flowDataItem.rlrtitle.setTypeface(typeFace);
		
		RelativeLayout.LayoutParams flowDataItemRllImageLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		flowDataItemRllImageLayoutParams.height = (mActivity.mScreenWidth / 2) * 9 / 16;
		flowDataItemRllImageLayoutParams.width = mActivity.mScreenWidth / 2;
		flowDataItem.rllImage .setLayoutParams(flowDataItemRllImageLayoutParams);
		flowDataItem.rllImage  .setScaleType(ImageView.ScaleType.FIT_XY);
		ImageUtils.LOADER.displayImage(newsItem1.getTitlepic(), flowDataItem.rllImage, ImageUtils.OPTIONS);
		if (newsItem1.getKeyboard().getText() != null && !newsItem1.getKeyboard().getText().equals("")) {
			flowDataItem.rllType.setText(newsItem1.getKeyboard().getText());
		} else {
			flowDataItem.rllType.setVisibility(View.GONE);
			flowDataItem.leftSide.setVisibility(View.GONE);
		}
		flowDataItem.rllTitle.setText(HtmlUtils.unescape(newsItem1.getTitle()));
		// A first time text is set now; the newtime check further down replaces it with the final
		// one.
		flowDataItem.rllTime.setText(timeDiff(newsItem1.getNewstime()));
		if (newsItem1.getFilelength() != null && !newsItem1.getFilelength().equals("")) {
			flowDataItem.rllLength.setVisibility(View.VISIBLE);
			flowDataItem.rllLength.setText(newsItem1.getFilelength());
		} else {
			flowDataItem.rllLength.setVisibility(View.GONE);
		}
		if (newsItem1.getIcon() !=null && !newsItem1.getIcon().equals("")) {
			switch (newsItem1.getIcon()) {
			case "推广":
				flowDataItem.rllTypeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
				break;
			case "正在直播":
				flowDataItem.rllTypeIcon.setBackgroundResource(R.drawable.live_icon);
				break;
			case "推荐":
				flowDataItem.rllTypeIcon.setBackgroundResource(R.drawable.tuijian_icon);
				break;
			case "独家":
				flowDataItem.rllTypeIcon.setBackgroundResource(R.drawable.dujia_icon);
				break;

			default:
				break;
			}
		}
		// Unlike the other flow rows, these halves open NewsDetailsActivity_new directly, with the
		// item under KEY_NEWS_ITEM, and do not go through openNews.
		final NewsHomeModuleItem newNews = changToNewByFlow(newsItem1);
		flowDataItem.rllImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, NewsDetailsActivity_new.class);
				intent.putExtra(Constant.KEY_NEWS_ITEM, newNews);
				startActivity(intent);
			}
		});
		flowDataItem.rllTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, NewsDetailsActivity_new.class);
				intent.putExtra(Constant.KEY_NEWS_ITEM, newNews);
				startActivity(intent);
			}
		});
		
		if (newsItem2.getKeyboard().getText() != null && !newsItem2.getKeyboard().getText().equals("")) {
			flowDataItem.rlrType.setText(newsItem2.getKeyboard().getText());
		} else {
			flowDataItem.rlrType.setVisibility(View.GONE);
			flowDataItem.rightSide.setVisibility(View.GONE);
		}
		
		RelativeLayout.LayoutParams flow_data_item_rlr_pic = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		flow_data_item_rlr_pic.height = (mActivity.mScreenWidth / 2) * 9 / 16;
		flow_data_item_rlr_pic.width = mActivity.mScreenWidth / 2;
		flowDataItem.rlrImage.setLayoutParams(flow_data_item_rlr_pic);
		flowDataItem.rlrImage.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageUtils.LOADER.displayImage(newsItem2.getTitlepic(), flowDataItem.rlrImage, ImageUtils.OPTIONS);
		flowDataItem.rlrtitle.setText(HtmlUtils.unescape(newsItem2.getTitle()));
		flowDataItem.rlrTime.setText(timeDiff(newsItem2.getNewstime()));
		if (newsItem2.getFilelength() != null && !newsItem2.getFilelength().equals("")) {
			flowDataItem.rlrLength.setVisibility(View.VISIBLE);
			flowDataItem.rlrLength.setText(newsItem2.getFilelength());
		} else {
			flowDataItem.rlrLength.setVisibility(View.GONE);
		}
		if (newsItem2.getIcon() != null && !newsItem2.getIcon().equals("")) {
			switch (newsItem2.getIcon()) {
			case "推广":
				flowDataItem.rlrTypeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
				break;
			case "正在直播":
				flowDataItem.rlrTypeIcon.setBackgroundResource(R.drawable.live_icon);
				break;
			case "推荐":
				flowDataItem.rlrTypeIcon.setBackgroundResource(R.drawable.tuijian_icon);
				break;
			case "独家":
				flowDataItem.rlrTypeIcon.setBackgroundResource(R.drawable.dujia_icon);
				break;

			default:
				break;
			}
		}
		final NewsHomeModuleItem newNews2 = changToNewByFlow(newsItem2);
		flowDataItem.rlrImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, NewsDetailsActivity_new.class);
				intent.putExtra(Constant.KEY_NEWS_ITEM, newNews2);
				startActivity(intent);
			}
		});

		flowDataItem.rlrtitle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, NewsDetailsActivity_new.class);
				intent.putExtra(Constant.KEY_NEWS_ITEM, newNews2);
				startActivity(intent);

			}
		});
		 
		// Final time text: an entry older than three days shows its newsdate, otherwise its
		// relative age.
		String time1 = timeDiff(newsItem1.getNewstime());
		if (time1.equals("newtime")) {
			flowDataItem.rllTime.setText(newsItem1.getNewsdate());
		} else {
			flowDataItem.rllTime.setText(time1);
		}
		String time2 = timeDiff(newsItem2.getNewstime());
		if (time2.equals("newtime")) {
			flowDataItem.rlrTime.setText(newsItem2.getNewsdate());
		} else {
			flowDataItem.rlrTime.setText(time2);
		}
		
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (listHolder.flowDataListView.getChildCount() > 0) {
			View preLayout = listHolder.flowDataListView.getChildAt(listHolder.flowDataListView.getChildCount() - 1);// 获得最后一个子View
			param.addRule(RelativeLayout.BELOW, preLayout.getId());// 排在最后一个子View之下
			mainListItem.setId(preLayout.getId() + 0 + 1);// id取上一个子View的id加1
		} else {
			mainListItem.setId(1);// 第一条数据，没有前一个子View，初始id为1
		}
		
		mainListItem.setLayoutParams(param);
		listHolder.flowDataListView.addView(mainListItem);
	
	}
	
	public void initBaoliaoItem(final ModuleListItem item,final int listIndex,int pos) {


		// Sets created per entry and shared with this entry's ellipsize and full-text listeners.
		final HashSet<Integer> needShowAllTextViews = new HashSet<>();

		final HashSet<String> needMarginTextViews = new HashSet<>();

		View mainListItem = View.inflate(mActivity, R.layout.item_revelations_list_break, null);

		RevelationsBreaksListNewsHolder revelationsBreaksListNewsHolder = new RevelationsBreaksListNewsHolder();
		revelationsBreaksListNewsHolder.moreContent = (RelativeLayout) mainListItem.findViewById(R.id.revelations_breaknews_more_content);
		revelationsBreaksListNewsHolder.keyboardIconContent = (LinearLayout) mainListItem
				.findViewById(R.id.revelations_breaknews_keyboard_icon_content);
		revelationsBreaksListNewsHolder.phoneNumText = (TfTextView) mainListItem
				.findViewById(R.id.revelations_breaknews_phonenum);
		revelationsBreaksListNewsHolder.newsText = (EllipsizingTextView) mainListItem
				.findViewById(R.id.revelations_breaknews_newstext);
		revelationsBreaksListNewsHolder.allNewsTextBut = (TfTextView) mainListItem
				.findViewById(R.id.revelations_breaknews_alltext_but);
		revelationsBreaksListNewsHolder.newsImageGridView =  (GridView) mainListItem
				.findViewById(R.id.revelations_breaknews_image_grid);
		revelationsBreaksListNewsHolder.oneNewsImageView = (ImageView) mainListItem
				.findViewById(R.id.revelations_breaknews_image_one_view);
		revelationsBreaksListNewsHolder.aboutReportListView = (ListView) mainListItem
				.findViewById(R.id.revelations_breaknews_about_report_news_list);
		revelationsBreaksListNewsHolder.aboutReportIcon = (ImageView) mainListItem
				.findViewById(R.id.revelations_breaknews_about_report_icon);
		revelationsBreaksListNewsHolder.aboutReportContent = (LinearLayout) mainListItem
				.findViewById(R.id.revelations_breaknews_about_report_content);
		revelationsBreaksListNewsHolder.revelations_breaknews_time = (TextView) mainListItem
				.findViewById(R.id.revelations_breaknews_time);
		revelationsBreaksListNewsHolder.iv_user = (ImageView) mainListItem.findViewById(R.id.iv_user);
		
		// After this reset and the later VISIBLE call, the full-text button ends up visible; the
		// more area stays hidden.
		revelationsBreaksListNewsHolder.allNewsTextBut.setVisibility(View.GONE);
		revelationsBreaksListNewsHolder.moreContent.setVisibility(View.GONE);
		revelationsBreaksListNewsHolder.phoneNumText.setText(item.getNickname());
		// The avatar is drawn with the circle options.
		ImageUtils.LOADER.displayImage(item.getPoster(), revelationsBreaksListNewsHolder.iv_user, ImageUtils.CIRCLE_OPTIONS);
		// newstime must be numeric. Long.parseLong throws otherwise, and getView's catch then
		// leaves the row half built.
		revelationsBreaksListNewsHolder.revelations_breaknews_time.setText(TimeUtils
				.formatSeconds(Long.parseLong(item.getNewstime())));
		revelationsBreaksListNewsHolder.allNewsTextBut.setVisibility(View.VISIBLE);
		revelationsBreaksListNewsHolder.newsText.setText(HtmlUtils.unescape(item
				.getNewstext()));
		// 3 lines: the 全文/收起 switch ($29) and the listener that hides it for short texts ($28) test 3
		revelationsBreaksListNewsHolder.newsText.setMaxLines(3);
		revelationsBreaksListNewsHolder.newsText.setTypeface(typefaceSin);
		revelationsBreaksListNewsHolder.newsText.addEllipsizeListener(new NewsChoicenessFragment$28(this, needMarginTextViews, item));
		revelationsBreaksListNewsHolder.allNewsTextBut.setOnClickListener(new NewsChoicenessFragment$29(this, needShowAllTextViews, listIndex));

		List<Keyboard> keyboard1 = item.getKeyboard1();
		// Old tags are cleared first, so a reused view does not collect duplicates.
		revelationsBreaksListNewsHolder.keyboardIconContent.removeAllViews();

		int index = 1;
		for (Keyboard keyboard : keyboard1) {
			// One bordered tag per keyboard entry, with a 2 px stroke and the text both in the
			// entry's color. A color string that parseColor rejects makes it throw.
			BorderTextView tagTextView = new BorderTextView(mActivity,keyboard.getColor());
			tagTextView
					.setBackgroundResource(R.drawable.bg_item_revelations_icon_content);
			((GradientDrawable) tagTextView.getBackground()).setStroke(2,
					Color.parseColor(keyboard.getColor()));
			// Tags are a fixed 50 dp wide, with 5 dp vertical margins and 20 px before the next
			// tag.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtils.dp2px(50.0f),
					ViewGroup.LayoutParams.WRAP_CONTENT);
			int drawablePadding=DensityUtils.dp2px(5.0f);
			// 最后一个标签右侧不留间距
			if (index == keyboard1.size()) {
				layoutParams.setMargins(0, drawablePadding, 0, drawablePadding);
			} else {
				layoutParams.setMargins(0, drawablePadding, 20, drawablePadding);
			}
			index++;
			tagTextView.setLayoutParams(layoutParams);
			tagTextView.setGravity(Gravity.CENTER);
			int tagPadding =DensityUtils.dp2px(3.0f);
			tagTextView.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
			tagTextView.setText(keyboard.getText());
			FontSizeUtils.setTextSize(this,tagTextView,R.string.border_text_view_text_size,1f);
			tagTextView.setTextColor(Color.parseColor(keyboard.getColor()));
			revelationsBreaksListNewsHolder.keyboardIconContent
					.addView(tagTextView);
		}

		revelationsBreaksListNewsHolder.oneNewsImageView.setVisibility(View.GONE);

		if (item.getImagegroup() != null
				&& !item.getImagegroup().trim().equals("")) {
			revelationsBreaksListNewsHolder.newsImageGridView.setVisibility(View.VISIBLE);
			// The group is split on a literal | (escaped, because split takes a regex), so a|b|c
			// gives three URLs.
			final String[] images = item.getImagegroup().split("\\|");
			if(images.length == 1){
				revelationsBreaksListNewsHolder.oneNewsImageView.setVisibility(View.VISIBLE);
				revelationsBreaksListNewsHolder.newsImageGridView.setVisibility(View.GONE);
				ImageUtils.LOADER.displayImage(images[0], revelationsBreaksListNewsHolder.oneNewsImageView, ImageUtils.OPTIONS);
				//点击查看大图
				revelationsBreaksListNewsHolder.oneNewsImageView.setOnClickListener(new NewsChoicenessFragment$30(this, images));
			}else {
				// The grid width is the screen width minus 60 dp.
				int newsImageGridWidth = mActivity.mScreenWidth - DensityUtils.dp2px(60.0f);
				ViewGroup.LayoutParams imageGridLayoutParams = revelationsBreaksListNewsHolder.newsImageGridView.getLayoutParams();
				// 每行3张图，按行数计算高度
				int rowNum = (int)Math.ceil(images.length / 3.0f);
				// Height = rows × one third of the width × 0.75. Example: 1080 px wide and 60 dp =
				// 180 px at density 3 leave 900; five images make 2 rows, 900/3 = 300, × 0.75 =
				// 225, × 2 = 450 px. Four images also take 2 rows.
				imageGridLayoutParams.height = (int) (newsImageGridWidth / 3 * 0.75 * rowNum);
				revelationsBreaksListNewsHolder.newsImageGridView.setLayoutParams(imageGridLayoutParams);
				ImageGroupGridAdapter imageGroupGridAdapter = new ImageGroupGridAdapter();
				imageGroupGridAdapter.setImageGroup(images);
				imageGroupGridAdapter.bean = item;
				revelationsBreaksListNewsHolder.newsImageGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
				revelationsBreaksListNewsHolder.newsImageGridView.setAdapter(imageGroupGridAdapter);
			}

		} else {
			revelationsBreaksListNewsHolder.newsImageGridView.setVisibility(View.GONE);
		}

		revelationsBreaksListNewsHolder.aboutReportContent.setVisibility(View.GONE);
		revelationsBreaksListNewsHolder.aboutReportIcon.setVisibility(View.GONE);


		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Entries are stacked by id: entry pos gets id pos + 1, and every entry after the first
		// sits below the current last child.
		if (pos != 0) {
			View preLayout = baoliaoHolder.baoliaoListView.getChildAt(baoliaoHolder.baoliaoListView.getChildCount() - 1);
			param.addRule(RelativeLayout.BELOW, preLayout.getId());
		}
		mainListItem.setId(pos + 1);
		mainListItem.setLayoutParams(param);
		baoliaoHolder.baoliaoListView.addView(mainListItem);
	
	}
	/**
	 * Fills the item views already inside bottomRL from moduleListItem. Tapping the image or the
	 * title opens the item through openNews.
	 */
	public void initTopicItem(RelativeLayout bottomRL, NewsItem newsItem, final ModuleListItem moduleListItem) {
		
		// Looks up the entry views inside the given container, so each of the two topic containers
		// fills its own copy.
		NewsItem bottomItem = new NewsItem();
		bottomItem.itemImage = (ImageView) bottomRL.findViewById(R.id.main_news_item_pic);
		bottomItem.itemTitle = (TfTextView) bottomRL.findViewById(R.id.main_news_item_title);
		bottomItem.itemType = (TfTextView) bottomRL.findViewById(R.id.main_news_item_type);
		bottomItem.itemTime = (TfTextView) bottomRL.findViewById(R.id.main_news_item_time);
		bottomItem.itemLength = (TfTextView) bottomRL.findViewById(R.id.main_news_item_length);
		bottomItem.leftSide = (ImageView) bottomRL.findViewById(R.id.main_news_item_left);
		bottomItem.typeIcon = (ImageView) bottomRL.findViewById(R.id.main_news_item_icon);
		if (moduleListItem.getKeyboard().getText() != null && !moduleListItem.getKeyboard().getText().equals("")) {
			bottomItem.itemType.setText(moduleListItem.getKeyboard().getText());
		} else {
			bottomItem.itemType.setVisibility(View.GONE);
			bottomItem.leftSide.setVisibility(View.GONE);
		}
		if(moduleListItem.getIcon() !=null && !moduleListItem.getIcon().equals("" )){
			switch (moduleListItem.getIcon()) {
			case "推广":
				bottomItem.typeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
				break;
			case "正在直播":
				bottomItem.typeIcon.setBackgroundResource(R.drawable.live_icon);
				break;
			case "推荐":
				bottomItem.typeIcon.setBackgroundResource(R.drawable.tuijian_icon);
				break;
			case "独家":
				bottomItem.typeIcon.setBackgroundResource(R.drawable.dujia_icon);
				break;

			default:
				break;
			}
		}
		RelativeLayout.LayoutParams topImageLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		topImageLayoutParams.height = (mActivity.mScreenWidth / 2) * 9 / 16;
		topImageLayoutParams.width = mActivity.mScreenWidth / 2;
		 bottomItem.itemImage.setLayoutParams(topImageLayoutParams);
		 bottomItem.itemImage.setScaleType(ImageView.ScaleType.FIT_XY);
		 ImageUtils.LOADER.displayImage(moduleListItem.getTitlepic(), bottomItem.itemImage, ImageUtils.OPTIONS);
		 
		 // The title is set without HtmlUtils.unescape, unlike the flow rows.
		 bottomItem.itemTitle.setText(moduleListItem.getTitle());
		 bottomItem.itemTitle.setTypeface(typeFace);
		 String time1 = timeDiff(moduleListItem.getNewstime());
		 if (time1.equals("newtime")) {
			 bottomItem.itemTime.setText(moduleListItem.getNewsdate());
		} else {
			bottomItem.itemTime.setText(time1);
		}
		 if (moduleListItem.getFilelength() != null && !moduleListItem.getFilelength().equals("")) {
			 bottomItem.itemLength.setVisibility(View.VISIBLE);
			 bottomItem.itemLength.setText(moduleListItem.getFilelength());
		} else {
			bottomItem.itemLength.setVisibility(View.GONE);
		}
		 final NewsHomeModuleItem newNews = changToNews(moduleListItem);
		 bottomItem.itemImage.setOnClickListener(new NewsChoicenessFragment$31(this, newNews));
		 bottomItem.itemTitle.setOnClickListener(new NewsChoicenessFragment$32(this, newNews));
	}

	private void initHotView(View view) {
		// Collects every view of the hot section into listHolder. getView calls this on first
		// inflation, before initHot groups the four slots into lists.
		listHolder.mainHotVideo = ((RelativeLayout) view.findViewById(R.id.main_list_hotvideo));
		listHolder.hotVideoTopTitle = ((TfTextView) view.findViewById(R.id.main_list_hotvideo_toptitle));
		listHolder.hotVideoTitle = ((TfTextView) view.findViewById(R.id.main_hotvideo_title));
		listHolder.hotVideoTopType = ((TfTextView) view.findViewById(R.id.main_list_hotvideo_toptype));
		listHolder.hotVideoTopTime = ((TfTextView) view.findViewById(R.id.main_list_hotvideo_time));


		listHolder.hotpic1 = ((ImageView) view.findViewById(R.id.hotvideo_pic1));
		listHolder.hotpic2 = ((ImageView) view.findViewById(R.id.hotvideo_pic2));
		listHolder.hotpic3 = ((ImageView) view.findViewById(R.id.hotvideo_pic3));
		listHolder.hotpic4 = ((ImageView) view.findViewById(R.id.hotvideo_pic4));

		listHolder.hotTitle1 = ((TfTextView) view.findViewById(R.id.hotvideo_title1));
		listHolder.hotTitle2 = ((TfTextView) view.findViewById(R.id.hotvideo_title2));
		listHolder.hotTitle3 = ((TfTextView) view.findViewById(R.id.hotvideo_title3));
		listHolder.hotTitle4 = ((TfTextView) view.findViewById(R.id.hotvideo_title4));

		listHolder.hotTime1 = ((TfTextView) view.findViewById(R.id.hotvideo_time1));
		listHolder.hotTime2 = ((TfTextView) view.findViewById(R.id.hotvideo_time2));
		listHolder.hotTime3 = ((TfTextView) view.findViewById(R.id.hotvideo_time3));
		listHolder.hotTime4 = ((TfTextView) view.findViewById(R.id.hotvideo_time4));

		listHolder.hotType1 = ((TfTextView) view.findViewById(R.id.hotvideo_type1));
		listHolder.hotType2 = ((TfTextView) view.findViewById(R.id.hotvideo_type2));
		listHolder.hotType3 = ((TfTextView) view.findViewById(R.id.hotvideo_type3));
		listHolder.hotType4 = ((TfTextView) view.findViewById(R.id.hotvideo_type4));
		
		listHolder.hotrl = ((RelativeLayout) view.findViewById(R.id.main_list_hotrl));
		listHolder.hotLength1 = ((TfTextView) view.findViewById(R.id.hot_length1));
		listHolder.hotLength2 = ((TfTextView) view.findViewById(R.id.hot_length2));
		listHolder.hotLength3 = ((TfTextView) view.findViewById(R.id.hot_length3));
		listHolder.hotLength4 = ((TfTextView) view.findViewById(R.id.hot_length4));
		listHolder.hotLength = ((TfTextView) view.findViewById(R.id.hot_live_length));

		listHolder.hotLive = ((ImageView) view.findViewById(R.id.hot_live_ic));

		listHolder.hotVideoTitlepic = ((ImageView) view.findViewById(R.id.main_hotvideo_titlepic));
		listHolder. hotTopLeftSide = ((ImageView) view.findViewById(R.id.main_list_hotvideo_leftside));
		listHolder.hotSide1 = ((ImageView) view.findViewById(R.id.hotvideo_left1));
		listHolder.hotSide2 = ((ImageView) view.findViewById(R.id.hotvideo_left2));
		listHolder.hotSide3 = ((ImageView) view.findViewById(R.id.hotvideo_left3));
		listHolder.hotSide4 = ((ImageView) view.findViewById(R.id.hotvideo_left4));
		// imgLivePlay and hotLive point to the same view.
		listHolder.imgLivePlay= (ImageView) view.findViewById(R.id.hot_live_ic);

		listHolder.hotTypeIcon1 = ((ImageView) view.findViewById(R.id.hotvideo_pic1_icon));
		listHolder.hotTypeIcon2 = ((ImageView) view.findViewById(R.id.hotvideo_pic2_icon));
		listHolder.hotTypeIcon3 = ((ImageView) view.findViewById(R.id.hotvideo_pic3_icon));
		listHolder.hotTypeIcon4 = ((ImageView) view.findViewById(R.id.hotvideo_pic4_icon));
		listHolder.hotBG = (ImageView) view.findViewById(R.id.hot_video_bg);
		
	}

	private void initHotItem(ModuleList list,
			List<TfTextView> hotTitles, List<TfTextView> hotTimes,
			List<TfTextView> hotTypes, List<ImageView> hotpic,
			List<TfTextView> hotLength, List<ImageView> hotLeftSide,
			List<ImageView> hotTypeIcon) {

		// headLine starts as the entry count and becomes the loop bound below.
		int headLine = list.getList().size();
		boolean isHead = false;

		// Shows every slot, then hides the unused row layouts before filling. With a headline, four
		// items leave three slots, three items two and two items one. Without one, two items fill
		// one row and one item fills a single slot.
		listHolder.mainHostll2.setVisibility(View.VISIBLE);
		listHolder.hotRL2.setVisibility(View.VISIBLE);
		listHolder.hotRL4.setVisibility(View.VISIBLE);
		// The first entry's headline flag decides whether it is the large lead, drawn by getView,
		// or a normal slot.
		if (list.getList().get(0).getHeadline() > 0) {
			isHead = true;
			if (list.getList().size() == 3) {
				listHolder.mainHostll2.setVisibility(View.GONE);
			} else if (list.getList().size() == 2) {
				listHolder.hotRL2.setVisibility(View.INVISIBLE);
				listHolder.mainHostll2.setVisibility(View.GONE);
			} else if (list.getList().size() == 4) {
				listHolder.hotRL4.setVisibility(View.INVISIBLE);
			}
		} else {
			if (list.getList().size() == 2) {
				listHolder.mainHostll2.setVisibility(View.GONE);
			} else if (list.getList().size() == 1) {
				listHolder.hotRL2.setVisibility(View.INVISIBLE);
				listHolder.mainHostll2.setVisibility(View.GONE);
			} else if (list.getList().size() == 3) {
				listHolder.hotRL4.setVisibility(View.INVISIBLE);
			}
		}

		// 最多显示四条
		if (list.getList().size() >= 5) {
			// Five or more entries are capped. With a lead the bound is 5 (entries 1 to 4);
			// without one it is 4, raised to 5 below (entries 0 to 3).
			headLine = 5;
			if (isHead == false) {
				headLine = headLine - 1;
			}
		}

		// Without a lead, the bound goes up by one and the index down by one, so entry 0 fills
		// slot 0.
		if (isHead == false) {
			headLine = headLine + 1;
		}
		// Slot i - 1 gets entry index. With a lead and 3 entries, the loop runs i = 1, 2 and fills
		// slots 0 and 1 from entries 1 and 2. Without a lead and with 3 entries, i = 1 to 3 fills
		// slots 0 to 2 from entries 0 to 2.
		for (int i = 1; i < headLine; i++) {
			int index = i;
			if (isHead == false) {
				index = i - 1;
			}
			ModuleListItem hotItem = list.getList().get(index);

			// 视频长度 文件大小
			if (hotItem.getFilelength() == null
					|| hotItem.getFilelength().equals("")) {
				hotLength.get(i - 1).setVisibility(View.GONE);
			} else {
				hotLength.get(i - 1).setVisibility(View.VISIBLE);
				hotLength.get(i - 1).setText(hotItem.getFilelength());
			}

			if (hotItem.getKeyboard().getText() == null
					|| hotItem.getKeyboard().getText().equals("")) {
				hotTypes.get(i - 1).setVisibility(View.GONE);
				hotLeftSide.get(i - 1).setVisibility(View.GONE);
			} else {
				hotTypes.get(i - 1).setText(hotItem.getKeyboard().getText());
				hotTypes.get(i - 1).setVisibility(View.VISIBLE);
				hotLeftSide.get(i - 1).setVisibility(View.VISIBLE);
			}
			// An empty icon label leaves the slot's icon background as it is.
			if (hotItem.getIcon() == null || hotItem.getIcon().equals("")) {

			} else {
				switch (hotItem.getIcon()) {
				case "推广":
					hotTypeIcon.get(i - 1).setBackgroundResource(
							R.drawable.tuiguang_icon);
					break;
				case "正在直播":
					hotTypeIcon.get(i - 1).setBackgroundResource(
							R.drawable.live_icon);
					break;
				case "推荐":
					hotTypeIcon.get(i - 1).setBackgroundResource(
							R.drawable.tuijian_icon);
					break;
				case "独家":
					hotTypeIcon.get(i - 1).setBackgroundResource(
							R.drawable.dujia_icon);
					break;
				}
			}
			hotTitles.get(i - 1).setText(hotItem.getTitle());
			hotTitles.get(i - 1).setTypeface(typeFace);

			String timeCount = timeDiff(hotItem.getNewstime());
			if (timeCount.equals("newtime")) {
				hotTimes.get(i - 1).setText(hotItem.getNewsdate());
			} else {
				hotTimes.get(i - 1).setText(timeCount);
			}

			RelativeLayout.LayoutParams pics = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			pics.height = mActivity.mScreenWidth / 2 * 9 / 16;
			pics.width = mActivity.mScreenWidth / 2;

			hotpic.get(i - 1).setLayoutParams(pics);
			hotpic.get(i - 1).setScaleType(ScaleType.FIT_XY);
			ImageUtils.LOADER.displayImage(hotItem.getTitlepic(), hotpic.get(i - 1), ImageUtils.OPTIONS);

			// The image and the title open the same converted entry.
			final NewsHomeModuleItem newItem = changToNews(list.getList().get(
					index));

			hotpic.get(i - 1).setOnClickListener(
					new NewsChoicenessFragment$33(this, newItem));

			hotTitles.get(i - 1).setOnClickListener(
					new NewsChoicenessFragment$34(this, newItem));
		}

	}

	/**
	 * Builds each slot list once per holder, in slot order 1 to 4, matching the i - 1 index that
	 * initHotItem uses. A reused holder keeps its lists.
	 */
	private void initHot() {
		if (listHolder.hotTitles == null) {
			listHolder.hotTitles = new ArrayList<>();
			listHolder.hotTitles.add(listHolder.hotTitle1);
			listHolder.hotTitles.add(listHolder.hotTitle2);
			listHolder.hotTitles.add(listHolder.hotTitle3);
			listHolder.hotTitles.add(listHolder.hotTitle4);
		}

		if (listHolder.hotTimes == null) {
			listHolder.hotTimes = new ArrayList<>();
			listHolder.hotTimes.add(listHolder.hotTime1);
			listHolder.hotTimes.add(listHolder.hotTime2);
			listHolder.hotTimes.add(listHolder.hotTime3);
			listHolder.hotTimes.add(listHolder.hotTime4);
		}

		if (listHolder.hotTypes == null) {
			listHolder.hotTypes = new ArrayList<>();
			listHolder.hotTypes.add(listHolder.hotType1);
			listHolder.hotTypes.add(listHolder.hotType2);
			listHolder.hotTypes.add(listHolder.hotType3);
			listHolder.hotTypes.add(listHolder.hotType4);
		}

		if (listHolder.hotList == null) {
			listHolder.hotList = new ArrayList<>();
			listHolder.hotList.add(listHolder.hotpic1);
			listHolder.hotList.add(listHolder.hotpic2);
			listHolder.hotList.add(listHolder.hotpic3);
			listHolder.hotList.add(listHolder.hotpic4);
		}

		if (listHolder.hotLengths == null) {
			listHolder.hotLengths = new ArrayList<>();
			listHolder.hotLengths.add(listHolder.hotLength1);
			listHolder.hotLengths.add(listHolder.hotLength2);
			listHolder.hotLengths.add(listHolder.hotLength3);
			listHolder.hotLengths.add(listHolder.hotLength4);
		}

		if (listHolder.hotLeftSide == null) {
			listHolder.hotLeftSide = new ArrayList<>();
			listHolder.hotLeftSide.add(listHolder.hotSide1);
			listHolder.hotLeftSide.add(listHolder.hotSide2);
			listHolder.hotLeftSide.add(listHolder.hotSide3);
			listHolder.hotLeftSide.add(listHolder.hotSide4);
		}

		if (listHolder.hotTypeIcon == null) {
			listHolder.hotTypeIcon = new ArrayList<>();
			listHolder.hotTypeIcon.add(listHolder.hotTypeIcon1);
			listHolder.hotTypeIcon.add(listHolder.hotTypeIcon2);
			listHolder.hotTypeIcon.add(listHolder.hotTypeIcon3);
			listHolder.hotTypeIcon.add(listHolder.hotTypeIcon4);
		}
	}

	/**
	 * 
	 * <p>
	 * Title: timeDiff
	 * </p>
	 * <p>
	 * Description:计算时间差
	 * </p>
	 */
	private String timeDiff(String time) {
		// Turns a Unix time in seconds into a relative age. Under a minute, or a time in the
		// future, gives an empty string; more than three days gives the marker newtime, which
		// callers replace with newsdate.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String newsTime = "";
		String intime = "";
		// Parsed outside the try, so a null, non-numeric or out-of-int-range value throws
		// NumberFormatException to the caller.
		long seconds = Integer.parseInt(time);
		try {
			Date now = new Date();
			String nowS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(now);
			// Both times pass through the same pattern, so the comparison runs in whole seconds in
			// the default time zone. A time of 0 gives an empty string; parsing it fails, the
			// error is swallowed and the age comes back empty.
			intime = formatData("yyyy-MM-dd HH:mm:ss", seconds);
			Date d1 = sdf.parse(nowS);
			Date d2 = sdf.parse(intime);

			// Examples: 26 h 5 min gives days 1, so 1天前; 2 h 30 min gives hours 2, so 2小时前; 45 min
			// gives 45分钟前.
			long diff = d1.getTime() - d2.getTime();
			long days = diff / (1000 * 60 * 60 * 24);
			long hours = (diff - days * (1000 * 60 * 60 * 24))
					/ (1000 * 60 * 60);
			long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
					* (1000 * 60 * 60)) / (1000 * 60);
			if (days > 0) {
				newsTime = days + "天前";
			} else if (hours > 0) {
				newsTime = hours + "小时前";
			} else if (minutes > 0) {
				newsTime = minutes + "分钟前";
			}

			// Checked after the age text is built: 3 days still reads 3天前, while 4 days becomes
			// newtime.
			if (days > 3) {
				newsTime = "newtime";
			}
		} catch (Exception e) {
		}
		return newsTime;
	}

	/**
	 * Formats seconds since the epoch with the given pattern; 0 returns an empty string instead of
	 * a 1970 date.
	 */
	public static String formatData(String style, long time) {
		if (time == 0) {
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(style);
		// Seconds are turned into milliseconds with a long factor, so large values do not overflow
		// int arithmetic.
		Date curDate = new Date(time * 1000L);
		return sdf.format(curDate);
	}

	private void initMultListener(final ModuleList list,
			final MultHolder multHolder) {
		// opens the item last chosen through multSelectId, which the thumbnail clicks set
		multHolder.multLiveAction.setOnClickListener(new NewsChoicenessFragment$35(this, list, multHolder));
	}

	private void initSingleListener(final ModuleList list,
			final SingHolder singleHolder) {
		singleHolder.singLiveAction.setOnClickListener(new NewsChoicenessFragment$36(this, list));

	}

	private void initMultImage(final List<ImageView> imgs,
			final ModuleList list, final MultHolder multHolder) {
		// Shows at most three thumbnails: a list of five still shows three, and a list of two
		// hides the third slot.
		int listsize = 3;

		if (list.getList().size() > 3) {
			listsize = 3;
		} else {
			listsize = list.getList().size();
		}

		if (listsize == 1) {
			multHolder.multItemRL3.setVisibility(View.INVISIBLE);
			multHolder.multItemRL2.setVisibility(View.INVISIBLE);
		} else if (listsize == 2) {
			multHolder.multItemRL3.setVisibility(View.INVISIBLE);
			multHolder.multItemRL2.setVisibility(View.VISIBLE);
		} else {
			multHolder.multItemRL3.setVisibility(View.VISIBLE);
			multHolder.multItemRL2.setVisibility(View.VISIBLE);
		}

		// 设置图片
		for (int i = 0; i < listsize; i++) {
			ImageView currImg = imgs.get(i);
			currImg.setScaleType(ScaleType.FIT_XY);
			ImageUtils.LOADER.displayImage((list.getList().get(i)).getTitlepic(), currImg,
					ImageUtils.OPTIONS);

			// The first thumbnail starts out marked, with bg_board and 5 px padding; the others
			// get no background.
			if (i == 0) {
				currImg.setBackgroundResource(R.drawable.bg_board);
				currImg.setPadding(5, 5, 5, 5);
			} else {
				currImg.setBackground(null);
			}

			// 设置监听事件
			final int index = i;
			// Each thumbnail's listener receives the holder, the list, the index and the
			// thumbnail's own view.
			currImg.setOnClickListener(new NewsChoicenessFragment$37(this, multHolder, list, index, currImg));
		}
	}

	private void initSingleImage(final List<ImageView> imgs,
			final ModuleList list, final SingHolder singleHolder) {
		// The module's first entry supplies the main image; up to two of its multi entries fill
		// the two smaller slots.
		final ModuleListItem moduleListItem = list.getList().get(0);

		// 图片
		final ImageView currImg = imgs.get(0);
		currImg.setScaleType(ScaleType.FIT_XY);
		ImageUtils.LOADER.displayImage(moduleListItem.getTitlepic(), currImg, ImageUtils.OPTIONS);

		int multsize = 2;

		// Example: a multi list of 5 shows 2; a list of 1 shows one and hides slot 3; a list of 0
		// hides both.
		if (moduleListItem.getMulti().size() > 2) {
			multsize = 2;
		} else {
			multsize = moduleListItem.getMulti().size();
		}

		if (multsize == 0) {
			singleHolder.singleItemRL2.setVisibility(View.INVISIBLE);
			singleHolder.singleItemRL3.setVisibility(View.INVISIBLE);
		} else if (multsize == 1) {
			singleHolder.singleItemRL3.setVisibility(View.INVISIBLE);
			singleHolder.singleItemRL2.setVisibility(View.VISIBLE);
		} else {
			singleHolder.singleItemRL3.setVisibility(View.VISIBLE);
			singleHolder.singleItemRL2.setVisibility(View.VISIBLE);
		}

		currImg.setBackgroundResource(R.drawable.bg_board);
		currImg.setPadding(5, 5, 5, 5);

		// 设置图片
		for (int i = 0; i < multsize; i++) {
			// Sub-entry i goes into image i + 1, because slot 0 holds the main image.
			ImageView currImg2 = imgs.get(i + 1);
			currImg2.setScaleType(ScaleType.FIT_XY);
			ImageUtils.LOADER.displayImage((moduleListItem.getMulti().get(i)).getTitlepic(),
					currImg2, ImageUtils.OPTIONS);
			currImg2.setBackground(null);
			// 设置监听事件
			final int index = i;
			currImg2.setOnClickListener(new NewsChoicenessFragment$38(this, singleHolder, index, moduleListItem, currImg2));
		}

		currImg.setOnClickListener(new NewsChoicenessFragment$39(this, singleHolder, moduleListItem, currImg));

	}

	/**
	 * Hides every section of the shared list holder and shows only outRL, so a recycled row last
	 * drawn for another module type shows just one section.
	 */
	private void hideRelativeLayout(List<RelativeLayout> rllist,
			RelativeLayout outRL) {
		for (final RelativeLayout item : rllist) {
			item.setVisibility(View.GONE);
		}

		outRL.setVisibility(View.VISIBLE);
	}

	/**
	 * Dots are 20 px buttons placed 50 px apart. The first one is red and gets a left offset that
	 * puts the row around the screen center.
	 */
	private void initDot(int num, LinearLayout showDot) {
		buttonList = null;
		buttonList = new ArrayList<>();
		for (int i = 0; i < num; i++) {
			Button button = new Button(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			WindowManager wm = (WindowManager) getContext().getSystemService(
					Context.WINDOW_SERVICE);

			if (i == 0) {
				// Example on a 1080 px wide display: 4 dots give 540 - (2 + 1) × 50 = 390 px, and
				// 3 dots give 540 - (1 + 1) × 50 = 440 px.
				if (num % 2 == 0) {
					int leftmargMult = wm.getDefaultDisplay().getWidth() / 2
							- (num / 2 + 1) * 50;
					params.setMargins(leftmargMult, 0, 0, 0);
				} else {
					int leftmargMult = wm.getDefaultDisplay().getWidth() / 2
							- ((num - 1) / 2 + 1) * 50;
					params.setMargins(leftmargMult, 0, 0, 0);
				}
				button.setBackgroundResource(R.drawable.ic_red_point);
			} else {
				params.setMargins(50, 0, 0, 0);
				button.setBackgroundResource(R.drawable.ic_gray_point);
			}
			button.setHeight(20);
			button.setWidth(20);
			button.setLayoutParams(params);
			buttonList.add(button);
			showDot.addView(button);
		}
	}

	private void initHeadDate(final ViewPager pager, final ModuleList listNews) {
		// Replaced on each call, with one page per entry of the module.
		headListViews = null;
		headListViews = new ArrayList<>();

		for (int i = 0; i < listNews.getList().size(); i++) {
			View layout = LayoutInflater.from(pager.getContext()).inflate(
					R.layout.main_list_head_item_viewpager, pager, false);

			ImageView headImg = (ImageView) layout
					.findViewById(R.id.main_list_head_titlepic);

			RelativeLayout.LayoutParams pics = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			pics.height = mActivity.mScreenWidth * 9 / 16;
			pics.width = mActivity.mScreenWidth;
			headImg.setLayoutParams(pics);

			headImg.setScaleType(ScaleType.FIT_XY);
			ImageUtils.LOADER.displayImage((listNews.getList().get(i)).getTitlepic(), headImg,
					ImageUtils.OPTIONS);
			TfTextView headLineTit = (TfTextView) layout
					.findViewById(R.id.main_list_head_title);
			headLineTit.setText(listNews.getList().get(i).getTitle());
			headLineTit.setTypeface(typeFace);
			headListViews.add(layout);
			// Each image opens DetailActivity_ with its converted entry under the key item, not
			// through openNews.
			NewsHomeModuleItem item = changToNews(listNews.getList().get(i));
			headImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							DetailActivity_.class);
					intent.putExtra("item", item);
					NewsChoicenessFragment.this.startActivity(intent);
				}
			});
		}
	}

	/**
	 * Copies only module-level fields and carries no id or o_cmsid. Of the fields openNews reads,
	 * it sets type, num, appclassid and icon.
	 */
	private NewsHomeModuleItem changToNewsByModule(ModuleList list) {
		NewsHomeModuleItem item = new NewsHomeModuleItem();
		item.setIntro(list.getIntro());
		item.setAppclassid(list.getAppclassid());
		item.setTitle(list.getTitle());
		item.setTitlepic(list.getTitlepic());
		item.setType(list.getType());
		item.setNum(list.getNum());
		item.setCategory(list.getCategory());
		item.setIcon(list.getIcon());
		return item;
	}

	/**
	 * Field-by-field conversion to the type that openNews and the detail activities take; sharepic
	 * and sharetitle go into SharedPic and SharedTitle.
	 */
	final NewsHomeModuleItem changToNews(ModuleListItem data) {
		NewsHomeModuleItem item = new NewsHomeModuleItem();
		item.setId(data.getId());
		item.setO_cmsid(data.getO_cmsid());
		item.setO_classid(data.getO_classid());
		item.setTitle(data.getTitle());
		item.setTitlepic(data.getTitlepic());
		item.setNewstime(data.getNewstime());
		item.setType(data.getType());
		item.setIntro(data.getIntro());
		item.setKeyboard(data.getKeyboard());
		item.setAppclassid(data.getAppclassid());
		item.setNum(data.getNum());
		item.setCategory(data.getCategory());
		item.setOnclick(data.getOnclick());
		item.setOption(data.getOption());
		item.setSharedPic(data.getSharepic());
		item.setVideourl(data.getVideourl());
		item.setTitleurl(data.getTitleurl());
		item.setAlbum_1(data.getAlbum_1());
		item.setAlbum_2(data.getAlbum_2());
		item.setAlbum_3(data.getAlbum_3());
		item.setLabels(data.getLabels());
		item.setLivestatus(data.getLivestatus());
		item.setLivepage(data.getLivepage());
		item.setLivedate(data.getLivedate());
		item.setIcon(data.getIcon());
		item.setStatus(data.getStatus());
		item.setSid(data.getSid());
		item.setContents(data.getContents());
		item.setTitletype(data.getTitletype());
		item.setMinfo(data.getMinfo());
		item.setIcontype(data.getIcontype());
		item.setLinktype(data.getLinktype());
		item.setStudioid(data.getStudioid());
		item.setOutLinkType(data.getOutLinkType());
		item.setSharedTitle(data.getSharetitle());
		item.setNewsdate(data.getNewsdate());
		item.setReviewids(data.getReviewids());
		return item;
	}

	/**
	 * The same conversion for flow entries, except that no keyboard is set.
	 */
	private NewsHomeModuleItem changToNewByFlow(com.velralix.bean.FlowDataItem data) {
		NewsHomeModuleItem item = new NewsHomeModuleItem();
		item.setId(data.getId());
		item.setO_cmsid(data.getO_cmsid());
		item.setO_classid(data.getO_classid());
		item.setTitle(data.getTitle());
		item.setTitlepic(data.getTitlepic());
		item.setNewstime(data.getNewstime());
		item.setType(data.getType());
		item.setIntro(data.getIntro());
		item.setAppclassid(data.getAppclassid());
		item.setNum(data.getNum());
		item.setCategory(data.getCategory());
		item.setOnclick(data.getOnclick());
		item.setOption(data.getOption());
		item.setSharedPic(data.getSharepic());
		item.setVideourl(data.getVideourl());
		item.setTitleurl(data.getTitleurl());
		item.setAlbum_1(data.getAlbum_1());
		item.setAlbum_2(data.getAlbum_2());
		item.setAlbum_3(data.getAlbum_3());
		item.setLabels(data.getLabels());
		item.setLivestatus(data.getLivestatus());
		item.setLivepage(data.getLivepage());
		item.setLivedate(data.getLivedate());
		item.setIcon(data.getIcon());
		item.setStatus(data.getStatus());
		item.setSid(data.getSid());
		item.setContents(data.getContents());
		item.setTitletype(data.getTitletype());
		item.setMinfo(data.getMinfo());
		item.setIcontype(data.getIcontype());
		item.setLinktype(data.getLinktype());
		item.setStudioid(data.getStudioid());
		item.setOutLinkType(data.getOutLinkType());
		item.setSharedTitle(data.getSharetitle());
		item.setNewsdate(data.getNewsdate());
		item.setReviewids(data.getReviewids());
		return item;
	}

	private void initMessageDate(final VerticalPager pager, final ModuleList listNews) {
		messageListViews = new ArrayList<>();

		for (int i = 0; i < listNews.getList().size(); i++) {
			View layout = LayoutInflater.from(pager.getContext()).inflate(
					R.layout.main_list_message_item_viewpager, pager, false);

			TfTextView headLineTit = (TfTextView) layout
					.findViewById(R.id.main_message_item_title);
			headLineTit.setTypeface(typeFace);
			// A message with a titleurl gets " >>" after its title and becomes clickable, so
			// Headline becomes Headline >>. Without one, the title is plain text.
			if (listNews.getList().get(i).getTitleurl() == null
					|| "".equals(listNews.getList().get(i).getTitleurl())) {
				headLineTit.setText(listNews.getList().get(i).getTitle());
			} else {
				headLineTit.setText(listNews.getList().get(i).getTitle() + " >>");
				final int index = i;
				// The list is read at click time, so the item opened is the list's current content
				// at that index.
				headLineTit.setOnClickListener(new NewsChoicenessFragment$42(this, listNews, index));
			}
			messageListViews.add(layout);
		}
	}

	// 根据标签显示对应图标
	private void showIcon(ListHolder mlistHolder, String str) {
		// All labels are hidden first and the title and time are forced visible, so at most one
		// label shows. A text matching no case shows no label, and a null text makes equals throw.
		mlistHolder.live.setVisibility(View.GONE);
		mlistHolder.yugao.setVisibility(View.GONE);
		mlistHolder.imgTopic.setVisibility(View.GONE);
		mlistHolder.imgRecommend.setVisibility(View.GONE);
		mlistHolder.imgTuiguang.setVisibility(View.GONE);
		mlistHolder.imgSole.setVisibility(View.GONE);
		mlistHolder.imgBurst.setVisibility(View.GONE);
		mlistHolder.title.setVisibility(View.VISIBLE);
		mlistHolder.newsTime.setVisibility(View.VISIBLE);
		if (str.equals("正在直播")) {
			mlistHolder.live.setVisibility(View.VISIBLE);
		} else if (str.equals("直播预告")) {
			mlistHolder.yugao.setVisibility(View.VISIBLE);
		} else if (str.equals("专题")) {
			mlistHolder.imgTopic.setVisibility(View.VISIBLE);
		} else if (str.equals("推荐")) {
			mlistHolder.imgRecommend.setVisibility(View.VISIBLE);
		} else if (str.equals("推广")) {
			mlistHolder.imgTuiguang.setVisibility(View.VISIBLE);
		} else if (str.equals("独家")) {
			mlistHolder.imgSole.setVisibility(View.VISIBLE);
		} else if (str.equals("突发")) {
			mlistHolder.imgBurst.setVisibility(View.VISIBLE);
		}
	}

	private void initVoteView(NewsHomeModule module) {
		// Cleared first, then filled with results if this module id has been voted on, and with
		// answer buttons otherwise.
		mVoteHolder.rootView.removeAllViews();
		if (mSpUtils.isVoted(module.getId()))
			initVoteHasVote(module);
		else
			initVoteNoVote(module);
	}

	/**********************************************************************************************/
	/*Vote*/
	
	/**
	 * 初始化投票模块的数据
	 */
	public void initVoteHasVote(final NewsHomeModule bean){
		// sumPercent adds up the rounded percentage of each answer up to the last voted one, and
		// that answer takes the rest.
		BigDecimal sumPercent=new BigDecimal(0);
		int sum=0;
		int maxSum=0;
		int maxWidth=(int) (mActivity.mScreenWidth*0.7);
		// Walks from the end. maxSum becomes the highest index with any votes (0 when none has
		// any), and sum becomes the total. Votes [3, 0, 2, 0] give maxSum 2 and sum 5.
		for(int i=bean.getList().size()-1;i>=0;i--){
			int num=bean.getList().get(i).getNum();
			if(num!=0&&maxSum==0){
				maxSum=i;
			}
			sum+=num;
		}
		for(int i=0;i<bean.getList().size()&&i<VOTE_ANSWER_PREFIX.length;i++){
			final NewsHomeModuleItem item=bean.getList().get(i);
			View voteItem = View.inflate(mActivity, R.layout.item_news_home_vote_item, null);
			TextView voteAnswerTv=(TextView) voteItem.findViewById(R.id.vote_answer);
			voteAnswerTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			voteAnswerTv.setText(VOTE_ANSWER_PREFIX[i]+item.getOption());

			View voteAnswerLoading=voteItem.findViewById(R.id.vote_answer_loading);
			// With sum 0, the division gives NaN, which fails the width test, so the bar takes the
			// minimum width.
			double votePrecent=(double)item.getNum()/sum;
			// Bars span up to 70% of the screen width. Anything below the DensityUtils.dp2px(10f) floor is
			// clamped, so an option with few or no votes still shows a stub.
			if(maxWidth*votePrecent>DensityUtils.dp2px(10f)){
				voteAnswerLoading.getLayoutParams().width=(int) (maxWidth*votePrecent);
			}else{
				voteAnswerLoading.getLayoutParams().width=DensityUtils.dp2px(10f);
			}
			
			((android.graphics.drawable.GradientDrawable) voteAnswerLoading.getBackground()).setColor(Color.parseColor(VOTE_ANSWER_COLOR[i]));
			
			TextView voteAnswerPrecentTv=(TextView) voteItem.findViewById(R.id.vote_answer_percent);
			// Rounded to two decimals through a string, so the BigDecimal holds exactly what is
			// printed: 1 of 3 gives 3333.33, rounded to 3333, then 33.33.
			BigDecimal roundedPercent = new BigDecimal(
	                "" + Math.round(votePrecent * 10000) / 100.0);
			sumPercent=sumPercent.add(roundedPercent);
			// Answers other than maxSum, including unvoted ones after it, print in the two-decimal
			// format.
			if (i!=maxSum) {
				voteAnswerPrecentTv.setText(mVoteNumDF.format(roundedPercent)
						.toString() + "%");
			} else {
				// the last voted answer takes up the rounding rest so the total is 100
				if(!(sumPercent.toString().equals("100.00")||sumPercent.toString().equals("100.0")||sumPercent.toString().equals("100"))){
					// Example: votes [1, 1, 1] print 33.33 and 33.33; at the third answer
					// sumPercent is 99.99, the difference 0.01 is added and it prints 33.34. The
					// check lists 100.00, 100.0 and 100 because the text of a BigDecimal depends
					// on its scale.
					BigDecimal subtract = new BigDecimal("100").subtract(new BigDecimal(sumPercent.toString()));
					voteAnswerPrecentTv.setText(
							roundedPercent.add(new BigDecimal(subtract.toString()))
									.toString() + "%");
				}else{
					voteAnswerPrecentTv.setText(
							mVoteNumDF.format(roundedPercent) + "%");
				}

			}
			mVoteHolder.rootView.addView(voteItem);
		}
	}
	/**
	 * 初始化投票模块的数据
	 */
	public void initVoteNoVote(final NewsHomeModule bean){
		// One bordered answer per option, six at most; each click listener receives the module and
		// the chosen option.
		for(int i=0;i<bean.getList().size()&&i<VOTE_ANSWER_PREFIX.length;i++){
			final NewsHomeModuleItem item=bean.getList().get(i);
			String answer=item.getOption();
			TfTextView voteAnswerTv=new TfTextView(mActivity);
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// 12.5 dp side margins and 5 dp above and below each answer.
			layoutParams.leftMargin=DensityUtils.dp2px(12.5f);
			layoutParams.rightMargin=DensityUtils.dp2px(12.5f);
			layoutParams.topMargin=DensityUtils.dp2px(5f);
			layoutParams.bottomMargin=DensityUtils.dp2px(5f);
			voteAnswerTv.setText(VOTE_ANSWER_PREFIX[i]+answer);
			voteAnswerTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			voteAnswerTv.setLayoutParams(layoutParams);
			voteAnswerTv.setBackgroundResource(R.drawable.bg_item_news_home_vote_answer);
			voteAnswerTv.setOnClickListener(new NewsChoicenessFragment$43(this, bean, item));
			mVoteHolder.rootView.addView(voteAnswerTv);
		}
	}
	/**********************************************************************************************/
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {
		// Does nothing until a swiper head holder exists.
		if(mSwiperHeadHolder!=null){
			// The swiper reports unbounded positions, so the item is the position modulo the
			// count: 3 headlines and position 7 give item 1. The headline list and the dot views
			// are carried in the tags of the title and of the dot container.
			List<NewsHomeModuleItem> headItems=(List<NewsHomeModuleItem>) mSwiperHeadHolder.title.getTag();
			int realNum=position%headItems.size();
			mSwiperHeadHolder.title.setText(headItems.get(realNum).getTitle());
			List<View> pos=(List<View>) mSwiperHeadHolder.pointRootView.getTag();
			for(View v:pos){
				v.setBackgroundResource(R.drawable.point_white);
			}
			pos.get(realNum).setBackgroundResource(R.drawable.point_red);
		}
	}
	/** A module's 更多: its column, opened as the side menu opens one. */
	final void openColumn(String appclassid, String title) {
		SlideMenuItem column = new SlideMenuItem();
		column.setAppclassid(appclassid);
		column.setTitle(title);
		mActivity.startAnimActivityByBean(SlideSubscriptionDetailActivity.class, "subscriptionItem", column);
	}

	final void openNews(NewsHomeModuleItem bean) {
		// Any playing row is stopped before the list is left.
		closeVideoPlay();
		// Entries with both livestatus and livepage are routed first. Within this branch, a live
		// status other than live, finish or trailer opens nothing.
		if(bean.getLivestatus()!=null&&bean.getLivepage()!=null){
			String livestatus=bean.getLivestatus();
			String livepage=bean.getLivepage();
			if("live".equals(livestatus)){
				if("studio".equals(livepage)){
					MultipleLiveActivity.launch(mActivity, bean.getO_cmsid(), true);
				}else if("stream".equals(TextUtils.isEmpty(bean.getType())?"":bean.getType())){
					LiveNowActivity.launch(mActivity, bean.getO_cmsid());
				}else if("stream24".equals(TextUtils.isEmpty(bean.getType())?"":bean.getType())){
					// stream24 switches the bottom bar to the live tab and its second page instead
					// of opening a screen.
					mActivity.mBottomLive.callOnClick();
					mActivity.mainLiveFragment.changeFragment(1);
				}else{
					LiveNowActivity.launch(mActivity, bean.getO_cmsid());
				}
			}else if("finish".equals(livestatus)){
				if("studio".equals(livepage)){
					MultipleLiveActivity.launch(mActivity, bean.getO_cmsid(), true);
				}else if("review".equals(livepage)&&bean.getReviewids()!=null){
					bean.setO_cmsid(bean.getReviewids());
					bean.setId(bean.getReviewids());
					bean.setType("video");
					startAnimActivityByNewsHomeModuleItem(NewsVedioContentActivity.class, bean);
				}else if(confirmDialog==null){
					confirmDialog=ConfirmDialog.show(mActivity, null, null);
				}else{
					confirmDialog.show();
				}
			}else if("trailer".equals(livestatus)){
				if("text".equals(livepage)){
					// A text trailer opens the article screen with type live.
					bean.setType("live");
					startAnimActivityByNewsHomeModuleItem(NewsContentActivity.class, bean);
				}else{
					LiveNoticeActivity2.launch(mActivity, bean.getO_cmsid());
				}
			}
		}else if(bean.getLinktype()!=null&&bean.getLinktype().equals("studio")){
			// Entries linked to a studio open it by studioid, passing false where the live studios
			// pass true.
			MultipleLiveActivity.launch(mActivity, bean.getStudioid(), false);
		}else if(bean.getType().equals("stream24")){
			mActivity.mainLiveFragment.changeFragment(1);
		}else if(bean.getType().equals("stream")){
			if("live".equals(bean.getLivestatus())){
				LiveNowActivity.launch(mActivity, bean.getO_cmsid());
			}else if("trailer".equals(bean.getLivestatus())){
				LiveNoticeActivity2.launch(mActivity, bean.getO_cmsid());
			}else if("finish".equals(bean.getLivestatus())){
				ToastUtils.showShort(mApplication, "该节目直播已经结束");
			}
		}else if(bean.getType().equals("video")){
			startAnimActivityByNewsHomeModuleItem(NewsVedioContentActivity.class, bean);
		}else if(bean.getType().equals("text")){
			startAnimActivityByNewsHomeModuleItem(NewsContentActivity.class, bean);
		}else if(bean.getType().equals("album2")){
			startAnimActivityByNewsHomeModuleItem(NewsAlbum2Activity.class, bean);
		}else if(bean.getType().equals("outlink")){
			bean.setOutLinkType("module");
			startAnimActivityByNewsHomeModuleItem(NewsOutLinkActivity.class, bean);
		}else if(bean.getType().equals("album")){
			startAnimActivityByNewsHomeModuleItem(NewsAlbumActivity.class, bean);
		}else if(bean.getType().equals("topic")||bean.getType().equals("topic-recommend")){
			// A topic without an appclassid falls back to its labels.
			if(bean.getAppclassid()==null||bean.getAppclassid().trim().equals("")){
				bean.setAppclassid(bean.getLabels());
			}
			// num > 0 opens the topic page, otherwise the topic list.
			if(bean.getNum()>0){
				startAnimActivityByNewsHomeModuleItem(NewsTopicActivity.class, bean);
			}else{
				startAnimActivityByNewsHomeModuleItem(NewsTopicListActivity.class, bean);
			}
		}
	}
	/**
	 * Mutes each controller through its volume icon, redraws the icon and asks for audio focus
	 * again.
	 */
	public void closeVolume(){
		if(videoViewControllerList!=null&&videoViewControllerList.size()>0){
			for(VideoViewController controller:videoViewControllerList){
				controller.closeVolumeIcon();
				LogUtils.log("zzzz closeVolumeIcon test2");				
				controller.refreshVolumeIcon();
			}
		}
		AudioFocusUtils.requestFocus();
	}

	/**
	 * Shows every play button and the multi-live background; imgPic is set only once a multi-live
	 * row has been bound.
	 */
	public void showIcPlayer(){
		if(icImageViewList!=null)
			for(ImageView iv:icImageViewList){
				iv.setVisibility(View.VISIBLE);
			}
		imgPic.setVisibility(View.VISIBLE);
	}
	/**
	 * Stops all playback and restores the play buttons in one step.
	 */
	@Override
	public void closeAllVideo() {
		closeVideoPlay();
		showIcPlayer();
	}
	
	@Override
	public void playVideo() {
		// Restarts the multi-live row from videoPath, hiding its still image and showing the
		// loading view. This happens only after changeScreen has set playViewNum to 1.
		if(playViewNum == 1 && multHolder.multVideoView != null) {
			multHolder.multBG.setVisibility(View.GONE);
			multHolder.multLoading.setVisibility(View.VISIBLE);	
			multHolder.multVideoView.setVideoPath(videoPath);
			multHolder.multVideoView.start();
			multHolder.multVideoView.setVisibility(View.VISIBLE);
			multHolder.multVideoViewControl.setEnabled(true);
		} 
	}

	public void fullScrenntoSamll() {
		// Records the shrink action before the orientation request.
		AppUtils.onEvent(mActivity, "action", "缩小", "Event_fullscreen");
		// Forces portrait, then after 3000 ms hands the orientation back to the sensor.
		if (mActivity.getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			new Handler().postDelayed(new NewsChoicenessFragment$44(this), 3000);
		}
	}
	
	public void samllScrenntoFull() {
		// Records the enlarge action before the orientation request.
		AppUtils.onEvent(mActivity, "action", "放大", "Event_fullscreen");
		// Same as the shrink path, mirrored: forces landscape, then the sensor after 3000 ms.
		if (mActivity.getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			new Handler().postDelayed(new NewsChoicenessFragment$45(this), 3000);
		}
		
	}

	@Override
	public void copy2Clip() {
		// Copies the titleurl of bean as plain text; bean must be set before this is called.
		ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(bean.getTitleurl()); 
        ToastUtils.show(getActivity(), "已将链接复制进黏贴板");
	}

	/**
	 * Backs the image grid of one baoliao entry.
	 */
	class ImageGroupGridAdapter extends BaseAdapter {
		
		String[] imageGroup;
		// the 爆料 whose images these are: the extras of the viewer come from it
		ModuleListItem bean;
		
		private ImageGroupGridAdapter() {
		}
		
		public void setImageGroup(String[] imageGroup) {
			this.imageGroup = imageGroup;
		}

		@Override
		public int getCount() {
			// Four images are laid out as five cells with an empty third cell; any other count
			// gives one cell per image. getItem returns null for the four-image layout.
			return imageGroup.length == 4? 5 : imageGroup.length;
		}

		@Override
		public Object getItem(int position) {
			return imageGroup.length == 4? null : imageGroup[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ImageView image;    
			// A new cell is inflated on every call; convertView is not reused.
			View itemView = View.inflate(mActivity, R.layout.item_revelations_breaksnews_image_grid_item, null);
			
			image = (ImageView) itemView.findViewById(R.id.breaknews_image_item);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			// Cell height is a third of the grid's width times 0.75, matching the row height that
			// initBaoliaoItem gave the grid.
			params.height = (int) (parent.getWidth() / 3 * 0.75);
			image.setLayoutParams(params);
			itemView.setTag(image);
			image.setVisibility(View.VISIBLE);
			// with four images the third cell stays empty and the rest shift by one
			if(imageGroup.length == 4) {
				if(position == 2) {
					image.setBackground(null);
					image.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
						}
					});
				} else if(position > 2){
					
					// Cells after the gap show image position - 1: cell 3 shows image 2 and cell 4
					// shows image 3, and the viewer opens at that image index.
					ImageUtils.LOADER.displayImage(imageGroup[position -1], image, ImageUtils.OPTIONS);
					image.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mActivity, RevelationsBreaksMutListImageActivity.class);
							intent.putExtra("createuserid", bean.getCreateuserid());
							intent.putExtra("createusername", bean.getCreateusername());
							intent.putExtra("position", position - 1);
							intent.putExtra("did", bean.getDid());
							intent.putExtra("isSquar", bean.getIssquar());
							startAnimActivity(intent);
						}
					});
				} else {
					ImageUtils.LOADER.displayImage(imageGroup[position], image, ImageUtils.OPTIONS);
					image.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mActivity, RevelationsBreaksMutListImageActivity.class);
							intent.putExtra("createuserid", bean.getCreateuserid());
							intent.putExtra("createusername", bean.getCreateusername());
							intent.putExtra("position", position);
							intent.putExtra("did", bean.getDid());
							intent.putExtra("isSquar", bean.getIssquar());
							startAnimActivity(intent);
						}
					});	
				}
			} else {
				ImageUtils.LOADER.displayImage(imageGroup[position], image, ImageUtils.OPTIONS);
				image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity, RevelationsBreaksMutListImageActivity.class);
						intent.putExtra("createuserid", bean.getCreateuserid());
						intent.putExtra("createusername", bean.getCreateusername());
						intent.putExtra("position", position);
						intent.putExtra("did", bean.getDid());
						intent.putExtra("isSquar", bean.getIssquar());
						startAnimActivity(intent);
					}
				});	
			}
			
			
			return itemView;
		}
		
	}
	
	/**
	 * Pager adapter over fixed views that wraps positions by modulo, so 3 views and position 4
	 * give view 1.
	 */
	private class MyPageAdapter extends PagerAdapter{
 
		private ArrayList<View> listViews;// content
		private int size;// page 大小
 
		public MyPageAdapter(ArrayList<View> listViews) {// 构造函数
			// 初始化viewpager的时候给的一个页面
			this.listViews = listViews;
			// A null list counts as zero pages.
			size = listViews == null ? 0 : listViews.size();
		}
 
		public void setListViews(ArrayList<View> listViews) {// 自己写的一个方法用来添加数据
			this.listViews = listViews;
			size = listViews == null ? 0 : listViews.size();
		}
 
		@Override
		public int getCount() {// 返回数量
			return size;
		}
 
		@Override
		public void destroyItem(View container, int position, Object object) {// 销毁view对象
			((ViewPager)container).removeView(listViews.get(position % size));
		}
 
		@Override
		public void finishUpdate(View container) {
			
		}
 
		@Override
		public Object instantiateItem(View container, int position) {// 返回view对象
			// Errors while adding, such as a view that already has a parent, are swallowed, and
			// the view is returned anyway.
			try {
				((ViewPager) container).addView(listViews.get(position % size), 0);
 
			} catch (Exception e) {
			}
			return listViews.get(position % size);
		}
 
		@Override
		public boolean isViewFromObject(View view, Object object) {
			
			return view == object;
		}
 
	}

	/**
	 * Pager adapter with one page per given view; mViews is its own list, filled from views at
	 * construction.
	 */
	private class ViewPagerAdapter extends PagerAdapter {
		private ArrayList<View> mViews;
		private ArrayList<View> views;
		
		public ViewPagerAdapter(ArrayList<View> views) {

			this.views = views;
			mViews=new ArrayList<View>();
			initViews(views);
		}
		
		private void initViews(ArrayList<View> views) {
			for (int i = 0; i < views.size(); i++) {
				mViews.add(views.get(i));
			}
		}
		
		@Override
		public int getCount() {
			return views.size();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == (object);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object)  {
			container.removeView((View) object);
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position)  {
			// Positions run from 0 to getCount() - 1, so the modulo returns the view at that
			// position.
			if (position>getCount()) {
				return null;
			}else {
				View view=mViews.get(position%mViews.size());
				container.addView(view);
				return view;
			}
			
		}
	}

	/**
	 * Image swiper for headlines. More than one item gives a practically endless page count, and
	 * each page maps back to an item by modulo.
	 */
	public class NewsHomeSwiperHeadAdapter extends RecyclingPagerAdapter{
		List<NewsHomeModuleItem> itemList;

		public void setItemList(List<NewsHomeModuleItem> itemList) {
			this.itemList = itemList;
		}

		public NewsHomeSwiperHeadAdapter(List<NewsHomeModuleItem> itemList) {
			this.itemList = itemList;
		}
		
		private int mChildCount = 0;
		@Override
		public void notifyDataSetChanged() {
			// The count is recorded before notifying. While it is above 0, getItemPosition returns
			// POSITION_NONE, so the pager rebuilds every page instead of keeping old images.
			mChildCount = getCount();
			super.notifyDataSetChanged();
		}
		@Override
		public int getItemPosition(Object object) {
			if ( mChildCount > 0) {
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}

		@Override
		public int getCount() {
			// Exactly one item gives a single fixed page; any other count gives Integer.MAX_VALUE
			// pages, so swiping does not run into an end.
			return itemList.size() != 1? Integer.MAX_VALUE: 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView iv = null;
			// Example: with 3 items, position 1000 maps to 1000 % 3 = 1.
			position = position % itemList.size();
			// Pages are plain ImageViews, reused when the pager passes one back.
			if (convertView == null) {
				iv = new ImageView(mActivity);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				convertView = iv;
			} else {
				iv = (ImageView) convertView;
			}

			ImageUtils.LOADER.displayImage(AppUtils.fullUrl(itemList.get(position).getTitlepic()),iv, ImageUtils.OPTIONS);
			final int r_pos = position;
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NewsHomeModuleItem item = itemList.get(r_pos);
					openNews(item);
				}
			});
			return convertView;
		}

	}

	/**
	 * List adapter with one row per module of mNewsHomeV5; getView picks the layout by module
	 * type.
	 */
	public class NewsHomeListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Zero rows while there is no feed, so an adapter attached before any data shows an
			// empty list.
			return mNewsHomeV5 != null && mNewsHomeV5.getModule_list() != null && !mNewsHomeV5.getModule_list().isEmpty()? mNewsHomeV5
					.getModule_list().size() : 0;
		}

		@Override
		public ModuleList getItem(int position) {
			return mNewsHomeV5.getModule_list().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			try {

				// 这里大量的type判断是用来识别模块的
				if ("multi-live".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
					// Binding a multi-live row first stops all playback, so scrolling it back into
					// view ends any running stream.
					closeVideoPlay();
					// Multi-live, single-live and list rows keep their holders under their own tag
					// keys. A recycled view without this row's key belongs to another type and is
					// inflated again.
					if (convertView == null || convertView.getTag(R.id.convert_type1) == null) {
						multHolder = new MultHolder();
						convertView = View.inflate(mActivity, R.layout.item_new_mult_home_text, null);
						multHolder.multImg1 = (ImageView) convertView.findViewById(R.id.main_list_multilive_image1);
						multHolder.multImg2 = (ImageView) convertView.findViewById(R.id.main_list_multilive_image2);
						multHolder.multImg3 = (ImageView) convertView.findViewById(R.id.main_list_multilive_image3);
						multHolder.multTop = (TextView) convertView.findViewById(R.id.main_list_multilive_top);
						multHolder.multBottom = (TextView) convertView.findViewById(R.id.main_list_multilive_bottom);
						multHolder.multItemRL2 = (RelativeLayout) convertView.findViewById(R.id.mult_item_rl2);
						multHolder.multItemRL3 = (RelativeLayout) convertView.findViewById(R.id.mult_item_rl3);
						multHolder.multVideoView = (VideoView) convertView.findViewById(R.id.mult_live_videoview);
						multHolder.multVideoViewControl = (VideoViewController) convertView.findViewById(R.id.mult_live_videocontroller);
						multHolder.multLoading = (LinearLayout) convertView.findViewById(R.id.mult_video_loading_view);
						multHolder.multBG = (ImageView) convertView.findViewById(R.id.mult_video_bg);
						multHolder.multVideoPlayer = (ImageView) convertView.findViewById(R.id.mult_video_player);
						multHolder.multLiveTit = (EllipsizingTextView) convertView.findViewById(R.id.main_list_multilive_title);
						multHolder.multLiveTime = (TfTextView) convertView.findViewById(R.id.main_list_multilive_time);
						multHolder.multLiveAction = (TfTextView) convertView.findViewById(R.id.main_list_multilive_action);
						multHolder.multIcon = (ImageView) convertView.findViewById(R.id.mult_icon);
						multHolder.multCal = (RelativeLayout) convertView.findViewById(R.id.mult_cal_icon);
						multHolder.mRLRootView = (RelativeLayout) convertView.findViewById(R.id.main_mult_live_videoview_rl);
						multHolder.multBackGround = (ImageView) convertView.findViewById(R.id.mult_background);
						multHolder.mHorizontalScrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.main_mult_horizontalScrollView);
						multHolder.shareIcon = (ImageView) convertView.findViewById(R.id.main_list_multilive_share);
						convertView.setTag(R.id.convert_type1, multHolder);
					} else {
						multHolder = (MultHolder) convertView.getTag(R.id.convert_type1);
					}
					// The thumbnail list is built once per holder, in image order 1 to 3.
					if (multHolder.multImageList == null) {
						multHolder.multImageList = new ArrayList<ImageView>();
						multHolder.multImageList.add(multHolder.multImg1);
						multHolder.multImageList.add(multHolder.multImg2);
						multHolder.multImageList.add(multHolder.multImg3);
					}
					final ModuleList bean = mNewsHomeV5.getModule_list().get(position);
					multHolder.shareIcon.setOnClickListener(new NewsChoicenessFragment$NewsHomeListAdapter$1(NewsChoicenessFragment.this, bean));
					// The row starts with the loading view and the calendar badge showing and the
					// icon hidden.
					multHolder.multLoading.setVisibility(View.VISIBLE);
					multHolder.multCal.setVisibility(View.VISIBLE);
					multHolder.multIcon.setVisibility(View.INVISIBLE);
					LogUtils.log("multHolder.multVideoViewControl setActivity_Content");
					multHolder.multVideoViewControl.setActivity_Content(mActivity);
					multHolder.multVideoViewControl.setPlayerControl(multHolder.multVideoView);
					multHolder.multVideoViewControl.setmControllerType(VideoViewController.ControllerType.SmallController);
					// The row player is sized to full width at 16:9.
					multHolder.multVideoView.setmRootViewHeight(mActivity.mScreenWidth*9/16);
					multHolder.multVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);
					multHolder.multVideoViewControl.changeView();
					multHolder.multVideoViewControl.setGONE();
					multHolder.multVideoViewControl.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (multHolder.multVideoViewControl.mMediaController.getVisibility() == View.VISIBLE) {
								multHolder.multVideoViewControl.setGONE();
							}else {
								multHolder.multVideoViewControl.setVisible();
							}
						}
					});
					LogUtils.log("zzzz closeVolumeIcon test6");
					multHolder.multImg1.setContentDescription("multHodeler_image_1");
					multHolder.multImg2.setContentDescription("multHodeler_image_2");
					multHolder.multImg3.setContentDescription("multHodeler_image_3");
					// The fragment-wide videoPath now points to this row's first stream, for full
					// screen and for playVideo.
					videoPath = bean.getList().get(0).getStreamurl();
					multHolder.multBG.setVisibility(View.VISIBLE);
					multHolder.multVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
						
						@Override
						public void onPrepared(IMediaPlayer mp) {
						}
					});
					// imgPic follows the last multi-live row, for showIcPlayer.
					imgPic = multHolder.multBackGround;
					// The first bind creates each tracking list with this row's views. Later binds
					// add players and play buttons once each, while the controller list keeps only
					// its first entry.
					if (videoViewList == null ) {
						videoViewList = new ArrayList<VideoView>();
						videoViewList.add(multHolder.multVideoView);
					} else {
						addVideoItem(multHolder.multVideoView);
					}

					if (videoViewControllerList == null ) {
						videoViewControllerList = new ArrayList<VideoViewController>();
						videoViewControllerList.add(multHolder.multVideoViewControl);
					}
					if (icImageViewList == null ) {
						icImageViewList = new ArrayList<ImageView>();
						icImageViewList.add(multHolder.multVideoPlayer);
					}else {
						addVideoPlayer(multHolder.multVideoPlayer);
					}
					videoPosition = position;
					// Whatever AppUtils.isWifi returns, the play button is shown, the loading view hidden and
					// the title picture loaded. When AppUtils.isNetworkAvailable is false, the loading view made visible
					// above stays up.
					if (AppUtils.isNetworkAvailable(mActivity)) {
						if(!AppUtils.isWifi(mActivity)){
							multHolder.multVideoPlayer.setVisibility(View.VISIBLE);
							multHolder.multBG.setVisibility(View.VISIBLE);
							multHolder.multLoading.setVisibility(View.GONE);
							multHolder.multBG.setScaleType(ImageView.ScaleType.FIT_XY);
							ImageUtils.LOADER.displayImage(bean.getList().get(0).getTitlepic(), multHolder.multBG, ImageUtils.OPTIONS);
							ImageUtils.LOADER.displayImage(bean.getList().get(0).getTitlepic(), multHolder.multBackGround, ImageUtils
									.OPTIONS);
						}else {
							multHolder.multVideoPlayer.setVisibility(View.VISIBLE);
							multHolder.multLoading.setVisibility(View.GONE);
							multHolder.multBG.setScaleType(ImageView.ScaleType.FIT_XY);
							ImageUtils.LOADER.displayImage(bean.getList().get(0).getTitlepic(), multHolder.multBG, ImageUtils.OPTIONS);
							ImageUtils.LOADER.displayImage(bean.getList().get(0).getTitlepic(), multHolder.multBackGround, ImageUtils
									.OPTIONS);
						}
					}
					// plays videoPath after the network check (carrier data asks first)
					multHolder.multVideoPlayer.setOnClickListener(new NewsChoicenessFragment$NewsHomeListAdapter$4(NewsChoicenessFragment.this, bean));
					// Thumbnails, title, date badge and the horizontal strip are then filled from
					// the module's entries.
					initMultImage(multHolder.multImageList, bean, multHolder);

					multHolder.multLiveTit.setMaxLines(1);
					multHolder.multLiveTit.setTypeface(typeFace);
					multHolder.multLiveTit.setText(HtmlUtils.unescape(bean.getList().get(0).getTitle()));
					multHolder.multLiveTime.setText(bean.getList().get(0).getLivedate());
					multHolder.multLiveTime.setTypeface(typeFace);
					initMultListener(bean, multHolder);
					fullScreenTitle = bean.getList().get(0).getTitle();
					// Date badge: the month name from months and the day from initData.
					multHolder.multTop.setText(months[month]);
					multHolder.multBottom.setText(day + "");
					multHolder.mHorizontalScrollViewAdapter = new HorizontalScrollViewAdapter(mActivity
							, getContext(), bean.getList());
					multHolder.mHorizontalScrollView.initDatas(multHolder.mHorizontalScrollViewAdapter);
					multHolder.mHorizontalScrollView.setOnItemClickListener(new NewsChoicenessFragment$NewsHomeListAdapter$5(NewsChoicenessFragment.this, bean));
					//bofangkongzhi
					mainVideoController.setOnVideoConrollerListener(new VideoViewController.OnVideoConrollerListener() {

						@Override
						public void play() {
							// The full-screen controller's play callback restarts this row's
							// player from videoPath; its pause callback stops all playback, and
							// lock and unlock do nothing.
							multHolder.multVideoView.setVideoPath(videoPath);
							multHolder.multVideoView.start();
						}

						@Override
						public void pause() {
							closeVideoPlay();
						}

						@Override
						public void lock() {

						}

						@Override
						public void unLock() {

						}
					});
				} else if ("single-live".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
					// Single-live rows keep their holder under convert_type2.
					if (convertView == null || convertView.getTag(R.id.convert_type2) == null) {
						singHolder = new SingHolder();
						convertView = View.inflate(mActivity, R.layout.item_new_single_home_text, null);
						singHolder.mainSingleLive = (RelativeLayout) convertView.findViewById(R.id.main_list_singlelive);
						singHolder.singBG = (ImageView) convertView.findViewById(R.id.single_video_bg);
						singHolder.singLiveImg1 = (ImageView) convertView.findViewById(R.id.main_list_singlelive_image1);
						singHolder.singLiveImg2 = (ImageView) convertView.findViewById(R.id.main_list_singlelive_image2);
						singHolder.singLiveImg3 = (ImageView) convertView.findViewById(R.id.main_list_singlelive_image3);
						singHolder.singLiveTit = (TfTextView) convertView.findViewById(R.id.main_list_singlelive_title);
						singHolder.singLiveTime = (TfTextView) convertView.findViewById(R.id.main_list_singlelive_time);
						singHolder.singLiveAction = (TfTextView) convertView.findViewById(R.id.main_list_singlelive_action);
						singHolder.singleTop = (TextView) convertView.findViewById(R.id.main_list_singlelive_top);
						singHolder.singleBottom = (TextView) convertView.findViewById(R.id.main_list_singlelive_bottom);
						singHolder.singlVideoView = (VideoView) convertView.findViewById(R.id.single_live_videoview);
						singHolder.singleVideoViewControl = (MainVideoController) convertView.findViewById(R.id.single_live_videocontroller);
						singHolder.singleItemRL2 = (RelativeLayout) convertView.findViewById(R.id.single_item_rl2);
						singHolder.singleItemRL3 = (RelativeLayout) convertView.findViewById(R.id.single_item_rl3);

						singHolder.singleLoading = (LinearLayout) convertView.findViewById(R.id.single_video_loading_view);
						singHolder.singleVideoPlayer = (ImageView) convertView.findViewById(R.id.single_video_player);
						singHolder.singleCal = (RelativeLayout) convertView.findViewById(R.id.single_cal_icon);
						singHolder.singleIcon = (ImageView) convertView.findViewById(R.id.single_icon);
						singHolder.shareIcon = (ImageView) convertView.findViewById(R.id.main_list_singlelive_share);
						convertView.setTag(R.id.convert_type2, singHolder);
					} else {
						singHolder = (SingHolder) convertView.getTag(R.id.convert_type2);
					}

					if (singHolder.singImageList == null) {
						singHolder.singImageList = new ArrayList<ImageView>();
						singHolder.singImageList.add(singHolder.singLiveImg1);
						singHolder.singImageList.add(singHolder.singLiveImg2);
						singHolder.singImageList.add(singHolder.singLiveImg3);
					}

					ModuleList bean = mNewsHomeV5.getModule_list().get(position);

					initSingleImage(singHolder.singImageList, bean, singHolder);
					singHolder.shareIcon.setOnClickListener(new NewsChoicenessFragment$NewsHomeListAdapter$7(NewsChoicenessFragment.this, bean));
					// A module icon URL replaces the calendar badge; without one, the badge shows.
					if(bean.getIcon()!=null&&!bean.getIcon().equals("")){
						singHolder.singleCal.setVisibility(View.INVISIBLE);
						singHolder.singleIcon.setVisibility(View.VISIBLE);
						singHolder.singleIcon.setScaleType(ImageView.ScaleType.FIT_XY);
						ImageUtils.LOADER.displayImage(bean.getIcon(), singHolder.singleIcon, ImageUtils.OPTIONS);
					}else {
						singHolder.singleCal.setVisibility(View.VISIBLE);
						singHolder.singleIcon.setVisibility(View.INVISIBLE);
					}
					singHolder.singleVideoViewControl.setActivity_Content(mActivity);
					singHolder.singleVideoViewControl.setPlayerControl(singHolder.singlVideoView);
					LogUtils.log("zzzz closeVolumeIcon test9");
					// The row player starts muted.
					singHolder.singleVideoViewControl.closeVolumeIcon();
					singHolder.singlVideoView.setVideoPath(bean.getList().get(0).getStreamurl());
					singHolder.singLiveImg1.setContentDescription("singHodeler_image_1");
					singHolder.singLiveImg2.setContentDescription("singHodeler_image_2");
					singHolder.singLiveImg3.setContentDescription("singHodeler_image_3");
					singHolder.singlVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(IMediaPlayer mp) {
						}
					});
					// Off Wi-Fi, the play button and the still image show; on Wi-Fi, the stream is
					// started.
					if (AppUtils.isNetworkAvailable(mActivity)) {
						if(!AppUtils.isWifi(mActivity)){
							singHolder.singleVideoPlayer.setVisibility(View.VISIBLE);
							singHolder.singBG.setVisibility(View.VISIBLE);
							singHolder.singleLoading.setVisibility(View.GONE);
							singHolder.singBG.setScaleType(ImageView.ScaleType.FIT_XY);
							ImageUtils.LOADER.displayImage(bean.getList().get(0).getTitlepic(), singHolder.singBG, ImageUtils.OPTIONS);
						}else {
							// On Wi-Fi the row's own stream starts at once.
							singHolder.singlVideoView.setVideoPath(bean.getList().get(0).getStreamurl());
							singHolder.singlVideoView.start();
						}
					}
					singHolder.singleVideoPlayer.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The play button does nothing unless AppUtils.isWifi is true at click time.
							if(AppUtils.isWifi(mActivity)){
								singHolder.singleVideoPlayer.setVisibility(View.GONE);
								singHolder.singleLoading.setVisibility(View.VISIBLE);
								// Starts only when the first tracked player is not playing, and
								// stops all playback first.
								if (!videoViewList.get(0).isPlaying()) {
									closeVideoPlay();
									singHolder.singlVideoView.setVideoPath(bean.getList().get(0).getStreamurl());
									singHolder.singlVideoView.start();
								}
							}
						}
					});
					videoPosition = position;
					// The stream set above starts on Wi-Fi only; otherwise the play button shows.
					if (AppUtils.isWifi(mActivity)) {
						singHolder.singlVideoView.start();
					} else {
						singHolder.singlVideoView.pause();
					}
					singHolder.singLiveTit.setText(bean.getList().get(0).getTitle());
					singHolder.singLiveTime.setText(bean.getList().get(0).getLivedate());
					singHolder.singLiveTit.setTypeface(typeFace);
					singHolder.singLiveTime.setTypeface(typeFace);
					initSingleListener(bean, singHolder);
					singHolder.singleTop.setText(months[month]);
					singHolder.singleBottom.setText(day+"");
					// The single-live player is tracked once, like the multi-live one.
					if (videoViewList == null ) {
						videoViewList = new ArrayList<VideoView>();
						videoViewList.add(singHolder.singlVideoView);
					} else {
						addVideoItem(singHolder.singlVideoView);
					}
				} else if("topic-recommend".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
					// topic-recommend rows: a horizontal strip whose items open through openNews,
					// and a More link to the module's column.
					if (convertView == null || convertView.getTag(R.id.convert_type4) == null) {
						recommendHolder = new RecommendHolder();
						convertView = View.inflate(mActivity, R.layout.item_new_topic2, null);
						recommendHolder.mRecommendScrollView = (MyRecommendScrollView) convertView.findViewById(R.id.main_topic2_horizontalScrollView);
						recommendHolder.mRecommandIcon = (ImageView) convertView.findViewById(R.id.top_recommand_icon);
						recommendHolder.mRecommandTitle = (TfTextView) convertView.findViewById(R.id.top_recommand_title);
						recommendHolder.mRecommandMore = (TfTextView) convertView.findViewById(R.id.top_recommand_more);
					} else {
						recommendHolder = (RecommendHolder) convertView.getTag(R.id.convert_type4);
					}
					ModuleList bean = mNewsHomeV5.getModule_list().get(position);
					recommendHolder.mRecommendScrollViewAdapter = new RecommendScrollViewAdapter(mActivity,getContext(),bean.getList());
					recommendHolder.mRecommendScrollView.initDatas(recommendHolder.mRecommendScrollViewAdapter);
					recommendHolder.mRecommendScrollView.setOnItemClickListener(new MyRecommendScrollView.OnItemClickViewListener() {
						@Override
						public void onItemClick(View view, int position) {
							openNews(changToNews(bean.getList().get(position)));
						}
					});
					recommendHolder.mRecommandTitle.setText(bean.getTitle());
					recommendHolder.mRecommandTitle.setTypeface(typeFace);
					recommendHolder.mRecommandIcon.setScaleType(ImageView.ScaleType.FIT_XY);
					ImageUtils.LOADER.displayImage(bean.getIcon(), recommendHolder.mRecommandIcon, ImageUtils.OPTIONS);
					changToNewsByModule(bean);
					// The column id and name are captured for the More link.
					String mChanne = bean.getAppclassid();
					String mName = bean.getTitle();
					recommendHolder.mRecommandMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openColumn(mChanne, mName);
						}
					});
				} else if("baoliao".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
					if (convertView == null || convertView.getTag(R.id.convert_type5) == null) {
						baoliaoHolder = new BaoliaoHolder();
						convertView = View.inflate(mActivity, R.layout.item_new_baoliao_text, null);
						baoliaoHolder.baoliaoIcon = (ImageView) convertView.findViewById(R.id.baoliao_icon);
						baoliaoHolder.baoliaoTitle = (TfTextView) convertView.findViewById(R.id.baoliao_title);
						baoliaoHolder.baoliaoListView = (RelativeLayout) convertView.findViewById(R.id.baoliao_list_rl);
						baoliaoHolder.baoliaoMore = (TfTextView) convertView.findViewById(R.id.baoliao_more);
						baoliaoHolder.baoliaoSubmit = (TfTextView) convertView.findViewById(R.id.baoliao_submit);
					} else {
						baoliaoHolder = (BaoliaoHolder) convertView.getTag(R.id.convert_type5);
					}
					ModuleList bean = mNewsHomeV5.getModule_list().get(position);
					baoliaoHolder.baoliaoIcon.setScaleType(ImageView.ScaleType.FIT_XY);
					baoliaoHolder.baoliaoTitle.setText(bean.getTitle());
					baoliaoHolder.baoliaoTitle.setTypeface(typeFace);
					ImageUtils.LOADER.displayImage(bean.getIcon(), baoliaoHolder.baoliaoIcon, ImageUtils.OPTIONS);
					// Each entry is added to the baoliaoHolder set just above and stacked by its
					// index j.
					for (int j = 0; j < bean.getList().size(); j++) {
						initBaoliaoItem(bean.getList().get(j),position,j);
					}
					baoliaoHolder.baoliaoMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// More switches to the breaking-news tab of the bottom bar.
							mActivity.mBottomNewsBreak.callOnClick();
						}
					});

					baoliaoHolder.baoliaoSubmit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
						}

					});
				} else if ("vote".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
					// Vote rows are inflated fresh on every bind, with a new mVoteHolder.
					mVoteHolder = new VoteHolder();
					convertView = View.inflate(mActivity, R.layout.item_news_home_vote, null);
					mVoteHolder.icon = (ImageView) convertView.findViewById(R.id.vote_icon);
					mVoteHolder.title = (TextView) convertView.findViewById(R.id.vote_title);
					mVoteHolder.quetions = (TextView) convertView.findViewById(R.id.vote_quetions);
					mVoteHolder.rootView = (LinearLayout) convertView.findViewById(R.id.vote_root);
					ModuleList bean = mNewsHomeV5.getModule_list().get(position);
					// one NewsHomeModule per feed module, so the count a vote brings back stays in its row
					NewsHomeModule module = mVoteModules.get(bean);
					if (module == null) {
						// The feed module is turned into a NewsHomeModule by a Gson round trip:
						// serialized to JSON, then parsed as the other type.
						module = JsonUtils.fromJson(new Gson().toJson(bean), NewsHomeModule.class);
						mVoteModules.put(bean, module);
					}
					mVoteHolder.title.setText(bean.getTitle());
					mVoteHolder.title.setTypeface(typeFace);
					ImageUtils.LOADER.displayImage(bean.getIcon(), mVoteHolder.icon, ImageUtils.OPTIONS);
					// The question is the title of the module's first entry.
					mVoteHolder.quetions.setText(module.getList().get(0).getTitle());
					initVoteView(module);
				} else {
					// All other types share one layout and holder under convert_type3, and
					// hideRelativeLayout then shows the one section the type needs.
					if (convertView != null && convertView.getTag(R.id.convert_type3) != null) {
						listHolder = (ListHolder) convertView.getTag(R.id.convert_type3);
						// A reused holder hides its gif WebView before the section is drawn.
						if (listHolder.viewGif != null) {
							listHolder.viewGif.setVisibility(View.GONE);
						}
					}else {
						LogUtils.log("new ListHolder");
						listHolder = new ListHolder();
						convertView = View.inflate(mActivity, R.layout.item_news_v5_home_text, null);
						listHolder.relativeLayout=(RelativeLayout) convertView.findViewById(R.id.layout1);
						listHolder.titlePic=(ImageView) convertView.findViewById(R.id.iv_text);
						listHolder.relativeLayout.setVisibility(View.GONE);
						listHolder.title = (TfTextView) convertView.findViewById(R.id.tv_title);
						listHolder.newsTime = (TfTextView) convertView.findViewById(R.id.tv_news_time);
						listHolder.keyBroad = (TfTextView) convertView.findViewById(R.id.tv_keybroad);
						listHolder.vedio = (TfTextView) convertView.findViewById(R.id.tv_vedio);
						listHolder.live = (ImageView) convertView.findViewById(R.id.iv_live);
						listHolder.yugao = (ImageView) convertView.findViewById(R.id.iv_yugao);
						listHolder.itemView = (LinearLayout) convertView.findViewById(R.id.ll_item_view);
						listHolder.itemSubject = (LinearLayout) convertView.findViewById(R.id.ll_subject);
						listHolder.subject = (TfTextView) convertView.findViewById(R.id.tv_subject);
						listHolder.gradual = (ImageView) convertView.findViewById(R.id.iv_gradual);
						listHolder.imgVedio = (ImageView) convertView.findViewById(R.id.iv_vedio);
						listHolder.line = convertView.findViewById(R.id.line);
						listHolder.imgTopic = (ImageView) convertView.findViewById(R.id.iv_topic);
						listHolder.imgRecommend = (ImageView) convertView.findViewById(R.id.iv_recommend);
						listHolder.imgTuiguang = (ImageView) convertView.findViewById(R.id.iv_tuiguang);
						listHolder.imgTime = (ImageView) convertView.findViewById(R.id.iv_news_time);
						listHolder.imgSole = (ImageView) convertView.findViewById(R.id.iv_sole);
						listHolder.imgBurst = (ImageView) convertView.findViewById(R.id.iv_burst);
						listHolder.viewGif = (WebView) convertView.findViewById(R.id.iv_webview_gif);
						listHolder.mainHead = (RelativeLayout) convertView.findViewById(R.id.main_list_head);
						listHolder.headViewPager = (ViewPager) convertView.findViewById(R.id.main_list_head_listview);
						listHolder.mainMessage = (RelativeLayout) convertView.findViewById(R.id.main_list_message);
						listHolder.messageViewPager = (VerticalPager) convertView.findViewById(R.id.main_list_message_listview);
						listHolder.messagePic = (ImageView) convertView.findViewById(R.id.main_list_message_pic);
						initHotView(convertView);
						listHolder.mainHostll2 = (LinearLayout) convertView.findViewById(R.id.main_host_ll1);
						listHolder.hotRL1 = (RelativeLayout) convertView.findViewById(R.id.hot_rl1);
						listHolder.hotRL2 = (RelativeLayout) convertView.findViewById(R.id.hot_rl2);
						listHolder.hotRL3 = (RelativeLayout) convertView.findViewById(R.id.hot_rl3);
						listHolder.hotRL4 = (RelativeLayout) convertView.findViewById(R.id.hot_rl4);
						listHolder.hotMore = (TfTextView) convertView.findViewById(R.id.main_list_hotvideo_more);
						listHolder.mainTopic = (RelativeLayout) convertView.findViewById(R.id.main_list_topic1);
						listHolder.topIcon = (ImageView) convertView.findViewById(R.id.topic_icon);
						listHolder.topicTitle = (TfTextView) convertView.findViewById(R.id.topic_title);
						listHolder.topTopImg = (ImageView) convertView.findViewById(R.id.topic_toppic);
						listHolder.topicTopTitle = (TfTextView) convertView.findViewById(R.id.topic_toptitle);
						listHolder.topItemRL1 = (RelativeLayout) convertView.findViewById(R.id.main_topic_item1);
						listHolder.topItemRL2 = (RelativeLayout) convertView.findViewById(R.id.main_topic_item2);
						listHolder.topicMore = (TfTextView) convertView.findViewById(R.id.topic_more);
						listHolder.topTopTime = (TfTextView) convertView.findViewById(R.id.topic_rl_time); 
						listHolder.topTopType = (TfTextView) convertView.findViewById(R.id.topic_rl_type);
						listHolder.topLeftSide = (ImageView) convertView.findViewById(R.id.topic_rl_left);
						listHolder.topTypeIcon = (ImageView) convertView.findViewById(R.id.topic_toppic_icon);
						listHolder.mainFlowData = (RelativeLayout) convertView.findViewById(R.id.main_list_flowdata);
						listHolder.flowDataIcon = (ImageView) convertView.findViewById(R.id.flowdata_icon);
						listHolder.flowDataTitle = (TfTextView) convertView.findViewById(R.id.flowdata_title);
						listHolder.flowDataListView = (RelativeLayout) convertView.findViewById(R.id.flow_data_list);
						listHolder.flowTitleRL = (RelativeLayout) convertView.findViewById(R.id.flowdata_top);
						// The sections that hideRelativeLayout toggles; the list is filled once,
						// when the holder is created.
						if (listHolder.relativeLayoutsList == null) {
							listHolder.relativeLayoutsList = new ArrayList<RelativeLayout>();
						}
						listHolder.relativeLayoutsList.add(listHolder.mainHead);
						listHolder.relativeLayoutsList.add(listHolder.mainMessage);
						listHolder.relativeLayoutsList.add(listHolder.mainHotVideo);
						listHolder.relativeLayoutsList.add(listHolder.mainTopic);
						listHolder.relativeLayoutsList.add(listHolder.mainFlowData);

						convertView.setTag(R.id.convert_type3, listHolder);
					}
					if ("swiper-head".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
						hideRelativeLayout(listHolder.relativeLayoutsList,listHolder.mainHead);
						LinearLayout dotLayout = (LinearLayout) convertView.findViewById(R.id.main_list_head_dot);
						RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						// The height is the 16:9 image plus 20 px for the dots: a 1080 px width
						// gives 607 + 20 = 627 px.
						params.height=mActivity.mScreenWidth*9/16+20;
						params.width=mActivity.mScreenWidth;
						listHolder.mainHead.setLayoutParams(params);
						dotLayout.removeAllViews();
						// Pages and dots are rebuilt from the module on every bind. The pager
						// adapter is made from the pages that initHeadDate has just built, so that
						// call must come first.
						initHeadDate(listHolder.headViewPager,mNewsHomeV5.getModule_list().get(position));
						initDot(mNewsHomeV5.getModule_list().get(position).getList().size(), dotLayout);
						ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(headListViews);
						listHolder.headViewPager.setOnPageChangeListener(new NewsChoicenessFragment$40(NewsChoicenessFragment.this));
						listHolder.headViewPager.setAdapter(viewPagerAdapter);
					}else if ("quick-message".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
						hideRelativeLayout(listHolder.relativeLayoutsList,listHolder.mainMessage);
						initMessageDate(listHolder.messageViewPager,mNewsHomeV5.getModule_list().get(position));
						ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(messageListViews);
						listHolder.messageViewPager.setAdapter(viewPagerAdapter);
						// Messages scroll on their own every 6000 ms.
						listHolder.messageViewPager.startAutoScroll(6000);
						listHolder.messageViewPager.setInterval(6000L);
						listHolder.messagePic.setScaleType(ImageView.ScaleType.FIT_XY);
						ImageUtils.LOADER.displayImage(mNewsHomeV5.getModule_list().get(position).getIcon(), listHolder.messagePic, ImageUtils.OPTIONS);

					}else if ("fix-data".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
						hideRelativeLayout(listHolder.relativeLayoutsList, listHolder.mainHotVideo);
						// initHot runs before initHotItem so that the slot lists exist.
						initHot();
						ModuleList bean = mNewsHomeV5.getModule_list().get(position);
						listHolder.hotVideoTitlepic.setScaleType(ImageView.ScaleType.FIT_XY);
						ImageUtils.LOADER.displayImage(bean.getIcon(), listHolder.hotVideoTitlepic, ImageUtils.OPTIONS);
						listHolder.hotVideoTitle.setText(bean.getTitle());
						listHolder.hotVideoTitle.setTypeface(typeFace);
						String mChanne = bean.getAppclassid();
						String mName = bean.getTitle();
						listHolder.hotMore.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								openColumn(mChanne, mName);
							}
						});
						// A lead headline in entry 0 gets the large image, title, time, tag and
						// length. Otherwise the lead area is hidden and initHotItem uses entry 0
						// as a slot.
						if (bean.getList().get(0).getHeadline()>0) {
							listHolder.hotVideoTopTitle.setVisibility(View.VISIBLE);
							listHolder.hotrl.setVisibility(View.VISIBLE);
							RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							params.height=mActivity.mScreenWidth*9/16;
							params.width=mActivity.mScreenWidth;
							listHolder.hotBG.setLayoutParams(params);
							listHolder.hotBG.setScaleType(ImageView.ScaleType.FIT_XY);
							ImageUtils.LOADER.displayImage(bean.getList().get(0).getTitlepic(), listHolder.hotBG, ImageUtils.OPTIONS);
							listHolder.hotVideoTopTitle.setText(bean.getList().get(0).getTitle());
							listHolder.hotVideoTopTitle.setTypeface(typeFace);
							String time = timeDiff(bean.getList().get(0).getNewstime());
							if (time.equals("newtime")) {
								listHolder.hotVideoTopTime.setText(bean.getList().get(0).getNewsdate());
							} else {
								listHolder.hotVideoTopTime.setText(time);
							}
							final NewsHomeModuleItem holderItem=changToNews(bean.getList().get(0));
							listHolder.hotVideoTopTitle.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									openNews(holderItem);
								}
							});
							listHolder.hotBG.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									openNews(holderItem);
								}
							});
							if (holderItem.getKeyboard().getText() != null&& !holderItem.getKeyboard().getText().equals("")) {
								listHolder.hotVideoTopType.setText(holderItem.getKeyboard().getText());
								listHolder.hotTopLeftSide.setVisibility(View.VISIBLE);
								listHolder.hotVideoTopType.setVisibility(View.VISIBLE);
							}else {
								listHolder.hotTopLeftSide.setVisibility(View.GONE);
								listHolder.hotVideoTopType.setVisibility(View.GONE);
							}
							// The live icon is shown together with a length; on the other branch
							// only the length is hidden.
							if (bean.getList().get(0).getFilelength() != null&& !bean.getList().get(0).getFilelength().equals("")) {
								listHolder.hotLength.setVisibility(View.VISIBLE);
								listHolder.hotLive.setVisibility(View.VISIBLE);
								listHolder.hotLength.setText(bean.getList().get(0).getFilelength());
							}else {
								listHolder.hotLength.setVisibility(View.GONE);
							}
						}else {
							listHolder.hotVideoTopTitle.setVisibility(View.GONE);
							listHolder.hotrl.setVisibility(View.GONE);
						}
						initHotItem(bean, listHolder.hotTitles, listHolder.hotTimes, listHolder.hotTypes, listHolder.hotList, listHolder.hotLengths, listHolder.hotLeftSide, listHolder.hotTypeIcon);

					}else if ("topic".equals(mNewsHomeV5.getModule_list().get(position).getType())|| "topic2".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
						// topic and topic2 need at least three entries: the lead and two tiles.
						hideRelativeLayout(listHolder.relativeLayoutsList, listHolder.mainTopic);
						final ModuleList bean = mNewsHomeV5.getModule_list().get(position);
						listHolder.topicTitle.setText(bean.getTitle());
						listHolder.topicTitle.setTypeface(typeFace);
						listHolder.topIcon.setScaleType(ImageView.ScaleType.FIT_XY);
						ImageUtils.LOADER.displayImage(bean.getIcon(), listHolder.topIcon, ImageUtils.OPTIONS);
						ModuleListItem topNews = bean.getList().get(0);
						RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						params.height=mActivity.mScreenWidth*9/16;
						params.width=mActivity.mScreenWidth;
						listHolder.topTopImg.setLayoutParams(params);
						listHolder.topTopImg.setScaleType(ImageView.ScaleType.FIT_XY);
						ImageUtils.LOADER.displayImage(topNews.getTitlepic(), listHolder.topTopImg, ImageUtils.OPTIONS);
						listHolder.topicTopTitle.setText(topNews.getTitle());
						listHolder.topicTopTitle.setTypeface(typeFace);

						String time = timeDiff(topNews.getNewstime());
						if (time.equals("newtime")) {
							listHolder.topTopTime.setText(topNews.getNewsdate());
						} else {
							listHolder.topTopTime.setText(time);
						}
						final NewsHomeModuleItem holderItem=changToNews(topNews);
						listHolder.topTopImg.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								openNews(holderItem);
							}
						});
						listHolder.topicTopTitle.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								openNews(holderItem);
							}
						});
						if (topNews.getKeyboard().getText() != null&& !topNews.getKeyboard().getText().equals("")) {
							listHolder.topTopType.setText(topNews.getKeyboard().getText());
							listHolder.topTopType.setVisibility(View.VISIBLE);
							listHolder.topLeftSide.setVisibility(View.VISIBLE);
						}else {

							listHolder.topTopType.setVisibility(View.GONE);
							listHolder.topLeftSide.setVisibility(View.GONE);
						}
						if(topNews.getIcon() != null&&!topNews.getIcon().equals("")){
							String type = topNews.getIcon();
							listHolder.topTypeIcon.setVisibility(View.VISIBLE);
							switch (type) {
								case "正在直播": {
									listHolder.topTypeIcon.setBackgroundResource(R.drawable.live_icon);
									break;
								}
								case "推广": {
									listHolder.topTypeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
									break;
								}
								case "推荐": {
									listHolder.topTypeIcon.setBackgroundResource(R.drawable.tuijian_icon);
									break;
								}
								case "独家": {
									listHolder.topTypeIcon.setBackgroundResource(R.drawable.dujia_icon);
									break;
								}


								default:
									break;
							}
						}
						ModuleListItem leftNews = bean.getList().get(1);
						initTopicItem(listHolder.topItemRL1, listHolder.topicItem1, leftNews);
						ModuleListItem rightNews = bean.getList().get(2);
						initTopicItem(listHolder.topItemRL2, listHolder.topicItem2, rightNews);
						// Only topic shows More, which opens the module-level item through
						// openNews.
						if ("topic".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
							final NewsHomeModuleItem item=changToNewsByModule(bean);
							listHolder.topicMore.setVisibility(View.VISIBLE);
							listHolder.topicMore.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									openNews(item);
								}
							});
						}else {
							listHolder.topicMore.setVisibility(View.GONE);
						}
					} else if ("flow-data".equals(mNewsHomeV5.getModule_list().get(position).getType())) {
						hideRelativeLayout(listHolder.relativeLayoutsList,listHolder.mainFlowData);
						ModuleList bean = mNewsHomeV5.getModule_list().get(position);
						listHolder.flowDataIcon.setScaleType(ImageView.ScaleType.FIT_XY);

						listHolder.flowDataTitle.setTypeface(typeFace);
						listHolder.flowDataTitle.setMaxLines(1);
						listHolder.flowDataTitle.setText(HtmlUtils.unescape(bean.getTitle()));
						ImageUtils.LOADER.displayImage(bean.getIcon(), listHolder.flowDataIcon, ImageUtils.OPTIONS);
						// Child views are cleared first, because the holder and its list may come
						// from an earlier row.
						if (listHolder.flowDataListView != null) {
							listHolder.flowDataListView.removeAllViews();
						}
						if(!isFirstFlow(position)){
							listHolder.flowTitleRL.setVisibility(View.GONE);
						} else {
							listHolder.flowTitleRL.setVisibility(View.VISIBLE);
						}
						for (int j = 0; j < bean.getList().size(); j++) {
							ModuleListItem flowDateItem = bean.getList().get(j);
							// num selects the layout. 1 draws a topic2, topic or single entry
							// depending on the inner type. 2 draws two halves, or one entry with
							// its title when only one exists. Other values add nothing.
							if (flowDateItem.getNum() == 1) {
								com.velralix.bean.FlowDataItem item = flowDateItem.getList().get(0);
								if (item.getType().equals("topic2")){
									initFlowDataTopic2Item(item);
								} else if (item.getType().equals("topic")){
									initFlowDataTopicItem(item);
								} else {
									initFlowDataOneItem(flowDateItem,false);
								}

							} else if (flowDateItem.getNum() == 2) {
								if(flowDateItem.getList().size()>1){
									initFlowDataTwoItem(flowDateItem);
								}else {
									initFlowDataOneItem(flowDateItem, true);
								}
							}
						}
					}
				}
				convertView.setTag(listHolder);
			} catch (Exception e) {
				// Any error while binding is printed and logged, and the view is returned as far
				// as it was filled.
				e.printStackTrace();
				LogUtils.log("error   "+e.toString());
			}
			return convertView;
		}

	}
	/**
	 * Holder for the swiper head. Its title and dot container carry, in their tags, the lists that
	 * onPageSelected reads.
	 */
	private class SwiperHeadHolder {
		TfTextView title;
		/** 分隔横线 */
		View spaceLine;

		LinearLayout pointRootView;
		/** 滚动广告的viewpager控件 */
		AutoScrollViewPager imgViewPager;
	}

	/**
	 * One holder for every section type in item_news_v5_home_text; the visible section is chosen
	 * on each bind.
	 */
	private class ListHolder {
		ViewPager headViewPager;
		RelativeLayout mainMessage;
		RelativeLayout relativeLayout;
		RelativeLayout mainHead;
		RelativeLayout mainFlowData;
		RelativeLayout flowDataListView;
		RelativeLayout flowTitleRL;
		RelativeLayout mainHotVideo;
		RelativeLayout mainTopic;

		ImageView imgVedio;
		ImageView imgTuiguang;
		ImageView imgSole;
		ImageView imgTopic;
		ImageView imgLivePlay;
		ImageView imgBurst;
		ImageView imgRecommend;
		ImageView live;

		VerticalPager messageViewPager;

		TfTextView vedio;
		TfTextView subject;
		TfTextView title;
		TfTextView newsTime;
		TfTextView keyBroad;
		ImageView yugao;
		WebView viewGif;
		ImageView titlePic;
		ImageView messagePic;

		View line;

		TfTextView topicTopTitle;
		RelativeLayout topItemRL1;
		RelativeLayout topItemRL2;
		NewsItem topicItem1;
		NewsItem topicItem2;
		TfTextView topicMore;
		TfTextView topicTitle;
		TfTextView flowDataTitle;
		ImageView flowDataIcon;

		TfTextView hotVideoTitle;
		LinearLayout itemView;
		LinearLayout itemSubject;
		ImageView topTopImg;
		ImageView topLeftSide;
		TfTextView topTopType;
		TfTextView topTopTime;
		ImageView topTypeIcon;
		ImageView topIcon;

		ImageView hotVideoTitlepic;

		/** 活动布局 */
		ImageView hotTopLeftSide;
		TfTextView hotVideoTopTitle;
		TfTextView hotVideoTopType;
		TfTextView hotVideoTopTime;
		ImageView hotBG;

		/** 头条布局 */
		RelativeLayout hotrl;

		LinearLayout mainHostll2;
		RelativeLayout hotRL1;
		RelativeLayout hotRL2;
		RelativeLayout hotRL3;
		RelativeLayout hotRL4;

		/**
		 * Sections toggled by hideRelativeLayout, filled once per holder.
		 */
		List<RelativeLayout> relativeLayoutsList;
		List<ImageView> hotLeftSide;
		ImageView hotSide1;
		ImageView hotSide2;
		ImageView hotSide3;
		ImageView hotSide4;

		ImageView hotpic1;
		ImageView hotpic2;
		ImageView hotpic3;
		ImageView hotpic4;

		ImageView hotLive;
		TfTextView hotTitle1;
		TfTextView hotTitle2;
		TfTextView hotTitle3;
		TfTextView hotTitle4;

		List<TfTextView> hotTitles;

		TfTextView hotTime1;
		TfTextView hotTime2;
		TfTextView hotTime3;
		TfTextView hotTime4;

		List<TfTextView> hotTimes;

		ImageView hotTypeIcon1;
		ImageView hotTypeIcon2;
		ImageView hotTypeIcon3;
		ImageView hotTypeIcon4;

		List<ImageView> hotTypeIcon;

		TfTextView hotType1;
		TfTextView hotType2;
		TfTextView hotType3;
		TfTextView hotType4;

		List<TfTextView> hotTypes;

		TfTextView hotLength1;
		TfTextView hotLength2;
		TfTextView hotLength3;
		TfTextView hotLength4;
		TfTextView hotLength;

		ImageView imgTime;
		TfTextView hotMore;
		ImageView gradual;
		List<ImageView> hotList;

		List<TfTextView> hotLengths;

	}

	private class ScrollbarMessageHolder {
		ImageView icon;
		VerticalViewPager viewpager;
	}

	private class VoteHolder {
		View change; // 点击切换背景图的view
		View changeIcon; // 点击切换背景图的view下方的文字
		TextView title; // 标题
		TextView quetions; // 问题
		ImageView icon; // 图标
		LinearLayout rootView; // 底部布局
	}

	/**
	 * Holder for multi-live rows, stored under convert_type1.
	 */
	class MultHolder {
		TextView multTop;
		RelativeLayout mainMultLive;
		RelativeLayout multCal;
		RelativeLayout mRLRootView;
		ImageView shareIcon;
		ImageView multIcon;
		TextView multBottom;
		EllipsizingTextView multLiveTit;
		ImageView multLiveShare;
		TfTextView multLiveTime;
		TfTextView multLiveAction;
		ImageView multImg1, multImg2, multImg3;
		ImageView multBG;
		ImageView multBackGround;
		RelativeLayout multItemRL2, multItemRL3;
		List<ImageView> multImageList;
		/**
		 * 0 marks the first thumbnail as chosen until a thumbnail click changes it.
		 */
		int multSelectId = 0;
		List<ImageView> multPointList;
		VideoView multVideoView;
		VideoViewController multVideoViewControl;
		MyHorizontalScrollView mHorizontalScrollView;
		HorizontalScrollViewAdapter mHorizontalScrollViewAdapter;
		LinearLayout multLoading;
		ImageView multVideoPlayer;

		private MultHolder() {
		}
	}

	/**
	 * Holds the views of the single-item module. singleSelectId starts at 0.
	 * View holder for single-live rows, stored under convert_type2.
	 */
	class SingHolder {
		// 容器1 2 3
		RelativeLayout singleItemRL2;
		RelativeLayout singleItemRL3;
		// 底部
		TextView singleTop;
		TextView singleBottom;
		ImageView singleIcon;
		// 主直播
		RelativeLayout mainSingleLive;
		ImageView singLiveImg1;
		ImageView singLiveImg2;
		ImageView singLiveImg3;
		TfTextView singLiveTit;
		TfTextView singLiveTime;
		TfTextView singLiveAction;
		ImageView singLiveShare;
		List<ImageView> singImageList;
		List<ImageView> singPointList;
		// 播放视频
		RelativeLayout singleCal;
		int singleSelectId = 0;
		ImageView singBG;
		ImageView shareIcon;
		ImageView singleVideoPlayer;
		VideoView singlVideoView;
		MainVideoController singleVideoViewControl;
		LinearLayout singleLoading;

		private SingHolder() {
		}
	}

	/**
	 * Holder for baoliao rows; initBaoliaoItem stacks entries into baoliaoListView by id.
	 */
	private class BaoliaoHolder {
		ImageView baoliaoIcon;
		TfTextView baoliaoTitle;
		RelativeLayout baoliaoListView;
		TfTextView baoliaoMore;
		TfTextView baoliaoSubmit;
	}

	//爆料列表爆料
	/**
	 * 爆料快报list
	 * View holder for one item_revelations_list_break row.
	 */
	private class RevelationsBreaksListNewsHolder {
		TfTextView phoneNumText;
		EllipsizingTextView newsText;
		TfTextView allNewsTextBut;
		ImageView iv_user;
		LinearLayout keyboardIconContent;
		GridView newsImageGridView;
		ImageView oneNewsImageView;
		ImageView aboutReportIcon;
		ListView aboutReportListView;
		LinearLayout aboutReportContent;
		RelativeLayout moreContent;
		TextView revelations_breaknews_time;
	}

	/**
	 * Holder for topic-recommend rows.
	 */
	private class RecommendHolder {
		MyRecommendScrollView mRecommendScrollView;
		RecommendScrollViewAdapter mRecommendScrollViewAdapter;
		ImageView mRecommandIcon;
		TfTextView mRecommandTitle;
		TfTextView mRecommandMore;
	}

	/**
	 * View holder for a two-column flow row: the rll fields are the left half and the rlr fields
	 * the right half. Its name matches com.velralix.bean.FlowDataItem, so the bean is always
	 * written with its full package name in this file.
	 * Holder for flow_data_topic2item. Fields starting with rll are bound to the left entry and
	 * rlr to the right entry. It shares its simple name with the bean FlowDataItem, so the bean is
	 * always written fully qualified in this file.
	 * Holder for flow-data sub-views. Inside this fragment its name shadows
	 * com.velralix.bean.FlowDataItem.
	 */
	public class FlowDataItem {

		/**
		 * leftSide and rightSide are the marks beside the tag texts, hidden along with them when a
		 * tag is empty.
		 */
		ImageView leftSide;
		ImageView rllImage;
		TfTextView rllType;
		TfTextView rllTitle;
		ImageView rllTypeIcon;
		TfTextView rllTime;
		TfTextView rllLength;

		ImageView rightSide;
		ImageView rlrImage;
		TfTextView rlrType;
		TfTextView rlrTime;
		TfTextView rlrtitle;
		ImageView rlrTypeIcon;
		TfTextView rlrLength;

		/**
		 * The top fields belong to the lead of a topic row.
		 */
		RelativeLayout topRL;
		ImageView topImage;
		ImageView topSide;
		TfTextView topTitle;
		TfTextView topTime;
		TfTextView topType;
		TfTextView topFileLength;
		ImageView topIcIcon;
		TfTextView topMore;
		TfTextView topicTitle;
		ImageView typeIcon;

	}

	/**
	 * flow_data_oneitem
	 */
	public class NewsItem {
		/**
		 * itemFileLength is used by the single flow entry, and itemLength by the topic tiles.
		 */
		RelativeLayout bottomRL;
		TfTextView itemTitle;
		ImageView itemImage;
		TfTextView itemType;
		TfTextView itemTime;
		ImageView typeIcon;
		TfTextView itemFileLength;
		TfTextView itemLength;
		ImageView icIcon;
		ImageView leftSide;
	}

	/**
	 * Turns accelerometer readings into a screen angle, and moves the playing multi-live stream to
	 * full screen when the device is turned onto its side.
	 */
	private class SensoChangedListener implements SensorEventListener {// 方向改变监听器

		@Override
		public void onSensorChanged(SensorEvent event) {
			if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {
				final float x = event.values[0];
				final float y = event.values[1];
				// Cosine of the angle between gravity in the screen plane and the +y axis, clamped
				// to [-1, 1] against rounding.
				double mAngle = y / Math.sqrt((double) (x * x + y * y));
				if (mAngle > 1) {
					mAngle = 1;
				} else if (mAngle < -1) {
					mAngle = -1;
				}
				// acos gives 0 to π, and x < 0 mirrors it into π to 2π, so the full circle is
				// covered. Upright, x 0 and y 9.8 give 0; on its side, x 9.8 and y 0 give π/2.
				mAngle = Math.acos(mAngle);
				if (x < 0) {
					mAngle = 2 * Math.PI - mAngle;
				}
				// The display rotation, in quarter turns, is subtracted so the angle is measured
				// from the current screen orientation.
				mAngle = mAngle
						- (mActivity.getWindowManager().getDefaultDisplay()
								.getRotation() * Math.PI / 2);
				if (!isFullScreen) {
					// Within 0.1 rad of π/2, and with the row playing, the row stops and full
					// screen starts. When x and y are both 0 the angle is NaN, which matches no
					// range.
					if (mAngle >= Math.PI / 2 - 0.1
							&& mAngle <= Math.PI / 2 + 0.1
							&& multHolder.multVideoView != null
							&& multHolder.multVideoView.isPlaying()) {
						multHolder.multVideoView.pause();
						multHolder.multVideoView.stopPlayback();
						isFullScreen = true;
						mNewsHomeListView.setVisibility(View.GONE);
						videoViewRL.setVisibility(View.VISIBLE);
						mainVideoController
								.setmControllerType(VideoViewController.ControllerType.FullScrennController);
						mainVideoController.setVisibility(View.VISIBLE);
						mainVideoView.setVisibility(View.VISIBLE);
						mainVideoView
								.setmRootViewHeight(mActivity.mScreenWidth);
						mainVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);
						mainVideoView.setVideoPath(videoPath);
					}
				} else {
					// Already in full screen: the same angle range does nothing.
					if (mAngle >= Math.PI / 2 - 0.1
							&& mAngle <= Math.PI / 2 + 0.1) {
						
					}
				}
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

}
