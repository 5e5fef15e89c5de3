/*
 * Shows a live-stream home screen inside MainActivity. A network response is parsed with Gson into
 * live beans and trailers: live beans with a non-zero isgood fill a vertical list, and the rest
 * fill a LiveGallery carousel. The first trailer is pinned to a header with reserve, share and
 * copy actions, and the remaining trailers fill a second list. Inline clips are started by the
 * static MyBaoliaoOnClickListener, which shares the playing view, path and title with the fragment
 * through static fields, and onConfigurationChanged moves that clip to a full-screen VideoView in
 * landscape and back in portrait. A second player (mVideoView with its controller, loading views
 * and mobile-data dialogs) streams mData's URL, with videoPlay, onCompletion and the IMediaPlayer
 * callbacks coordinating through isSetVideoPath, isWifiToTraffic and isPlaying.
 */
package com.velralix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iss.view.pulltorefresh.PullToRefreshBase;
import com.iss.view.pulltorefresh.PullToRefreshScrollView;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.velralix.b.ShareInfo;
import com.velralix.base.BaseFragment;
import com.velralix.bean.HomeLive;
import com.velralix.bean.LiveChat;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.c.OnItemClickListener;
import com.velralix.c.ScreenListener;
import com.velralix.e.LiveGallery;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.LiveNoticeActivity2;
import com.velralix.ui.activity.LiveNowActivity;
import com.velralix.ui.activity.LookLiveActivity;
import com.velralix.ui.activity.MainActivity;
import com.velralix.ui.activity.MultipleLiveActivity;
import com.velralix.ui.activity.items.NewsContentActivity;
import com.velralix.ui.adapter.LiveItemAdapter;
import com.velralix.ui.adapter.LiveNoticeAdapter;
import com.velralix.ui.adapter.LiveNoticePeopleAdapter;
import com.velralix.ui.adapter.LiveNowChatAdapter;
import com.velralix.ui.dialog.HorizontalLoginDialog;
import com.velralix.ui.dialog.LoginDialog;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.ui.view.TfTextView;
import com.velralix.ui.view.WrapContentLinearLayoutManager;
import com.velralix.ui.view.video.AdvertViewController;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AlarmUtils;
import com.velralix.utils.AppUtils;
import com.velralix.utils.AudioFocusUtils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.LogUtils;
import com.velralix.utils.ShareUtils;
import com.velralix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

public class LiveFragment extends BaseFragment implements Handler.Callback, View.OnClickListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener {
    private String TAG = "LiveFragment";
    public static final String VOLIVEROOMOBJ_KEY = "VoLiveRoomObj_key";
    public static final String VOLIVEROOMOBJ_ID_KEY = "VoLiveRoomObj_ID_key";

    private Context mContext;
    /**
     * Static, which lets the static nested MyBaoliaoOnClickListener reach the host activity;
     * onAttach overwrites it with the activity each instance is attached to.
     */
    public static MainActivity mActivity;
    private View rootView;

    private RecyclerView mRecyclerView;
    private LiveGallery mLiveGalleryViewPage;
    private ViewPager mViewPage;
    private LinearLayout mViewPagerContainer;
    private LinearLayout viewGrouplinear;
    private WrapContentLinearLayoutManager mLLManger;
    private LiveItemAdapter liveItemAdapter;
    /**
     * Whether the header trailer is reserved. The reserve button and the local broadcast set it,
     * setReserveImg reads it, and every trailer opened through LiveNoticeActivity2 receives this
     * same value, not only the header one.
     */
    boolean isReserve = false;
    List<HomeLive.TrailerBean> trailerBeanList;// 预告列表
    /**
     * Static so MyBaoliaoOnClickListener can index it by its stored position; each successful load
     * replaces it with a new list.
     */
    static List<HomeLive.LiveBean> isgoodGallery;// 精彩画廊列表
    private LinearLayout fragment_live_all_day_retry;// 加载失败视图
    private TfTextView livingTitle;
    private TfTextView mainTitle;
    private TfTextView firstTime;
    private TfTextView firstTitle;
    private WrapContentLinearLayoutManager mLLMangerLive;
    private RecyclerView liveListview;// 精彩画廊
    private RecyclerView yugaolListview;// 预告列表
    private LiveNoticeAdapter liveNoticeAdapter;// 预告列表适配器
    private ImageView firstYugaoTitllePic;// 第一条的titlePIc
    ImageView notice_reserve;// 预约

    /**
     * After onSuccessResponse it holds the last bean iterated; with an empty live list it keeps
     * whatever it held before.
     */
    HomeLive.LiveBean items = null;


    private Typeface typeFace;
    private Typeface typefaceSin;
    private List<HomeLive.LiveBean> liveBeanList;
    private PullToRefreshScrollView mPullToRefreshScrollView;// 刷新
    private LinearLayoutManager mLLManager;
    private Timer timer;
    private MyTimerTask timerTask;
    private boolean isHideByInput = false;
    private boolean isHideByZoom = false;
    /**
     * The inline player in use, kept with the three static fields below. MyBaoliaoOnClickListener
     * swaps all four together 100 ms after a tap, and closeVideo, closeAllVideo and
     * onConfigurationChanged act on whichever set is current.
     */
    static VideoView mFragVideoView;
    static VideoViewController mFragVideoViewController;
    static RelativeLayout mFragVideoRL;
    static ImageView mFragPic;
    private GestureDetector mGestureDetector;
    private WindowManager mWindow;
    private LinearLayoutManager mLLDiscussManager;
    private RecyclerView mDiscussRecycler;
    private ScrollView scrollView;

    private List<LiveChat> mDataChat;

    /**
     * 滑动中途音量值
     */
    private int mVolume = -1;

    private int mMaxVolume;
    private AudioManager mAM;
    private RelativeLayout mRLRootView;
    android.widget.VideoView mVideoViewAdvert;
    private int advertTime;
    private String advertURI;
    private String clickThroughURI;
    AdvertViewController mVideoViewAdvertController;
    private LinearLayout mLLRootView;

    ImageView mImgLoading;
    LinearLayout mLLLoading;

    private int mLastVisibleItem = 2;
    private EditText video_controller_danmu_edit;
    private TextView video_controller_danmu_edit_num;
    private RelativeLayout video_controller_input_danmu;
    private TextView video_controller_send;
    InfoMsgHint notSetPathDialog;
    InfoMsgHint setPathDialog;

    private BroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;
    VideoViewController mVideoController;
    public VideoView mVideoView;
    private EditText mEditQuestion;
    private Button mBtnQuestion;
    android.widget.ImageView isPlay;

    private RelativeLayout mRLParent;

    private TfTextView mTxtTitle;

    private TfTextView mTxtTime;

    private ImageView mImgLogo;

    private RelativeLayout mRLHead;

    private RelativeLayout mRLBottom;

    private android.widget.ImageView mImgZoom;

    private RelativeLayout mRLDiscuess;

    private android.widget.ImageView mImgTriangle;

    private RelativeLayout mRLMessage;

    private Animation mTriangleOut;

    private Animation mTriangleIn;

    private InputMethodManager mIMManager;

    private Handler mHandler;

    private int mRLParentHeight = 0;

    private TfTextView mTxtIntro;

    private LiveNoticePeopleAdapter mPeopleAdapter;

    private LiveNowChatAdapter mLiveNowChatAdapter;

    private LinearLayout mLLLine;

    private View mViewRedLine;

