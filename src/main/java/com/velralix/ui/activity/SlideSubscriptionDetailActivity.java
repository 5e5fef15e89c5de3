/*
 * Shows one subscription column as a pull-to-refresh list of news rows, each with a cover image,
 * title, age label and an optional inline video player. The SlideMenuItem from the intent supplies
 * the title and the appclassid that keys both the network request and a database cache row.
 * initData shows any cached JSON first and then asks the network, and onSuccessResponse either
 * replaces mNewsHome and rewrites the cache, or appends a further page, depending on getMoreList.
 * SubscriptionAdapter reads mNewsHome directly. Tapping a row's video icon makes that row's
 * VideoView the active player, and rotation hands playback to and from the full-screen player in
 * the activity layout.
 */
package com.velralix.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iss.view.pulltorefresh.PullToRefreshBase;
import com.iss.view.pulltorefresh.PullToRefreshListView;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.velralix.base.BaseVideoActivity;
import com.velralix.bean.NewsHome;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.SerializableObj;
import com.velralix.bean.SlideMenuItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.items.NewsAlbum2Activity;
import com.velralix.ui.activity.items.NewsAlbumActivity;
import com.velralix.ui.activity.items.NewsContentActivity;
import com.velralix.ui.activity.items.NewsOutLinkActivity;
import com.velralix.ui.activity.items.NewsTopicActivity;
import com.velralix.ui.activity.items.NewsTopicListActivity;
import com.velralix.ui.activity.items.NewsVedioContentActivity;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.ui.view.TfTextView;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AppUtils;
import com.velralix.utils.AudioFocusUtils;
import com.velralix.utils.HtmlUtils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.LogUtils;
import com.velralix.utils.NetUtils;
import com.velralix.utils.ShareUtils;
import com.velralix.utils.TimeUtils;
import com.velralix.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

/**
 * Handles clicks for the back, live and retry views registered in setListener; the share icon,
 * rows and video icons use anonymous listeners or MyBaoliaoOnClickListener.
 */
