/*
 * Shows one live notice: a header with the trailer's picture, time, title and intro, a reserve
 * toggle that stores or deletes the trailer and sets or cancels its alarm, a share button, and a
 * list built from the lookback response whose items play video through MyBaoliaoOnClickListener.
 * The trailer comes either from the launch intent or, given only an id, from a network fetch whose
 * listener $8 fills trailerBean and then calls initNoticeView. Rotating the screen moves playback
 * between a small player and a full-screen player at the same position. Player state lives in
 * static fields shared with the static listener class, and mActivity points at the most recently
 * created instance.
 */
package com.velralix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.velralix.base.BaseVideoActivity;
import com.velralix.base.BaseViewHolder;
import com.velralix.bean.HomeLive;
import com.velralix.bean.LookbackBean;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.VoLiveRoomObj;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.LookbackAdapter2;
import com.velralix.ui.fragment.MainLiveFragment;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.ui.view.TfTextView;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AlarmUtils;
import com.velralix.utils.AppUtils;
import com.velralix.utils.AudioFocusUtils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.LogUtils;
import com.velralix.utils.ShareUtils;
import com.velralix.utils.ToastUtils;

import java.util.List;

import org.json.JSONObject;

import tv.danmaku.ijk.media.widget.VideoView;

public class LiveNoticeActivity2 extends BaseVideoActivity implements View.OnClickListener {
    private TfTextView activity_live_notice_time;
    private TfTextView activity_live_notice_title;
    private TfTextView activity_live_notice_conetn;
    private LinearLayout activity_live_notice_parent;
    private Typeface typefaceSin;
    private ImageView imageBack;
    private ImageView mImgReserve;
    RelativeLayout noticeActionRl;
    /**
     * Seeded from the intent, false when absent as after an id-only launch, flipped by onClick and
     * mirrored by setReserveImg.
     */
    private boolean isReserve = false;
    /**
     * Null after an id-only launch until $8 finds a match; the header fields, share info and
     * reserve row all read from it.
     */
    HomeLive.TrailerBean trailerBean;
    private static final String HOMELIVETRAILERBEAN_KEY = "HOMELIVETRAILERBEAN_KEY";
    private static final String ISRESERVE_KEY = "ISRESERVE_KEY";
    /**
     * The presence of this extra makes onCreate take the network path.
     */
    public static final String VOLIVEROOMOBJ_ID_KEY = "VoLiveRoomObj_ID_key";

    // 数据视图
    private View viewHead;
    private ListView mListView;
    private ImageView imageViewBackground;
    int mLastVisibleItem = 2;

    // 视频播放
    private View mFullVideoRL;
    /**
     * Shown only in landscape by onConfigurationChanged; $10 reaches it through the
     * package-private field.
     */
    VideoView mFullVideoView;
    VideoViewController mFullVideoViewController;

    /**
     * Static and set only by the trailer overload of launch, so it holds the fragment from the
     * last such launch even after this page ends.
     */
    public static MainLiveFragment mainLiveFragment = null;
    /**
     * Assigned in initNoticeView and null until the page is built, which onConfigurationChanged
     * checks.
     */
    private WindowManager mWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is static, so each new instance takes over for every listener and player that
        // reads it.
        mActivity = this;
        netChangeDialog = null;
        // Parser used by $8 for the live-room response.
        mGson = new Gson();
        setContentView(R.layout.activity_live_notice2);
        // Typeface for the left title text in the header.
        typefaceSin = Typeface.createFromAsset(getAssets(), "FZLTXIHJW--GB1-0.TTF");