    /**
     * True once mVideoView has been given mData's stream URL; from then on videoPlay only resumes
     * playback instead of loading the URL again.
     */
    boolean isSetVideoPath = false;

    /**
     * While true, onInfo and onPrepared pause mVideoView and onPlay goes through videoPlay instead
     * of starting directly; the OK button of setPathDialog and the Wi-Fi resume branch in
     * videoPlay set it back to false.
     */
    boolean isWifiToTraffic = false;

    private RelativeLayout mRLLoading;

    private LoginDialog mLoginDialog;

    private boolean isBan = false;

    private android.widget.ImageView mImgBack;

    private HorizontalLoginDialog mHorizontalLoginDialog;

    boolean isPlaying = false;

    private android.widget.ImageView mImgShare;
    ScreenListener screenListener;

    private boolean isCanSendMsg = false;

    private LinearLayout mLLRetry;

    private View mLoadingView;

    HomeLive.TrailerBean bean;
    VideoViewController mFullVideoViewController;

    private View mFullVideoRL;

    private VideoView mFullVideoView;
    /**
     * Index of the last tapped inline clip. MyBaoliaoOnClickListener writes it before any network
     * check, and the scroll listener in onSuccessResponse uses it to decide when to close the
     * clip; videoPath and videoTitle are what onConfigurationChanged loads into whichever player
     * it shows.
     */
    static int videoPosition;
    static String videoPath;
    static String videoTitle;
    private boolean isFirstNetChange = false;
    private View bottomRL;

    IDanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;
    HomeLive.LiveBean mData;
    private Gson mGson;
    private Socket mSocket;
    private String mVoLiveObjId;
    private boolean isAdverPlay = false;
    private long mAdvertNoewSeek = -1L;

    /**
     * Rebuilt on every non-Wi-Fi tap of an inline clip; static because the nested listener that
     * owns it has no fragment instance.
     */
    static InfoMsgHint netChangeDialog;

    /**
     * Ignores msg.what: any message pauses mVideoView when screenListener reports the screen off.
     * screenListener is created only in initVideoListener, so no message may arrive before that
     * call.
     */
    private Handler mHandlerTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (screenListener.isScreenOff()) {
                if (mVideoView != null) {
                    mVideoView.pause();
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields come from getActivity(); the cast means the host must be a MainActivity, or
        // attaching throws ClassCastException.
        mContext = getActivity();
        mActivity = ((MainActivity) getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // container must be non-null because its context is used for the inflater; the view is
        // inflated without a parent and returned for the fragment to attach.
        rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_live, null);
        // initView must run first, because initListVIewData toggles the retry view and the
        // pull-to-refresh view that initView binds.
        initView();
        initListVIewData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only while both fields are null keeps a repeated onStart from adding a
        // second receiver for the same action.
        if (localBroadcastManager == null && broadcastReceiver == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.velralix.ui.fragment.LiveFragment.ALARM_CLOCK_MSG");
            intentFilter.setPriority(Integer.MAX_VALUE);
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // The notice page's reserve toggle sends its new state.
                        isReserve = bundle.getBoolean("alarm_clock_msg_boolean");
                        setReserveImg();
                    }
                }
            };
            localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onStart; both checks cover the case where onStart never
        // registered anything.
        if (localBroadcastManager != null && broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }

