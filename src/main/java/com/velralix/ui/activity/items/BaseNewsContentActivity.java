/*
 * Hosts the shared bottom bar and comment panel for news detail screens built on a video activity,
 * leaving the layout and the content area to subclasses. onCreate binds the views and listeners
 * and loads the first page of comments. getDicuss fetches pages into mDicussList, and
 * showDicussData hands that list to the adapter. The load-more listener asks for the next page by
 * the create time of the last loaded item. Opening the panel through openOrCloseDicuss starts a
 * pull refresh that reloads the first page, while openInput and sendDicuss post a new comment and
 * refresh the list when the server reports success.
 */
package com.velralix.ui.activity.items;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.base.BaseVideoActivity;
import com.velralix.bean.VoNewsConentDicuss;
import com.velralix.c.OnItemClickListener;
import com.velralix.c.OnLoadMoreListener;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.NewsContentDicussAdapter;
import com.velralix.ui.dialog.LoginDialog;
import com.velralix.ui.view.MyPtrClassicFrameLayout;
import com.velralix.ui.view.TfEditView;
import com.velralix.ui.view.TfTextView;
import com.velralix.ui.view.WrapContentLinearLayoutManager;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.LogUtils;
import com.velralix.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Subclasses must supply bindLayout, showData, openDicuss and closeDicuss. The player listener
 * callbacks are not defined in this class, so a concrete subclass or the base must provide them.
 */
public abstract class BaseNewsContentActivity extends BaseVideoActivity implements View.OnClickListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {

	private final String TAG = "BaseNewsContentActivity";
	
    public RelativeLayout mRLDicuss;
    protected TfTextView mTxtDicuss;
    protected TfTextView mTxtDicussFull;
    protected ImageView mImgMark;
    protected TfTextView mTxtDicussNum;
    /**
     * Mirrors the panel state: openOrCloseDicuss sets it true on open and false on close.
     */
    protected boolean isShowDicussList = false;
    /**
     * Set in onCreate from isCollect(mModuleItem) and flipped by the collect button; setCollectImg
     * reads it to pick the icon.
     */
    public boolean isCollect = false;
    protected ImageView mImgCollect;
    /** 下拉刷新  评论内容*/
    MyPtrClassicFrameLayout mPtrDicuss;
    LinearLayout mLLBaseRetry;
    FrameLayout mFLDicuss;

    Animation mAnimRefresh;
    /**
     * Taken from mRLDicuss on the first openOrCloseDicuss call and reused after that, so later
     * weight changes edit this same object.
     */
    private LinearLayout.LayoutParams mRLParams;

    private FrameLayout mFLParent;//新闻详情Activity底部条
    protected TfTextView mTxtCancel;//新闻详情Activity输入评论 取消按钮
    protected TfTextView mTxtSend;//新闻详情Activity输入评论 发送按钮
    protected TfEditView mEditInput;//新闻详情Activity输入评论 输入框
    protected LinearLayout mLLNormal;//新闻线窗口  正常布局
    protected RelativeLayout mRLBack;
    protected RelativeLayout mRLCollect;
    protected RelativeLayout mRLRefresh;
    protected RelativeLayout mRLFontSize;
    protected RelativeLayout mRLShare;

    private RecyclerView mRecyclerViewDicuss;//评论recyclerview
    /**
     * Created on the first getDicuss call, cleared for a first-page load and appended to for later
     * pages. It is passed to the adapter, and the load-more listener reads its last element.
     */
    protected List<VoNewsConentDicuss.MessageBean> mDicussList;
    NewsContentDicussAdapter mAdapter;

