/*
 * Displays one video news article: news JSON comes from a one-day database cache or from the
 * network, and a bundled HTML template in a WebView draws the page by pulling HTML fragments from
 * the News bridge object. Bridge calls that change the UI are handed to the main thread as
 * messages or runnables. Video plays in a native layer laid over the page: an optional advert in a
 * platform VideoView, then the main clip in an ijk VideoView, sized from the page width and the
 * clip's display scale. Orientation changes switch that layer between inline and fullscreen, and
 * fullscreen gestures adjust volume or seek.
 */
package com.velralix.ui.activity.items;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.socialize.UMShareAPI;
import com.velralix.base.VelralixApplication;
import com.velralix.bean.MyScriptionItem;
import com.velralix.bean.MySubscriptionItem;
import com.velralix.bean.MySubscriptionList;
import com.velralix.bean.NewsBrowseRecord2;
import com.velralix.bean.NewsContent;
import com.velralix.bean.NewsContentImage;
import com.velralix.bean.NewsContentRecommend;
import com.velralix.bean.NewsContentVideo;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.SerializableObj;
import com.velralix.bean.VoNewsConentDicuss;
import com.velralix.bean.VoNewsConentShare;
import com.velralix.c.ScreenListener;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.MainActivity;
import com.velralix.ui.activity.ReporterActivity;
import com.velralix.ui.dialog.LoginDialog;
import com.velralix.ui.popup.FontColumsBoard;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.ui.view.video.AdvertViewController;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AppUtils;
import com.velralix.utils.AudioFocusUtils;
import com.velralix.utils.DensityUtils;
import com.velralix.utils.FontSizeUtils;
import com.velralix.utils.HtmlUtils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.LogUtils;
import com.velralix.utils.NetUtils;
import com.velralix.utils.ShareUtils;
import com.velralix.utils.TimeUtils;
import com.velralix.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

/**
 * Drives the WebView page, the advert player and the main player together, and uses flags isPlay,
 * isAdverPlay, isFullScrenn and isLock to decide how each lifecycle and orientation event restores
 * or resizes them.
 */
public class NewsVedioContentActivity extends BaseNewsContentActivity
{

    // ///////////////////////////////////////////////////////////////
    // //////////////////Definition values///////////////////////////
    // ///////////////////////////////////////////////////////////////
    static final int _SHOW_IMAGE_ = 1;

    static final int _CHANGE_IMAGE_PROCESS_ = 2;

    static final int _SHOW_VIDEO_ = 3;

    static final int _PREVIEW_IMAGE_ = 4;

    static final int _SET_VIDEO_LOCATION_ = 5;

    static final int _SINA_SHARE_ = 6;

    static final int _WEIXIN_SHARE_ = 7;

    static final int _QQ_SHARE_ = 8;

    static final int _DICUSS_BACKGROUND_ = 9;

    static final int _WEIXIN_FRIEND_SHARE_ = 10;

    // VideoViewContoller
    VideoViewController mVideoViewController;

    // web advertisement
    String advertURI, clickThroughURI;

    // default views for content activity
    private View page404;

    private View mRetryView;

    // video view
    VideoView mVideoView;

    /**
     * mVideoRootView holds both players and is resized and repositioned over the page;
     * mVideoLodingView is the spinner shown while either player prepares or buffers.
     */
    View mVideoRootView, mVideoLodingView;

    private ImageView mVideoPlayView;

    ImageView mVideoViewBG;

    /**
     * Platform player used only for the advert; its controller runs the advert countdown and its
     * close button.
     */
    android.widget.VideoView mVideoViewAdvert;

    AdvertViewController mVideoViewAdvertController;

    // the currently playing video
    NewsContentVideo mCurPlayVideo;

    /**
     * Key of the video element in the page that is currently playing; cleared to an empty string
     * by closeVideo and passed to the page by refreshVideoLocation.
     */
    String mCurPlayVideoKey;

    MyScriptionItem myScriptionItem;

    MySubscriptionList mySubscriptionList;

    /**
     * Filled from the subscribed-ids response in onSuccessResponse and read by initNewsType to
     * decide whether the article's class is already subscribed; items are appended to it.
     */
    ArrayList<MySubscriptionItem> mySubscriptionItems = new ArrayList<MySubscriptionItem>();

    /**
     * Index of the last subscription item whose title matched the article's class title in
     * initNewsType.
     */
    int subPositio = 0;

    // loading animation

    RelativeLayout mLoadingView;

    // margin values

    int mMarginSide, mMarginTop;

    // web view

    WebView mContentWebView;

    ScrollView mScrollView;

    /**
     * Scroll offset saved when entering fullscreen so the inline position can be restored later.
     */
    int mScrollY;

    // layout properties

    private int mWebWidth = 0;

    // flags

    boolean isPlay = false, isAdverPlay = false;

    // lock flag
    private boolean isLockHome = false;

    // record the play position of the video
    long mNowSeek = -1;

    // record the play position of the advertisement
    long mAdvertNoewSeek = -1;

    private int advertTime = 0;

    // output jsonObject to WebView
    NewsContent mNewsContent;

    /**
     * Title fields come from the intent or the module item in initData and feed the page, the
     * browse record and the share data.
     */
    String mNewsTitle, mNewsTitlepic, appclassids;

    /**
     * mNewsContentJson is the raw response string that saveLocalDate caches and initLocalData
     * restores, keyed by mNewsId.
     */
    private String mAppId, mNewsId, mNewsType, mNewsTitleurl, mNewsContentJson;

    // dicuss background
    ImageView dicussBackground;

    // title
    private TextView dicussTitle;

    // LoginDialog
    private LoginDialog mLoginDialog;

    /**
     * Mobile-data warning dialog; netChanged builds it once and shows the same instance on later
     * network changes.
     */
    InfoMsgHint netChangeDialog;

    private GestureDetector mGestureDetector;

    private AudioManager mAM;

    private WindowManager wm;

    private View mContentScreenGuide;

    // 音量与亮度调节布局
    View mVolumeBrightnessLayout;

    private ImageView mOperationPercent;

    /**
     * Upper bound used to clamp the index in onVolumeSlide and as the divisor for the volume bar
     * width.
     */
    private int mMaxVolume;

    // current volume value
    private int mVolume = -1;

    private boolean isScreenOff;

    /**
     * Scratch values for onPlayerSeek: the position and duration read from the player just before
     * each seek.
     */
    private long mSeek, mMaxSeek;

    private boolean isPause;

    private ScreenListener screenListener;

    private ShareUtils shareUtil;

    private Timer timer;

    /**
     * Repeats every 10 ms once scheduled in initView; both it and timer are cancelled in finish
     * and onDestroy.
     */
    private MyTimerTask timerTask;