        // Both launch overloads add at least one extra, so getExtras is non-null for them; this
        // cast is null for the id-only launch.
        trailerBean = (HomeLive.TrailerBean) getIntent().getExtras().getSerializable(HOMELIVETRAILERBEAN_KEY);
        // getBoolean falls back to false when the key is missing.
        isReserve = getIntent().getExtras().getBoolean(ISRESERVE_KEY);
        // A String extra is Serializable, so the id put by the id-only launch comes back here; the
        // page is then built later by $8.
        if (getIntent().getExtras().getSerializable(VOLIVEROOMOBJ_ID_KEY) != null) {
            String voLiveObjId = (String) getIntent().getExtras().getSerializable(VOLIVEROOMOBJ_ID_KEY);
            LogUtils.log("VOLIVEROOMOBJ_ID_KEY " + voLiveObjId);
            initNetData(voLiveObjId);
        } else {
            // The intent carried the trailer, so the page is built at once.
            initNoticeView();
        }
        LogUtils.log("initNetData end");
    }

    /**
     * Builds the whole page from trailerBean, which must be non-null. It wires the header and the
     * reserve and share buttons, requests the lookback list and binds the full-screen player.
     */
    protected void initNoticeView() {
        mWindow = (WindowManager)mActivity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        activity_live_notice_parent = (LinearLayout) findViewById(R.id.activity_live_notice_parent);
        noticeActionRl = (RelativeLayout) findViewById(R.id.notice_action);

        imageBack = (ImageView) findViewById(R.id.notice_back);
        BaseViewHolder holder = new BaseViewHolder();
        holder.initContentView(this, R.layout.live_notice2);
        // The header is inflated separately because the response handlers attach it either as the
        // list header or directly to the parent layout.
        viewHead = holder.getView();

        imageViewBackground = (ImageView) viewHead.findViewById(R.id.activity_live_notice_titlepic);
        imageViewBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.LOADER.displayImage(trailerBean.getTitlepic(), imageViewBackground, ImageUtils.OPTIONS);

        activity_live_notice_time = (TfTextView) viewHead.findViewById(R.id.activity_live_notice_time);
        // Needs at least 29 characters: the view shows characters 5 to 15, then " -", then
        // everything from index 29 on. A 40-character value gives 11 characters, " -" and its last
        // 11; at exactly 29 the tail is empty. Shorter values leave the view as laid out.
        if (!TextUtils.isEmpty(trailerBean.getDatetime()) && trailerBean.getDatetime().length() >= 29) {
            activity_live_notice_time.setText(trailerBean.getDatetime().substring(5, 16) + " -"
                    + trailerBean.getDatetime().substring(29, trailerBean.getDatetime().length()));
        }
        activity_live_notice_title = (TfTextView) viewHead.findViewById(R.id.activity_live_notice_title);
        activity_live_notice_title.setText(trailerBean.getTitle());
        activity_live_notice_conetn = (TfTextView) viewHead.findViewById(R.id.activity_live_notice_conetn);
        activity_live_notice_conetn.setText(trailerBean.getIntro());
        TextView titleLeftTv = (TextView) viewHead.findViewById(R.id.activity_live_title_txt_left);
        titleLeftTv.setTypeface(typefaceSin);
        TextView titleRightTv = (TextView) viewHead.findViewById(R.id.activity_live_title_txt_right);
        titleRightTv.setOnClickListener(new LiveNoticeActivity2$1(this));

        imageBack.setOnClickListener(new LiveNoticeActivity2$2(this));

        mImgReserve = (ImageView) findViewById(R.id.notice_reserve);
        // Reserve taps go to this activity's onClick.
        mImgReserve.setOnClickListener(this);
        // Shows the icon for the isReserve read in onCreate.
        setReserveImg();
        // 分享
        findViewById(R.id.notice_share).setOnClickListener(new LiveNoticeActivity2$3(this));

        // 获取回看集合数据 并放到相应方法中动态加载
        mListView = (ListView) findViewById(R.id.listview);

        // onSuccessResponse and onErrorResponse use viewHead and mListView, both assigned above
        // this request.
        mNetUtils.getLookback(mSuccessListener, mErrorListener);
        // 设置滑动事件
        mListView.setOnScrollListener(new LiveNoticeActivity2$4(this));

        // 视频播放
        mFullVideoRL = findViewById(R.id.video_view_rl);
        mFullVideoView = (VideoView) findViewById(R.id.content_video_view);
        // The controller drives mFullVideoView once setPlayerControl binds it.
        mFullVideoViewController = (VideoViewController) findViewById(R.id.content_video_controller);
        mFullVideoViewController.setActivity_Content(mActivity);
        mFullVideoViewController.setPlayerControl(mFullVideoView);
        mFullVideoViewController.setOnClickListener(new LiveNoticeActivity2$5(this));

    }

    @Override
    protected void onSuccessResponse(JSONObject response) {
        super.onSuccessResponse(response);
        // Blank means nothing but whitespace after toString.
        if (response != null && !response.toString().trim().equals("")) {
            mFinishBeanList = new Gson().fromJson(response.toString(), LookbackBean.class).getFinish();
            LookbackAdapter2 lookbackAdapter2 = new LookbackAdapter2(this, mFinishBeanList);
            // addHeaderView precedes setAdapter, the order older Android versions require for list
            // header views.
            mListView.addHeaderView(viewHead);
            mListView.setAdapter(lookbackAdapter2);
        } else {
            activity_live_notice_parent.addView(viewHead);
        }
    }

    @Override
    protected void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity_live_notice_parent.addView(viewHead);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback through closeAllVideo.
        closeAllVideo();
    }

    /**
     * Static and shared. onCreate drops the one an earlier page built; netChanged builds it once
     * and reuses it, while each tap in MyBaoliaoOnClickListener replaces it. The dismiss listeners
     * in both places read whichever instance this field holds at click time.
     */
    static InfoMsgHint netChangeDialog;

    @Override
    public void netChanged() {
        if (isPlaying() && AppUtils.isNetworkConnected(this) && !AppUtils.isWifi(this)) {
            if (netChangeDialog == null) {
                LogUtils.log("LiveAll", "1");
                netChangeDialog = new InfoMsgHint(this, R.style.MyDialog1);
                netChangeDialog.setCanceledOnTouchOutside(false);
                netChangeDialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
                netChangeDialog.setCancleListener(new LiveNoticeActivity2$6(this));
                netChangeDialog.setOKListener(new LiveNoticeActivity2$7(this));
            }
            netChangeDialog.show();

        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The query helper is written fully qualified, as the utility class i is imported.
        int id = view.getId();
        // The flag, icon, toast and broadcast change only after the database call returns, so a
        // DbException leaves all of them as they were.
        try {
            if (id == R.id.notice_reserve) {
                if (isReserve) {
                    // Deletes every stored trailer row whose id matches this trailer's.
                    mDbUtils.delete(HomeLive.TrailerBean.class, WhereBuilder.b("id", "==", trailerBean.getId()));
                    AlarmUtils.cancelAlarm(this, trailerBean);
                    isReserve = false;
                    setReserveImg();
                    ToastUtils.show(this, getResources().getString(R.string.reserve_cancle));
                } else {
                    // saveOrUpdate updates an existing row for the trailer instead of adding a
                    // second one.
                    mDbUtils.saveOrUpdate(trailerBean);
                    AlarmUtils.setAlarm(this, trailerBean);
                    isReserve = true;
                    setReserveImg();
                    ToastUtils.show(this, getResources().getString(R.string.reserve_success));
                }
                // Sent after either branch, carrying the new isReserve in the boolean extra for
                // receivers of this action.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.velralix.ui.fragment.LiveFragment.ALARM_CLOCK_MSG").putExtra("alarm_clock_msg_boolean", isReserve));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dereferences mImgReserve, so it is valid only after initNoticeView has found the view.
     */
    private void setReserveImg() {
        if (isReserve) {
            mImgReserve.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_reserve_red));
        } else {
            mImgReserve.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_reserve));
        }
    }

    /**
     * Starts the page with a ready trailer. The fragment goes into a static field rather than the
     * intent.
     */
    public static void launch(Context context, HomeLive.TrailerBean trailerBean, boolean isReserve, MainLiveFragment mainLiveFragment) {
        LiveNoticeActivity2.mainLiveFragment = mainLiveFragment;
        Intent intent = new Intent(context, LiveNoticeActivity2.class);
        intent.putExtra(HOMELIVETRAILERBEAN_KEY, trailerBean);
        intent.putExtra(ISRESERVE_KEY, isReserve);
        context.startActivity(intent);
    }

    /**
     * Starts the page with only an id; trailerBean stays null and isReserve reads false until the
     * fetch started in onCreate resolves the trailer.
     */
    public static void launch(Context context, String voLiveObjId) {
        Intent intent = new Intent(context, LiveNoticeActivity2.class);
        intent.putExtra(VOLIVEROOMOBJ_ID_KEY, voLiveObjId);
        context.startActivity(intent);
    }

    Gson mGson;

    /**
     * Requests the live-room data. $8 searches its trailer list for voLiveObjId and builds the
     * page on a match, while $9 receives failures.
     */
    private void initNetData(final String voLiveObjId) {
        mNetUtils.getLiveHomeText(new LiveNoticeActivity2$8(this, voLiveObjId), new LiveNoticeActivity2$9(this), null, false);
    }

    /**
     * Copies a live-room item into a new TrailerBean field by field, so initNoticeView and sharing
     * work the same for both launch paths. Values of other types become strings: if getIsgood
     * gives 1 the bean stores "1", and newstime goes through String.valueOf. newstext takes the
     * title.
     */
    final HomeLive.TrailerBean changeToTrailer(VoLiveRoomObj voLiveRoomObj) {
        HomeLive.TrailerBean trailerBean = new HomeLive.TrailerBean();
        trailerBean.setCatename(voLiveRoomObj.getCatename());
        trailerBean.setTitlepic(voLiveRoomObj.getTitlepic());
        trailerBean.setTitle(voLiveRoomObj.getTitle());
        trailerBean.setDatetime(voLiveRoomObj.getDatetime());
        trailerBean.setDuration(voLiveRoomObj.getDuration());
        trailerBean.setId(voLiveRoomObj.getId());
        trailerBean.setIntro(voLiveRoomObj.getIntro());
        trailerBean.setIsgood(voLiveRoomObj.getIsgood() + "");
        trailerBean.setNewstext(voLiveRoomObj.getTitle());
        trailerBean.setNewstime(String.valueOf(voLiveRoomObj.getNewstime()));
        trailerBean.setOpen(voLiveRoomObj.getOpen() + "");
        trailerBean.setPagetype(voLiveRoomObj.getPagetype());
        trailerBean.setReviewids(voLiveRoomObj.getReviewids());
        trailerBean.setSharepic(voLiveRoomObj.getSharepic());
        trailerBean.setSid(voLiveRoomObj.getSid());
        trailerBean.setWidepic(voLiveRoomObj.getWidepic());
        trailerBean.setStatus(voLiveRoomObj.getStatus());
        trailerBean.setTimestamp(voLiveRoomObj.getTimestamp());
        trailerBean.setTime(voLiveRoomObj.getTime());
        trailerBean.setStreamurl(voLiveRoomObj.getStreamurl());
        trailerBean.setType(voLiveRoomObj.getType());
        trailerBean.setTitleurl(voLiveRoomObj.getTitleurl());
        return trailerBean;
    }

    // 小窗视频播放的变量
    static VideoView mFragVideoView;
    /**
     * Code here assumes this controller is non-null whenever mFragVideoView is.
     */
    static VideoViewController mFragVideoViewController;
    static RelativeLayout mFragVideoRL;
    /**
     * Lookback entries from onSuccessResponse. Item listeners look up their entry by stored
     * position, so the list must be set before any item is tapped.
     */
    static List<LookbackBean.FinishBean> mFinishBeanList;
    /**
     * onConfigurationChanged reloads this path into whichever player it switches to.
     */
    static String videoPath;
    static String videoTitle;
    /**
     * Set by MyBaoliaoOnClickListener.onClick to the tapped index.
     */
    static int videoPosition;
    /**
     * Cover image shown again when a tap hides the current small player.
     */
    static ImageView mFragImg;
    /**
     * The latest instance from onCreate; the static listeners use it for context, sharing and
     * orientation.
     */
    static LiveNoticeActivity2 mActivity;

    /**
     * Stops and hides the small player when one exists, then always requests user portrait.
     */
    public void closeVideo() {
        if (mFragVideoView != null) {
            mFragVideoView.pause();
            mFragVideoView.stopPlayback();
            mFragVideoView.setVisibility(View.GONE);
            mFragVideoViewController.setVisibility(View.GONE);
        }
        // Orientation is set on mActivity, the latest instance, which need not be this one.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before initNoticeView has built the page there is nothing to rotate.
        if (mWindow == null) {
            return;
        }
        int screenWidth = -1, screenHeight = -1;
        Display display = mWindow.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        // Read from the player being left and passed to seekTo on the other.
        int position = 0;
        if (mFragVideoView == null || mFragVideoView.getVideoURI() == null
                || mFragVideoViewController.getVisibility() != View.VISIBLE) {

        } else if (screenWidth > screenHeight) {
            LogUtils.log("onconfig   " + videoPosition);
            position = mFragVideoView.getCurrentPosition();
            // The list hides while the full player is up and reappears on the way back.
            mListView.setVisibility(View.GONE);
            mFullVideoRL.setVisibility(View.VISIBLE);
            mFullVideoViewController.setmControllerType(VideoViewController.ControllerType.FullScrennController);
            mFullVideoViewController.setVisibility(View.VISIBLE);
            mFullVideoView.setVisibility(View.VISIBLE);
            mFullVideoViewController.setLive(false);
            mFullVideoView.setmRootViewHeight(mActivity.mScreenWidth);
            mFullVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);
            // A playing clip keeps playing in the full player. A paused clip is loaded too, and
            // $10 pauses it 500 ms later so it stays paused.
            if (mFragVideoView.isPlaying()) {
                mFragVideoView.pause();
                mFragVideoView.stopPlayback();
                mFullVideoView.setVideoPath(videoPath);
                mFullVideoView.seekTo(position);
            } else {
                mFragVideoView.stopPlayback();
                mFullVideoView.setVideoPath(videoPath);
                mFullVideoView.seekTo(position);
                mHandler.postDelayed(new LiveNoticeActivity2$10(this), 500L);
            }
            mFullVideoViewController.closeVolume();
            AudioFocusUtils.requestFocus();
            mFullVideoViewController.setTitle(videoTitle);
            mFullVideoViewController.changeView();
            mFullVideoViewController.setGONE();
            mActivity.setRightFinsh(false);
        } else {
            // The full player's position is read before it stops, and the clip then reloads in the
            // small player.
            position = mFullVideoView.getCurrentPosition();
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
                mFragVideoView.seekTo(position);
                mListView.setVisibility(View.VISIBLE);
            } else {
                // Same hand-back, but $11 pauses the small player 500 ms later so a paused clip
                // stays paused.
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
                mFragVideoView.seekTo(position);
                mHandler.postDelayed(new LiveNoticeActivity2$11(this), 500L);
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True while the full-screen container is visible, that is, while playback is in the full
     * player.
     */
    public boolean isNeedChange() {
        return mFullVideoRL.getVisibility() == View.VISIBLE;
    }

    /**
     * Replaces the share helper; item listeners call this before playback so sharing targets the
     * tapped clip.
     */
    public void setShareUtil(NewsHomeModuleItem item) {
        mShareUtil = new ShareUtils(item, this);
    }

    public void playVideo() {
        LogUtils.log("playVideo   livenotice");
    }

    /**
     * Stops at most one player per call. A playing small player is paused, stopped and hidden.
     * Only when it is not playing is a playing full player paused, and that one stays loaded and
     * visible. Idle players are left alone.
     */
    public void closeAllVideo() {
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
        // && binds tighter than ||, so this is true when either player exists and is playing.
        return mFragVideoView != null && mFragVideoView.isPlaying() || mFullVideoView != null && mFullVideoView.isPlaying();
    }

    // 多个对象公用该视频播放事件点击
    public static class MyBaoliaoOnClickListener implements View.OnClickListener {
        /**
         * Views and data of one list item: its player, controller, container, clip path, loading
         * view, title and image.
         */
        VideoView mVideoView;
        VideoViewController mVideoViewController;
        RelativeLayout mVideoRL;
        String mPath;
        View mLoadingVIew;

        /**
         * Index into mFinishBeanList; it must be in range when onClick or $4 looks the entry up.
         */
        int mPosition;
        String mTitle;
        ImageView imgPic;

        /**
         * Registers completion and prepared listeners on the item's player as soon as the listener
         * is built, before any tap.
         */
        public MyBaoliaoOnClickListener(VideoView videoView, VideoViewController videoViewController,
                RelativeLayout videoRL, String title, String path, View loadingView, int position, ImageView imgPic) {
            LogUtils.log("MyBaoliaoOnClickListener   " + position);
            this.mVideoView = videoView;
            this.mVideoViewController = videoViewController;
            this.mVideoRL = videoRL;
            this.mPath = path;
            this.mLoadingVIew = loadingView;
            this.mPosition = position;
            this.mTitle = title;
            this.imgPic = imgPic;
            mVideoView.setOnCompletionListener(new LiveNoticeActivity2$MyBaoliaoOnClickListener$1(this));
            mVideoView.setOnPreparedListener(new LiveNoticeActivity2$MyBaoliaoOnClickListener$2(this));
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            LogUtils.log("MyBaoliaoOnClickListenerOnclick   " + mPosition);
            videoPosition = mPosition;
            if (mFragVideoView != null) {
                mFragVideoView.pause();
                mFragVideoView.setVisibility(View.GONE);
                mFragVideoViewController.setVisibility(View.GONE);
                // mFragImg must be non-null whenever mFragVideoView is.
                mFragImg.setVisibility(View.VISIBLE);
            }

            if (!AppUtils.isNetworkAvailable(mActivity)) {
                ToastUtils.showShort(mActivity, "网络环境发生变化,当前无网络");
            } else if (!AppUtils.isWifi(mActivity)) {
                // Each tap builds a new dialog, so netChanged later reuses this one with this
                // item's $3 and $4 handlers instead of building its own.
                netChangeDialog = new InfoMsgHint(mActivity, R.style.MyDialog1);
                netChangeDialog.setCanceledOnTouchOutside(false);
                netChangeDialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
                netChangeDialog.setCancleListener(new LiveNoticeActivity2$MyBaoliaoOnClickListener$3(this));
                netChangeDialog.setOKListener(new LiveNoticeActivity2$MyBaoliaoOnClickListener$4(this));
                netChangeDialog.show();
            } else {
                // Builds the share item from the tapped entry and marks it as video; $4 repeats
                // these steps after the mobile-data prompt.
                LookbackBean.FinishBean finishBean = mFinishBeanList.get(mPosition);
                NewsHomeModuleItem newsHomeModuleItem = new NewsHomeModuleItem();
                newsHomeModuleItem.setId(finishBean.getId());
                newsHomeModuleItem.setTitle(finishBean.getTitle());
                newsHomeModuleItem.setTitleurl(finishBean.getTitleurl());
                newsHomeModuleItem.setSharedPic(finishBean.getSharepic());
                newsHomeModuleItem.setTitlepic(finishBean.getTitlepic());
                newsHomeModuleItem.setO_cmsid(finishBean.getReviewids());
                newsHomeModuleItem.setType("video");
                mActivity.setShareUtil(newsHomeModuleItem);
                mVideoViewController.closeVolume();
                // The no-argument Handler posts to the current thread's looper, here the UI thread
                // that delivers clicks.
                new Handler().postDelayed(new LiveNoticeActivity2$MyBaoliaoOnClickListener$5(this), 100L);
            }
        }
    }
}