public class SlideSubscriptionDetailActivity extends BaseVideoActivity implements
		OnClickListener {

	PullToRefreshListView subscriptionListview;
	/**
	 * Parsed feed shared by the adapter, the share buttons and the paging cursor. It is null until
	 * a cache read or a response sets it, and load-more responses append to its list in place.
	 */
	NewsHome mNewsHome;

	private boolean mIsNeedRefresh = true;

	/**
	 * Raw JSON of the last parsed cache entry or response. saveLocalDate writes this string, and
	 * it is called only right after a refresh response has set it.
	 */
	private String mSubscriptionListJson = "";

	/**
	 * Paging state read by onSuccessResponse and getView. getMoreList is true while the latest
	 * request is a load-more, and hasMore turns false when such a page comes back empty or
	 * unparseable.
	 */
	private boolean hasMore = true;
	private boolean getMoreList = false;

	private View titleBar;
	/**
	 * Loaded from an asset in onCreate and applied to each row title in getView.
	 */
	private Typeface typeFace;
	private final String mlive = "正在直播";
	private final String yugao = "直播预告";
	private final String topic = "专题";
	private final String recommend = "推荐";
	private final String tuiguang = "推广";
	private final String sole = "独家";
	private final String burst = "突发";
	int mLastVisibleItem = 2;

	/**
	 * Holder of the row most recently bound; getView reassigns it on every call, so it only
	 * describes the row of the current call.
	 */
	private ListHolder listHolder;
	private WindowManager mWindow;
	private ImageView imgShare;
	InfoMsgHint netChangeDialog;
	String shareURL;
	private LinearLayout loading;
	private ImageView back;
	private TfTextView title;
	private ImageView live;
	private LinearLayout mRetryView;
	private View page404;
	private SubscriptionAdapter adapter;
	/**
	 * Menu entry passed in the intent; its appclassid forms both the cache key and the id sent
	 * with every column request.
	 */
	private SlideMenuItem subscriptionItem;

	/**
	 * The mFrag fields point at the views of the row whose video icon was tapped last, and stay
	 * null until then. videoPath and videoTitle belong to that row and are reloaded into whichever
	 * player becomes visible on rotation.
	 */
	RelativeLayout mFragVideoRL;
	VideoView mFragVideoView;
	VideoViewController mFragVideoViewController;
	String videoPath;
	String videoTitle;
	int videoPosition;
	/**
	 * The full-screen player sits in the activity layout, not in a row, so rotation hands playback
	 * over by path and position instead of moving a view.
	 */
	VideoView mFullVideoView;
	VideoViewController mFullVideoViewController;
	private View mFullVideoRL;
	/**
	 * Set by onConfigurationChanged; onBackPressed reads it to leave full screen instead of
	 * closing the activity.
	 */
	private boolean isFullScreen;
	/**
	 * Item the latest share action targets; copy2Clip prefers its titleurl over shareURL.
	 */
	NewsHomeModuleItem moduleItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slide_subscription_detail);
		// The typeface is created once here and reused for every row instead of being loaded per
		// bind.
		typeFace = Typeface.createFromAsset(mContext.getAssets(),
				"FZLTZCHJW--GB1-0.TTF");
	}

	@Override
	protected void initView() {
		mWindow = (WindowManager) getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE);
		subscriptionItem = (SlideMenuItem) getIntent().getSerializableExtra(
				"subscriptionItem");
		subscriptionListview = (PullToRefreshListView) findViewById(R.id.subscription_listview);
		loading = (LinearLayout) findViewById(R.id.newslist_loading_view);
		back = (ImageView) findViewById(R.id.activity_main_back_img);
		title = (TfTextView) findViewById(R.id.main_title);
		mRetryView = (LinearLayout) findViewById(R.id.activity_retry_view);
		live = (ImageView) findViewById(R.id.activity_main_live);
		page404 = (View) findViewById(R.id.page_404);
		imgShare = (ImageView) findViewById(R.id.activity_main_share);
		imgShare.setVisibility(View.VISIBLE);
		titleBar = findViewById(R.id.activity_main_actionbar);

		mFullVideoRL = findViewById(R.id.video_view_rl);
		mFullVideoView = (VideoView) findViewById(R.id.content_video_view);
		mFullVideoViewController = (VideoViewController) findViewById(R.id.content_video_controller);
		mFullVideoViewController.setActivity_Content(this);
		mFullVideoViewController.setPlayerControl(mFullVideoView);
		mFullVideoViewController.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		initListView();
	}

	private void initListView() {
		// 设置下拉刷新模式
		subscriptionListview.setMode(PullToRefreshBase.Mode.BOTH);
		// 下拉
		subscriptionListview.getLoadingLayoutProxy(true, false).setPullLabel("下拉可以刷新");// 刚下拉时，显示的提示
		subscriptionListview.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中…");// 刷新时
		subscriptionListview.getLoadingLayoutProxy(true, false).setReleaseLabel("释放后刷新");// 下来达到一定距离时，显示的提示

		// 上拉
		subscriptionListview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
		subscriptionListview.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中…");// 刷新时
		subscriptionListview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开立即加载");// 上拉达到一定距离时，显示的提示
		// Pulling down calls refreshNetDate. Pulling up, or reaching the last visible item, calls
		// loadMoreNetDate.
		subscriptionListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				refreshNetDate();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				loadMoreNetDate();
			}
		});

		// Together with onPullUpToRefresh this means scrolling to the end loads the next page even
		// without a pull gesture.
		subscriptionListview
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						loadMoreNetDate();
					}
				});
	}

	@Override
	protected void initData() {
		if (subscriptionItem != null) {
			title.setText(subscriptionItem.getTitle());
		}
		boolean ifInitSuccess = initLocalDate();
		if (ifInitSuccess) {
			showData();
		} else {
			if (!AppUtils.isNetworkAvailable(mContext)) {
				loading.setVisibility(View.GONE);
				mRetryView.setVisibility(View.VISIBLE);
				subscriptionListview.setVisibility(View.GONE);
			}
		}
		// Cached data is shown first and the network refresh follows 100 ms later. When
		// AppUtils.isNetworkAvailable(mContext) is false, a cached list only gets the onRefreshComplete() call after 200 ms, and a missing
		// cache leaves the retry view visible.
		if (AppUtils.isNetworkAvailable(mContext)) {// 刷新
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshNetDate();
				}
			}, 100);
		} else {
			if (ifInitSuccess) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						subscriptionListview.onRefreshComplete();
					}
				}, 200);
			} else {
				mRetryView.setVisibility(View.VISIBLE);
			}
		}
	}

	private void showData() {
		// Hides the loading and retry views and reveals the list. The adapter is created on the
		// first call and only notified on later ones, since it reads mNewsHome itself and needs no
		// data handed in.
		mRetryView.setVisibility(View.GONE);
		loading.setVisibility(View.GONE);
		subscriptionListview.setVisibility(View.VISIBLE);
		if (adapter == null) {
			adapter = new SubscriptionAdapter(this);
			subscriptionListview.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * @return true: 读取到本地缓存，false：没有缓存
	 */
	private boolean initLocalDate() {
		// Looks up the row whose classType is "subscriptionItem" plus the appclassid, the same key
		// saveLocalDate deletes and rewrites, so it needs subscriptionItem from the intent. A
		// database error is logged and treated as no cache.
		try {
			SerializableObj so = (SerializableObj) mDbUtils
					.findFirst(Selector
							.from(SerializableObj.class)
							.where("classType",
									"=",
									"subscriptionItem"
											+ subscriptionItem.getAppclassid()));
			if (so != null) {
				mSubscriptionListJson = so.getJsonStr();
				mNewsHome = JsonUtils.fromJson(
						mSubscriptionListJson, NewsHome.class);
				// A fresh cache only clears mIsNeedRefresh; the method returns true for a stale
				// cache as well.
				if (TimeUtils.isFeedCacheFresh(so.getSaveTime())) {
					mIsNeedRefresh = false;
				}
				return true;
			} else {
				return false;
			}

		} catch (DbException e) {
			LogUtils.log(e.getLocalizedMessage());
			return false;
		}
	}

	// 刷新数据
	final void refreshNetDate() {
		// An empty cursor asks for the first page. Resetting getMoreList makes onSuccessResponse
		// replace mNewsHome instead of appending, and hasMore starts over for the new list.
		if (AppUtils.isNetworkAvailable(mContext)) {
			hasMore = true;
			getMoreList = false;
			NetUtils
					.getInstance(mContext).getColumnNews(subscriptionItem.getAppclassid(), "",
							mSuccessListener, mErrorListener);
		} else {
			// Offline, the header is closed after 500 ms so the refreshing spinner does not stay
			// up; no data changes.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					subscriptionListview.onRefreshComplete();
				}
			}, 500);
		}
	}

	// 加载更多
	final void loadMoreNetDate() {
		// The last item's newstime is the paging cursor, so with no items there is nothing to ask.
		if (AppUtils.isNetworkAvailable(mContext) && mNewsHome != null && !isEmpty(mNewsHome.getList())) {
			// Setting getMoreList before the request makes onSuccessResponse append the page.
			// Example: with 20 items loaded, the newstime of list index 19 is passed as the
			// cursor.
			getMoreList = true;
			NetUtils
					.getInstance(mContext)
					.getColumnNews(subscriptionItem.getAppclassid(),
							mNewsHome.getList()
									.get(mNewsHome.getList().size() - 1)
									.getNewstime(), mSuccessListener,
							mErrorListener);
		} else {
			// Same 500 ms close as in refreshNetDate, here also used when there is no list to take
			// a cursor from.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					subscriptionListview.onRefreshComplete();
				}
			}, 500);
		}
	}

	@Override
	protected void setListener() {
		// Back, live and retry go to this activity's onClick; the share icon gets its own listener
		// below.
		back.setOnClickListener(this);
		live.setOnClickListener(this);
		mRetryView.setOnClickListener(this);
		imgShare.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);

				// The header share builds an outlink item from page-level fields, once there are
				// any. shareURL is set only by a refreshed response, so it is null until one arrives.
				if (mNewsHome == null) {
					return;
				}
				// A new item is built on each tap, and moduleItem and mShareUtil are set to it
				// before openShare, so the share sheet and copy2Clip act on the page rather than
				// on a row.
				NewsHomeModuleItem nhmi = new NewsHomeModuleItem();
				nhmi.setLinktype("outlink");
				nhmi.setOutLinkType("module");
				nhmi.setId(mNewsHome.getAppclassid());
				nhmi.setTitleurl(shareURL);
				nhmi.setTitle(mNewsHome.getTitle() + " | 看看新闻Knews");
				nhmi.setTitlepic(mNewsHome.getTitlepic());
				nhmi.setContents(mNewsHome.getIntro());
				nhmi.setSharedPic(mNewsHome.getSharepic());
				nhmi.setSharepic(mNewsHome.getSharepic());
				moduleItem = nhmi;
				mShareUtil = new ShareUtils(nhmi,
						mContext);
				openShare(mContext.getWindow().getDecorView(), nhmi);
			}
		});
	}

	/**
	 * Binds rows straight from the activity's mNewsHome and paging flags, so callers refresh it
	 * through showData instead of passing data in; activityThis is handed to each row's video
	 * controller.
	 */
	class SubscriptionAdapter extends BaseAdapter {
		private SlideSubscriptionDetailActivity activityThis;

		public SubscriptionAdapter(SlideSubscriptionDetailActivity slideSubscriptionDetailActivity) {
			this.activityThis = slideSubscriptionDetailActivity;
		}

		@Override
		public int getCount() {
			// 容错处理，当服务器返回的数据格式有问题时
			if (mNewsHome == null || mNewsHome.getList() == null
					|| mNewsHome.getList().isEmpty()) {
				return 0;
			}
			if (!getMoreList) {// 刷新获取的数据
				return mNewsHome.getList().size();
			}
			if (hasMore) {
				return mNewsHome.getList().size();
			} else {
				return mNewsHome.getList().size();
			}
		}

		@Override
		public NewsHomeModuleItem getItem(int position) {
			// Reads mNewsHome without a null check; getCount returning 0 for a missing feed keeps
			// the list from asking for items.
			return mNewsHome.getList().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			if (!getMoreList) {// 刷新获取的数据
				// A recycled view without a tag, or with a load-more holder that lacks this path's
				// views, is inflated again instead of being cast.
				if (convertView == null || convertView.getTag() == null
						|| ((ListHolder) convertView.getTag()).type == null) {
					listHolder = new ListHolder();
					convertView = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.item_news_hot_video, null);
					listHolder.titlePic = (ImageView) convertView
							.findViewById(R.id.iv_text);
					listHolder.title = (TfTextView) convertView
							.findViewById(R.id.video_title);
					listHolder.gradual = (ImageView) convertView
							.findViewById(R.id.iv_gradual);
					listHolder.imgTime = (TfTextView) convertView
							.findViewById(R.id.video_time);

					listHolder.ic = (ImageView) convertView
							.findViewById(R.id.video_live_ic);
					listHolder.length = (TfTextView) convertView
							.findViewById(R.id.live_length);
					listHolder.shareIcon = (ImageView) convertView
							.findViewById(R.id.video_item_share);
					listHolder.type = (TfTextView) convertView
							.findViewById(R.id.video_type);
					listHolder.leftSide = (ImageView) convertView
							.findViewById(R.id.video_item_left);
					listHolder.mVideoView = (VideoView) convertView
							.findViewById(R.id.content_video_view);
					listHolder.mVideoViewController = (VideoViewController) convertView
							.findViewById(R.id.content_video_controller);
					listHolder.mVideoLoadingView = convertView
							.findViewById(R.id.content_video_viewll);
					listHolder.mVideoRL = (RelativeLayout) convertView
							.findViewById(R.id.content_video_rl);

					convertView.setTag(listHolder);
				} else {
					listHolder = (ListHolder) convertView.getTag();
				}

				// Each bind replaces the listener, so a recycled view shares the item at its
				// current position; the captured position is looked up again at tap time.
				listHolder.shareIcon
						.setOnClickListener(new View.OnClickListener() {
							@Override
							@Instrumented
							public void onClick(View v) {
								VdsAgent.onClick(this, v);
								moduleItem = mNewsHome
										.getList().get(position);
								NewsHomeModuleItem nhmi = mNewsHome
										.getList().get(position);
								mShareUtil = new ShareUtils(
										mNewsHome.getList()
												.get(position), mContext);
								openShare(mContext
										.getWindow().getDecorView(), nhmi);
							}
						});

				// Cover and gradient are sized to 16:9 of the screen width; for example
				// mScreenWidth 1080 gives 1080 * 9 / 16 = 607 pixels after integer division.
				RelativeLayout.LayoutParams titlePicParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						mContext.mScreenWidth * 9 / 16);
				RelativeLayout.LayoutParams gradualParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						mContext.mScreenWidth * 9 / 16);
				listHolder.titlePic.setLayoutParams(titlePicParams);
				listHolder.gradual.setLayoutParams(gradualParams);
				listHolder.titlePic.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageUtils.LOADER.displayImage(AppUtils
						.fullUrl(mNewsHome.getList().get(position)
								.getTitlepic()), listHolder.titlePic,
						ImageUtils.OPTIONS);

				// The video icon and duration appear only when filelength is non-empty, and that
				// icon is what starts inline playback below.
				if (mNewsHome.getList().get(position).getFilelength() == null
						|| mNewsHome.getList().get(position).getFilelength()
								.equals("")) {
					listHolder.ic.setVisibility(View.GONE);
					listHolder.length.setVisibility(View.GONE);
				} else {
					listHolder.ic.setVisibility(View.VISIBLE);
					listHolder.length.setVisibility(View.VISIBLE);
					listHolder.length.setText(mNewsHome.getList()
							.get(position).getFilelength());
				}

				listHolder.title.setTypeface(typeFace);
				// The tag text and its left marker are hidden when keyboard, its text, or that
				// text is empty.
				if (mNewsHome.getList().get(position).getKeyboard() == null
						|| mNewsHome.getList().get(position).getKeyboard()
								.getText() == null
						|| mNewsHome.getList().get(position).getKeyboard()
								.getText().equals("")) {
					listHolder.type.setVisibility(View.GONE);
					listHolder.leftSide.setVisibility(View.GONE);
				} else {
					listHolder.type.setVisibility(View.VISIBLE);
					listHolder.leftSide.setVisibility(View.VISIBLE);
					listHolder.type.setText(mNewsHome.getList().get(position)
							.getKeyboard().getText());
				}
				listHolder.title.setText(HtmlUtils
						.unescape(mNewsHome.getList().get(position).getTitle()));
				// timeDiff returns "newtime" for items more than three days old, and the absolute
				// newsdate is shown in place of a relative label.
				String timeLabel = timeDiff(mNewsHome.getList().get(position)
						.getNewstime());
				if (timeLabel.equals("newtime")) {
					listHolder.imgTime.setText(mNewsHome.getList()
							.get(position).getNewsdate());
				} else {
					listHolder.imgTime.setText(timeLabel);
				}

				// Opening an item first stops the inline video so it does not keep playing behind
				// the new screen.
				convertView.setOnClickListener(new OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						closeVideo();
						openNews(mNewsHome.getList().get(position));
					}
				});

				// The inline player is reset hidden on each bind and sized to the same 16:9 box as
				// the cover, so a recycled row does not show another item's player.
				listHolder.mVideoView.setVisibility(View.GONE);
				listHolder.mVideoViewController.setVisibility(View.GONE);
				listHolder.mVideoViewController
						.setmControllerType(VideoViewController.ControllerType.SmallController);
				listHolder.mVideoViewController.getLayoutParams().height = mScreenWidth * 9 / 16;
				listHolder.mVideoViewController.getLayoutParams().width = mScreenWidth;
				listHolder.mVideoView
						.setmRootViewHeight(mScreenWidth * 9 / 16);
				listHolder.mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);
				listHolder.mVideoViewController.setActivity_Content(this.activityThis);
				listHolder.mVideoViewController
						.setPlayerControl(listHolder.mVideoView);

				final NewsHomeModuleItem data = mNewsHome.getList()
						.get(position);

				// A recycled row whose player is still running is paused and hidden, since its
				// holder now shows a different item.
				if (listHolder.mVideoView.isPlaying()) {
					listHolder.mVideoView.pause();
					listHolder.mVideoView.setVisibility(View.GONE);
					listHolder.mVideoViewController.setVisibility(View.GONE);
				}

				// The icon gets a new listener on each bind; building it also installs completion
				// and prepared listeners on this row's VideoView, replacing the previous ones.
				listHolder.ic
						.setOnClickListener(new MyBaoliaoOnClickListener(
								listHolder.mVideoView,
								listHolder.mVideoViewController,
								listHolder.mVideoRL, mNewsHome.getList().get(position).getTitle(),
								data.getVideourl(), listHolder.mVideoLoadingView, position));
			} else {// 更多的数据
				if (hasMore) {
					// A reused view keeps whatever holder it carries; a holder from the refresh
					// path also works here, because this path reads only fields that both kinds of
					// holder set.
					if (convertView != null&&convertView.getTag() !=null) {
						listHolder = (ListHolder) convertView.getTag();
					} else {
						listHolder = new ListHolder();
						convertView = LayoutInflater.from(parent.getContext())
								.inflate(R.layout.item_news_hot_video, null);
						listHolder.titlePic = (ImageView) convertView
								.findViewById(R.id.iv_text);
						listHolder.title = (TfTextView) convertView
								.findViewById(R.id.video_title);
						listHolder.gradual = (ImageView) convertView
								.findViewById(R.id.iv_gradual);
						listHolder.imgTime = (TfTextView) convertView
								.findViewById(R.id.video_time);
						listHolder.ic = (ImageView) convertView
								.findViewById(R.id.video_live_ic);
						listHolder.length = (TfTextView) convertView
								.findViewById(R.id.live_length);
						listHolder.shareIcon = (ImageView) convertView
								.findViewById(R.id.video_item_share);
						convertView.setTag(listHolder);
					}
					RelativeLayout.LayoutParams titlePicParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							mContext.mScreenWidth * 9 / 16);
					RelativeLayout.LayoutParams gradualParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							mContext.mScreenWidth * 9 / 16);
					listHolder.titlePic.setLayoutParams(titlePicParams);
					listHolder.gradual.setLayoutParams(gradualParams);
					listHolder.titlePic.setScaleType(ImageView.ScaleType.FIT_XY);
					ImageUtils.LOADER.displayImage(AppUtils
							.fullUrl(mNewsHome.getList().get(position)
									.getTitlepic()), listHolder.titlePic,
							ImageUtils.OPTIONS);
					listHolder.title.setTypeface(typeFace);

					listHolder.title.setText(HtmlUtils
							.unescape(mNewsHome.getList().get(position).getTitle()));
					String timeLabel = timeDiff(mNewsHome.getList().get(position)
							.getNewstime());
					if (timeLabel.equals("newtime")) {
						listHolder.imgTime.setText(mNewsHome.getList()
								.get(position).getNewsdate());
					} else {
						listHolder.imgTime.setText(timeLabel);
					}

					convertView.setOnClickListener(new OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							closeVideo();
							openNews(mNewsHome.getList().get(position));
						}
					});

					// This share handler passes moduleItem, just set to the row's item, to
					// openShare.
					listHolder.shareIcon
							.setOnClickListener(new View.OnClickListener() {
								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									moduleItem = mNewsHome.getList()
											.get(position);
									mShareUtil = new ShareUtils(
											mNewsHome.getList()
													.get(position), mContext);
									openShare(mContext.getWindow()
											.getDecorView(), moduleItem);
								}
							});

					if (mNewsHome.getList().get(position).getFilelength() == null
							|| mNewsHome.getList().get(position).getFilelength()
									.equals("")) {
						listHolder.ic.setVisibility(View.GONE);
						listHolder.length.setVisibility(View.GONE);
					} else {
						listHolder.ic.setVisibility(View.VISIBLE);
						listHolder.length.setVisibility(View.VISIBLE);
						listHolder.length.setText(mNewsHome.getList()
								.get(position).getFilelength());
					}
				} else {// 没有更多
					if (position == mNewsHome.getList().size()) {
						convertView = LayoutInflater.from(parent.getContext())
								.inflate(R.layout.item_news_hot_video, null);
					} else {
						if (convertView == null||convertView.getTag() ==null) {
							listHolder = new ListHolder();
							convertView = LayoutInflater.from(parent.getContext())
									.inflate(R.layout.item_news_hot_video, null);
							listHolder.titlePic = (ImageView) convertView
									.findViewById(R.id.iv_text);
							listHolder.title = (TfTextView) convertView
									.findViewById(R.id.video_title);
							listHolder.gradual = (ImageView) convertView
									.findViewById(R.id.iv_gradual);
							listHolder.imgTime = (TfTextView) convertView
									.findViewById(R.id.video_time);
							listHolder.ic = (ImageView) convertView
									.findViewById(R.id.video_live_ic);
							listHolder.length = (TfTextView) convertView
									.findViewById(R.id.live_length);
							listHolder.shareIcon = (ImageView) convertView
									.findViewById(R.id.video_item_share);
							convertView.setTag(listHolder);
						} else {
							listHolder = (ListHolder) convertView.getTag();
						}

						RelativeLayout.LayoutParams titlePicParams = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT,
								mContext.mScreenWidth * 9 / 16);
						RelativeLayout.LayoutParams gradualParams = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT,
								mContext.mScreenWidth * 9 / 16);

						listHolder.titlePic.setLayoutParams(titlePicParams);
						listHolder.gradual.setLayoutParams(gradualParams);
						listHolder.titlePic.setScaleType(ImageView.ScaleType.FIT_XY);
						ImageUtils.LOADER.displayImage(AppUtils
								.fullUrl(mNewsHome.getList().get(position)
										.getTitlepic()), listHolder.titlePic,
								ImageUtils.OPTIONS);
						listHolder.title.setTypeface(typeFace);
						listHolder.title.setText(HtmlUtils.unescape(mNewsHome.getList()
								.get(position).getTitle()));

						String timestr = timeDiff(mNewsHome.getList()
								.get(position).getNewstime());
						if (timestr.equals("newtime")) {
							listHolder.imgTime.setText(mNewsHome.getList()
									.get(position).getNewsdate());
						} else {
							listHolder.imgTime.setText(timestr);
						}

						convertView.setOnClickListener(new OnClickListener() {
							@Override
							@Instrumented
							public void onClick(View v) {
								VdsAgent.onClick(this, v);
								closeVideo();
								openNews(mNewsHome.getList().get(position));
							}
						});

						listHolder.shareIcon
								.setOnClickListener(new View.OnClickListener() {
									@Override
									@Instrumented
									public void onClick(View v) {
										VdsAgent.onClick(this, v);
										moduleItem = mNewsHome.getList()
												.get(position);
										mShareUtil = new ShareUtils(
												mNewsHome.getList().get(
														position), mContext);
										// This branch calls openShare with the decor view only;
										// mShareUtil and moduleItem are still set to the row's
										// item first.
										openShare(mContext.getWindow()
												.getDecorView());

									}
								});

						if (mNewsHome.getList().get(position).getFilelength() == null
								|| mNewsHome.getList().get(position)
										.getFilelength().equals("")) {
							listHolder.ic.setVisibility(View.GONE);
							listHolder.length.setVisibility(View.GONE);
						} else {
							listHolder.ic.setVisibility(View.VISIBLE);
							listHolder.length.setVisibility(View.VISIBLE);
							listHolder.length.setText(mNewsHome.getList()
									.get(position).getFilelength());
						}

					}
				}
			}
			return convertView;
		}
	}

	/**
	 * Row view cache stored as the view tag. The refresh path fills every field; the load-more
	 * paths leave type, leftSide and the four video fields null, and the refresh path uses a null
	 * type to spot such a holder.
	 */
	private class ListHolder {
		ImageView titlePic;
		ImageView gradual;
		TfTextView title;
		TfTextView imgTime;
		ImageView ic;
		TfTextView length;
		TfTextView type;
		ImageView shareIcon;
		ImageView leftSide;
		VideoView mVideoView;
		VideoViewController mVideoViewController;
		View mVideoLoadingView;
		RelativeLayout mVideoRL;
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
		if (!getMoreList) {
			// An empty body on refresh is only logged; the current list and cache stay as they
			// were.
			if (response == null || response.toString().trim().equals("")) {
				LogUtils.log("404");
			} else {
				mSubscriptionListJson = response.toString();
				mNewsHome = JsonUtils.fromJson(
						mSubscriptionListJson, NewsHome.class);
				shareURL = mNewsHome.getShare_url();
				if (mNewsHome.getList() == null
						|| mNewsHome.getList().size() <= 0) {
					LogUtils.log("404");
					page404.setVisibility(View.VISIBLE);// 404
					// The adapter is notified so its count drops to 0 for the empty feed; before
					// the first showData there is no adapter to notify.
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				} else {
					page404.setVisibility(View.GONE);
					showData();
					LogUtils.log("share   " + shareURL);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							playVideo();
						}
					}, 200);
					saveLocalDate();// 缓存
				}
			}
		} else {
			if (response == null || response.toString().trim().equals("")) {
				hasMore = false;
			} else {
				mSubscriptionListJson = response.toString();
				NewsHome morePage = JsonUtils.fromJson(
						mSubscriptionListJson, NewsHome.class);
				// Example: a page with an empty list sets hasMore to false, which sends later
				// getView calls through the hasMore false branch; a page of 10 items grows the
				// list by 10 and keeps hasMore true.
				if (morePage == null || isEmpty(morePage.getList())) {
					hasMore = false;
				} else {
					mNewsHome.getList().addAll(morePage.getList());
					hasMore = true;
				}
			}
			showData();
		}
		subscriptionListview.onRefreshComplete();
	}

	@Override
	protected void saveLocalDate() {
		try {
			// The save time is the current epoch milliseconds, later checked by isFeedCacheFresh.
			// Deleting by classType before saving keeps at most one row per subscription, since
			// each new row gets a random UUID and would not replace the old one by id.
			SerializableObj so = new SerializableObj(
					UUID.randomUUID().toString(), mSubscriptionListJson,
					"subscriptionItem" + subscriptionItem.getAppclassid(), new Date()
							.getTime());
			mContext.mDbUtils.delete(SerializableObj.class, WhereBuilder.b(
					"classType", "=", "subscriptionItem" + subscriptionItem.getAppclassid()));
			mContext.mDbUtils.saveOrUpdate(so);
		} catch (DbException e) {
			LogUtils.log(e.getLocalizedMessage());
		}
	}

	@Override
	protected void onErrorResponse(VolleyError error) {
		// Any failed request, refresh or load-more, closes the header or footer and shows a toast;
		// getMoreList keeps its value until the next request sets it.
		subscriptionListview.onRefreshComplete();
		ToastUtils.show(mContext, "网络不给力,请重试");
	}

	@Override
	public void netChanged() {
		// The dialog is created once and reused. It shows only while a video is playing, AppUtils.isNetworkConnected is
		// true and AppUtils.isWifi is false. Confirming calls playVideo.
		if (isPlaying()) {
			if ((AppUtils.isNetworkConnected(this) && !AppUtils.isWifi(this))) {
				// netChangeDialog is shared with MyBaoliaoOnClickListener, which replaces it with
				// its own dialog on each non-Wi-Fi tap; after that, this method shows that dialog,
				// whose OK button loads the row's video instead of calling playVideo.
				if (this.netChangeDialog == null) {
					LogUtils.log("LiveAll", "1");
					this.netChangeDialog = new InfoMsgHint(this, R.style.MyDialog1);
					this.netChangeDialog.setCanceledOnTouchOutside(false);
					this.netChangeDialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放",
							"取消");
					this.netChangeDialog.setCancleListener(new OnClickListener() {
						public void onClick(View v) {
							SlideSubscriptionDetailActivity.this.netChangeDialog.dismiss();
						}
					});
					this.netChangeDialog.setOKListener(new OnClickListener() {
						public void onClick(View v) {
							SlideSubscriptionDetailActivity.this.netChangeDialog.dismiss();
							SlideSubscriptionDetailActivity.this.playVideo();
						}
					});
				}
				netChangeDialog.show();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the inline video, or pauses the full-screen one, when the screen leaves the
		// foreground.
		closeAllVideo();
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		// Sends the same request as refreshNetDate and shows a toast when AppUtils.isNetworkAvailable(mContext) is false.
		case R.id.activity_retry_view:
			if (AppUtils.isNetworkAvailable(mContext)) {
				hasMore = true;
				getMoreList = false;
				NetUtils
						.getInstance(mContext).getColumnNews(subscriptionItem.getAppclassid(), "",
								mSuccessListener, mErrorListener);
			} else {
				ToastUtils.showShort(mContext, "网络不可用");
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						subscriptionListview.onRefreshComplete();
					}
				}, 500);
			}
			break;
		case R.id.activity_main_live:
			LiveNowActivity.launch(mApplication.getMainActivity(), "1288");
			break;
		case R.id.activity_main_back_img:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	// 时间差异
	private String timeDiff(String newstime) {
		// Both times are formatted to whole seconds and parsed back, so diff is in milliseconds.
		// Example: a diff of 93,720,000 ms gives days 1, hours 2, minutes 2 and the label "1天前";
		// 3,720,000 ms gives "1小时前"; under one minute, or a time in the future, leaves all three
		// at most 0 and the label empty.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// newstime is taken as epoch seconds and parsed as an int.
		long newsSeconds = Integer.parseInt(newstime);
		String newsTimeText = "";
		try {
			Date date = new Date();
			SimpleDateFormat sdf1 = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			String nowText = sdf1.format(date);
			// A zero newstime makes formatData return an empty string, whose parse throws and is
			// caught, giving an empty label.
			newsTimeText = formatData("yyyy-MM-dd HH:mm:ss", newsSeconds);

			Date nowDate = sdf.parse(nowText);
			Date newsDate = sdf.parse(newsTimeText);
			long diff = nowDate.getTime() - newsDate.getTime();
			long days = diff / (1000 * 60 * 60 * 24);
			long hours = (diff - days * (1000 * 60 * 60 * 24))
					/ (1000 * 60 * 60);
			long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
					* (1000 * 60 * 60))
					/ (1000 * 60);

			String ago = "";
			if (days > 0) {
				ago += days + "天前";
			} else if (hours > 0) {
				ago += hours + "小时前";
			} else if (minutes > 0) {
				ago += minutes + "分钟前";
			}
			// More than three days, so four or more, swaps the label for the "newtime" marker;
			// exactly three days still reads "3天前".
			if (days > 3) {
				ago = "newtime";
			}
			return ago;
		} catch (Exception e) {
		}
		return "";
	}

	public static String formatData(String dataFormat, long timestamp) {
		// Formats epoch seconds with the given pattern in the default time zone; for example 1
		// becomes the instant 1000 ms after the epoch. Zero returns an empty string instead of the
		// epoch date.
		if (timestamp == 0) {
			return "";
		}
		long timestampDate = 1000 * timestamp;
		SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
		String result = sdf.format(new Date(timestampDate));
		return result;
	}

	// 跳转
	final void openNews(NewsHomeModuleItem nhmi) {

		// Chooses the detail screen from the item's type string; "stream" and unlisted types open
		// nothing. Outlinks are marked "module" before opening, as the page share does.
		if (nhmi.getType().equals("video")) {
			// 视图 视频
			startAnimActivityByNewsHomeModuleItem(
					NewsVedioContentActivity.class, nhmi);
		} else if (nhmi.getType().equals("album2")) {
			startAnimActivityByNewsHomeModuleItem(
					NewsAlbum2Activity.class, nhmi);
		} else if (nhmi.getType().equals("text")) {
			// 标准文章
			startAnimActivityByNewsHomeModuleItem(
					NewsContentActivity.class, nhmi);
		} else if (nhmi.getType().equals("outlink")) {
			nhmi.setOutLinkType("module");
			startAnimActivityByNewsHomeModuleItem(NewsOutLinkActivity.class,
					nhmi);

		} else if (nhmi.getType().equals("album")) {
			startAnimActivityByNewsHomeModuleItem(NewsAlbumActivity.class,
					nhmi);
		} else if (nhmi.getType().equals("stream")) {

		} else if (nhmi.getType().equals("topic")) {
			// A topic without an appclassid falls back to its labels; topics with a positive num
			// open NewsTopicActivity and the rest open the topic list through mContext.
			if (nhmi.getAppclassid() == null
					|| nhmi.getAppclassid().trim().equals("")) {
				// 专题id为空时用标签代替
				nhmi.setAppclassid(nhmi.getLabels());
			}
			if (nhmi.getNum() > 0) {
				startAnimActivityByNewsHomeModuleItem(NewsTopicActivity.class,
						nhmi);
			} else {
				mContext.startAnimActivityByNewsHomeModuleItem(
						NewsTopicListActivity.class, nhmi);
			}
		}
	}

	@Override
	public void copy2Clip() {
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// Each share sets moduleItem to what it shares: a row, or the page with its shareURL.
		if(moduleItem != null){
			cmb.setText(moduleItem.getTitleurl());
		}else {
			cmb.setText(shareURL);
		}

		ToastUtils.show(this, "已将链接复制进黏贴板");
	}

	public void closeVideo() {
		// Stops the active inline video if one was ever started, and requests user-chosen portrait
		// for this activity either way.
		if (mFragVideoView != null) {
			mFragVideoView.pause();
			mFragVideoView.stopPlayback();
			mFragVideoView.setVisibility(View.GONE);
			mFragVideoViewController.setVisibility(View.GONE);
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Orientation is judged from the current display size, width greater than height meaning
		// landscape. Nothing happens unless an inline video was loaded and its controller is
		// visible.
		int width = mWindow.getDefaultDisplay().getWidth();
		int height = mWindow.getDefaultDisplay().getHeight();
		// 列表内视频可见时切换全屏/小屏播放
		if (mFragVideoView != null && mFragVideoView.getVideoURI() != null
				&& mFragVideoViewController.getVisibility() == View.VISIBLE) {
			if (width > height) {
				this.titleBar.setVisibility(View.GONE);
				LogUtils.log("onconfig   " + videoPosition);
				// Playback moves by path and position: the inline player is stopped and the
				// full-screen player loads videoPath and seeks to where the inline one was.
				int position = this.mFragVideoView.getCurrentPosition();
				this.isFullScreen = true;
				this.subscriptionListview.setVisibility(View.GONE);

				this.mFullVideoRL.setVisibility(View.VISIBLE);
				this.mFullVideoViewController
						.setmControllerType(VideoViewController.ControllerType.FullScrennController);
				this.mFullVideoViewController.setVisibility(View.VISIBLE);
				this.mFullVideoView.setVisibility(View.VISIBLE);
				this.mFullVideoViewController.setLive(false);
				this.mFullVideoView.setmRootViewHeight(mScreenWidth);
				this.mFullVideoView
						.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);
				if (mFragVideoView.isPlaying()) {

					mFragVideoView.pause();
					mFragVideoView.stopPlayback();
					mFullVideoView
							.setVideoPath(this.videoPath);
					mFullVideoView.seekTo(position);
				} else {
					// When the inline video was paused, the controller's full-screen toggle runs
					// 500 ms after the full-screen player is loaded.
					mFragVideoView.stopPlayback();
					mFullVideoView.setVideoPath(this.videoPath);
					mFullVideoView.seekTo(position);
					mHandler.postDelayed(new Runnable() {
						public void run() {
							SlideSubscriptionDetailActivity.this.mFullVideoViewController.setStartOrPauseByClickFullScrennButton();
						}
					}, 500);
				}
				// Volume is closed and audio focus requested in both landscape cases.
				mFullVideoViewController.closeVolume();
				AudioFocusUtils.requestFocus();
				this.mFullVideoViewController
						.setTitle(this.videoTitle);
				this.mFullVideoViewController.changeView();
			} else {
				// Back in portrait the hand-off reverses: the full-screen position is read before
				// that player stops, and the row's player loads the same path and seeks there;
				// only the paused case toggles the row's controller after 500 ms.
				this.isFullScreen = false;
				this.titleBar.setVisibility(View.VISIBLE);
				int position = mFullVideoView.getCurrentPosition();
				if (mFullVideoView.isPlaying()) {
					mFullVideoView.pause();
					mFullVideoView.stopPlayback();

					mFullVideoRL.setVisibility(View.GONE);
					mFullVideoView.setVisibility(View.GONE);
					mFullVideoViewController.setVisibility(View.GONE);
					mFullVideoViewController.hideDialog();
					this.mFragVideoView.setVisibility(View.VISIBLE);
					this.mFragVideoViewController.setVisibility(View.VISIBLE);
					mFragVideoView
							.setVideoPath(this.videoPath);
					mFragVideoView.seekTo(position);
					this.subscriptionListview.setVisibility(View.VISIBLE);

				} else {
					mFullVideoView.pause();
					mFullVideoView.stopPlayback();

					mFullVideoRL.setVisibility(View.GONE);
					mFullVideoView.setVisibility(View.GONE);
					mFullVideoViewController.setVisibility(View.GONE);
					mFullVideoViewController.hideDialog();
					this.mFragVideoView.setVisibility(View.VISIBLE);
					this.mFragVideoViewController.setVisibility(View.VISIBLE);
					mFragVideoView
							.setVideoPath(this.videoPath);
					mFragVideoView.seekTo(position);
					mHandler.postDelayed(new Runnable() {
						public void run() {
							SlideSubscriptionDetailActivity.this.mFragVideoViewController.setStartOrPause();
						}
					}, 500);
					this.subscriptionListview.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	// 列表内小窗视频播放
	class MyBaoliaoOnClickListener implements OnClickListener {

		/**
		 * Per-row state captured at bind time: the row's player views, its video URL, title and
		 * index in the list.
		 */
		VideoView mVideoView;
		VideoViewController mVideoViewController;
		RelativeLayout mVideoRL;
		String mPath;
		View mLoadingVIew;
		int mPosition;
		String mTitle;

		public MyBaoliaoOnClickListener(VideoView mVideoView,
				VideoViewController mVideoViewController,
				RelativeLayout mVideoRL, String mTitle, String mPath, View mLoadingVIew,
				int mPosition) {
			super();
			// The completion and prepared listeners are installed when the listener is built, not
			// when tapped: completion hides the row's video area and finishes the controller, and
			// preparation starts it.
			LogUtils.log("MyBaoliaoOnClickListener   " + mPosition);
			this.mVideoView = mVideoView;
			this.mVideoViewController = mVideoViewController;
			this.mVideoRL = mVideoRL;
			this.mPath = mPath;
			this.mLoadingVIew = mLoadingVIew;
			this.mPosition = mPosition;
			this.mTitle = mTitle;
			mVideoView
					.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(
								IMediaPlayer iMediaPlayer) {
							mVideoRL.setVisibility(View.GONE);
							mVideoViewController.finishMediaPlayer();
						}
					});

			mVideoView
					.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(IMediaPlayer iMediaPlayer) {
							mVideoViewController.start();
						}
					});
		}

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			LogUtils.log("MyBaoliaoOnClickListenerOnclick   " + mPosition);
			// videoPosition is recorded even when offline; elsewhere in this class it only appears
			// in a log line.
			videoPosition = mPosition;
			// Any previously active inline video is paused and hidden first, whether or not this
			// tap can play.
			if (mFragVideoView != null) {
				mFragVideoView.pause();
				mFragVideoView.setVisibility(View.GONE);
				mFragVideoViewController.setVisibility(View.GONE);
			}
			if (!AppUtils.isNetworkAvailable(mContext)) {
				ToastUtils.showShort(mContext, "网络环境发生变化,当前无网络");
			} else {
				// These fields switch to this row before the Wi-Fi check, so rotation and
				// closeVideo act on this row even if the dialog is then cancelled.
				mFragVideoView = mVideoView;
				mFragVideoViewController = mVideoViewController;
				mFragVideoRL = mVideoRL;
				videoPath = mPath;
				videoTitle = mTitle;
				// When AppUtils.isWifi(mContext) is false, playback waits for the user to confirm in a dialog.
				// Otherwise it starts after 100 ms with the volume closed and this row set as the
				// share target.
				if (!AppUtils.isWifi(mContext)) {
					// A new dialog is built on every non-Wi-Fi tap and stored in netChangeDialog,
					// replacing any dialog netChanged created.
					netChangeDialog = new InfoMsgHint(mContext, R.style.MyDialog1);
					netChangeDialog.setCanceledOnTouchOutside(false);
					netChangeDialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
					netChangeDialog.setCancleListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							netChangeDialog.dismiss();
						}
					});
					netChangeDialog.setOKListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							netChangeDialog.dismiss();
							mVideoRL.setVisibility(View.VISIBLE);
							mVideoView.setVisibility(View.VISIBLE);
							mVideoViewController.setVisibility(View.VISIBLE);
							mVideoView.setVideoLayout(VideoView
									.VIDEO_LAYOUT_ORIGIN);
							mVideoView.setVideoPath(mPath, null, false);
							mVideoViewController.setPlayerControl(mVideoView);
							mVideoViewController
									.setLive(false);
							AudioFocusUtils.requestFocus();
							mVideoViewController.setTitle(mTitle);
						}
					});
					netChangeDialog.show();
				} else {
					// Only the Wi-Fi path sets the row as the share target through setShareUtil.
					setShareUtil(mNewsHome.getList()
									.get(mPosition));
					mVideoViewController.closeVolume();
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							mVideoRL.setVisibility(View.VISIBLE);
							mVideoView.setVisibility(View.VISIBLE);
							mVideoViewController.setVisibility(View.VISIBLE);
							mVideoView.setVideoLayout(VideoView
									.VIDEO_LAYOUT_ORIGIN);
							mVideoView.setVideoPath(mPath, null, false);
							mVideoViewController.setPlayerControl(mVideoView);
							mVideoViewController
									.setLive(false);
							AudioFocusUtils.requestFocus();
							mVideoViewController.setTitle(mTitle);
						}
					}, 100);
				}
			}
		}
	}

	public void setShareUtil(NewsHomeModuleItem nhmi) {
		// Replaces mShareUtil for the given item without touching moduleItem, so copy2Clip still
		// copies the previous share target.
		mShareUtil = new ShareUtils(nhmi, this);
	}

	@Override
	public void onBackPressed() {
		if (isFullScreen) {
			fullScrenntoSamll();
		} else {
			super.onBackPressed();
		}
	}

	public void playVideo() {
		// Only logs; it is scheduled 200 ms after each refreshed non-empty response and called
		// from netChanged's dialog.
		LogUtils.log("playVideo   slidesub");
	}
	public void closeAllVideo() {
		// Acts on one player at most: a playing inline video is stopped and hidden; otherwise a
		// playing full-screen video is only paused and stays visible.
		if (mFragVideoView != null && mFragVideoView.isPlaying()) {
			mFragVideoView.pause();
			mFragVideoView.stopPlayback();
			mFragVideoView.setVisibility(View.GONE);
			mFragVideoViewController.setVisibility(View.GONE);
		} else if (mFullVideoView != null && mFullVideoView.isPlaying()) {
			mFullVideoView.pause();
		}
	}

	public boolean isPlaying() {
		// True while either player is playing; netChanged uses it to decide whether to warn about
		// mobile data.
		if ((mFragVideoView != null && mFragVideoView.isPlaying())
				|| (mFullVideoView != null && mFullVideoView.isPlaying())) {
			return true;
		} else {
			return false;
		}
	}
}