    private void initView() {

        // onConfigurationChanged reads the default display size from this WindowManager to tell
        // landscape from portrait.
        mWindow = (WindowManager) mActivity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // typefaceSin goes to the trailer list adapter, and typeFace to the titles, the live list
        // adapter and the header title; both are loaded from assets each time the view is built.
        typefaceSin = Typeface.createFromAsset(mActivity.getAssets(), "FZLTXIHJW--GB1-0.TTF");
        typeFace = Typeface.createFromAsset(mActivity.getAssets(), "FZLTZCHJW--GB1-0.TTF");
        mLoadingView = rootView.findViewById(R.id.activity_loading_view);

        fragment_live_all_day_retry = (LinearLayout) rootView.findViewById(R.id.fragment_live_all_day_retry);
        fragment_live_all_day_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Shows the loading view and hides the retry view before requesting again;
                // onSuccessResponse hides the loading view once data arrives, while
                // onErrorResponse shows the retry view again.
                mLoadingView.setVisibility(View.VISIBLE);
                fragment_live_all_day_retry.setVisibility(View.GONE);

                refreshNetDate();
            }
        });

        mViewPage = (ViewPager) rootView.findViewById(R.id.gallery_viewpager);
        mViewPagerContainer = (LinearLayout) rootView.findViewById(R.id.gallery_viewpager_layout);
        viewGrouplinear = (LinearLayout) rootView.findViewById(R.id.viewGrouplinear);
        livingTitle = (TfTextView) rootView.findViewById(R.id.liveing_title);
        mainTitle = (TfTextView) rootView.findViewById(R.id.main_hotvideo_title);
        mainTitle.setTypeface(typeFace);
        livingTitle.setTypeface(typeFace);
        mPullToRefreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.mPullRefreshScrollView);

        // 下拉刷新
        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A pull from the top is the only refresh gesture, and every refresh runs the same full
        // reload through refreshNetDate.
        com.iss.view.pulltorefresh.a.LoadingLabels.init(mPullToRefreshScrollView);
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                refreshNetDate();
            }
        });


        // 全屏顶部区
        mFullVideoRL = rootView.findViewById(R.id.video_view_rl);
        // 全屏视频显示区
        mFullVideoView = (VideoView) rootView.findViewById(R.id.content_video_view);
        // The landscape player: onConfigurationChanged makes its container, view and controller
        // visible when the display is wider than tall and hides them otherwise.
        mFullVideoViewController = (VideoViewController) rootView
                .findViewById(R.id.content_video_controller);
        mFullVideoViewController.setActivity_Content(mActivity);
        mFullVideoViewController.setPlayerControl(mFullVideoView);
        // Tapping anywhere on the full-screen controller brings its controls back into view.
        mFullVideoViewController.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mFullVideoViewController.show();
            }
        });
        bottomRL = rootView.findViewById(R.id.bottom_rl);
    }

    /**
     * Caches the inner ScrollView before refreshing, so later scroll calls have a target; nothing
     * happens until initView has bound the pull-to-refresh view.
     */
    public void slideUp() {
        if (mPullToRefreshScrollView != null) {
            scrollView = mPullToRefreshScrollView.getRefreshableView();
            refresh();
        }
    }

    /**
     * Puts the pull-to-refresh view into its refreshing state; the listener registered in initView
     * is what calls refreshNetDate when a refresh starts.
     */
    @Override
    public void refresh() {
        LogUtils.log("LiveAllDay", "refresh");
        if (mPullToRefreshScrollView != null) {
            mPullToRefreshScrollView.setRefreshing();
        }

    }

    private void initListVIewData() {
        // When AppUtils.isNetworkAvailable(mApplication) is false, no request is made. The retry view replaces the
        // content; tapping it shows loading and calls refreshNetDate again.
        if (AppUtils.isNetworkAvailable(mApplication)) {
            refreshNetDate();
        } else {
            fragment_live_all_day_retry.setVisibility(View.VISIBLE);
            mPullToRefreshScrollView.setVisibility(View.GONE);
        }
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
        // With a network, the request is made with an empty flag; without one, no request is sent
        // and the current views stay as they are.
        if (AppUtils.isNetworkAvailable(mContext)) {
            getNetData("");
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 500L);
        }
    }

    final void getNetData(String mflag) {
        // The flag is passed straight through with the success and error listeners; every caller
        // here passes an empty string.
        mNetUtils.getLiveHome(mflag, mSuccessListener, mErrorListener);
    }

    @Override
    protected void loadMoreNetDate() {
    }

    @Override
    protected void onSuccessResponse(JSONObject object) {
        // The refresh header is closed first so a pull gesture never stays spinning, then the
        // retry view is hidden and the content and scroll view are shown.
        if (mPullToRefreshScrollView != null) {
            mPullToRefreshScrollView.onRefreshComplete();
        }
        scrollView = mPullToRefreshScrollView.getRefreshableView();
        fragment_live_all_day_retry.setVisibility(View.GONE);
        mPullToRefreshScrollView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        Gson gson = new Gson();
        // The JSONObject is turned back into a string and parsed as HomeLive. getLive and
        // getTrailer are iterated and indexed without null checks, so the response must carry both
        // arrays.
        HomeLive lives = gson.fromJson(object.toString(), HomeLive.class);
        liveBeanList = lives.getLive();
        trailerBeanList = lives.getTrailer();


        List<HomeLive.LiveBean> isgoodPerson = new ArrayList<HomeLive.LiveBean>();
        isgoodGallery = new ArrayList<HomeLive.LiveBean>();
        for (HomeLive.LiveBean liveBean : liveBeanList) {
            items = liveBean;
            // Example: isgood 0 puts the bean into the carousel list isgoodPerson; any other
            // value, such as 1, puts it into isgoodGallery for the vertical list.
            if (liveBean.getIsgood() != 0) {
                isgoodGallery.add(liveBean);
            } else {
                isgoodPerson.add(liveBean);
            }
        }
        liveListview = (RecyclerView) rootView.findViewById(R.id.live_listview);
        // A new layout manager is attached on every load, whereas the trailer list keeps the one
        // set on its first load.
        mLLMangerLive = new WrapContentLinearLayoutManager(mLiveActivity, LinearLayoutManager.VERTICAL, false);
        liveListview.setLayoutManager(mLLMangerLive);

        // 填充精彩画廊
        if (isgoodGallery != null && isgoodGallery.size() > 0) {
            // The adapter is replaced only when the gallery is non-empty. An empty gallery takes
            // the previous adapter off, so no row of the earlier list stays shown.
            liveItemAdapter = new LiveItemAdapter(isgoodGallery, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Every route first stops inline playback. The item copies the bean id into
                    // both id and o_cmsid; id "1288" switches mainLiveFragment to page 1 instead
                    // of opening an activity, pagetype "studio" opens MultipleLiveActivity, isugc
                    // 1 opens LookLiveActivity with the title, and anything else opens
                    // LiveNowActivity. getId must be non-null for the equals call.
                    closeVideo();
                    NewsHomeModuleItem item = new NewsHomeModuleItem();
                    HomeLive.LiveBean bean = isgoodGallery.get(position);
                    item.setTitle(bean.getTitle());
                    item.setTitlepic(bean.getTitlepic());
                    item.setTitleurl(bean.getTitleurl());
                    item.setLivepage(bean.getPagetype());
                    item.setLivestatus("live");
                    item.setId(bean.getId());
                    item.setO_cmsid(bean.getId());
                    if (item.getId().equals("1288")) {
                        mActivity.mainLiveFragment.changeFragment(1);
                    } else {
                        if ("studio".equals(item.getLivepage())) {
                            MultipleLiveActivity.launch(mActivity, item.getO_cmsid(), true);
                        } else if (bean.getIsugc() == 1) {
                            LookLiveActivity.launch(mActivity, item.getO_cmsid(), bean.getTitle());
                        } else {
                            LiveNowActivity.launch(mActivity, item.getO_cmsid());
                        }
                    }

                }
            }, mActivity, this, typeFace);
            liveListview.setAdapter(liveItemAdapter);
        } else {
            liveListview.setAdapter(null);
        }
        // 填充精彩轮播图
        if (isgoodPerson != null && isgoodPerson.size() > 0) {
            // viewGrouplinear is emptied before the new LiveGallery receives it, so views added
            // for an earlier load are gone before the new carousel starts.
            viewGrouplinear.removeAllViews();
            mViewPagerContainer.setVisibility(View.VISIBLE);
            mLiveGalleryViewPage = new LiveGallery(mContext, mViewPagerContainer, mViewPage, viewGrouplinear,
                    isgoodPerson);
            mLiveGalleryViewPage.start();
            mLiveGalleryViewPage.setOnItemClickListener(new LiveGallery.OnLiveClickListener() {
                @Override
                public void onClick(HomeLive.LiveBean liveBean) {
                    // Same routing as the list click above, but the tapped bean comes from the
                    // carousel directly instead of by position.
                    closeVideo();
                    NewsHomeModuleItem item = new NewsHomeModuleItem();
                    HomeLive.LiveBean bean = liveBean;
                    item.setTitle(bean.getTitle());
                    item.setTitlepic(bean.getTitlepic());
                    item.setTitleurl(bean.getTitleurl());
                    item.setLivepage(bean.getPagetype());
                    item.setLivestatus("live");
                    item.setId(bean.getId());
                    item.setO_cmsid(bean.getId());
                    if (item.getId().equals("1288")) {
                        mActivity.mainLiveFragment.changeFragment(1);
                    } else {
                        if ("studio".equals(item.getLivepage())) {
                            MultipleLiveActivity.launch(mActivity, item.getO_cmsid(), true);
                        } else if (bean.getIsugc() == 1) {

                            LookLiveActivity.launch(mActivity, item.getO_cmsid(), bean.getTitle());
                        } else {
                            LiveNowActivity.launch(mActivity, item.getO_cmsid());
                        }
                    }
                }
            });

        } else {
            // With no carousel beans the whole pager container is hidden.
            mViewPagerContainer.setVisibility(View.GONE);
        }

        // 填充预告：没有预告时不显示首条预告，下面的列表为空
        rootView.findViewById(R.id.first_rl).setVisibility(trailerBeanList.isEmpty() ? View.GONE : View.VISIBLE);
        if (!trailerBeanList.isEmpty()) {
            // Reading index 0 is guarded by the isEmpty check above; an empty trailer list leaves
            // the header hidden and its views unbound.
            bean = trailerBeanList.get(0);
            firstYugaoTitllePic = (ImageView) rootView.findViewById(R.id.yugao_first_titlepic);
            RelativeLayout firstRl = (RelativeLayout) rootView.findViewById(R.id.first_rl);

            firstYugaoTitllePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The header picture is center-cropped, so a wide or tall source fills the frame and
            // is trimmed at the edges.
            ImageUtils.LOADER.displayImage(bean.getTitlepic(), firstYugaoTitllePic, ImageUtils.OPTIONS);
            firstTime = (TfTextView) rootView.findViewById(R.id.first_time);
            firstTitle = (TfTextView) rootView.findViewById(R.id.first_title);
            firstTitle.setTypeface(typeFace);
            notice_reserve = (ImageView) rootView.findViewById(R.id.fragment_notice_reserve);
            ImageView shareView = (ImageView) rootView.findViewById(R.id.fragment_notice_share);

            // The first trailer is pinned to the header and kept in bean for reserve, share, copy and
            // click.
            bean = trailerBeanList.get(0);

            String date = bean.getDatetime();
            if (!TextUtils.isEmpty(date)) {
                // Strings longer than 29 chars are shortened: chars 5 to 15, then " -", then
                // everything from index 29. Example: a 35-char value shows 11 chars, " -", and its
                // last 6 chars; a value of 29 chars or fewer, null or empty, is set unchanged.
                if (date.length() > 29) {
                    firstTime.setText(date.substring(5, 16) + " -" + date.substring(29, date.length()));
                } else {
                    firstTime.setText(date);
                }
            } else {
                firstTime.setText(date);
            }
            firstTitle.setText(bean.getTitle());
            notice_reserve.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The flag and icon flip only after the database call returns. If DbException is
                    // thrown, isReserve and the icon stay as they were. Cancel deletes rows whose id
                    // matches the header trailer; reserve saves the bean itself.
                    try {
                        if (isReserve) {// 取消预约
                            mActivity
                                    .getmDbUtils()
                                    .delete(HomeLive.TrailerBean.class,
                                            WhereBuilder.b("id", "==", bean.getId()));
                            AlarmUtils.cancelAlarm(mActivity, bean);
                            isReserve = false;
                            setReserveImg();
                            ToastUtils.show(mActivity, getResources().getString(R.string.reserve_cancle));
                        } else {
                            mActivity.getmDbUtils().saveOrUpdate(bean);
                            AlarmUtils.setAlarm(mActivity, bean);
                            isReserve = true;
                            setReserveImg();
                            ToastUtils.show(mActivity, getResources().getString(R.string.reserve_success));

                        }
                    } catch (DbException e1) {
                        e1.printStackTrace();

                    }
                }
            });
            // Wraps the header trailer in an anonymous ShareInfo whose getters read bean when
            // called; both setters do nothing and getIcontype always returns 1. The new ShareUtils
            // is stored in mShareUtil before openShare1 is called with the window's decor view.
            shareView.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (bean != null) {
                        ShareInfo itemSharedUtils = new ShareInfo() {

                            @Override
                            public String getTitle() {
                                return bean.getTitle();
                            }

                            @Override
                            public String getShareTitle() {
                                return bean.getTitle();
                            }

                            @Override
                            public String getTitleurl() {
                                return bean.getTitleurl();
                            }

                            @Override
                            public String getTitlepic() {
                                return bean.getTitlepic();
                            }

                            @Override
                            public String getSharedPic() {
                                return bean.getSharepic();

                            }

                            @Override
                            public String getIntro() {
                                return bean.getIntro();

                            }

                            @Override
                            public void setSharedPic(String sharedPic) {
                            }

                            @Override
                            public String getShareIntro() {
                                return bean.getIntro();
                            }

                            @Override
                            public void setSharedTitle(String sharedTitle) {
                            }

                            @Override
                            public String getType() {
                                return bean.getType();
                            }

                            @Override
                            public int getIcontype() {
                                return 1;
                            }
                        };
                        mShareUtil = new ShareUtils(itemSharedUtils, (MainActivity) getActivity());
                        openShare1(getActivity().getWindow().getDecorView());
                    }


                }
            });

            // The picture and the whole header row both open the header trailer through
            // liveOneViewonClick.
            firstYugaoTitllePic.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    liveOneViewonClick(bean);
                }
            });
            firstRl.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    liveOneViewonClick(bean);
                }
            });
        }

        yugaolListview = (RecyclerView) rootView.findViewById(R.id.yugao_listview);


        // The first load sets the layout manager and adapter; later loads keep the layout manager
        // and only build a new adapter over the new list.
        if (liveNoticeAdapter == null) {
            mLLManger = new WrapContentLinearLayoutManager(mLiveActivity, LinearLayoutManager.VERTICAL, false);
            yugaolListview.setLayoutManager(mLLManger);
            if (!trailerBeanList.isEmpty()) {
                // Dropping the header trailer means adapter position p maps to trailer p + 1 of
                // the response. Example: with three trailers, the header shows trailer 0 and the
                // list shows trailers 1 and 2; with one trailer the list is empty.
                trailerBeanList.remove(0);
            }
            liveNoticeAdapter = new LiveNoticeAdapter(trailerBeanList, new OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    // Positions index the same trimmed trailerBeanList given to the adapter.
                    // Pagetype "text" opens NewsContentActivity with type "live"; any other value
                    // opens LiveNoticeActivity2 with the bean and the current isReserve.
                    closeVideo();
                    NewsHomeModuleItem item = new NewsHomeModuleItem();
                    // 是文字预告还是视频预告
                    item.setLivestatus("trailer");
                    item.setLivepage(trailerBeanList.get(position).getPagetype());
                    item.setId(trailerBeanList.get(position).getId());
                    item.setO_cmsid(trailerBeanList.get(position).getId());
                    item.setTitle(trailerBeanList.get(position).getTitle());
                    item.setTitleurl(trailerBeanList.get(position).getTitleurl());
                    item.setTitlepic(trailerBeanList.get(position).getTitlepic());

                    // 文字
                    if ("text".equals(item.getLivepage())) {
                        item.setType("live");
                        mActivity.startAnimActivityByNewsHomeModuleItem(NewsContentActivity.class, item);
                    } else {
                        // 视频
                        LiveNoticeActivity2.launch(mActivity, trailerBeanList.get(position),
                                isReserve, mActivity.mainLiveFragment);
                    }
                }
            }, typefaceSin);
            yugaolListview.setAdapter(liveNoticeAdapter);
        } else {
            // Same removal as the first-time branch. trailerBeanList is a fresh list from this
            // response, so at most one element is removed per load.
            if (!trailerBeanList.isEmpty()) {
                trailerBeanList.remove(0);
            }

            // The list is hidden while the new adapter is built and shown again just before the
            // adapter is set.
            yugaolListview.setVisibility(View.GONE);
            liveNoticeAdapter = new LiveNoticeAdapter(trailerBeanList, new OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    closeVideo();
                    NewsHomeModuleItem item = new NewsHomeModuleItem();
                    // 是文字预告还是视频预告
                    item.setLivestatus("trailer");
                    item.setLivepage(trailerBeanList.get(position).getPagetype());
                    item.setId(trailerBeanList.get(position).getId());
                    item.setO_cmsid(trailerBeanList.get(position).getId());
                    item.setTitle(trailerBeanList.get(position).getTitle());
                    item.setTitleurl(trailerBeanList.get(position).getTitleurl());
                    item.setTitlepic(trailerBeanList.get(position).getTitlepic());
                    // 文字
                    if ("text".equals(item.getLivepage())) {
                        item.setType("live");
                        mActivity.startAnimActivityByNewsHomeModuleItem(NewsContentActivity.class, item);
                    } else {
                        // 视频
                        LiveNoticeActivity2.launch(mActivity, trailerBeanList.get(position),
                                isReserve, mActivity.mainLiveFragment);
                    }
                }
            }, typefaceSin);
            yugaolListview.setVisibility(View.VISIBLE);
            yugaolListview.setAdapter(liveNoticeAdapter);
        }

        // Every successful load scrolls the page back to the top.
        scrollView.smoothScrollTo(0, 0);
        liveListview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.findFirstVisibleItemPosition();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so on older devices scrolling
        // never closes an inline clip.
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // 正在播放的视频item滑出可视范围时关闭视频
                    if ((videoPosition + 1) * (883 - 53) <= scrollY || scrollY <= (videoPosition - 2) * (883 - 53)) {
                        closeVideo();
                    }
                }
            });
        }
    }

    /**
     * Same routing as the trailer list click, for a bean passed in directly; the header picture
     * and header row both use it with the header trailer.
     */
    final void liveOneViewonClick(HomeLive.TrailerBean bean) {
        closeVideo();
        NewsHomeModuleItem item = new NewsHomeModuleItem();
        // 是文字预告还是视频预告
        item.setLivestatus("trailer");
        item.setLivepage(bean.getPagetype());
        item.setId(bean.getId());
        item.setO_cmsid(bean.getId());
        item.setTitle(bean.getTitle());
        item.setTitleurl(bean.getTitleurl());
        item.setTitlepic(bean.getTitlepic());
        // 文字
        if ("text".equals(item.getLivepage())) {
            item.setType("live");
            mActivity.startAnimActivityByNewsHomeModuleItem(
                    NewsContentActivity.class, item);
        } else {
            // 视频
            LiveNoticeActivity2.launch(mActivity, bean,
                    isReserve, mActivity.mainLiveFragment);
        }
    }



    @Override
    protected void onSuccessArrayResponse(JSONArray object) {

    }

    @Override
    protected void onErrorResponse(VolleyError error) {
        // Replaces the content with the retry view, then closes the refresh header; the loading
        // view keeps its current visibility.
        fragment_live_all_day_retry.setVisibility(View.VISIBLE);
        mPullToRefreshScrollView.setVisibility(View.GONE);
        if (mPullToRefreshScrollView != null) {
            mPullToRefreshScrollView.onRefreshComplete();
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message, so as a Handler.Callback it never marks a message as
        // handled.
        final int what = msg.what;
        switch (what) {}
        return false;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Restarts the stream when it ends: shows loading, stops and resets, loads mData's URL
        // again and starts. Setting isSetVideoPath lets a later videoPlay resume instead of
        // reloading; with no mData only the loading view changes.
        mLLLoading.setVisibility(View.VISIBLE);
        if (mVideoView != null && mData != null) {
            isPlaying = true;
            mVideoView.stopPlayback();
            mVideoController.reset();
            mVideoView.setVideoPath(mData.getStreamurl());
            mVideoController.setTitle(mData.getTitle());
            mVideoView.requestFocus();
            mVideoView.start();
            isSetVideoPath = true;
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {

        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Buffering start shows the loading view and buffering end hides it. Independently, while
        // isWifiToTraffic is true, each info event pauses the player and hides loading; returning
        // true marks every event handled.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                mLLLoading.setVisibility(View.VISIBLE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                mLLLoading.setVisibility(View.GONE);
                break;
        }
        LogUtils.log("LiveNow", "onInfo" + isWifiToTraffic);
        if (isWifiToTraffic) {
            isPlaying = false;

            mVideoView.pause();
            mLLLoading.setVisibility(View.GONE);
        }

        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogUtils.log("LiveNow", "onPrepared");
        // Both loading views are hidden only if the loading container was showing. Orientation is
        // then opened to all sensor directions, and isWifiToTraffic pauses the player right after
        // it is ready.
        if (mLLLoading.getVisibility() == View.VISIBLE) {
            mImgLoading.setVisibility(View.GONE);
            mLLLoading.setVisibility(View.GONE);
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        if (isWifiToTraffic) {
            isPlaying = false;
            mVideoView.pause();
        }
    }

    private void initfindViewByIdVideoView(View v) {
        // Binds the player views from v. setVideoSize is called last because it sizes mRLRootView
        // and mVideoView, which must already be bound.
        mLLRootView = (LinearLayout) v.findViewById(R.id.activity_live_now_rootview_ll);
        mRLRootView = (RelativeLayout) v.findViewById(R.id.activity_live_now_rootview);
        mVideoView = (VideoView) v.findViewById(R.id.activity_live_now_videoview);
        mVideoController = (VideoViewController) v
                .findViewById(R.id.activity_live_now_videocontroller);
        mVideoViewAdvert = (android.widget.VideoView) v.findViewById(R.id.live_view_advert);
        mVideoViewAdvertController = (AdvertViewController) v
                .findViewById(R.id.live_video_advert_controller);

        mImgLoading = (ImageView) v.findViewById(R.id.activity_live_now_video_image);
        mLLLoading = (LinearLayout) v.findViewById(R.id.activity_live_now_video_pb);
        // The activity's video_pb and small_video_pb are the same view as mLLLoading, so showing
        // either from the activity shows this spinner.
        mActivity.video_pb = (LinearLayout) v.findViewById(R.id.activity_live_now_video_pb);
        mActivity.small_video_pb = (LinearLayout) v.findViewById(R.id.activity_live_now_video_pb);
        isPlay = (android.widget.ImageView) v.findViewById(R.id.content_video_player);
        setVideoSize();

    }

    protected void initVideoData() {

        // Must run after initfindViewByIdVideoView, since the controllers and players it wires are
        // bound there. mMaxVolume read here is the upper bound used by onVolumeSlide.
        mWindow = (WindowManager) mActivity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        mGestureDetector = new GestureDetector(mContext, new MyGestureListener());
        mAM = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        // 最大音量
        mMaxVolume = mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVideoController.setLive(true);
        mVideoController.setPlayerControl(mVideoView);
        mVideoController.setActivity_Content(mActivity);
        mVideoView.setIsNeedRelease(false);


        mVideoViewAdvertController.setPlayerControl(mVideoViewAdvert);
        mVideoViewAdvertController.setActivity_Content(mActivity);
        // Playback starts here only when mData is already set; otherwise videoPlay waits for the
        // play button or onPlay.
        if (mData != null && mVideoView != null) {
            videoPlay();
        }
    }

    private void initVideoListener() {

        // Must run after initfindViewByIdVideoView, since it registers on mVideoView,
        // mVideoController and isPlay. The screen state callbacks are empty; only isScreenOff is
        // read later, by mHandlerTimer.
        screenListener = new ScreenListener(mContext);
        screenListener.begin(new ScreenListener.ScreenStateListener() {

            @Override
            public void onUserPresent() {

            }

            @Override
            public void onScreenOn() {


            }

            @Override
            public void onScreenOff() {

            }
        });

        // This fragment receives the completion, prepared, info and error events of mVideoView;
        // setKeepScreenOn keeps the display awake while the view is shown.
        mVideoView.setOnCompletionListener(this);
        // 准备好后播放直播
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setKeepScreenOn(true);
        mVideoController.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A tap shows the controls only when they are hidden and the loading image is not
                // on screen.
                if (!mVideoController.isShow()
                        && mImgLoading.getVisibility() != View.VISIBLE) {
                    mVideoController.show();

                }

            }
        });
        mVideoController.setOnVideoConrollerListener(new VideoViewController.OnVideoConrollerListener() {

            @Override
            public void onLock(boolean isLock) {
                // Flips mActivity.isLock whatever value isLock carries, then hands orientation
                // back to the sensor.
                mActivity.isLock = !mActivity.isLock;
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

            @Override
            public void operateCollect(boolean isCollectOperate) {
            }
        });
        mVideoController.setOnVideoPlayOrPauseListener(new VideoViewController.OnVideoPlayOrPauseListener() {

            @Override
            public void onPlay() {

                // 恢复弹幕
                if (mDanmakuView != null && mDanmakuView.isPaused()) {
                    // Danmaku resume runs only when mDanmakuView.isPaused() is true; pause below uses
                    // mDanmakuView.isPrepared().
                    mDanmakuView.resume();
                }

                // A loaded path with no pending mobile-data check resumes directly; otherwise
                // videoPlay decides whether to ask, load or resume.
                if (isSetVideoPath && !isWifiToTraffic) {
                    if (mVideoView != null && !mVideoView.isPlaying()) {
                        isPlaying = true;
                        mVideoView.start();
                    }
                } else {

                    if (mVideoView != null && !mVideoView.isPlaying()) {
                        videoPlay();
                    }

                }
            }

            @Override
            public void onPause() {
                // Pausing clears isPlaying and pauses the danmaku only when it is prepared.
                LogUtils.log("LiveNow", "play_onPause");
                isPlaying = false;
                mVideoView.pause();
                if (mDanmakuView != null && mDanmakuView.isPrepared()) {
                    mDanmakuView.pause();
                }

            }

        });


        // 添加开始播放按钮点击事件
        isPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The button only hides itself and shows the loading view; it does not start
                // playback itself.
                isPlay.setVisibility(View.GONE);
                mLLLoading.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Two paths. If a path was already set, playback resumes. Otherwise the stream URL from mData
     * is loaded first. When AppUtils.isWifi(mContext) is false the user is asked before playing. The not-set
     * path reads mData, so mData must be non-null.
     */
    final void videoPlay() {
        if (isSetVideoPath) {
            // Resume path: without a network nothing happens. On mobile data the dialog asks
            // first, and on Wi-Fi playback resumes at once.
            if (AppUtils.isNetworkAvailable(mContext)) {

                if (!AppUtils.isWifi(mContext)) {

                    // Built once and reused on later calls, so its listeners stay those created
                    // the first time.
                    if (setPathDialog == null) {
                        setPathDialog = new InfoMsgHint(mContext, R.style.MyDialog1);
                        setPathDialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
                        setPathDialog.setCancleListener(new View.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Cancel hides the advert player and its controller, shows the
                                // main player and controller, and shows the isPlay button so the
                                // user can start later.
                                setPathDialog.dismiss();
                                mVideoViewAdvert.setVisibility(View.GONE);
                                mVideoViewAdvertController
                                        .setVisibility(View.GONE);
                                mVideoView.setVisibility(View.VISIBLE);
                                mVideoController.setVisibility(View.VISIBLE);
                                isPlay.setVisibility(View.VISIBLE);
                            }

                        });
                        setPathDialog.setOKListener(new View.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // OK resumes only if the player is not already playing, then
                                // clears isWifiToTraffic.
                                if (mVideoView != null && !mVideoView.isPlaying()) {
                                    isPlaying = true;
                                    mVideoView.start();
                                }
                                if (isWifiToTraffic) {
                                    // Inside this if the flag is true, so the expression yields
                                    // false; the flag always ends false here.
                                    isWifiToTraffic = isWifiToTraffic ? false : true;
                                }
                                setPathDialog.dismiss();

                            }
                        });
                    }
                    setPathDialog.show();


                } else {
                    // On Wi-Fi the player resumes straight away, and a pending mobile-data flag is
                    // cleared only when playback actually starts.
                    if (mVideoView != null && !mVideoView.isPlaying()) {
                        isPlaying = true;
                        mVideoView.start();
                        if (isWifiToTraffic) {
                            isWifiToTraffic = isWifiToTraffic ? false : true;
                        }
                    }
                }

            }
        } else {
            // Not-set path: both loading views are shown first. With no network they stay visible
            // and no path is set.
            mImgLoading.setVisibility(View.VISIBLE);
            mLLLoading.setVisibility(View.VISIBLE);
            // 如果本来没有video_path 先判断手机连接状态
            if (AppUtils.isNetworkAvailable(mContext)) {
                if (!AppUtils.isWifi(mContext)) {
                    // On mobile data the spinners are hidden and any earlier stream is stopped
                    // before the dialog asks.
                    mImgLoading.setVisibility(View.GONE);
                    mLLLoading.setVisibility(View.GONE);
                    mVideoView.stopPlayback();
                    // 显示提示信息窗口
                    if (notSetPathDialog == null) {
                        // Built lazily like setPathDialog. OK loads mData's stream URL at click
                        // time, not at dialog creation.
                        notSetPathDialog = new InfoMsgHint(mContext, R.style.MyDialog1);
                        notSetPathDialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
                        notSetPathDialog.setCancleListener(new View.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                notSetPathDialog.dismiss();
                                mVideoViewAdvert.setVisibility(View.GONE);
                                mVideoViewAdvertController
                                        .setVisibility(View.GONE);
                                mVideoView.setVisibility(View.VISIBLE);
                                mVideoController.setVisibility(View.VISIBLE);
                                isPlay.setVisibility(View.VISIBLE);
                            }

                        });
                        notSetPathDialog.setOKListener(new View.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // OK does the same first load as the Wi-Fi branch below and also
                                // shows the activity's spinner, which is the same view as
                                // mLLLoading.
                                if (mVideoView != null && !mVideoView.isPlaying()) {
                                    // 确认
                                    isPlaying = true;
                                    mVideoView.stopPlayback();
                                    mVideoController.reset();
                                    mVideoView.setVideoPath(mData.getStreamurl());
                                    mVideoController.setTitle(mData.getTitle());
                                    mVideoView.requestFocus();
                                    mVideoView.start();
                                    isSetVideoPath = true;
                                    mActivity.video_pb.setVisibility(View.VISIBLE);
                                }

                                notSetPathDialog.dismiss();
                            }
                        });
                    }
                    notSetPathDialog.show();
                } else {
                    // First play on Wi-Fi: stopPlayback and reset clear any earlier state before
                    // mData's URL is loaded, so mData must be non-null.
                    if (mVideoView != null && !mVideoView.isPlaying()) {
                        // 初次播放
                        isPlaying = true;
                        mVideoView.stopPlayback();
                        mVideoController.reset();
                        mVideoView.setVideoPath(mData.getStreamurl());
                        mVideoController.setTitle(mData.getTitle());
                        mVideoView.requestFocus();
                        mVideoView.start();
                        isSetVideoPath = true;
                    }
                }
            }
        }
    }

    /** 切屏 */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is judged from the display size, not from newConfig: width greater than
        // height counts as landscape. Example: 1920 by 1080 takes the landscape branch, 1080 by
        // 1920 the portrait one.
        int ori = mWindow.getDefaultDisplay().getWidth();
        int heidth = mWindow.getDefaultDisplay().getHeight();
        mActivity.getWindow().getAttributes();
        boolean isLive = mActivity.getIsLive();

        // Nothing changes unless the activity reports live mode and an inline clip exists, has a
        // URI and shows its controller.
        if (!isLive || mFragVideoView == null || mFragVideoView.getVideoURI() == null
                || mFragVideoViewController.getVisibility() != View.VISIBLE)
            return;
        if (ori > heidth) {
            // 横屏
            LogUtils.log("onconfig   " + videoPosition);
            // The activity flag tells other code that this screen is in its full-screen state; the
            // portrait branch sets it back to false.
            mActivity.isLiveAllDayFull = true;
            liveListview.setVisibility(View.GONE);
            mPullToRefreshScrollView.setVisibility(View.GONE);
            // 显示全屏
            mFullVideoRL.setVisibility(View.VISIBLE);
            mFullVideoViewController.setmControllerType(VideoViewController.ControllerType.FullScrennController);
            mFullVideoViewController.setVisibility(View.VISIBLE);
            mFullVideoView.setVisibility(View.VISIBLE);
            mFullVideoViewController.setLive(true);
            // In landscape the root height passed is mScreenWidth and the video is stretched to
            // fill it; inline playback uses a 16:9 height instead.
            mFullVideoView.setmRootViewHeight(mActivity.mScreenWidth);
            mFullVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);

            // Both branches end with the inline view stopped and mFullVideoView playing videoPath;
            // the playing check only adds a pause before stopPlayback. No seek position is passed
            // between the two views.
            if (mFragVideoView.isPlaying()) {

                mFragVideoView.pause();
                mFragVideoView.stopPlayback();

                mFullVideoView.setVideoPath(videoPath);
                mFullVideoView.start();
            } else {
                mFragVideoView.stopPlayback();
                mFullVideoView.setVideoPath(videoPath);
                mFullVideoView.start();
            }
            AudioFocusUtils.requestFocus();
            mFullVideoViewController.setTitle(videoTitle);
            mFullVideoViewController.changeView();
            mFullVideoViewController.setGONE();
            mFullVideoViewController.refreshVolumeIcon();
            mActivity.setRightFinsh(false);

        } else {
            // Portrait reverses the move: the full-screen player is stopped and hidden and the
            // inline view plays videoPath again. The two branches differ only in the order of
            // setLive and setVideoPath.
            mActivity.isLiveAllDayFull = false;
            // 竖屏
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
                mFragVideoViewController.setLive(true);
                mFragVideoView.setVideoPath(videoPath);
                mFragVideoView.start();
                liveListview.setVisibility(View.VISIBLE);
                mPullToRefreshScrollView.setVisibility(View.VISIBLE);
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
                mFragVideoViewController.setLive(true);
                mFragVideoView.start();
                liveListview.setVisibility(View.VISIBLE);
                mPullToRefreshScrollView.setVisibility(View.VISIBLE);
            }

            // After returning to portrait, orientation is opened to all sensor directions again.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    private void setFullScreen(boolean fullScreen) {
        // Turning on sets FLAG_FULLSCREEN through the attributes and adds FLAG_LAYOUT_NO_LIMITS;
        // turning off clears both the same way.
        WindowManager.LayoutParams attrs = mActivity.getWindow().getAttributes();
        if (fullScreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            mActivity.getWindow().setAttributes(attrs);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().setAttributes(attrs);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        }
    }

    private void changeHead(boolean fullScreen) {
        // Full screen hides the logo, head and bottom bars, shows danmaku, hides the controller
        // and closes the portrait login dialog. Leaving it restores the head and logo, shows the
        // bottom bar only while the discussion area is visible, hides danmaku, closes the danmaku
        // input with its keyboard and dismisses the landscape login dialog.
        if (fullScreen) {
            mImgLogo.setVisibility(View.GONE);
            mRLHead.setVisibility(View.GONE);
            mRLBottom.setVisibility(View.GONE);
            if (mDanmakuView != null) {
                mDanmakuView.setVisibility(View.VISIBLE);

            }
            mVideoController.hide();

            if (mLoginDialog != null && mLoginDialog.isShowing()) {

                mLoginDialog.dismiss();

            }
        } else {
            mImgLogo.setVisibility(View.VISIBLE);
            mRLHead.setVisibility(View.VISIBLE);
            if (mRLDiscuess.getVisibility() == View.VISIBLE) {

                mRLBottom.setVisibility(View.VISIBLE);
            }
            if (mDanmakuView != null) {
                mDanmakuView.setVisibility(View.GONE);
            }

            if (video_controller_input_danmu.getVisibility() == View.VISIBLE) {
                hideKeyboard(video_controller_danmu_edit);
                video_controller_input_danmu.setVisibility(View.GONE);
            }
            if (mHorizontalLoginDialog != null
                    && mHorizontalLoginDialog.isShowing()) {

                mHorizontalLoginDialog.dismiss();

            }
        }
    }

    /** 隐藏键盘 */
    public void hideKeyboard(View view) {
        // Hides the keyboard only while the input method is active for some view; the token comes
        // from the given view's window.
        if (mIMManager.isActive()) {
            mIMManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    private void setVideoSize() {
        // Height is computed as mScreenWidth / 16 * 9 in integer math. Example: 1080 / 16 = 67,
        // times 9 gives 603 instead of 607.5; 720 gives exactly 405.
        mRLRootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mActivity.mScreenWidth / 16 * 9));
        mVideoView.setmRootViewHeight(mActivity.mScreenWidth / 16 * 9);
        mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE);

    }

    /** 竖直滑动时调节音量 */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Set in onDown from the view's own coordinates; onScroll compares them with the raw
         * screen coordinates of e2.
         */
        private float downX;
        private float downY;

        @Override
        public boolean onDown(MotionEvent e) {
            downX = e.getX();
            downY = e.getY();
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {

            // Fall back to 0 when the start event is null, so the percent is then measured from
            // the top edge.
            float mOldX = 0;
            float mOldY = 0;
            if (e1 != null) {
                mOldX = e1.getX();
                mOldY = e1.getY();
            }
            int y = (int) e2.getRawY();
            int x = (int) e2.getRawX();
            Display disp = mActivity
                    .getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();
            // A move counts as vertical only when its vertical distance beats the horizontal one
            // by over 100 px. Example: start y 1000, current raw y 520, screen height 1920 gives
            // (1000 - 520) / 1920 = 0.25, so an upward move raises volume.
            if ((Math.abs(y - downY)) > Math.abs((x - downX)) + 100) {
                onVolumeSlide((mOldY - y) / windowHeight);
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * 滑动改变声音大小
     */
    private void onVolumeSlide(float percent) {
        // The base volume is read from AudioManager only while mVolume is -1; later slides reuse
        // that cached base, so each percent is applied to it rather than to the live volume.
        if (mVolume == -1) {
            // 获取当前音量值
            mVolume = mAM.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;
        }

        // Example: max 15, base 6, percent 0.25 gives (int) 3.75 = 3, plus 6 = 9; the result is
        // clamped to 0..max, and flag 0 changes the volume without showing a volume panel.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // 变更声音
        mAM.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }

    /** 设置预约图标 */
    final void setReserveImg() {
        // Needs notice_reserve, which is bound only once a response held at least one trailer.
        if (isReserve) {
            notice_reserve.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_reserve_red));
        } else {
            notice_reserve.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_reserve));
        }
    }

    @Override
    public void copy2Clip() {
        // Copies the header trailer's titleurl; bean is set only after a response with a trailer.
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(bean.getTitleurl());
        ToastUtils.show(mActivity, "已将链接复制进黏贴板");
    }

    /**
     * A per-item click listener for inline clips, holding its own player, controller, container,
     * path, title, position and cover image. Being static, it reaches fragment state only through
     * static fields: mActivity, the mFrag fields, isgoodGallery, videoPosition, videoPath,
     * videoTitle and netChangeDialog.
     */
    public static class MyBaoliaoOnClickListener implements
            View.OnClickListener {

        VideoView mVideoView;

        VideoViewController mVideoViewController;

        View mLoadingVIew;

        int mPosition;

        RelativeLayout mVideoRL;

        String mPath;

        ImageView imgPic;

        String mTitle;

        public MyBaoliaoOnClickListener(VideoView videoView,
                                        VideoViewController videoViewController,
                                        RelativeLayout mFragVideoRL, final String mTitle,
                                        final String mPath, View mLoadingVIew, int position, ImageView imgPic) {
            super();
            this.mVideoView = videoView;
            this.mVideoViewController = videoViewController;
            this.mVideoRL = mFragVideoRL;
            this.mPath = mPath;
            this.mLoadingVIew = mLoadingVIew;
            this.mPosition = position;
            this.mTitle = mTitle;
            this.imgPic = imgPic;
            // The constructor replaces the player's completion and prepared listeners: completion
            // seeks to 0 and starts again, so the clip loops, and prepared sets the title and
            // hides the controls.
            this.mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(IMediaPlayer mp) {

                    mVideoView.seekTo(0);
                    mVideoView.start();
                }
            });
            this.mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(IMediaPlayer mp) {

                    mVideoViewController.setTitle(mTitle);
                    mVideoViewController.hide();
                }
            });

        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);

            // Recorded before any network check, so even a tap that ends in the no-network toast
            // moves the scroll-close window.
            videoPosition = mPosition;

            // Whatever clip was playing is paused and swapped back to its cover image before the
            // new one is handled.
            if (mFragVideoView != null) {
                mFragVideoView.pause();
                mFragVideoView.setVisibility(View.GONE);
                mFragVideoViewController.setVisibility(View.GONE);
                mFragPic.setVisibility(View.VISIBLE);

            }

            if (!AppUtils.isNetworkAvailable(mActivity)) {
                ToastUtils.showShort(mActivity, "网络环境发生变化,当前无网络");
            } else {
                if (!AppUtils.isWifi(mActivity)) {
                    // A new dialog is built on every tap and stored in the static field; touches
                    // outside it do not dismiss it.
                    netChangeDialog = new InfoMsgHint(mActivity, R.style.MyDialog1);
                    netChangeDialog.setCanceledOnTouchOutside(false);
                    netChangeDialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
                    netChangeDialog.setCancleListener(new View.OnClickListener() {

                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            netChangeDialog.dismiss();
                        }

                    });
                    netChangeDialog.setOKListener(new View.OnClickListener() {

                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // mPosition indexes the current isgoodGallery, so it must be within
                            // that list's range when OK is pressed.
                            HomeLive.LiveBean liveBean = isgoodGallery.get(mPosition);
                            NewsHomeModuleItem item = new NewsHomeModuleItem();
                            item.setId(liveBean.getId());
                            item.setTitle(liveBean.getTitle());
                            item.setTitleurl(liveBean.getTitleurl());
                            item.setSharedPic(liveBean.getSharepic());
                            item.setTitlepic(liveBean.getTitlepic());
                            // Unlike the list routing, o_cmsid comes from reviewids here, and type
                            // is "video"; the item becomes the activity's share target.
                            item.setO_cmsid(liveBean.getReviewids());
                            item.setType("video");
                            mActivity.setShareUtil(item);
                            netChangeDialog.dismiss();
                            mVideoViewController.closeVolumeIcon();
                            // After 100 ms this item's views become the shared static mFrag
                            // fields, so closeVideo, closeAllVideo and onConfigurationChanged act
                            // on this clip from then on.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    mFragVideoView = mVideoView;
                                    mFragVideoViewController = mVideoViewController;
                                    mFragVideoRL = mVideoRL;
                                    mFragPic = imgPic;
                                    videoPath = mPath;
                                    videoTitle = mTitle;
                                    mFragPic.setVisibility(View.GONE);
                                    mFragVideoViewController
                                            .setmControllerType(VideoViewController.ControllerType.FullScrennController);
                                    mFragVideoViewController
                                            .setVisibility(View.VISIBLE);
                                    mFragVideoView.setVisibility(View.VISIBLE);
                                    // Inline clips use the same 16:9 height as setVideoSize,
                                    // computed with integer division.
                                    mFragVideoView
                                            .setmRootViewHeight(mActivity.mScreenWidth / 16 * 9);
                                    mFragVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE);

                                    mFragVideoView.setVideoPath(mPath);
                                    mFragVideoView.start();
                                }
                            }, 100);

                        }
                    });
                    netChangeDialog.show();
                } else {
                    // Wi-Fi path: the same share setup and delayed swap as the dialog's OK button,
                    // without asking first.
                    HomeLive.LiveBean liveBean = isgoodGallery.get(mPosition);
                    NewsHomeModuleItem item = new NewsHomeModuleItem();
                    item.setId(liveBean.getId());
                    item.setTitle(liveBean.getTitle());
                    item.setTitleurl(liveBean.getTitleurl());
                    item.setSharedPic(liveBean.getSharepic());
                    item.setTitlepic(liveBean.getTitlepic());
                    item.setO_cmsid(liveBean.getReviewids());
                    item.setType("video");
                    mActivity.setShareUtil(item);
                    mVideoViewController.closeVolumeIcon();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mFragVideoView = mVideoView;
                            mFragVideoViewController = mVideoViewController;
                            mFragVideoRL = mVideoRL;
                            mFragPic = imgPic;
                            videoPath = mPath;
                            videoTitle = mTitle;
                            mFragPic.setVisibility(View.GONE);
                            mFragVideoViewController
                                    .setmControllerType(VideoViewController.ControllerType.FullScrennController);
                            mFragVideoViewController
                                    .setVisibility(View.VISIBLE);
                            mFragVideoView.setVisibility(View.VISIBLE);
                            mFragVideoView
                                    .setmRootViewHeight(mActivity.mScreenWidth / 16 * 9);
                            mFragVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE);
                            mFragVideoView.setVideoPath(mPath);
                            mFragVideoView.start();

                        }
                    }, 100L);
                }
            }
        }

    }

    public void closeVideo() {
        // Stops the shared inline clip and shows its cover, then locks orientation to user
        // portrait; every list, carousel and trailer tap calls this before opening a new screen.
        if (mFragVideoView != null) {
            mFragVideoView.pause();
            mFragVideoView.stopPlayback();
            mFragVideoView.setVisibility(View.GONE);
            mFragVideoViewController.setVisibility(View.GONE);
            mFragPic.setVisibility(View.VISIBLE);
        }
        if (mActivity != null) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        }

    }

    public boolean isNeedChange() {
        // True while the full-screen container is visible, which onConfigurationChanged sets only
        // in landscape.
        return mFullVideoRL.getVisibility() == View.VISIBLE;
    }

    public boolean isPlay() {
        // Reports only the inline player; isPlaying also checks the full-screen one.
        return mFragVideoView != null && mFragVideoView.isPlaying() ? true : false;
    }

    @Override
    public void playVideo() {
        // Only logs; no playback starts here.
        LogUtils.log("playVideo   livefragment");
    }

    @Override
    public void closeAllVideo() {
        // A playing inline clip is stopped and hidden with its cover restored; otherwise a playing
        // full-screen player is only paused and stays visible.
        if (mFragVideoView != null && mFragVideoView.isPlaying()) {
            mFragVideoView.pause();
            mFragVideoView.stopPlayback();
            mFragVideoView.setVisibility(View.GONE);
            mFragVideoViewController.setVisibility(View.GONE);
            mFragPic.setVisibility(View.VISIBLE);
        } else if (mFullVideoView != null && mFullVideoView.isPlaying()) {
            mFullVideoView.pause();
        }
    }

    public boolean isPlaying() {
        // True when either the inline or the full-screen player is playing; the inline one is
        // checked first.
        if ((mFragVideoView != null) && mFragVideoView.isPlaying()) {
            return true;
        } else if ((mFullVideoView != null) && mFullVideoView.isPlaying()) {
            return true;
        } else {
            return false;
        }
    }

    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // Each run posts what = 1 to mHandlerTimer, which ignores the value and only checks
            // the screen state.
            Message message = new Message();
            message.what = 1;
            mHandlerTimer.sendMessage(message);
        }
    }
}