    /**
     * Used only by onConfigurationChanged to compare display width and height.
     */
    private WindowManager mWManager;
    private Gson mGson;
    private SimpleDateFormat mDataFormat;
    /**
     * Stays null until the first openInput call builds it, which is why the code checks it for
     * null before use.
     */
    InputPopWindow mInputPop;
    TextView inputEditNum;
    TextView dicussNum;
    //登录弹出框
    LoginDialog mLoginDialog;
    //null没数据
    TfTextView mTxtNull;
    private RelativeLayout dicussBack;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width greater than height counts as landscape: a 1920x1080 display hides the bottom bar
        // and dismisses both popups. A square display falls into the else branch and shows the
        // bar.
        if (mWManager.getDefaultDisplay().getWidth() > mWManager.getDefaultDisplay().getHeight()) {
            if (mFLParent.getVisibility() == View.VISIBLE) {
                mFLParent.setVisibility(View.GONE);
            }
            if (mInputPop != null && mInputPop.isShowing()) {
                mInputPop.dismiss();
            }
            if (mLoginDialog != null && mLoginDialog.isShowing()) {
                mLoginDialog.dismiss();
            }
        } else {
            if (mFLParent.getVisibility() != View.VISIBLE) {
                mFLParent.setVisibility(View.VISIBLE);
            }
        }
    }
    protected GrowingIO growingIO;
    //子类继承后重写
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findView call, or those lookups return null.
        setContentView(bindLayout());
        growingIO = GrowingIO.getInstance();
        growingIO.setPageGroup(this,"newsContent");
        mDataFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 获取WindowManager
        mWManager  = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mAnimRefresh = AnimationUtils.loadAnimation(this, R.anim.ic_refresh_rotate);

        mRLDicuss = findView(R.id.rl_dicuss);
        mTxtDicuss = findView(R.id.text_dicuss);
        mImgMark = findView(R.id.img_mark);
        mTxtDicussNum = findView(R.id.text_dicuss_num);
        mTxtNull = findView(R.id.null_data);
        mLLBaseRetry = findView(R.id.base_retry_view);
        mFLDicuss = findView(R.id.fl_dicuss);
        mPtrDicuss = findView(R.id.ptrlayout_dicuss);
        mRecyclerViewDicuss = findView(R.id.recyclerview_dicuss);

        mFLParent = findView(R.id.activity_new_content_bottom_bar);
        mLLNormal = findView(R.id.inc_new_content_bottombar_normal_ll);
        mRLBack = findView(R.id.inc_new_content_bottombar_back_rl);
        mRLCollect = findView(R.id.inc_new_content_bottombar_collect_rl);
        mImgCollect = findView(R.id.inc_new_content_bottombar_collect_img);
        mRLRefresh = findView(R.id.inc_new_content_bottombar_refresh_rl);
        mRLFontSize = findView(R.id.inc_new_content_bottombar_size_rl);
        mRLShare = findView(R.id.inc_new_content_bottombar_share_rl);
        dicussNum = (TextView) findViewById(R.id.dicuss_num);

        shareFrameLayout = findView(R.id.news_content_share);
        dicussBack = findView(R.id.dicuss_back);

        // Runs after the views are found because setCollectImg draws into mImgCollect.
        isCollect = isCollect(mModuleItem);
        setCollectImg();

        dicussBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openOrCloseDicuss(false);
            }
        });
        mRLBack.setOnClickListener(new BackClickListener(this));
        mRLCollect.setOnClickListener(new CollectClickListener(this));
        mRLRefresh.setOnClickListener(new RefreshClickListener(this));
        mRLFontSize.setOnClickListener(new FontSizeClickListener(this));
        mRLShare.setOnClickListener(new ShareClickListener(this));
        mTxtDicuss.setOnClickListener(new ReplyClickListener(this));
        mImgMark.setOnClickListener(new MarkClickListener(this));
        mTxtDicussNum.setOnClickListener(new DicussNumClickListener(this));

        // 列表多就表示 列表已经加载 不做不要再次加载
        if (isEmpty(mDicussList)) {
            getDicuss(null);
        }
        mPtrDicuss.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                // Lets the pull start only when the comment content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                LogUtils.log(TAG, "下拉刷新");
                // Hides the empty-state text and clears the adapter's all-loaded mark so that
                // load-more works again after a list that had reached its end.
                mTxtNull.setVisibility(View.GONE);
                if (mAdapter != null) {
                    mAdapter.reset();
                    mAdapter.setLoadAll(false);
                }
                getDicuss(null);
            }
        });
        mLLBaseRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // autoRefresh shows the header and ends in onRefreshBegin, which reloads the first
                // page.
                mPtrDicuss.autoRefresh();
            }
        });
    }

    //评论展开全屏设置
    protected void openOrCloseDicuss(boolean isopen) {
        LogUtils.log(TAG, "openOrCloseDicuss-->"+isopen);
        if (mRLParams == null) {
            mRLParams = (LinearLayout.LayoutParams) mRLDicuss.getLayoutParams();
        }
        if (isopen) {
            isShowDicussList = true;
            openDicuss();
            mFLDicuss.setVisibility(View.VISIBLE);
            mLLNormal.setVisibility(View.GONE);
            mTxtDicussNum.setVisibility(View.GONE);
            mImgMark.setVisibility(View.GONE);
            mRLBack.setVisibility(View.GONE);
            // Reapplies the cached params unchanged when opening; the close branch is what sets
            // the weight.
            mRLDicuss.setLayoutParams(mRLParams);
            // Each time the panel opens, the comments reload from the first page.
            mPtrDicuss.autoRefresh();
        } else {
            isShowDicussList = false;
            closeDicuss();
            mFLDicuss.setVisibility(View.GONE);
            mLLNormal.setVisibility(View.VISIBLE);
            mTxtDicussNum.setVisibility(View.VISIBLE);
            mImgMark.setVisibility(View.VISIBLE);
            mRLBack.setVisibility(View.VISIBLE);
            // A weight of 1 lets the comment bar share its row with the normal bottom bar again.
            mRLParams.weight = 1;
            mRLDicuss.setLayoutParams(mRLParams);
        }

        // Clears any draft once the input popup exists; before the first openInput, mEditInput is
        // not bound yet.
        if (mInputPop != null) {
            mEditInput.setText("");
        }
    }
    protected String formatTime(long time) {
        // The input is in seconds and is multiplied by 1000 to get milliseconds: 1 becomes 1000
        // ms. The date is formatted in the default time zone as year-month-day.
        return mDataFormat.format(new Date(time * 1000));
    }

    public void setCollectImg() {
        if(isCollect){
            mImgCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_newcontent_collection_yes));
        }else {
            mImgCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_newcontent_collection_no));
        }
    }

    //弹出评论输入框
    public void openInput(View anchorView) {

        // The popup and its listeners are built once; later calls only show it again.
        if (mInputPop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.inc_content_input, null);
            mInputPop = new InputPopWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mInputPop.setAnimationStyle(R.style.NewContentAnim);

            // A non-null background is what lets outside touches dismiss a PopupWindow.
            mInputPop.setBackgroundDrawable(new BitmapDrawable());
            mInputPop.setFocusable(true);
            mInputPop.setTouchable(true);
            mInputPop.setOutsideTouchable(true);

            mTxtCancel = (TfTextView) view.findViewById(R.id.txt_cancel);
            mTxtSend = (TfTextView) view.findViewById(R.id.txt_send);
            mEditInput = (TfEditView) view.findViewById(R.id.edit_input);
            inputEditNum = (TextView) view.findViewById(R.id.text_num);

            mTxtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mInputPop.dismiss();
                }
            });

            mEditInput.setOnFinishComposingListener(new TfEditView.OnFinishComposingListener() {
                @Override
                public void finishComposing() {
                    // Dismisses only when the popup is showing, has been opened at least once, and
                    // more than canHideTime has passed. A composing-finished event 300 ms after
                    // opening leaves the popup up; one at 800 ms closes it.
                    if(mInputPop != null && mInputPop.isShowing() && openInputTime != 0 && (System.currentTimeMillis()-openInputTime) > canHideTime) {
                        mInputPop.dismiss();
                    }
                }
            });

            // The same 300 limit appears again as a literal in the send check below.
            final int limit = 300;
            mEditInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null) {
                        mTxtSend.setTextColor(Color.parseColor("#a4a4a4"));
                    } else {
                        mTxtSend.setTextColor(Color.WHITE);
                    }

                    if(TextUtils.isEmpty(mEditInput.getText().toString())){
                        mTxtSend.setTextColor(Color.parseColor("#a4a4a4"));
                    }

                    // Shows the characters left: 295 typed gives "5字", while 305 gives "-5字", a
                    // toast, and a grey Send label.
                    int num = limit-s.length();
                    inputEditNum.setText(num+"字");
                    if (s.length() > limit) {
                        ToastUtils.show(mContext, "评论不能超多"+limit+"字");
                        mTxtSend.setTextColor(Color.parseColor("#a4a4a4"));
                    }
                }
            });

            mTxtSend.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    String string = mEditInput.getText().toString();
                    // Only non-empty text of at most 300 characters reaches sendDicuss. The field
                    // is cleared as soon as the request is made, before the server replies.
                    if (!TextUtils.isEmpty(string) && string.length()<=300) {
                        sendDicuss(string);
                        mEditInput.setText("");
                    }
                }
            });
        }

        // Send starts grey on every show; the text watcher turns it white once text is typed.
        mTxtSend.setTextColor(Color.parseColor("#a4a4a4"));
        // ADJUST_RESIZE keeps the popup above the soft keyboard.
        mInputPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        VdsAgent.showAtLocation(mInputPop, anchorView, Gravity.BOTTOM, 0, 0);
        mEditInput.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) mEditInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit field already has focus, so toggling shows the keyboard for it.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // Marks the start of the window that finishComposing waits out before it may dismiss.
        openInputTime = System.currentTimeMillis();
    }
    /**
     * Zero means the popup was never opened, and finishComposing ignores that case.
     */
    long openInputTime = 0;
    private final long canHideTime = 500;
    //子类继承后请求数据
    protected abstract void showData();

    //子类继承后关闭评论 内容区域
    protected abstract void closeDicuss();
    //子类继承后展开评论 内容区域
    protected abstract void openDicuss();
    //子类继承后绑定子Activity的 LayoutId
    protected abstract int bindLayout();


    /**
     * 获取评论
     */
    final void getDicuss(final String last_time) {
        LogUtils.log(TAG, "getDicuss");
        // The content type sent with the request: "photo" for NewsAlbum2Activity, "vod" for every
        // other subclass.
        String o_type = "vod";
        if(this instanceof NewsAlbum2Activity) {
            o_type = "photo";
        }
        if (mDicussList == null) {
            mDicussList = new ArrayList<>();
        }
        // A null or empty last_time means a first-page load, so earlier items are dropped; any
        // other value appends the next page.
        if(TextUtils.isEmpty(last_time)){
            mDicussList.clear();
        }
        // A logged-out user is sent as an empty string, and last_time is passed through unchanged
        // as the paging key.
        mNetUtils.getComments(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.log(TAG, jsonObject.toString());
                mTxtNull.setVisibility(View.GONE);
                mLLBaseRetry.setVisibility(View.GONE);
                VoNewsConentDicuss vnews = JsonUtils.fromJson(jsonObject.toString(), VoNewsConentDicuss.class);
                // The bar is shown only when open is non-zero and mRLDicuss is not already GONE.
                // Once a response with open equal to 0 hides it, later responses leave it hidden.
                if (vnews.getOpen() != 0 && mRLDicuss.getVisibility() != View.GONE) {
                    mRLDicuss.setVisibility(View.VISIBLE);
                    // An empty page marks the adapter as fully loaded. The empty-state text
                    // appears only when that page was the first one.
                    if (isEmpty(vnews.getMessage())) {
                        if (mAdapter != null) {
                            mAdapter.setLoadAll(true);
                        }
                        if(TextUtils.isEmpty(last_time)){
                            mTxtNull.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRLDicuss.setVisibility(View.VISIBLE);
                        mDicussList.addAll(vnews.getMessage());

                        // Resets the adapter, spins the refresh icon, and lets the subclass show
                        // its content.
                        showDicussData();
                        mRLRefresh.startAnimation(mAnimRefresh);
                        showData();
                    }
                    // Counts of 100000 or more are shown in units of ten thousand with integer
                    // division: 123456 becomes "12w", while 99999 is shown as it is.
                    if(vnews.getNum()>=100000){
                        mTxtDicussNum.setText(String.valueOf(vnews.getNum()/10000)+"w");
                        dicussNum.setText("— " + String.valueOf(vnews.getNum()/10000)+"w条评论 —");
                    }else {
                        mTxtDicussNum.setText(String.valueOf(vnews.getNum()));
                        dicussNum.setText("— " + String.valueOf(vnews.getNum())+"条评论 —");
                    }

                } else {
                    mRLDicuss.setVisibility(View.GONE);
                }
                // The refresh header is closed after a 500 ms delay, shown or not: a refresh
                // started while the panel is closed must end too.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrDicuss.refreshComplete();
                    }
                }, 500);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the header closes after 500 ms and the retry view appears. For a
                // first-page load the list was already cleared above, so it stays empty.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrDicuss.refreshComplete();
                    }
                }, 500);
                mLLBaseRetry.setVisibility(View.VISIBLE);
            }
        }, UserManager.getUser() == null ? "" : UserManager.getUser().getDataStr(), mModuleItem.getO_cmsid(), o_type, last_time);
    }

    /**
     * 发送评论
     */
    final void sendDicuss(String string) {
        // Comment type code: "13" for NewsAlbum2Activity and "3" for every other subclass.
        String o_type = "3";
        if(this instanceof NewsAlbum2Activity) {
            o_type = "13";
        }
        mNetUtils.addComment(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtils.log(TAG, json.toString());
                try {
                    // Code "0" means success. A reply without a code key makes getString throw a
                    // JSONException, which is caught below, so no toast is shown.
                    if("0".equals(json.getString("code"))){
                        ToastUtils.show(BaseNewsContentActivity.this, "发送评论成功!");
                        mInputPop.dismiss();
                        // On success, autoRefresh reloads the first page so the new comment
                        // appears.
                        mPtrDicuss.autoRefresh();
                    }else {
                        ToastUtils.show(BaseNewsContentActivity.this, "发送评论失败，请重试!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new SendDicussErrorListener(this), UserManager.getUser().getDataStr(), mModuleItem.getO_cmsid(), string, o_type);
    }

    /**
     * 获取具体视图的评论列表
     */
    final void showDicussData() {
        // The adapter is created once and bound to mDicussList, the load-more listener and the
        // item-click listener.
        if (mAdapter == null) {
            mRecyclerViewDicuss.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mAdapter = new NewsContentDicussAdapter(mRecyclerViewDicuss, new DicussLoadMoreListener(this), mDicussList);

            mRecyclerViewDicuss.setAdapter(mAdapter);
            mRecyclerViewDicuss.setItemAnimator(new DefaultItemAnimator());

            mAdapter.setOnItemClickListener(new DicussItemClickListener(this));

        }
        // Called on every page that arrives, whether it is a first or a later page.
        mAdapter.reset();
    }

    /**
     * Cancel, a late composing-finished event and a successful send all close the input through
     * this dismiss.
     */
    private class InputPopWindow extends PopupWindow {

        public InputPopWindow(View contentView, int width, int height, boolean focusable) {
            super(contentView, width, height, focusable);
        }

        @Override
        public void dismiss() {
            super.dismiss();
            if (mEditInput != null) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Checked in order: an open comment panel closes first, then fullscreen playback shrinks,
        // and only then does the page finish with its animation.
        if (mFLDicuss.getVisibility() == View.VISIBLE) {
            openOrCloseDicuss(false);
        } else if (isFullScrenn) {
            fullScrenntoSamll();
        } else {
            AnimFinsh();
        }
    }

    /**
     * 获取 有强转
     * @param viewId View Id
     * @param <T> 需要获取的类型
     * @return 强转后的对象
     */
    protected <T extends View> T findView(int viewId) {
        // The cast is unchecked, so a view of the wrong type fails with a ClassCastException at
        // the caller's assignment, not here.
        return (T) super.findViewById(viewId);
    }
    
    private FrameLayout shareFrameLayout;

    /**
     * Each listener below is a static nested class that holds the activity in a field and reaches
     * its members through it.
     */
    static class BackClickListener implements View.OnClickListener {
        final BaseNewsContentActivity activity;

        BackClickListener(final BaseNewsContentActivity outer) {
            activity = outer;
        }

        @Override
        @Instrumented
        public void onClick(final View view) {
            VdsAgent.onClick(this, view);
            // Back button: while the comment panel is visible, a press closes the
            // panel and stays on the page.
            if (activity.mFLDicuss.getVisibility() == View.VISIBLE) {
                activity.openOrCloseDicuss(false);
            } else {
                // Otherwise it delegates to onBackPressed, which then leaves fullscreen or
                // finishes the page.
                activity.onBackPressed();
            }
        }
    }

    static class CollectClickListener implements View.OnClickListener {
        final BaseNewsContentActivity activity;

        CollectClickListener(final BaseNewsContentActivity outer) {
            activity = outer;
        }

        @Override
        @Instrumented
        public void onClick(final View view) {
            VdsAgent.onClick(this, view);
            // The click does nothing unless the item exists and has a non-empty newstime.
            if (activity.mModuleItem != null
                    && !TextUtils.isEmpty(activity.mModuleItem.getNewstime())) {
                if (activity.isCollect) {
                    activity.cancelCollect(activity.mModuleItem);
                } else {
                    activity.setCollect(activity.mModuleItem);
                }
                // The flag flips right after the call, and the icon is then redrawn from it.
                activity.isCollect = !activity.isCollect;
                activity.setCollectImg();
            }
        }
    }

    static class RefreshClickListener implements View.OnClickListener {
        final BaseNewsContentActivity activity;

        RefreshClickListener(final BaseNewsContentActivity outer) {
            activity = outer;
        }

        @Override
        @Instrumented
        public void onClick(final View view) {
            VdsAgent.onClick(this, view);
            LogUtils.log("BaseNewsContentActivity", "刷新");
            // Applies the same paging reset as a pull refresh before reloading the first page.
            if (activity.mAdapter != null) {
                activity.mAdapter.reset();
                activity.mAdapter.setLoadAll(false);
            }
            activity.getDicuss(null);
            activity.mRLRefresh.startAnimation(activity.mAnimRefresh);
            // Also refreshes the page content through the base class.
            activity.refresh();
        }
    }

    static class FontSizeClickListener implements View.OnClickListener {
        final BaseNewsContentActivity activity;

        FontSizeClickListener(final BaseNewsContentActivity outer) {
            activity = outer;
        }

        @Override
        @Instrumented
        public void onClick(final View v) {
            VdsAgent.onClick(this, v);
            activity.openSetFontSize(v);
        }
    }

    static class ShareClickListener implements View.OnClickListener {
        final BaseNewsContentActivity activity;

        ShareClickListener(final BaseNewsContentActivity outer) {
            activity = outer;
        }

        @Override
        @Instrumented
        public void onClick(final View v) {
            VdsAgent.onClick(this, v);
            activity.openShare(v);
        }
    }

    static class ReplyClickListener implements View.OnClickListener// 回复
    {
        final BaseNewsContentActivity activity;

        ReplyClickListener(final BaseNewsContentActivity outer) {
            activity = outer;
        }

        @Override
        @Instrumented
        public void onClick(final View v) {
            VdsAgent.onClick(this, v);
            // A logged-out user gets the login dialog, which is created once and shown again on
            // later clicks; a logged-in user gets the input popup anchored at the clicked view.
            if (UserManager.getUser() == null) {
                if (activity.mLoginDialog == null) {
                    activity.mLoginDialog = LoginDialog.show(activity, null);
                } else {
                    activity.mLoginDialog.show();
                }
            } else {
                activity.openInput(v);
            }
        }
    }

    static class MarkClickListener implements View.OnClickListener
    {
        final BaseNewsContentActivity activity;

        MarkClickListener(final BaseNewsContentActivity outer) {
            activity = outer;
        }

        @Override
        @Instrumented
        public void onClick(final View view) {
            VdsAgent.onClick(this, view);
            // Opens the comment panel only when it is not already visible, so
            // repeat clicks do nothing.
            if (activity.mFLDicuss.getVisibility() != View.VISIBLE) {
                activity.openOrCloseDicuss(true);
            }
        }
    }

    static class DicussNumClickListener implements View.OnClickListener
    {
        final BaseNewsContentActivity activity;

        DicussNumClickListener(final BaseNewsContentActivity outer) {
            activity = outer;
        }

        @Override
        @Instrumented
        public void onClick(final View view) {
            VdsAgent.onClick(this, view);
            // Behaves the same as the mark icon: it only opens the panel, and only when the panel
            // is not already visible.
            if (activity.mFLDicuss.getVisibility() != View.VISIBLE) {
                activity.openOrCloseDicuss(true);
            }
        }
    }

    static class SendDicussErrorListener implements Response.ErrorListener {
        final BaseNewsContentActivity activity;

        SendDicussErrorListener(final BaseNewsContentActivity outer) {
            activity = outer;
        }

        @Override
        public void onErrorResponse(final VolleyError error) {
            // The toast is all that happens: the popup stays open, and the text was already
            // cleared by the send click.
            ToastUtils.show(activity, "发送评论失败，请重试!");
        }
    }

    static class DicussLoadMoreListener implements OnLoadMoreListener {
        final BaseNewsContentActivity activity;

        DicussLoadMoreListener(final BaseNewsContentActivity outer) {
            activity = outer;
        }

        @Override
        public void onLoadMore() {
            // Requests the page after the last loaded comment, keyed by that item's createTime as
            // a string. This relies on the list holding at least one item when the adapter asks
            // for more.
            activity.getDicuss(String.valueOf(activity.mDicussList.get(activity.mDicussList.size() - 1).getCreateTime()));
        }
    }

    static class DicussItemClickListener implements OnItemClickListener {
        final BaseNewsContentActivity activity;

        DicussItemClickListener(final BaseNewsContentActivity outer) {
            activity = outer;
        }

        @Override
        public void onItemClick(final View view, final int position) {
        }
    }
}