    /**
     * Target of MyTimerTask's messages; handleMessage only passes them to the base Handler.
     */
    Handler mHandlerTimer = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
        }

    };

    /**
     * JavaScript bridge registered under the name "news" in showData. WebView calls these methods
     * on its own bridge thread, not the main thread, so methods that touch views send a message to
     * mHandle or post to mHandler instead of acting directly.
     */
    public final class News
    {
        News()
        {
        }

        // 获取屏幕宽度，其他需要的适配点
        @JavascriptInterface
        public void setWebWidth(int count)
        {
            // The argument is not used; the width is always 90% of mScreenWidth, e.g. 1080 px
            // gives 972. mWebWidth stays 0 until the page calls this, and every size built later
            // (video height, image height, recommend thumbnails) is derived from it, so the page
            // must call it first.
            mWebWidth = (int) (mScreenWidth * 0.9);
        }

        @JavascriptInterface
        public String initFontSize()
        {
            // Maps the stored preference to an index into SIZE_NAMES and returns a CSS class name
            // of the form "font_" plus that name, the same form changeFontSize sends later.
            int fontSize = FontSizeUtils.setFontSize(mSpUtils.getFontSize());
            return "font_" + FontSizeUtils.SIZE_NAMES[fontSize];
        }

        @JavascriptInterface
        public String getTitle()
        {
            return mNewsTitle;
        }

        @JavascriptInterface
        public String getShare()
        {
            return initShare();
        }

        @JavascriptInterface
        public String getBanquan()
        {
            return initBanquan();
        }

        @JavascriptInterface
        public String getDate()
        {
            // Reads mNewsContent directly, so it and the other content getters expect the news to
            // be parsed before the page asks for them.
            return mNewsContent.getNewsdate();
        }

        @JavascriptInterface
        public String getAuthor()
        {
            return initAuthor();
        }

        @JavascriptInterface
        public String getIntro()
        {
            return initIntro();
        }

        @JavascriptInterface
        public String getContent()
        {
            return initContent();
        }

        @JavascriptInterface
        public String getRecommend()
        {
            return initRecommend();
        }

        @JavascriptInterface
        public String getSourceId()
        {
            return initSourceId();
        }

        // 获取视频标签内容
        @JavascriptInterface
        public String getVideo()
        {

            // Depends on getContent having run first: initContent stores the video placeholder in
            // videoStr, and with several video entries only the last one iterated remains.
            return initVideo(videoStr);
        }

        // 增加订阅
        @JavascriptInterface
        public String addSub()
        {
            return initAddSub();
        }

        // 获取newstype
        @JavascriptInterface
        public String getNewsType()
        {
            return initNewsType();
        }

        // 取消订阅
        @JavascriptInterface
        public String cancelSub()
        {
            return initCancelSub();
        }

        @JavascriptInterface
        public void initWBShareUtil()
        {
            // Each share button builds a message with its own code and leaves the share itself to
            // mHandle on the main thread.
            Message message = new Message();
            message.what = _SINA_SHARE_;
            mHandle.sendMessage(message);
        }

        @JavascriptInterface
        public void initQQShareUtil()
        {
            Message message = new Message();
            message.what = _QQ_SHARE_;
            mHandle.sendMessage(message);
        }

        @JavascriptInterface
        public void initWXFriendShareUtil()
        {
            Message message = new Message();
            message.what = _WEIXIN_FRIEND_SHARE_;
            mHandle.sendMessage(message);
        }

        @JavascriptInterface
        public void initWXShareUtil()
        {
            Message message = new Message();
            message.what = _WEIXIN_SHARE_;
            mHandle.sendMessage(message);
        }

        @JavascriptInterface
        public void openVideo(String key, int left, int top)
        {
            // The left and top offsets reported by the page travel in the Bundle so the handler
            // can place the native player over the element identified by key.
            Message message = new Message();
            message.what = _SHOW_VIDEO_;
            Bundle mBundle = new Bundle();
            mBundle.putString("_VIDEO_KEY_", key);
            mBundle.putInt("_OFFSETLEFT_", left);
            mBundle.putInt("_OFFSETTOP_", top);
            message.setData(mBundle);
            mHandle.sendMessage(message);
        }

        // 打开记者页面
        @JavascriptInterface
        public void openReporter(String reporterId)
        {
            // Opens the reporter screen for the id the author card passes in its onclick from
            // initAuthor.
            Intent intent = new Intent(NewsVedioContentActivity.this,
                    ReporterActivity.class);
            intent.putExtra("reporterId", reporterId);
            startActivity(intent);
        }

        @JavascriptInterface
        public void setVideoLocation(String key, int left, int top)
        {
            // Same Bundle layout as openVideo, sent when the page reports a new position for an
            // already open video, for example after the layout changes height.
            Message message = new Message();
            message.what = _SET_VIDEO_LOCATION_;
            Bundle mBundle = new Bundle();
            mBundle.putString("_VIDEO_KEY_", key);
            mBundle.putInt("_OFFSETLEFT_", left);
            mBundle.putInt("_OFFSETTOP_", top);
            message.setData(mBundle);
            mHandle.sendMessage(message);
        }

        @JavascriptInterface
        public void openDicuss()
        {
            // openOrCloseDicuss changes views, so it is posted to mHandler to run on the main
            // thread.
            NewsVedioContentActivity.this.mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    NewsVedioContentActivity.this.openOrCloseDicuss(true);
                }
            });
        }

        @JavascriptInterface
        public void openNews(String id, String type, String title,
                String titlepic, String newstime, String titleurl, String appid)
        {

            // Rebuilds a home-module item from the values the recommend card passes in
            // initRecommend; the id is used both as id and as cms id.
            NewsHomeModuleItem newsHomeModuleItem = new NewsHomeModuleItem();
            newsHomeModuleItem.setId(id);
            newsHomeModuleItem.setO_cmsid(id);
            newsHomeModuleItem.setTitle(title);
            newsHomeModuleItem.setTitlepic(titlepic);
            newsHomeModuleItem.setTitleurl(titleurl);
            newsHomeModuleItem.setAppclassid(appid);
            newsHomeModuleItem.setType(type);
            newsHomeModuleItem.setNewstime(newstime);
            // The type picks the target screen: video, text, album2, outlink (marked as a module
            // link), album or topic; any other type opens nothing.
            if (type.equals("video"))
            {
                startAnimActivityByNewsHomeModuleItem(
                        NewsVedioContentActivity.class, newsHomeModuleItem);
            }
            else if (type.equals("text"))
            {
                startAnimActivityByNewsHomeModuleItem(
                        NewsContentActivity.class, newsHomeModuleItem);
            }
            else if (type.equals("album2"))
            {
                startAnimActivityByNewsHomeModuleItem(NewsAlbum2Activity.class,
                        newsHomeModuleItem);
            }
            else if (newsHomeModuleItem.getType().equals("outlink"))
            {

                newsHomeModuleItem.setOutLinkType("module");
                startAnimActivityByNewsHomeModuleItem(NewsOutLinkActivity.class,
                        newsHomeModuleItem);
            }
            else if (newsHomeModuleItem.getType().equals("album"))
            {

                startAnimActivityByNewsHomeModuleItem(NewsAlbumActivity.class,
                        newsHomeModuleItem);
            }
            else if (newsHomeModuleItem.getType().equals("topic"))
            {

                startAnimActivityByNewsHomeModuleItem(
                        NewsTopicListActivity.class, newsHomeModuleItem);
            }
        }

        @JavascriptInterface
        public void previewImage(String key)
        {
            // Only the image key is sent; the handler looks up the image and shows the preview on
            // the main thread.
            Message message = new Message();
            message.what = _PREVIEW_IMAGE_;
            Bundle mBundle = new Bundle();
            mBundle.putString("_IMAGE_KEY_", key);
            message.setData(mBundle);
            mHandle.sendMessage(message);
        }

        @JavascriptInterface
        public void showtoast(String args)
        {
            // Toast goes through VdsAgent so the analytics SDK sees it.
            Toast toast = Toast.makeText(NewsVedioContentActivity.this.mContext, args,
                    Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }

        // 接受html数据
        @JavascriptInterface
        public void showBody(String html)
        {

            // Writes the HTML the page sends into test.html in the app cache directory, replacing
            // the file each time; failures are only logged.
            File file = AppUtils
                    .getCacheDir(getApplicationContext());
            File file1 = new File(file, "test.html");
            FileOutputStream fileOutputStream = null;

            try
            {
                fileOutputStream = new FileOutputStream(file1);
                fileOutputStream.write(html.getBytes());

            }
            catch (FileNotFoundException e)
            {
                LogUtils.log(e.getLocalizedMessage());
            }
            catch (IOException e)
            {
                LogUtils.log(e.getLocalizedMessage());
            }
            finally
            {
                // The stream is closed in finally so it is released even when the write fails;
                // close errors are only logged.
                if (fileOutputStream != null)
                {
                    try
                    {
                        fileOutputStream.close();
                    }
                    catch (IOException e)
                    {
                        LogUtils.log(e.getLocalizedMessage());
                    }
                }
            }

        }

    }

    /**
     * Main-thread handler that receives the message codes above from the bridge and from
     * playVideo, playVideoFull and playVideoAdvert.
     */
    Handler mHandle = new NewsVedioContentActivity$5(this);

    /**
     * Serialized user data sent with the subscription requests; set in initView only when a user
     * is logged in, otherwise stays empty.
     */
    private String userData = "";

    Handler dicussHandle = new NewsVedioContentActivity$32(this);

    // /////////////////////////////////////////////////////
    // ////////////////////Start/////////////////////////////
    // /////////////////////////////////////////////////////

    private class MyTimerTask extends TimerTask
    {
        /**
         * Each tick sends a message with what 1 to mHandlerTimer.
         */
        @Override
        public void run()
        {
            Message message = new Message();
            message.what = 1;
            mHandlerTimer.sendMessage(message);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        LogUtils.log("NewsContent", "" + "hasFocus");
        // Regaining focus while locked and the display is portrait (width not larger than height)
        // goes back to fullscreen, for example when returning from another screen.
        if (hasFocus
                && wm.getDefaultDisplay().getWidth() <= wm.getDefaultDisplay()
                        .getHeight() && isLock)
        {
            samllScrenntoFull();
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent)
    {
        // Lets the analytics SDK record the new intent before the normal handling.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // While locked and not just back from Home, the screen is forced to landscape. Otherwise
        // the real display size decides: wider than tall goes to setLarge and clears isLockHome,
        // narrower goes to setSmall and mutes the player.
        if (isLock && !isLockHome)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
        else
        {
            if (wm.getDefaultDisplay().getWidth() > wm.getDefaultDisplay()
                    .getHeight())
            {
                setLarge();
                if (isLock)
                {
                    isLockHome = false;
                }
            }
            else
            {
                setSmall();
                mVideoViewController.closeVolume();
            }
        }

    }

    /**
     * Enters fullscreen: hides the WebView and the guide, saves the scroll offset, sets the
     * fullscreen window flags and lets the video root fill the window. The main controller is used
     * when it is visible, otherwise the advert player and controller are resized.
     */
    private void setLarge()
    {
        WindowManager.LayoutParams mParams = this.getWindow().getAttributes();
        hideSharePop();
        mContentScreenGuide.setVisibility(View.GONE);
        mSpUtils.setFullScreenGuide(false);
        mContentWebView.setVisibility(View.GONE);
        // Saved before the WebView is hidden so returning inline can restore the same scroll
        // position.
        mScrollY = mScrollView.getScrollY();
        setRightFinsh(false);
        AppUtils.onEvent(mContext, "action", "放大",
                "Event_fullscreen");
        // FLAG_FULLSCREEN hides the status bar and FLAG_LAYOUT_NO_LIMITS lets the layout extend
        // past the screen decorations; setSmall clears both.
        mParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setAttributes(mParams);
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Replaces the inline params, including the margins that placed the player over the page,
        // with match-parent in both directions.
        mVideoRootView.setLayoutParams(params);
        mScrollView.setEnabled(false);

        // A visible main controller means the main video is active; otherwise the advert is
        // showing and only its views are resized.
        if (mVideoViewController.getVisibility() == View.VISIBLE)
        {
            mVideoViewController
                    .setmControllerType(VideoViewController.ControllerType.FullScrennController);
            mVideoViewController.changeView();
            // Width and height are swapped because mScreenWidth and mScreenHeight hold the
            // portrait values, e.g. 1080x1920 gives a 1920-wide, 1080-high landscape controller.
            mVideoViewController.getLayoutParams().height = mScreenWidth;
            mVideoViewController.getLayoutParams().width = mScreenHeight;
            mVideoView.setmRootViewHeight(mScreenWidth);
            mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);
            isFullScrenn = true;

            ViewGroup.LayoutParams p = mScrollView.getLayoutParams();
            ((RelativeLayout.LayoutParams) p).topMargin = 0;

            // Touches near the top edge enable swipe-to-finish: a move with y at or under 50 px
            // sets isLeftFinsh, anything lower clears it. Returning false leaves the event to the
            // normal handlers.
            mScrollView.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    if (event.getAction() == MotionEvent.ACTION_MOVE)
                    {
                        if (event.getY() > 50)
                        {
                            isLeftFinsh = false;
                        }
                        else
                        {
                            isLeftFinsh = true;

                        }
                    }
                    return false;
                }
            });

            // A main player that is still GONE is started here so fullscreen shows playing video.
            if (mVideoView != null && mVideoView.getVisibility() == View.GONE)
            {
                mVideoView.start();
            }

            // Updates the collect icon in the fullscreen controller to match the current item.
            mVideoViewController.setIsCollect(isCollect(mModuleItem));

        }
        else
        {
            // The advert player and its controller take the swapped screen size, the same way as
            // the main controller above.
            mVideoViewAdvert.getLayoutParams().height = mScreenWidth;
            mVideoViewAdvert.getLayoutParams().width = mScreenHeight;
            mVideoViewAdvertController
                    .setmControllerType(AdvertViewController.ControllerType.FullScrennController);
            mVideoViewAdvertController.changeView();

            mVideoViewAdvertController.getLayoutParams().height = mScreenWidth;
            mVideoViewAdvertController.getLayoutParams().width = mScreenHeight;
            isFullScrenn = true;
        }

    }

    /**
     * Same window and layout steps as the main-video branch of setLarge, but always applied to the
     * main controller and player, without checking which player is visible.
     */
    final void setLargeAdvert()
    {
        WindowManager.LayoutParams mParams = this.getWindow().getAttributes();
        hideSharePop();
        mContentScreenGuide.setVisibility(View.GONE);
        mSpUtils.setFullScreenGuide(false);
        mContentWebView.setVisibility(View.GONE);
        mScrollY = mScrollView.getScrollY();
        setRightFinsh(false);
        AppUtils.onEvent(mContext, "action", "放大",
                "Event_fullscreen");
        mParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setAttributes(mParams);
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mVideoRootView.setLayoutParams(params);
        mVideoViewController
                .setmControllerType(VideoViewController.ControllerType.FullScrennController);
        mVideoViewController.changeView();
        mVideoViewController.getLayoutParams().height = mScreenWidth;
        mVideoViewController.getLayoutParams().width = mScreenHeight;
        mVideoView.setmRootViewHeight(mScreenWidth);
        mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);

        isFullScrenn = true;

        ViewGroup.LayoutParams p = mScrollView.getLayoutParams();
        ((RelativeLayout.LayoutParams) p).topMargin = 0;

        mScrollView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                {
                    if (event.getY() > 50)
                    {
                        isLeftFinsh = false;
                    }
                    else
                    {
                        isLeftFinsh = true;

                    }
                }
                return false;
            }
        });

        if (mVideoView != null && mVideoView.getVisibility() == View.GONE)
        {
            mVideoView.start();
        }

        mVideoViewController.setIsCollect(isCollect(mModuleItem));

    }

    /**
     * Leaves fullscreen: shows the WebView again, restores the window flags, gives the video root
     * its inline height and margins, and switches whichever controller is visible to its small
     * layout.
     */
    private void setSmall()
    {
        WindowManager.LayoutParams mParams = this.getWindow().getAttributes();
        mContentWebView.setVisibility(View.VISIBLE);
        // animListener is notified 200 ms later, after the WebView has been made visible again.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                // 执行相应的操作
                if (animListener != null)
                    animListener.animOver();
            }
        }, 200);
        // The visible controller decides which player returns to the small layout; the advert
        // player is set to fill the root view.
        if (mVideoViewController.getVisibility() == View.VISIBLE)
        {
            mVideoViewController
                    .setmControllerType(VideoViewController.ControllerType.SmallController);
            mVideoViewController.changeView();
        }
        else
        {
            mVideoViewAdvert.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            mVideoViewAdvert.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoViewAdvertController
                    .setmControllerType(AdvertViewController.ControllerType.SmallController);
            mVideoViewAdvertController.changeView();
        }

        setRightFinsh(true);
        isFullScrenn = false;
        // Removes the swipe-to-finish touch listener that setLarge installed.
        mScrollView.setOnTouchListener(null);
        mParams.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setAttributes(mParams);
        this.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoRootView
                .getLayoutParams();
        // Inline height comes from mWebWidth: 16:9 for a missing, empty or "16:9" scale, otherwise
        // 4:3. With mWebWidth 972 this is 546 or 729 px.
        if (mCurPlayVideo == null || TextUtils.isEmpty(mCurPlayVideo.getDisplayscale()) || mCurPlayVideo.getDisplayscale().equals("16:9"))
            params.height = mWebWidth * 9 / 16;
        else
            params.height = mWebWidth * 3 / 4;
        mVideoView.setmRootViewHeight(params.height);
        params.setMargins(mMarginSide, mMarginTop, mMarginSide, 0);
        mVideoRootView.setLayoutParams(params);
        mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE);
        // A runnable is posted to mHandler after the new layout has been requested.
        mHandler.post(new NewsVedioContentActivity$4(this));

        // A share dialog left open in fullscreen is closed and playback resumed.
        if (mVideoViewController.isDialogShareShowing())
        {
            mVideoViewController.hideDialog();
            mVideoView.start();
        }

    }

    /**
     * Runs the page's getVideoLocation function with the current key; mCurPlayVideoKey is empty
     * when no video is open.
     */
    private void refreshVideoLocation()
    {
        mContentWebView.loadUrl("javascript:getVideoLocation('"
                + mCurPlayVideoKey + "')");
    }

    /**
     * Starts the advert for a video: records the video as current, sizes the root view like the
     * main player, shows the loading views and the advert player, and hides the main player and
     * controller. Advert completion, error or close then calls playVideo with the same
     * mCurPlayVideo.
     */
    final void playVideoAdvert(final NewsContentVideo mCurrentVideo)
    {
        // Stops any countdown left from an earlier advert before this one starts.
        mVideoViewAdvertController.closeTimeUpdateTask();

        // The fullscreen guide is shown only when the preference still asks for it and the article
        // type is video.
        mContentScreenGuide
                .setVisibility(mSpUtils.isFullScreenGuide()
                        && mNewsContent.getType().equals("video") ? View.VISIBLE
                        : View.GONE);

        mCurPlayVideo = mCurrentVideo;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoRootView
                .getLayoutParams();
        String mTempScale = mCurrentVideo.getDisplayscale();

        if (TextUtils.isEmpty(mTempScale) || mTempScale.equals("16:9")) // 默认为16：9视屏
            params.height = mWebWidth * 9 / 16;
        else
            params.height = mWebWidth * 3 / 4;
        params.setMargins(mMarginSide, mMarginTop, mMarginSide, 0);
        mVideoRootView.setLayoutParams(params);
        mVideoRootView.setVisibility(View.VISIBLE);
        mVideoLodingView.setVisibility(View.VISIBLE);
        mVideoViewBG.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.GONE);
        mVideoViewController.setVisibility(View.GONE);
        mVideoViewAdvert.setVisibility(View.VISIBLE);
        mVideoViewAdvertController.setVisibility(View.VISIBLE);

        // Path and start are posted to mHandle so they run after the visibility and layout changes
        // above are applied.
        NewsVedioContentActivity.this.mHandle.post(new Runnable()
        {
            @Override
            public void run()
            {
                mVideoViewAdvert.setVideoPath(advertURI);
                mVideoViewAdvert.start();
            }

        });
    }

    /**
     * Switches from the advert to the main player: hides the advert views, sizes the root view
     * from the display scale, shows the loading view and the controller with the video's title,
     * mutes it, then posts the start to mHandle.
     */
    final void playVideo(final NewsContentVideo mCurrentVideo)
    {
        mVideoViewAdvert.setVisibility(View.GONE);
        mVideoViewAdvertController.setVisibility(View.GONE);

        mContentScreenGuide
                .setVisibility(mSpUtils.isFullScreenGuide()
                        && mNewsContent.getType().equals("video") ? View.VISIBLE
                        : View.GONE);

        mCurPlayVideo = mCurrentVideo;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoRootView
                .getLayoutParams();
        String mTempScale = mCurrentVideo.getDisplayscale();
        if (TextUtils.isEmpty(mTempScale) || mTempScale.equals("16:9")) // 默认为16：9视屏
            params.height = mWebWidth * 9 / 16;
        else
            params.height = mWebWidth * 3 / 4;
        // The player is given the same root height so its own layout matches the container.
        mVideoView.setmRootViewHeight(params.height);
        params.setMargins(mMarginSide, mMarginTop, mMarginSide, 0);
        mVideoRootView.setLayoutParams(params);
        mVideoRootView.setVisibility(View.VISIBLE);
        mVideoLodingView.setVisibility(View.VISIBLE);
        mVideoViewBG.setVisibility(View.VISIBLE);
        mVideoViewController.setTitle(mCurrentVideo.getTitle());
        mVideoViewController.setVisibility(View.VISIBLE);
        mVideoViewController.closeVolume();
        mVideoView.setVisibility(View.VISIBLE);

        // Starting playback is posted so it runs after the views are made visible.
        NewsVedioContentActivity.this.mHandle.post(new NewsVedioContentActivity$7(this, mCurrentVideo));
    }

    /**
     * Starts the main video without resizing or repositioning the root view or hiding the advert
     * views, leaving the current fullscreen layout in place.
     */
    final void playVideoFull(final NewsContentVideo mCurrentVideo)
    {
        mContentScreenGuide
                .setVisibility(mSpUtils.isFullScreenGuide()
                        && mNewsContent.getType().equals("video") ? View.VISIBLE
                        : View.GONE);

        mCurPlayVideo = mCurrentVideo;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoRootView
                .getLayoutParams();

        mVideoRootView.setVisibility(View.VISIBLE);
        mVideoLodingView.setVisibility(View.VISIBLE);
        mVideoViewController.setTitle(mCurrentVideo.getTitle());
        mVideoViewController.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.VISIBLE);

        NewsVedioContentActivity.this.mHandle.post(new NewsVedioContentActivity$8(this, mCurrentVideo));
    }

    /**
     * Reapplies mMarginSide and mMarginTop to the root view without changing its size; the margins
     * decide where the player sits over the page.
     */
    final void setVideoLocation()
    {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoRootView
                .getLayoutParams();
        params.setMargins(mMarginSide, mMarginTop, mMarginSide, 0);
        mVideoRootView.setLayoutParams(params);
    }

    @Override
    protected int bindLayout()
    {
        return R.layout.activity_vedio_content;
    }

    /**
     * Finds all views and sets up the WebView. Both players start hidden or in the advert state:
     * the advert controller is visible and the main player and controller are INVISIBLE until
     * playVideo.
     */
    @Override
    protected void initView()
    {
        isContent = true;
        timer = new Timer();
        timerTask = new MyTimerTask();
        // MyTimerTask first runs 1 s after this call and then every 10 ms until the timer is
        // cancelled.
        timer.schedule(timerTask, 1000, 10);
        mScrollView = (ScrollView) findViewById(R.id.content_scroll_view);
        mRetryView = findViewById(R.id.content_retry_view);
        mLoadingView = (RelativeLayout) findViewById(R.id.content_buffering_indicator);
        mVideoRootView = findViewById(R.id.content_video_root_view);
        mVideoView = (VideoView) findViewById(R.id.content_video_view);
        mVideoViewController = (VideoViewController) findViewById(R.id.content_video_controller);

        // The main player starts muted.
        mVideoViewController.closeVolume();
        mVideoViewAdvert = (android.widget.VideoView) findViewById(R.id.pre_view_advert);
        mVideoViewAdvertController = (AdvertViewController) findViewById(R.id.content_video_advert_controller);
        mVideoViewAdvertController.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.INVISIBLE);
        mVideoViewController.setVisibility(View.INVISIBLE);
        mVideoViewBG = (ImageView) findViewById(R.id.content_video_bg);
        // Both progress fields point at the same loading view as mVideoLodingView.
        video_pb = (LinearLayout) findViewById(R.id.content_video_loading_view);
        small_video_pb = (LinearLayout) findViewById(R.id.content_video_loading_view);
        mVideoViewBG = (ImageView) findViewById(R.id.content_video_bg);
        mVideoPlayView = (ImageView) findViewById(R.id.content_video_player);
        mVideoLodingView = findViewById(R.id.content_video_loading_view);
        // Requests from the main player carry this user agent string.
        mVideoView.setUserAgent("KKApp");
        mContentWebView = (WebView) findViewById(R.id.content_web_view);
        mAM = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        wm = (WindowManager) this.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        mVolumeBrightnessLayout = findViewById(R.id.operation_volume_brightness);
        mOperationPercent = (ImageView) findViewById(R.id.operation_percent);
        mContentScreenGuide = findViewById(R.id.content_screen_guide);
        page404 = findViewById(R.id.content_404);
        WebSettings webSettings = mContentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mContentWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Chrome client is registered through VdsAgent so the analytics SDK can observe it.
        VdsAgent.setWebChromeClient(mContentWebView, new NewsVedioContentActivity$9(this));
        dicussBackground = (ImageView) findViewById(R.id.dicuss_background);
        dicussTitle = (TextView) findViewById(R.id.dicuss_title);
        // userData stays empty when no user is logged in; the subscription requests are sent with
        // it either way.
        if (UserManager.getUser() != null)
            userData = UserManager.getUser().getDataStr();
    }

    /**
     * Wires the player callbacks, reads the article identity from the intent, starts the
     * background download, records the visit, then chooses between network data, cached data and
     * the retry view.
     */
    @Override
    protected void initData()
    {
        mGestureDetector = new GestureDetector(this, new MyGestureListener());

        // 为controller添加完成播放的监听器
        mVideoViewController.setOnCompletionListener(new NewsVedioContentActivity$10(this));
        // 为advertController添加完成播放的监听器
        mVideoViewAdvert.setOnCompletionListener(new NewsVedioContentActivity$11(this));
        mVideoViewAdvertController.setPlayerControl(mVideoViewAdvert);
        mVideoViewAdvertController.setActivity_Content(this);// 将当前页面的句柄传入advertController

        mVideoViewController.setPlayerControl(mVideoView);
        mVideoViewController.setActivity_Content(this);
        // Player resources are not released by the player on its own; closeVideo stops playback
        // itself.
        mVideoView.setIsNeedRelease(false);

        // 获取从NewsHomeModuleItem中传递过来的newsContent相关属性
        mModuleItem = (NewsHomeModuleItem) getIntent().getSerializableExtra(
                "_NEWS_HOME_MODEULE_ITEM_");
        // Opened without a module item, the identity comes from separate extras such as "mid" and
        // "appid"; with one, it comes from the item's fields.
        if (mModuleItem == null)
        {
            mAppId = getIntent().getStringExtra("appid");
            mNewsId = getIntent().getStringExtra("mid");
            mNewsType = getIntent().getStringExtra("type");
            mNewsTitle = getIntent().getStringExtra("title");
            mNewsTitlepic = getIntent().getStringExtra("titlepic");
            mNewsTitleurl = getIntent().getStringExtra("titleurl");
        }
        else
        {
            // When the module id equals the cms id, mAppId is replaced by "0" below; a different
            // pair keeps the module id as the app id for the request.
            mAppId = mModuleItem.getId();
            mNewsId = mModuleItem.getO_cmsid();
            mNewsType = mModuleItem.getType();
            mNewsTitle = mModuleItem.getTitle();
            mNewsTitlepic = mModuleItem.getTitlepic();
            mNewsTitleurl = mModuleItem.getTitleurl();
            // appid与mid一样是属于正常的的新闻，不是自定义模块的新闻的id
            if (mAppId != null && mAppId.equals(mNewsId))
                mAppId = "0";
        }

        try
        {
            // downloadRun runs on a new thread; any exception from starting it is ignored.
            new Thread(downloadRun).start();
        }
        catch (Exception e)
        {

        }

        // 填充标题
        dicussTitle.setText(this.mNewsTitle);

        // The visit is recorded before the content loads, so it is saved even when loading fails.
        saveBrowse();
        // The cache is read even when online, so mNewsContent may already hold the cached copy
        // while the network request is pending.
        boolean isLocal = initLocalData();

        // With a network the fresh request wins; offline the cached copy is shown; offline with no
        // valid cache only the retry view remains.
        if (AppUtils.isNetworkAvailable(this))// 为有网络
        {
            refreshNetData();
        }
        else if (isLocal)
        {
            showData();
        }
        else
        {

            mRetryView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
        }

        try
        {
            // Click counting failures are printed and do not stop the screen from opening.
            NetUtils.getInstance(mContext).countClick("id=" + mNewsId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        //type,title,url
        NetUtils.getInstance(mContext).postStat(this, mNewsType, mNewsTitle, mNewsTitleurl);

    }

    Runnable downloadRun = new NewsVedioContentActivity$33(this);

    /**
     * Builds a browse record whose id is the news id followed by the formatted day, so repeat
     * visits on one day share one id, and saves it on a background thread.
     */
    private void saveBrowse()
    {
        final NewsBrowseRecord2 record2 = new NewsBrowseRecord2();
        String sTime = TimeUtils.formatDay(new Date());
        // The day string makes the id unique per news item per day; the browse time still records
        // the exact moment.
        record2.setId(mNewsId + sTime);
        record2.setNewsID(mNewsId);
        record2.setType(mNewsType);
        record2.setTitle(mNewsTitle);
        record2.setBrowseTime(new Date().getTime());
        record2.setTitlepic(mNewsTitlepic);
        record2.setTitleurl(mNewsTitleurl);

        // 在子线程中保存浏览记录
        new NewsVedioContentActivity$12(this, record2).start();
    }

    /**
     * Saves the news json to the local database, replacing the earlier copy.
     */
    @Override
    protected void saveLocalDate()
    {

        try
        {
            // Each copy gets a random UUID, so the delete by classType below is what keeps one
            // cached copy per news id.
            SerializableObj jsonData = new SerializableObj(
                    UUID.randomUUID().toString(), mNewsContentJson,
                    "NewsContent" + mNewsId, new Date().getTime());

            // 删除重复数据
            mDbUtils.delete(SerializableObj.class, WhereBuilder.b("classType", "=",
                    "NewsContent" + mNewsId));

            mDbUtils.saveOrUpdate(jsonData);

        }
        catch (DbException e)
        {
            LogUtils.log(e.getLocalizedMessage());
        }
    }

    /**
     * Returns true and fills mNewsContentJson and mNewsContent only when a cached copy for this
     * news id exists and passes TimeUtils.isWithinDay; an older copy is deleted and false is
     * returned. Database errors are logged and also give false.
     */
    @Override
    protected boolean initLocalData()
    {
        boolean isSuccess = false;

        // get json string from DB
        SerializableObj jsonData;

        try
        {
            // Rows are keyed by "NewsContent" plus the news id, the same key saveLocalDate writes.
            jsonData = (SerializableObj) mDbUtils.findFirst(Selector.from(SerializableObj.class)
                    .where("classType", "=",
                            "NewsContent" + mNewsId));
            if (jsonData != null)
            {
                // 检查缓存数据是否仍然有效
                if (TimeUtils.isWithinDay(jsonData.getSaveTime()))
                {
                    mNewsContentJson = jsonData.getJsonStr();
                    mNewsContent = JsonUtils
                            .fromJson(mNewsContentJson, NewsContent.class);

                    isSuccess = true;
                }
                else
                {
                    // 删除超时数据
                    mDbUtils.delete(SerializableObj.class,
                            WhereBuilder.b("classType",
                                    "=", "NewsContent"
                                            + mNewsId));
                }
            }
        }
        catch (DbException e)
        {
            LogUtils.log(e.getLocalizedMessage());
        }

        return isSuccess;
    }

    /**
     * 全屏时将触摸事件交给手势检测处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Only in fullscreen with canScrool set are events also fed to the gesture detector; super
        // is still called, so views receive every event in either case.
        if (isFullScrenn && canScrool)
        {
            mGestureDetector.onTouchEvent(ev);

            switch (ev.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_UP:
                    endGesture();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 手势结束后触发的动作
     */
    private void endGesture()
    {
        // Resetting to -1 makes the next vertical gesture read the system volume again as its
        // starting point.
        mVolume = -1;

        // 隐藏音量调节布局
        // 1s后将布局隐藏
        mDismissHandler.removeMessages(0);
        mDismissHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 隐藏音量调节布局
     */
    Handler mDismissHandler = new NewsVedioContentActivity$31(this);

    /**
     * Registers the advert player callbacks, the main player callbacks, the click targets and the
     * controller callbacks. Every advert outcome that ends the advert (late start, error, close
     * button) clears isAdverPlay, stops the advert and calls playVideo with mCurPlayVideo.
     */
    @Override
    protected void setListener()
    {

        // 为VideoViewAdvert注册准备播放的监听器
        mVideoViewAdvert.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            // 当视频准备好时，隐藏loading图标，设置VideoViewAdvert可见
            @Override
            public void onPrepared(MediaPlayer mediaPlayer)
            {
                // isAdverPlay marks an advert as active so onResume and refresh know to resume or
                // stop it.
                isAdverPlay = true;
                mVideoViewBG.setVisibility(View.GONE);
                mVideoLodingView.setVisibility(View.GONE);
                mVideoViewAdvert.setVisibility(View.VISIBLE);
                mVideoViewAdvertController.setVisibility(View.VISIBLE);
            }
        });
        mVideoViewAdvert.setOnInfoListener(new MediaPlayer.OnInfoListener()
        {
            // 当视频开始播放时，若其播放位置小于等于2000，则开始计时,否则关闭广告
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra)
            {

                // The first rendered frame decides: a position of 2000 ms or less starts the
                // countdown, a later position (for example 3500 ms after a resume) skips the
                // advert and starts the main video.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
                {
                    if (mediaPlayer.getCurrentPosition() <= 2000)
                        mVideoViewAdvertController.startTime();
                    else
                    {
                        isAdverPlay = false;
                        mVideoViewAdvert.stopPlayback();
                        playVideo(mCurPlayVideo);
                    }
                    return true;
                }

                return false;
            }
        });

        // 广告播放出错时关闭广告，直接播放视频
        mVideoViewAdvert.setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
            {
                // Returning true marks the error as handled, so the player's own error handling is
                // not used.
                isAdverPlay = false;
                mVideoViewAdvert.stopPlayback();
                playVideo(mCurPlayVideo);
                return true;
            }
        });

        // 横屏状态下的触摸处理
        mVideoViewAdvertController.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                // Same rule as in setLarge: a move within 50 px of the top allows swipe-to-finish;
                // false keeps the event flowing.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
                {
                    if (motionEvent.getY() > 50)
                    {
                        isLeftFinsh = false;
                    }
                    else
                    {
                        isLeftFinsh = true;

                    }

                }

                return false;
            }
        });

        // Closing the advert early goes straight to the main video.
        mVideoViewAdvertController.close_advert
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        isAdverPlay = false;
                        mVideoViewAdvert.stopPlayback();
                        playVideo(mCurPlayVideo);
                    }
                });

        // The activity itself handles the main player's prepared, info and error callbacks.
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setKeepScreenOn(true);

        mVideoView.setOnClickListener(this);
        mVideoViewController.setOnClickListener(this);
        mContentScreenGuide.setOnClickListener(this);

        mRetryView.setOnClickListener(this);
        findViewById(R.id.title_bar_left_img).setOnClickListener(this);
        // The main player and controller each get their own touch listener object.
        mVideoView.setOnTouchListener(new NewsVedioContentActivity$2(this));
        mVideoViewController.setOnTouchListener(new NewsVedioContentActivity$3(this));

        mVideoViewController
                .setOnVideoConrollerListener(new VideoViewController.OnVideoConrollerListener()
                {

                    @Override
                    public void show()
                    {
                        showFullScrennBar();
                    }

                    @Override
                    public void hide()
                    {
                        hideFullScrennBar();
                    }

                    @Override
                    public void setLock(boolean lockFlag)
                    {
                        // Locking fixes the current orientation and sets isLock, which
                        // onConfigurationChanged, onStop and closeVideo check; unlocking restores
                        // user-driven rotation.
                        if (lockFlag)
                        {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                            isLock = true;
                        }
                        else
                        {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                            isLock = false;
                        }
                    }

                    public void setFinishActivity(boolean flag)
                    {
                        NewsVedioContentActivity.this.finish();
                    }

                    @Override
                    public void operateCollect(boolean isCollected)
                    {
                        new NewsVedioContentActivity$18(NewsVedioContentActivity.this).operateCollect(isCollected);
                    }

                });

    }

    /**
     * Tags the page for the analytics SDK with the group "videoContent" and the news id and title.
     */
    private void setGrowingIO()
    {
        growingIO = GrowingIO.getInstance();
        growingIO.setPageGroup(this, "videoContent");
        growingIO.setPS1(this, mNewsId);
        growingIO.setPS2(this, mNewsTitle);
    }

    /**
     * Requests the news content from the network.
     */
    protected void refreshNetData()
    {
        // Without a network nothing happens and the current views stay as they are.
        if (AppUtils.isNetworkAvailable(this))
        {
            mLoadingView.setVisibility(View.VISIBLE);

            // 请求新闻内容
            mNetUtils.getNewsContent(mNewsId, mNewsType, mAppId, mSuccessListener,
                    mErrorListener);
            setGrowingIO();
        }
    }

    /**
     * Response success method.<p/>
     * Parses the json data to the bean class and requests the subscription,
     * subscription list and share data.
     *
     * @param mJsonObject
     *            Json Object data
     */

    @Override
    protected void onSuccessResponse(JSONObject mJsonObject)
    {

        // The JSON string is kept so it can be cached; an "err_code" anywhere in the text is taken
        // as a missing article.
        mNewsContentJson = mJsonObject.toString();
        LogUtils.log(mNewsContentJson);
        // The missing-article case shows the 404 view and hides the discussion bar and loading
        // view.
        if (mNewsContentJson.contains("err_code"))
        {
            page404.setVisibility(View.VISIBLE);
            mRLDicuss.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }
        else
        {

            // getClassinfo is used as a single object in this class, so the empty-array form is
            // removed from the text before parsing, leaving classinfo absent.
            if (mNewsContentJson.contains("\"classinfo\":[],"))
            {
                mNewsContentJson = mNewsContentJson.replace(
                        "\"classinfo\":[],", "");

            }
            // Json to bean
            mNewsContent = JsonUtils.fromJson(
                    mNewsContentJson, NewsContent.class);

            // After a good response the page gets three more requests: subscribed ids, the
            // subscription list and the share pictures.
            mRLDicuss.setVisibility(View.VISIBLE);


            // Subscribed items are collected only when the response says the user is logged in and
            // the total is above zero; errors are ignored.
            mNetUtils.getSubscribedIds(userData, new Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response)
                {
                    myScriptionItem = JsonUtils.fromJson(response.toString(),
                            MyScriptionItem.class);
                    if (myScriptionItem != null)
                    {
                        if (myScriptionItem.getResponse() != null)
                        {

                            if (myScriptionItem.getResponse().getIsLogin() == 0)
                            {

                            }
                            else
                            {
                                if (myScriptionItem.getResponse().getTotal() > 0)
                                {
                                    for (int i = 0; i < myScriptionItem
                                            .getResponse().getData().length; i++)
                                    {
                                        mySubscriptionItems
                                                .add(myScriptionItem
                                                        .getResponse()
                                                        .getData()[i]);
                                    }
                                }

                            }

                        }
                    }

                }
            }, new ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                }
            });

            // 订阅列表（tag1、tag2）
            mNetUtils.getSubscriptionList(userData, new NewsVedioContentActivity$21(this), new NewsVedioContentActivity$22(this));
            // 分享图片

            mNetUtils.getSharePics(new Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response)
                {
                    // Share data is stored for later sharing; failures go to the shared error
                    // listener.
                    newsConentShare = JsonUtils.fromJson(
                            response.toString(), VoNewsConentShare.class);
                }
            }, mErrorListener);
        }
    }

    /**
     * Response error method
     */
    @Override
    protected void onErrorResponse(VolleyError volleyError)
    {
        // Any request error hides the loading view and offers the retry view.
        mLoadingView.setVisibility(View.GONE);
        mRetryView.setVisibility(View.VISIBLE);
    }

    /**
     * Click event listener
     */
    @Override
    @Instrumented
    public void onClick(View v)
    {
        // VdsAgent records the click before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId())
        {
            case R.id.content_video_controller:
                // Tapping the controller only shows it when it is hidden.
                if (!mVideoViewController.isShow())
                    mVideoViewController.show();
                break;
            case R.id.content_retry_view:
                refreshNetData();
                break;
            case R.id.content_screen_guide:
                mContentScreenGuide.setVisibility(View.GONE);
                mSpUtils.setFullScreenGuide(false);
                break;
            case R.id.title_bar_right_second_img:
                refresh();
                break;
            case R.id.title_bar_right_img:
                // Font size board opens from the bottom of the window's decor view.
                FontColumsBoard popFontColumsBoard = new FontColumsBoard(this);
                popFontColumsBoard.setAnimationStyle(R.style.popwin_anim_style);
                View parent = mContext.getWindow().getDecorView();
                VdsAgent.showAtLocation(popFontColumsBoard, parent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.title_bar_left_img:
                onBackPressed();
                break;
        }
    }

    /**
     * Only with a network: stops and hides the video, stops a running advert, resets the advert
     * close countdown to 5, and requests the article again.
     */
    @Override
    public void refresh()
    {
        if (AppUtils.isNetworkAvailable(this))
        {
            closeVideo();
            hideVideo();
            mLoadingView.setVisibility(View.VISIBLE);
            if (isAdverPlay)
            {
                mVideoViewAdvert.stopPlayback();
            }
            // The countdown is reset so the next advert starts from 5 again.
            mVideoViewAdvertController.setClose_time(5);
            this.refreshNetData();
        }
    }

    /**
     * Gives up audio focus, saves the main player's position in mNowSeek and pauses it; the advert
     * is paused with its countdown and covered by the background and loading views.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        AudioFocusUtils.abandonFocus();
        isPause = true;
        if (mVideoView != null)
        {
            // mNowSeek leaves the -1 sentinel here, so onResume seeks instead of starting from
            // scratch.
            mNowSeek = mVideoView.getCurrentPosition();
            mVideoView.pause();
            LogUtils.log("NewsVideoContent", mNowSeek + "");
        }
        if (mVideoViewAdvert != null)
        {
            mVideoViewBG.setVisibility(View.VISIBLE);
            mVideoLodingView.setVisibility(View.VISIBLE);
            mVideoViewAdvert.pause();
            mVideoViewAdvertController.pauseTimeUpdateTask();
        }
    }

    /**
     * A locked screen stopping (for example on Home) goes back inline and to sensor rotation;
     * isLockHome then lets the next configuration change skip the forced landscape.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        if (isLock)
        {
            // 依据重力感应进行转屏
            setSmall();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            isLockHome = true;
        }
        LogUtils.log("NewsVideoContent", "onStop");
    }

    /**
     * Reclaims audio focus, reapplies the font size, leaves fullscreen if needed, then resumes
     * whichever player was active.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        AudioFocusUtils.requestFocus();
        LogUtils.log("NewsVideoContent", "onResume");
        isPause = false;
        changeFontSize();

        if (isFullScrenn)
            fullScrenntoSamll();
        // An active advert restarts and its countdown runs again; the start happens in both
        // branches of the seek check.
        if (isAdverPlay)
        {

            if (!mVideoViewAdvert.isPlaying())
            {
                mVideoViewAdvertController.startTime();

            }
            if (mAdvertNoewSeek != -1)
            {
                mVideoViewAdvert.start();
                mVideoViewAdvertController.startTime();
            }
            else
            {
                mVideoViewAdvert.start();
            }
        }
        // A main video that was playing returns to the saved position with the loading view shown;
        // without a saved position it simply starts.
        if (isPlay)
        {
            if (mNowSeek != -1)
            {

                // The loading view is shown while the seek completes; onInfo hides it when
                // buffering ends.
                if (video_pb.getVisibility() == View.GONE)
                {
                    video_pb.setVisibility(View.VISIBLE);

                }

                mVideoView.seekTo(mNowSeek);
            }
            else
            {
                mVideoView.start();
            }
            mVideoViewController.refreshVolumeIcon();
        }
        else
        {
            // With no main video marked playing, the covering views are removed and the player is
            // started anyway.
            mVideoViewBG.setVisibility(View.GONE);
            mVideoLodingView.setVisibility(View.GONE);
            if (mVideoView != null)
            {
                mVideoView.start();
            }
            mVideoViewController.refreshVolumeIcon();
        }
    }
 
    /**
     * Loads the bundled template and registers the News bridge under "news"; the template then
     * pulls each fragment through the bridge.
     */
    @Override 
    public void showData() { 
        // Turns off WebView password saving for this page.
        mContentWebView.getSettings().setSavePassword(false); 
        mContentWebView.loadUrl("file:///android_asset/videotemplate.html"); 
        mContentWebView.addJavascriptInterface(new News(), "news"); 
        mRetryView.setVisibility(View.GONE); 
        mLoadingView.setVisibility(View.GONE); 
    } 
 
    /**
     * Returns the reporter card HTML only when the name is non-blank and the id parses to a
     * positive number; otherwise an empty string. Picture, name and signature are HTML-encoded;
     * the id goes in as it is.
     */
    public String initAuthor() { 
        // 作者 
        if (mNewsContent.getJournalist_name() == null) { 
            return ""; 
        } else if (!"".equals(mNewsContent.getJournalist_name().trim())) { 
            if (Integer.parseInt(mNewsContent.getJournalist_id()) > 0) { 
 
                String str = String 
                        .format("<div class=\"host\" onclick=\"openReporter('%s')\"><div class=\"portrait\"><img src=\"%s\"></div>" 
                                        + "<p><span>%s</span></br><span>%s</span></p>" 
                                        + "<img src=\'images/author_right.png\' class=\'focus\'></div>", 
                                mNewsContent.getJournalist_id(), 
                                htmlText(mNewsContent.getJournalist_pic()), 
                                htmlText(mNewsContent.getJournalist_name()), 
                                htmlText(mNewsContent.getJournalist_sign())); 
                return str; 
            } else { 
                return ""; 
            } 
        } else { 
            return ""; 
        } 
    } 
 
    /**
     * Empty or null input becomes ""; anything else is HTML-encoded, so text such as a<b becomes
     * a&lt;b.
     */
    private static String htmlText(String value) { 
        return TextUtils.isEmpty(value) ? "" : TextUtils.htmlEncode(value); 
    } 
 
    /**
     * The core-tip block appears only for a non-blank intro and a news type other than video; the
     * intro is inserted without encoding.
     */
    public String initIntro() { 
        // 核心提示 
        if (mNewsContent.getIntro() == null) { 
            return ""; 
        } else if (!"".equals(mNewsContent.getIntro().trim()) 
                && !mNewsType.equals("video")) { 
            String str = String 
                    .format("<div class='line'></div>" 
                            + "<span class='tag'>核心提示</span>" 
                            + "<div class='tips-con'>%s</div>", 
                            mNewsContent.getIntro()); 
            return str; 
        } else { 
            return ""; 
        } 
    } 
 
    public String initSourceId() { 
        return mNewsContent.getSourceid(); 
    } 
 
    /**
     * Placeholder for the video element, written by initContent and read by the bridge's getVideo.
     */
    private String videoStr = ""; 
 
    /**
     * Builds the body HTML from the content string: each image placeholder is swapped for the
     * markup from initImage, and each video placeholder wrapped in a paragraph is removed, since
     * the video is drawn separately through getVideo.
     */
    public String initContent() { 
        String title = mNewsContent.getContents(); 
        // 图片 
        if (mNewsContent.getConponents().getImage() != null) { 
            for (Map.Entry entry : mNewsContent 
                    .getConponents().getImage().entrySet()) { 
                // Placeholders take the form of an HTML comment holding the component key; every
                // occurrence is replaced.
                title = title.replace("<!--" + (String) entry.getKey() + "-->", 
                        initImage("<!--" + (String) entry.getKey() + "-->")); 
            } 
        } 
        // 视频 
        if (mNewsContent.getConponents().getVideo() != null) { 
            for (Map.Entry entry : mNewsContent 
                    .getConponents().getVideo().entrySet()) { 
                // Stores the placeholder text for getVideo; with several videos only the last key
                // iterated stays.
                videoStr = "<!--" + (String) entry.getKey() + "-->"; 
                // Only the placeholder wrapped exactly in a paragraph is removed; a bare
                // placeholder stays in the text.
                title = title.replace( 
                        "<p><!--" + (String) entry.getKey() + "--></p>", ""); 
 
            } 
        } 
        // 直接返回展示 
        return "<div>" 
                + ("暂无简介".equals(mNewsContent.getIntro()) ? "暂无简介" : title) 
                + "</div>"; 
    } 
 
    /** 
     * Generate HTML for image 
     * 
     * @param key 
     * @return The HTML for the specific image 
     */ 
    private String initImage(String key) { 
        // 获取图片id 
        final String imageId = HtmlUtils.stripComment(key); 
        // 获取图片的信息 
        final NewsContentImage image = mNewsContent.getConponents().getImage() 
                .get(imageId); 
        // 设置图片请求的宽高 
        ImageSize imageSize = new ImageSize(image.getWidth(), image.getHeight()); 
        // 图片根据设置宽高请求图片
        mHandler.post(new Runnable() { public void run() { // UIL answers on the main thread, where the page is called back
        // The load is posted to mHandler so the loader's callbacks call back into the page from
        // the main thread. The requested size is the declared size of the image, and each callback
        // runs the matching page function with the image id.
        ImageUtils.LOADER.loadImage(
                image.getImageurl(), imageSize, ImageUtils.OPTIONS, 
                new ImageLoadingListener() { 
 
                    @Override 
                    public void onLoadingStarted(String imageUri, View view) { 
                        // Each state is passed to the page with the image id so its img element
                        // can be updated.
                        mContentWebView.loadUrl("javascript:onLoadingStarted('" 
                                + imageId + "')"); 
                    } 
 
                    @Override 
                    public void onLoadingFailed(String imageUri, View view, 
                            FailReason failReason) { 
                        mContentWebView.loadUrl("javascript:onLoadingFailed('" 
                                + imageId + "')"); 
                    } 

                    @Override 
                    public void onLoadingComplete(String imageUri, View view, 
                            Bitmap loadedImage) { 
 
                        // A bitmap smaller than the declared size in both dimensions is scaled up
                        // to it; e.g. declared 640x480 and loaded 320x240 gives a 2.0 by 2.0
                        // scale.
                        mContentWebView.loadUrl("javascript:onLoadingComplete('" 
                                + imageId + "')"); 
                        // 即将展示的图片宽度、高度小于原来的 
                        if (loadedImage.getWidth() < image.getWidth() 
                                && loadedImage.getHeight() < image.getHeight()) { 
                            Matrix matrix = new Matrix(); 
                            matrix.postScale( 
                                    (float) (image.getWidth() * 1.0 / loadedImage 
                                            .getWidth()), 
                                    (float) (image.getHeight() * 1.0 / loadedImage 
                                            .getHeight())); 
                            loadedImage = Bitmap.createBitmap( 
                                    loadedImage, 0, 0, loadedImage.getWidth(), 
                                    loadedImage.getHeight(), matrix, 
                                    true); 

                        } 
                        // The finished flag and the bitmap are stored on the image bean, which
                        // previewImage can use later.
                        image.setLoadingFinish(true); 
                        image.setBitmap(loadedImage); 
                        if (loadedImage != null) { 
                            new NewsVedioContentActivity$27(NewsVedioContentActivity.this, imageId).onLoadingComplete(imageUri, view, loadedImage); 
                        } 
                    } 

                    @Override 
                    public void onLoadingCancelled(String imageUri, View view) { 
                        // A cancelled load marks the image as not finished.
                        mContentWebView 
                                .loadUrl("javascript:onLoadingCancelled('" 
                                        + imageId + "')"); 
                        image.setLoadingFinish(false); 
                    } 
                }, new NewsVedioContentActivity$28(NewsVedioContentActivity.this, imageId)); }}); 
 
        // Returns markup at once with a loading gif; the real picture arrives through the
        // callbacks. Sizes are in CSS pixels: with mWebWidth 972, density 3 and a 640x480 image,
        // height is 729 / 3 = 243 and width 972 / 3 = 324.
        return String 
                .format("<p style='text-align: center'>" + 
                                "<em>" + 
                                "<i></i>" + 
                                // 图片控件 
                                "<img id='%s' height='%s' width='%s' src='images/loading.gif' onclick=\"previewImage('%s')\" />" + 
                                "<span>%s</span></em></p>", imageId, 
                        calcuHeight(image.getWidth(), image.getHeight()) / DensityUtils.getDensity(), 
                        mWebWidth / DensityUtils.getDensity(), imageId, image.getTitle()); 
    } 
 
    /**
     * Height that keeps the image's aspect ratio at the page width, e.g. 972 * 480 / 640 = 729 px.
     */
    private int calcuHeight(int imageWidth, int imageHeight) { 
        int result = 0; 
        result = mWebWidth * imageHeight / imageWidth; 
        return result; 
    } 
 
    /**
     * Starts loading the cover picture for the video on the main thread and returns the element
     * with a play button. Sizes follow the display scale, using 16:9 for null, empty or "16:9" and
     * 4:3 otherwise.
     */
    private String initVideo(String key) { 
        final String videoId = HtmlUtils.stripComment(key); 

        final NewsContentVideo video = mNewsContent.getConponents() 
                .getVideo().get(videoId); 
 
        mHandler.post(new Runnable() { public void run() { // UIL answers on the main thread, where the page is called back
        ImageUtils.LOADER.loadImage(video.getTitlepic(), (ImageSize) null, 
                ImageUtils.OPTIONS, new ImageLoadingListener() { 
 
                    @Override 
                    public void onLoadingStarted(String imageUri, View view) { 
                        mContentWebView 
                                .loadUrl("javascript:onVideoLoadingStarted('" 
                                        + videoId + "')"); 
                    } 
 
                    @Override 
                    public void onLoadingFailed(String imageUri, View view, 
                            FailReason failReason) { 
                        mContentWebView 
                                .loadUrl("javascript:onVideoLoadingFailed('" 
                                        + videoId + "')"); 
                    } 
 
                    @Override 
                    public void onLoadingComplete(String imageUri, View view, 
                            Bitmap loadedImage) { 
                        mContentWebView 
                                .loadUrl("javascript:onVideoLoadingComplete('" 
                                        + videoId + "')"); 
                        // After telling the page, the bitmap is passed to a second listener with
                        // the video id.
                        new NewsVedioContentActivity$29(NewsVedioContentActivity.this, videoId).onLoadingComplete(imageUri, view, loadedImage); 
                    } 
 
                    @Override 
                    public void onLoadingCancelled(String imageUri, View view) { 
                        mContentWebView 
                                .loadUrl("javascript:onVideoLoadingCancelled('" 
                                        + videoId + "')"); 
                        video.setLoadingFinish(false); 
                    } 
                }, new NewsVedioContentActivity$30(NewsVedioContentActivity.this, videoId)); }}); 
        // Both the element height and the button base size use the same ratio. With mWebWidth 972,
        // density 3 and 16:9: 972 * 9 / 16 = 546, then 546 / 3 = 182.
        String displayscale = video.getDisplayscale(); 
        int videoImageH; 

        int buttonSize; 
        if (displayscale != null && displayscale.equals("16:9")) { 
            videoImageH = mWebWidth * 9 / 16 / DensityUtils.getDensity(); 
            buttonSize = mWebWidth * 9 / 16 / DensityUtils.getDensity(); 
        } else if (displayscale == null || displayscale.equals("")) { // 默认对其进行16：9的截取 
            videoImageH = mWebWidth * 9 / 16 / DensityUtils.getDensity(); 
            buttonSize = mWebWidth * 9 / 16 / DensityUtils.getDensity(); 
        } else { 
            videoImageH = mWebWidth * 3 / 4 / DensityUtils.getDensity(); 
            buttonSize = mWebWidth * 3 / 4 / DensityUtils.getDensity(); 
        } 

        LogUtils.log("videoImageH    +" + videoImageH); 
        LogUtils.log("this.mWebWidth    +" + mWebWidth); 

        // Integer division comes first and then the 0.9 divides back toward the screen width: 972
        // / 3 = 324, 324 / 0.9 = 360, and 40% of that is 144. The top margin is 30% of the button
        // base, 182 * 0.3 = 54.6.
        double buttonMarginLeft = mWebWidth / DensityUtils.getDensity() / 0.9 * 0.4; 
        double buttonMarginTop = buttonSize * 0.3; 
        // The image is 360 px wide by 182 high, and the play button is half the base size (91 px)
        // placed at the margins above; tapping it calls openVideo with the video id.
        return String 
                .format("<em id=\"%s\" class=\"video\" style=\"height:%spx\">" + 
                                "<img id=\"%s\" width=\"%spx\" height=\"%spx\"/>" + 
                                "<i>" + 
                                "<img src=\"images/ic_liveplay.png\" style=\"position:absolute;left:%spx;top:%spx;height:%spx\" onclick=\"openVideo('%s')\"/>" 
                                + "</i></em>", 
                        videoId, videoImageH, videoId + "_video_image", mWebWidth / DensityUtils 
                                .getDensity() / 0.9, videoImageH, 
                        buttonMarginLeft, buttonMarginTop, 
                        buttonSize / 2, videoId); 
    } 
 
    public String initShare() { 
        String html = ""; 
        if (mNewsContent.getCopyright().equals("1")) { 
            html = "<div class=\"shareBar\" >\n" 
                    + "           <a class=\"weixin\" ><img id=\"weixin\"  src=\"file:/android_asset/images/wx.png\" onclick=\"initWXShareUtil()\"></a>\n" 
                    + "           <a class=\"friend\"><img id=\"weixinfriend\"  src=\"file:///android_asset/images/share_friend.png\" onclick=\"initWXFriendShareUtil()\"></a>\n" 
                    + "           <a class=\"qq\"><img  id=\"qq\" src=\"file:/android_asset/images/qq.png\" onclick=\"initQQShareUtil()\"  ></a>\n" 
                    + "           <a class=\"weibo\"><img src=\"file:///android_asset/images/sina.png\" onclick=\"initWBShareUtil()\"></a>\n" 
                    + "\n" 
                    + "       </div>\n" 
                    + "        <div class=\"trilineend\"></div>"; 
        } else { 
 
            html = "\n" 
                    + "<div id=\"shareDiv\" class=\"share\">\n" 
                    + "    <div id=\"shareTxtDiv\" class=\"shareTxt\">\n" 
                    + "        <div class=\"trilineend\"></div>\n" 
                    + "    </div>" 
                    + "<div class=\"shareBar\" >\n" 
                    + "           <a class=\"weixin\" ><img id=\"weixin\"  src=\"file:/android_asset/images/wx.png\" onclick=\"initWXShareUtil()\"></a>\n" 
                    + "           <a class=\"friend\"><img id=\"weixinfriend\"  src=\"file:///android_asset/images/share_friend.png\" onclick=\"initWXFriendShareUtil()\"></a>\n" 
                    + "           <a class=\"qq\"><img  id=\"qq\" src=\"file:/android_asset/images/qq.png\" onclick=\"initQQShareUtil()\"  ></a>\n" 
                    + "           <a class=\"weibo\"><img src=\"file:///android_asset/images/sina.png\" onclick=\"initWBShareUtil()\"></a>\n" 
                    + "\n" 
                    + "       </div>\n" 
                    + "        <div class=\"trilineend\"></div>" + "</div>"; 
        } 

        return html; 
    } 
 
    public String initBanquan() 
    { 
        String html = ""; 
        if (mNewsContent.getCopyright().equals("1")) 
            html = "          <div class=\"trilinestart\"></div>\n" 
                    + "          <p><p><span>版权声明：</span>本文系晨光资讯Daybreak独家稿件，未经授权，不得转载。</p></p>\n" 
                    + "          <div class=\"trilineend\"></div>"; 
        return html; 
 
    } 
 
    /**
     * Builds up to three latest comments followed by the recommended articles. With no comments
     * the comment block is left out, and with no recommendations that block is left out too.
     */
    public String initRecommend() { 
        StringBuffer sb = new StringBuffer(); 
        int count; 
        if (!isEmpty(mDicussList)) { 
            int listSize = mDicussList.size(); 
            // Caps the count at three, e.g. 7 comments give 3 and 2 give 2.
            count = listSize > 3 ? 3 : listSize; 
            sb.append("<div id=\"recommendList\" class=\"review\">" + 
                            "<div class=\"wrapper\">" + 
                            "<h2 class=\"tit\">最新评论<span class=\"more right\" onclick=\"openDicuss()\">全部评论</span></h2>" + 
                            "<ul class=\"list\">"); 
            for (int i = 0; i < count; i++) { 
                VoNewsConentDicuss.MessageBean messageBean = mDicussList.get(i); 
                // Avatar, nickname and message are HTML-encoded; the time and up-count are
                // inserted as produced.
                sb.append(String 
                        .format("<li><img class=\"pic\"src=\"%s\"><div class=\"name\">%s<span>%s</span></div><p>%s</p><i class=\"isgood\">%s</i></li>", 
                                htmlText(messageBean.getPosterURL()), 
                                htmlText(messageBean.getNickName()), 
                                formatTime(messageBean.getCreateTime()), 
                                TextUtils.isEmpty(messageBean.getMessage()) ? ""
                                        : TextUtils.htmlEncode(messageBean.getMessage()), 
                                messageBean.getUp())); 
            } 
            sb.append("</ul>"); 
            sb.append("</div>" + 
                    "</div>" + 
                    "<div style=\"height: 10px;font-size: 18px; text-align: center; line-height: 5px\"  onclick=\"openDicuss()\" >查看全部评论</div>" + 
                    "<hr color=#dfdfdf SIZE=1>");
        } 
        // Each recommendation becomes a card whose onclick passes seven fields to openNews in the
        // order its parameters expect.
        if (mNewsContent.getRecommend().size() > 0) { 
            sb.append("<div class=\"recommend-con\" id=\"recommedBox\" style=\"display: block;\">" + 
                            "<div id=\"recommendList\" class=\"recommend\">" + 
                            "<h2>热门推荐</h2>" + 
                            "<div class=\"wrapper\">"); 
            String title; 
            for (NewsContentRecommend recommend : mNewsContent.getRecommend()) { 
                // Thumbnails use half the page width and half of a 16:9 height: with mWebWidth 972
                // and density 3, 486 by 91 px.
                int videoImageH = mWebWidth * 9 / 16 / DensityUtils.getDensity(); 
                // Double quotes in the title become the &quot text so they cannot end the onclick
                // attribute; other fields go in as they are.
                title = recommend.getTitle().replaceAll("\"", "&quot"); 
                sb.append(String 
                        .format("<div class=\"recomList left\" onclick=\"openNews('%s','%s','%s','%s','%s','%s','%s') \">" + 
                                        "<li>" + 
                                        "<a id=\"Recommend_0\">" + 
                                        "<div class=\"recomImg\">" + 
                                        "<img src=\"%s\"  width=\"%spx\" height=\"%spx\" /></div>" + 
                                        "<div>" + 
                                        "<p>%s</p>" + 
                                        "</div></a></li></div>", 
                                recommend.getId(), 
                                recommend.getType(), 
                                title, 
                                recommend.getTitlepic(), 
                                recommend.getNewstime(), 
                                recommend.getTitleurl(), 
                                recommend.getAppid(), 
                                recommend.getTitlepic(), 
                                mWebWidth / 2, 
                                videoImageH / 2, 
                                title)); 
            } 
            sb.append("</div>" + 
                    "</div>" + 
                    "</div>"); 
        } 
        LogUtils.log("test  " + sb.toString()); 
        return sb.toString(); 
    } 
 
    /**
     * Compresses the bitmap as JPEG at quality 100 and returns it as Base64 without line breaks;
     * an IOException gives the text encoded so far.
     */
    public String bitmaptoString(Bitmap bitmap) { 
        // 将Bitmap转换成字符串 
        StringBuffer strBuffer = new StringBuffer(); 
 
        ByteArrayOutputStream infoData = new ByteArrayOutputStream(); 
        try { 
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, infoData); 
            infoData.flush(); 
            infoData.close(); 
            strBuffer.append(Base64.encodeToString(infoData.toByteArray(), Base64.NO_WRAP)); 
        } catch (IOException e) { 
            e.printStackTrace(); 
        } 
        return strBuffer.toString(); 
 
    } 
 
    /**
     * Once prepared the main player starts and the covering views go; if the discussion list is
     * showing it is paused straight away.
     */
    @Override 
    public void onPrepared(IMediaPlayer mediaPlayer) { 
        mVideoView.start(); 
        mVideoViewController.refreshVolumeIcon(); 
 
        mVideoViewBG.setVisibility(View.GONE); 
        mVideoLodingView.setVisibility(View.GONE); 
        if (isShowDicussList) 
            mVideoView.pause(); 
    } 
 
    /** 
     * 视频播放过程中发生错误时不做任何操作 
     */ 
    @Override 
    public boolean onError(IMediaPlayer mp, int what, int extra) { 
        // Returning false lets the player fall through to its own error handling.
        return false; 
    } 
 
    /**
     * Buffering pauses playback, shows the spinner and disables the controller until buffering
     * ends; true marks every info event as handled.
     */
    @Override 
    public boolean onInfo(IMediaPlayer mp, int what, int extra) { 
        switch (what) { 
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START: 
                mVideoView.pause(); 
                mVideoLodingView.setVisibility(View.VISIBLE); 
                mVideoViewController.setEnabled(false); 
                break; 
            // When buffering ends playback resumes and both covering views are hidden.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END: 
                mVideoView.start(); 
                mVideoViewController.setEnabled(true); 
                mVideoLodingView.setVisibility(View.GONE); 
                mVideoViewBG.setVisibility(View.GONE); 
                break; 
        } 
        return true; 
    } 
 
    /**
     * percent is the vertical drag as a share of window height. The starting volume is read once
     * per gesture, so each call sets an absolute level: max 15, start 5 and percent 0.2 give 3 + 5
     * = 8, clamped to 0 to 15.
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
 
        // The cast drops fractions, so small drags such as 0.05 of 15 add nothing.
        int index = (int) (percent * mMaxVolume) + mVolume; 
        if (index > mMaxVolume) 
            index = mMaxVolume; 
        else if (index < 0) 
            index = 0; 
 
        // 变更声音 
        mAM.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0); 
 
        // 变更进度条 
        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams(); 
        // Bar width follows the volume share of the full bar, e.g. 300 px full at 8 of 15 gives
        // 160 px.
        lp.width = findViewById(R.id.operation_full).getLayoutParams().width * index / mMaxVolume; 
        mOperationPercent.setLayoutParams(lp); 
    } 
 
    /** 
     * 手势左右滑动改变播放进度 
     */ 
    private void onPlayerSeek(float percent) { 
        // seek 15 seconds forward or backward 
        long offset = 1000 * 15 
                * (percent < 0 ? -1 : 1); 
        // Only the sign of percent matters: each call jumps 15 000 ms forward or back from the
        // current position, clamped to 0 and the duration; at 10 000 ms a backward step lands on
        // 0.
        mSeek = mVideoView.getCurrentPosition(); 
        mMaxSeek = mVideoView.getDuration(); 
        long seek = mSeek + offset; 
        if (seek > mMaxSeek) { 
            seek = mMaxSeek; 
        } else if (seek < 0) { 
            seek = 0; 
        } 
        mVideoView.seekTo(seek); 
    } 
 
    /**
     * Plain GET with a 6 s read timeout; returns the body for HTTP 200 and null for any other
     * status.
     */
    public static byte[] getImage(String path) throws Exception { 
        URL url = new URL(path); 
        HttpURLConnection conn = (HttpURLConnection) url.openConnection(); 
        conn.setRequestMethod("GET"); 
        conn.setReadTimeout(6 * 1000); 
        int responseCode = conn.getResponseCode(); 
        if (responseCode == HttpURLConnection.HTTP_OK) { 
            InputStream inStream = conn.getInputStream(); 
            return readStream(inStream); 
        } 
        return null; 
    } 
 
    /**
     * Copies the stream in 1 KB chunks until end of stream, then closes both streams.
     */
    public static byte[] readStream(InputStream inStream) throws Exception { 
        ByteArrayOutputStream outStream = new ByteArrayOutputStream(); 
        byte[] buffer = new byte[1024]; 
        int len = 0; 
        while ((len = inStream.read(buffer)) != -1) { 
            outStream.write(buffer, 0, len); 
        } 
        outStream.close(); 
        inStream.close(); 
        return outStream.toByteArray(); 
    } 
 
    /** 
     * 分享回调 
     */ 
    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
        // Share results are forwarded to the share SDK only once a share helper exists.
        super.onActivityResult(requestCode, resultCode, data); 
        if (mShareUtil != null) { 
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, 
                    data); 
        } 
    } 
 
    /**
     * The share helper is built only when both content and title are present; the title from the
     * intent or module item replaces the one in the content first.
     */
    @Override 
    public void initShareUtil() { 
        if (mNewsContent != null && mNewsTitle != null) { 
            mNewsContent.setTitle(mNewsTitle); 
            mShareUtil = new ShareUtils(mNewsContent, mContext); 
        } 
    } 
 
    /**
     * Returns the subscribe bar for the article's class: the subscribed version (icon1, cancelSub)
     * when an item with the same title has subinfo 1, otherwise the add version (icon2, addSub). A
     * missing class or empty title gives "".
     */
    public String initNewsType() { 
        StringBuffer accept = new StringBuffer(); 
        boolean flag = false; 

        String newType = ""; 
        if (mNewsContent.getClassinfo() == null) { 
            return ""; 
        } else { 
            if (mNewsContent.getClassinfo().getTitle() != null 
                    && !mNewsContent.getClassinfo().getTitle().equals("")) { 
                if (mySubscriptionItems != null) { 
                    if (mySubscriptionItems.size() == 0) { 
                        flag = false; 
                    } else { 
                        // The loop stops at the first subscribed match; a match with another
                        // subinfo clears flag and keeps searching.
                        for (int i = 0; i < mySubscriptionItems.size(); i++) { 
                            if (mNewsContent.getClassinfo().getTitle() 
                                    .equals(mySubscriptionItems.get(i) 
                                            .getTitle())) { 
                                // Records the last index whose title matched, whether subscribed
                                // or not.
                                subPositio = i; 
                                if (mySubscriptionItems.get(i).getSubinfo() == 1) { 
                                    flag = true; 
                                    break; 
                                } else { 
                                    flag = false; 
                                } 
                            } 
                        } 
                    } 
                } 

                // The chosen markup is built here and returned as the new bar.
                if (flag) { 
                    accept.append(String 
                            .format("<div class=\"info clearfix\">" + 
                                            "<span>" + 
                                            "<img src=\"%s\" class=\"bookedBg\">" + 
                                            "</span>" + 
                                            "<span   class=\"bookedTag\">%s</span>" + 
                                            "<span class=\"booked right\" onclick=\"cancelSub()\" >已订阅</span>" + 
                                            "</div>", 
                                    mNewsContent.getClassinfo().getIcon1(), 
                                    mNewsContent.getClassinfo().getTitle())); 
                } else { 
                    accept.append(String 
                            .format("<div class=\"info clearfix\"><span><img src=\"%s\" class=\"bookBg\"></span><span class=\"bookTag\">%s</span>" + 
                                            "<span class=\"book right\"  onclick=\"addSub()\" >+订阅</span></div>", 
                                    mNewsContent.getClassinfo().getIcon2(), 
                                    mNewsContent.getClassinfo().getTitle())); 
                } 
                newType = accept.toString(); 
            } 
        } 
        return newType; 
    } 
 
    /**
     * Without a user it shows the login dialog and returns the unchanged add bar. With a user it
     * sends an "add" change and returns the subscribed bar at once, without waiting for the reply.
     */
    public String initAddSub() { 
        StringBuffer accept = new StringBuffer(); 
        String newType = ""; 
        // The login prompt stays on screen while the add bar is returned.
        if (UserManager.getUser() == null) { 
            mLoginDialog = LoginDialog.show(mContext, "您还没有登录,登录之后才可以订阅！"); 
            accept.append(String 
                    .format("<div class=\"info clearfix\"><span><img src=\"%s\" class=\"bookBg\"></span><span class=\"bookTag\">%s</span>" + 
                                    "<span class=\"book right\"  onclick=\"addSub()\" >+订阅</span></div>", 
                            mNewsContent.getClassinfo().getIcon2(), mNewsContent 
                                    .getClassinfo().getTitle())); 
            newType = accept.toString(); 
        } else { 
            // The change request only needs the class id.
            MySubscriptionItem item = new MySubscriptionItem(); 
            item.setAppclassid(mNewsContent.getClassinfo().getAppclassid()); 
            NetUtils.getInstance( VelralixApplication.getInstance()) 
                    .changeSubscription(new NewsVedioContentActivity$34(this), mErrorListener, 
                            UserManager.getUser() == null ? "" 
                                    : UserManager.getUser().getDataStr(), 
                            "add", item); 
            if (mNewsContent.getClassinfo() == null) { 
                return ""; 
            } else { 
                if (mNewsContent.getClassinfo().getTitle() != null 
                        && !mNewsContent.getClassinfo().getTitle().equals("")) { 
                    // The subscribed bar is returned as soon as the request is sent.
                    accept.append(String 
                            .format("<div class=\"info clearfix\">" + 
                                            "<span>" + 
                                            "<img src=\"%s\" class=\"bookedBg\">" + 
                                            "</span>" + 
                                            "<span   class=\"bookedTag\">%s</span>" + 
                                            "<span class=\"booked right\" onclick=\"cancelSub()\" >已订阅</span>" + 
                                            "</div>", 
                                    mNewsContent.getClassinfo().getIcon1(), 
                                    mNewsContent.getClassinfo().getTitle())); 
                    newType = accept.toString(); 
                } 
            } 
        } 
        return newType; 
    } 
 
    /**
     * Sends a "del" change and returns the add bar at once, without waiting for the reply; with no
     * user the user data sent is "".
     */
    public String initCancelSub() { 
        StringBuffer accept = new StringBuffer(); 
        MySubscriptionItem item = new MySubscriptionItem(); 
        item.setAppclassid(mNewsContent.getClassinfo().getAppclassid()); 
        NetUtils.getInstance( VelralixApplication.getInstance()) 
                .changeSubscription(new NewsVedioContentActivity$35(this), mErrorListener, 
                        UserManager.getUser() == null ? "" 
                                : UserManager.getUser().getDataStr(), 
                        "del", item); 
        String newType = ""; 
        if (mNewsContent.getClassinfo() == null) { 
            return ""; 
        } else { 
            if (mNewsContent.getClassinfo().getTitle() != null 
                    && !mNewsContent.getClassinfo().getTitle().equals("")) { 
                accept.append(String 
                        .format("<div class=\"info clearfix\"><span><img src=\"%s\" class=\"bookBg\"></span><span class=\"bookTag\">%s</span>" + 
                                        "<span class=\"book right\"  onclick=\"addSub()\" >+订阅</span></div>", 
                                mNewsContent.getClassinfo().getIcon2(), 
                                mNewsContent.getClassinfo().getTitle())); 
                newType = accept.toString(); 
            } 
        } 
        return newType; 
    } 
 
    /**
     * Sends a local broadcast with this action inside the app process only.
     */
    final void sendBackBroadcast() { 
        Intent intent = new Intent("android.intent.action.CART_BROADCAST"); 
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent); 
    } 
 
    /** 
     * 增加手势控制 
     */ 
    private class MyGestureListener extends 
            GestureDetector.SimpleOnGestureListener { 
        /**
         * Coordinates of the last down event, compared by both gesture handlers to tell horizontal
         * from vertical.
         */
        private float fx, fy; 
 
        /**
         * Only stores the start point; the default return value is kept.
         */
        @Override 
        public boolean onDown(MotionEvent e) { 
            fx = e.getX(); 
            fy = e.getY(); 
            return super.onDown(e); 
        } 
 
        /**
         * A fling counts as horizontal unless the vertical travel exceeds the horizontal travel by
         * 100 px or more; the travel uses the end event's raw coordinates against the stored
         * start.
         */
        @Override 
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, 
                float velocityY) { 
            float mOldX = e1.getX(); 
            float mOldY = e1.getY(); 
            int y = (int) e2.getRawY(); 
            int x = (int) e2.getRawX(); 
            Display disp = getWindowManager().getDefaultDisplay(); 
            int windowWidth = disp.getWidth(); 
            int windowHeight = disp.getHeight(); 
            // 左右滑动 
            if (Math.abs(y - fy) < Math.abs(x - fx) + 100) { 
                // The sign of the horizontal travel picks the seek direction in onPlayerSeek.
                onPlayerSeek(x - mOldX); 
            } 
            return super.onFling(e1, e2, velocityX, velocityY); 
        } 
 
        @Override 
        public boolean onScroll(MotionEvent e1, MotionEvent e2, 
                float distanceX, float distanceY) { 
            // e1 can be null, in which case the start is treated as 0.
            float mOldX = 0, mOldY = 0; 
            if (e1 != null) 
                mOldX = e1.getX(); 
            if (e1 != null) 
                mOldY = e1.getY(); 
            int y = (int) e2.getRawY(); 
            int x = (int) e2.getRawX(); 
            Display disp = getWindowManager().getDefaultDisplay(); 
            int windowWidth = disp.getWidth(); 
            int windowHeight = disp.getHeight(); 
            // 上下滑动 
            if (Math.abs(y - fy) > Math.abs(x - fx) + 100) { 
                // A scroll counts as vertical only when vertical travel exceeds horizontal by more
                // than 100 px; an upward drag gives a positive share, e.g. from 800 to 500 on a
                // 1080 px window, about 0.28.
                onVolumeSlide((mOldY - y) / windowHeight); 
            } 
            return super.onScroll(e1, e2, distanceX, distanceY); 
        } 
    } 
 
    /**
     * Stops the main player, clears the current key and isPlay, resets the advert countdown,
     * cancels the pending message 2048 on setFullHandler, releases any lock and returns to
     * portrait.
     */
    final void closeVideo() { 
        isPlay = false; 
        mCurPlayVideoKey = ""; 

        if (mVideoView != null) { 
            mVideoView.pause(); 
            mVideoView.stopPlayback();
        } 

        mVideoViewAdvertController.setClose_time(5); 
 
        // Drops a fullscreen switch already queued so it cannot fire after the video is closed.
        setFullHandler.removeMessages(2048); 
 
        // The controller is told to unlock so its icon matches isLock being cleared.
        if (isLock) { 
            isLock = false; 
            if (mVideoViewController != null) { 
                mVideoViewController.setLock(); 
            } 
        } 
        // Returning to user portrait also ends fullscreen through onConfigurationChanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT); 
    } 
 
    /**
     * Opening the discussion pauses a playing video; onPrepared also checks isShowDicussList.
     */
    @Override 
    protected void openDicuss() { 
        if (mVideoView != null && mVideoView.isPlaying()) { 
            mVideoView.pause(); 
        } 
    } 
 
    /**
     * Nothing to restore on close; playback stays paused.
     */
    @Override 
    protected void closeDicuss() { 
    } 
 
    /**
     * Hides the whole video layer, both players included.
     */
    final void hideVideo() { 
        mVideoRootView.setVisibility(View.GONE); 
    } 
 
    /**
     * Applies the saved font size to the page, then asks the page to reposition a playing video
     * and recheck its height, since text size changes move the elements.
     */
    @Override 
    public void changeFontSize() { 
        int fontSize = FontSizeUtils.setFontSize(mSpUtils.getFontSize()); 
        mContentWebView.loadUrl("javascript:changeFontSize('font_" 
                + FontSizeUtils.SIZE_NAMES[fontSize] + "')"); 
        FontSizeUtils.getScale(); 
 
        // Only a playing video needs its overlay moved.
        if (isPlay) { 
            refreshVideoLocation(); 
        } 
        // checkHeight runs after the font change so the page measures the new layout.
        mContentWebView.loadUrl("javascript:checkHeight()"); 
    } 
 
    /** 
     * 网络切换通知 
     */ 
    @Override 
    public void netChanged() { 
        // An advert playing without Wi-Fi is paused. On mobile data a warning dialog offers to
        // continue or cancel; with no network the video is closed and hidden.
        if (mVideoViewAdvert != null && mVideoViewAdvert.isPlaying() 
                && (!AppUtils.isNetworkConnected(NewsVedioContentActivity.this) 
                        || !AppUtils.isWifi(NewsVedioContentActivity.this))) { 
            // 不是wifi时，暂停广告，弹出dialog提示流量问题 
            if (isFullScrenn) { 
                fullScrenntoSamll(); 
            } 
            // isAdverPlay is cleared so onResume does not restart the paused advert.
            isAdverPlay = false; 
            mVideoViewAdvert.pause(); 
            mVideoViewAdvertController.pauseTimeUpdateTask(); 
 
            // 有网 
            if (AppUtils.isNetworkAvailable(NewsVedioContentActivity.this)) { 
                // 移动网络提醒 
                if (!AppUtils.isWifi(NewsVedioContentActivity.this)) { 
                    // The dialog is built once with its listeners and reused on later changes.
                    if (netChangeDialog == null) { 
                        LogUtils.log("LiveAll", "1"); 
                        netChangeDialog = new InfoMsgHint( 
                                NewsVedioContentActivity.this, 
                                R.style.MyDialog1); 
                        netChangeDialog.setCanceledOnTouchOutside(false); 
                        
                        netChangeDialog 
                        .setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消"); 
                        netChangeDialog.setCancleListener(new NewsVedioContentActivity$24(this)); 
                        netChangeDialog.setOKListener(new NewsVedioContentActivity$25(this)); 
                    } 
                    netChangeDialog.show(); 
                } 
            } 
            // 无网 
            else { 
                // Without any network there is nothing to play, so the layer is removed.
                closeVideo(); 
                hideVideo(); 
            } 
 
        } else if (isPlay && (!AppUtils.isNetworkConnected(NewsVedioContentActivity.this) 
                || !AppUtils.isWifi(NewsVedioContentActivity.this))) { 
            if (isFullScrenn) { 
                fullScrenntoSamll(); 
            } 
 
            // A main video playing without Wi-Fi is closed and hidden, then a posted runnable
            // reloads the article when a network is available.
            closeVideo(); 
            mVideoRootView.setVisibility(View.GONE); 
            mHandler.post(new NewsVedioContentActivity$26(this)); 
            // The refresh check runs later on the main thread, after the close and hide above.
            new Handler().post(new Runnable() { 
                @Override 
                public void run() { 
                    if (AppUtils.isNetworkAvailable(NewsVedioContentActivity.this)) { 
                        refresh(); 
                    } 
                } 
            }); 
        } 
    } 
 
    /**
     * Cancels the timer if finish has not already done so; the timer is nulled so it is not
     * cancelled twice.
     */
    @Override 
    protected void onDestroy() {
        super.onDestroy(); 
        if (timer != null) { 
            timer.cancel(); 
            timer = null; 
        } 
    } 
 
    /**
     * Cancels the timer, stops the video and the controller's update task, then finishes. If no
     * main activity exists, this intent is retargeted to MainActivity so closing the article leads
     * there.
     */
    @Override 
    public void finish() { 
        if (timer != null) { 
            timer.cancel(); 
            timer = null; 
            timerTask = null; 
        } 

        // The video is stopped before finishing so playback ends with the page.
        closeVideo(); 

        mVideoViewController.closeTimeUpdateTask(); 
 
        System.gc(); 
 
        super.finish(); 
        // Reuses this intent with its extras and only changes its target class.
        if (mApplication.getMainActivity() == null) { 
            Intent mIntentMainActivity = getIntent(); 
            mIntentMainActivity.setClass(this, MainActivity.class); 
            startActivity(mIntentMainActivity); 
            overridePendingTransition(R.anim.alpha_in, R.anim.out_to_right); 
        } 
 
        overridePendingTransition(R.anim.alpha_in, R.anim.out_to_right); 
    }

    /**
     * Copies the article URL to the clipboard, or asks the user to wait when the content has not
     * loaded yet.
     */
    @Override
    public void copy2Clip()
    {
        if (mNewsContent == null)
        {
            ToastUtils.showShort(NewsVedioContentActivity.this, "请页面加载完成后重试");
        }
        else
        {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Uses the plain-text setText form of ClipboardManager.
            clipboard.setText(mNewsContent.getUrl());
            ToastUtils.show(NewsVedioContentActivity.this, "已将链接复制进黏贴板");
        }
    }
}
