/*
 * Plays a live room's stream in a VideoView, with a chat list fed by a socket.io connection and a
 * steady stream of floating hearts. A launch passes either a room id, and initData then fetches
 * the room, or a serialized VoLiveRoomObj; both paths reach refreshNetDate, whose room response
 * rebuilds mData and calls initViewData, which calls videoPlay. Chat history comes from a second
 * request, while live messages arrive on socket threads and reach the main thread as what 2
 * messages on mHandler; a Timer posts what 3 every 500 ms for a heart. On mobile data, playback
 * waits behind confirmation dialogs, and the flags isHas, isSetVideoPath and isWifiToTraffic
 * decide whether a call loads the stream, resumes it, pauses it or asks first. initView must run
 * before initData and setListener, since both use the views and controllers it finds.
 */
package com.velralix.ui.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.b.ShareInfo;
import com.velralix.base.BaseVideoActivity;
import com.velralix.bean.LiveChat;
import com.velralix.bean.LiveResult;
import com.velralix.bean.VoLiveRoomObj;
import com.velralix.bean.VoMultipleLiveListFuck;
import com.velralix.bean.VoNewsConentDicuss;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.LiveBarrageMsgAdapter;
import com.velralix.ui.dialog.HorizontalLoginDialog;
import com.velralix.ui.dialog.LoginDialog;
import com.velralix.ui.dialog.NotFoundLiveDialog;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.ui.popup.SubmissionBoxPop;
import com.velralix.ui.view.CircleImageView;
import com.velralix.ui.view.PeriscopeLayout;
import com.velralix.ui.view.video.AdvertViewController;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AppUtils;
import com.velralix.utils.AudioFocusUtils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.LogUtils;
import com.velralix.utils.ShareUtils;
import com.velralix.utils.ToastUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

/**
 * Acts as the Handler.Callback for mHandler, as the click listener for its own buttons, and as the
 * player's prepared, completion, info and error listener, so all these paths end in methods of
 * this class and share its fields.
 */
public class LookLiveActivity extends BaseVideoActivity implements Handler.Callback,View.OnClickListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {
    /**
     * Chat list; its adapter is attached later, by initDiscuessRecycler or by the comments
     * response.
     */
    RecyclerView mDiscussRecycler;
    /**
     * Loading image over the player while a stream loads; onPrepared and onResume hide it, and
     * while it is visible a tap on the player does not show the controls.
     */
    ImageView mImgLoading;
    /**
     * Loading bar; initVideoView stores this same view in video_pb and small_video_pb too, so
     * showing or hiding any of the three changes one view.
     */
    LinearLayout mLLLoading;

    public VideoView mVideoView;
    /**
     * Player controls, set to the full-screen type in initVideoView and tied to mVideoView in
     * initVideoData.
     */
    VideoViewController mVideoController;
    /**
     * Room being played. In an id launch it is null until the room response arrives, and each room
     * response replaces it with a new object built from the server's fields.
     */
    VoLiveRoomObj mData;
    /**
     * Mobile-data prompt that videoPlay uses once a stream path is set; built on first use and
     * reused.
     */
    InfoMsgHint setPathDialog;
    /**
     * Mobile-data prompt that videoPlay uses before any stream path is set; built on first use and
     * reused.
     */
    InfoMsgHint notSetPathDialog;
    /**
     * No-network or mobile-data prompt for the share and play buttons; onClick builds a new one on
     * every use.
     */
    InfoMsgHint playNetChangeDialog;
    boolean isPlaying=false;
    /**
     * While true, onPrepared and onInfo pause the player, and onPlay goes through videoPlay
     * instead of starting directly. onResume sets and clears it; videoPlay clears it after
     * starting.
     */
    boolean isWifiToTraffic=false;
    /**
     * Set once a stream URL has been handed to mVideoView; from then on videoPlay resumes instead
     * of loading.
     */
    boolean isSetVideoPath=false;
    /**
     * Set by the first parsed userStatus event and cleared when netChanged drops the socket; until
     * it is set, sendMsg only reconnects and shows a wait toast.
     */
    boolean isCanSendMsg = false;
    /**
     * Set by userStatus or message.error when the status is one of five listed codes; nothing in
     * this class clears it, and while it is set sendMsg shows messages locally without emitting
     * them.
     */
    boolean isBan=false;
    /**
     * Set when the user accepts mobile data in the play-button prompt or, with no room data yet,
     * in the network-change prompt; videoPlay then starts on mobile data without asking.
     */
    boolean isHas=false;
    /**
     * The first netChanged call only sets this; later calls rebuild the socket and recheck the
     * network.
     */
    private boolean isFirstNetChange=false;

    private LinearLayout mLLRootView;
    private RelativeLayout mRLRootView;
    /**
     * Mobile-data prompt raised by netChanged; built on first use and reused.
     */
    InfoMsgHint netChangeDialog;

    private RelativeLayout mRLLoading;
    private CircleImageView mCircleImageView;
    private TextView mUserName;
    private TextView mEditQuestion;
    ImageView playButton;

    private WindowManager mWindow;
    /**
     * Audio service; initVideoData reads the maximum music-stream volume from it into mMaxVolume.
     */
    private AudioManager mAM;
    private InputMethodManager mIMManager;
    private ImageView mImgShare;
    private LinearLayoutManager mLLDiscussManager;
    /**
     * Heart view; each timer tick and each like tap adds one heart.
     */
    private PeriscopeLayout rl_like;
    // 单击手势操作器
    private GestureDetector mGestureDetector;
    private int mMaxVolume;
    private Animation mTriangleIn;
    private Animation mTriangleOut;
    private View mVolumeBrightnessLayout;
    private ImageView mOperationPercent;
    private HorizontalLoginDialog mHorizontalLoginDialog;
    /**
     * Created by the first showLogin call and reused afterwards with new text.
     */
    private LoginDialog mLoginDialog;
    /**
     * Chat adapter; it wraps mDataChat itself, so each change to that list has to be followed by a
     * notify call.
     */
    LiveBarrageMsgAdapter mLiveNowChatAdapter;
    /**
     * Chat rows in display order, created in initData and shared with mLiveNowChatAdapter.
     */
    List<LiveChat> mDataChat;
    /** 当前手势调节的音量大小 */
    private int mVolume = -1;
    /**
     * Chooses which player onResume restarts: the advert view when true, mVideoView otherwise.
     */
    private boolean isAdverPlay=false;
    private android.widget.VideoView mVideoViewAdvert;
    private AdvertViewController mVideoViewAdvertController;

    /**
     * Message input popup, created on the first tap of the ask box and reused.
     */
    private SubmissionBoxPop submissionBoxPop;
    /**
     * Intent extra holding a serialized VoLiveRoomObj; initData reads it when the id extra is
     * absent, and the play-button handlers read it again.
     */
    public static final String VOLIVEROOMOBJ_KEY = "VoLiveRoomObj_key";
    /**
     * Intent extra holding only the room id, as launch writes it; when present, initData fetches
     * the room over the network.
     */
    public static final String VOLIVEROOMOBJ_ID_KEY = "VoLiveRoomObj_ID_key";
    /**
     * Static, so the title is shared by every instance and overwritten by each launch call. A
     * launch with the room object takes that object's title. initViewData reads it.
     */
    private static String mLiveTitle="";
    /**
     * Room id sent with both requests in refreshNetDate and as the room in the socket's userInit
     * event.
     */
    String mVoLiveObjId;
    /**
     * Chat socket on the "/live" namespace; each initSocket call replaces it with a new instance.
     */
    Socket mSocket;

    /**
     * Created in initData with this class as its callback, so socket and timer threads post to it
     * instead of touching views.
     */
    Handler mHandler;
    /**
     * Parses socket event payloads into LiveResult and LiveChat.
     */
    Gson mGson;
    /**
     * Advert position marker; at -1 onResume restarts the advert without restarting its time
     * updates.
     */
    private long mAdvertNoewSeek=-1;

    /**
     * Only sets the layout; initView looks the views up afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_live);
    }

    @Override
    protected void initView() {
        // Finds the overlay, header and chat views, then the player views in initVideoView, then
        // starts the heart timer.
        rl_like=(PeriscopeLayout)findViewById(R.id.rl_like);
        mImgShare =(ImageView)findViewById(R.id.activity_live_now_share);
        mRLLoading =(RelativeLayout)findViewById(R.id.activity_live_now_loading);
        mCircleImageView =(CircleImageView)findViewById(R.id.user_portal_poster);
        mUserName =(TextView)findViewById(R.id.user_name);
        mEditQuestion =(TextView)findViewById(R.id.activity_live_now_bottom_ask_edite);
        mDiscussRecycler =(RecyclerView)findViewById(R.id.activity_live_now);


        initVideoView();
        // The first tick comes after 500 ms and then one every 500 ms, each posting what 3 to
        // mHandler. mHandler is created in initData, so that must run before the first tick. The
        // task runs on the Timer's own thread, which is why it goes through the handler.
        timer = new Timer();
        timerTask = new MyTimerTask();
        timer.schedule(timerTask, 500,500);
    }

    /**
     * Finds the player, both controllers and the overlays, sets the controller to the full-screen
     * type, then sizes the player area; setVideoSize needs mRLRootView and mVideoView found here
     * first.
     */
    private void initVideoView() {
        mLLRootView=(LinearLayout)findViewById(R.id.activity_live_now_rootview_ll);
        mRLRootView=(RelativeLayout)findViewById(R.id.activity_live_now_rootview);
        mVideoView = (VideoView)findViewById(R.id.activity_live_now_videoview);
        mVideoController =(VideoViewController)findViewById(R.id.activity_live_now_videocontroller);
        // Hides the controller's volume icon; onResume later calls refreshVolumeIcon.
        mVideoController.closeVolumeIcon();
        mVideoViewAdvertController = (AdvertViewController) findViewById(R.id.live_video_advert_controller);
        mImgLoading =(ImageView)findViewById(R.id.activity_live_now_video_image);
        mLLLoading =(LinearLayout)findViewById(R.id.activity_live_now_video_pb);
        // mLLLoading, video_pb and small_video_pb all point at the same view.
        video_pb =(LinearLayout)findViewById(R.id.activity_live_now_video_pb);
        small_video_pb =(LinearLayout)findViewById(R.id.activity_live_now_video_pb);
        mVolumeBrightnessLayout= findViewById(R.id.operation_volume_brightness);
        mOperationPercent =(ImageView)findViewById(R.id.operation_percent);
        playButton=(ImageView)findViewById(R.id.content_video_player);
        // The type is set before changeView, so the layout changeView builds is the full-screen
        // one.
        mVideoController.setmControllerType(VideoViewController.ControllerType.FullScrennController);
        mVideoController.changeView();
        setVideoSize();
    }

    /**
     * 请求完数据后才能调用
     */
    final void initViewData() {

        // mData has to be set on entry, as getOpen is read below before any null check. It runs
        // from initData in an object launch and again from each room response. It hides the page
        // overlay and shows the title from the static mLiveTitle.
        mRLLoading.setVisibility(View.GONE);

        mUserName.setText(mLiveTitle);

        /**
         * 初始化直播讨论区域
         */
        if (mData.getOpen()==0) {
            // With open 0 no layout manager is attached here; getMsg sets the list up when the
            // first live message arrives.
            LogUtils.log("LiveNow","open 0");
        }else {
            LogUtils.log("LiveNow","open 1");
            // Any other open value, for example 1, sets up the chat list and tells the controller
            // the room has a discussion.
            initDiscuessRecycler();
            mVideoController.setDicuss(true);
        }
        // Playback starts once mVoLiveObjId is set, which both launch paths do.
        if(mData!=null&&mVideoView!=null&&!TextUtils.isEmpty(mVoLiveObjId)){
            // On a second call, once isSetVideoPath is set, videoPlay only resumes, so the stream
            // is not reloaded.
            videoPlay();
        }
    }

    /**
     * 调用该方法显示未找到直播的弹出框
     */
    final void notFoundLive() {
        // Shown when the room response parses to null or carries err_code "404".
        NotFoundLiveDialog.show(this);
    }
    /**
     * 将VoNewsConentDicuss.MessageBean bean转为liveChat对象
     *
     * @param bean
     * @return
     */
    final LiveChat changeToLiveChat(VoNewsConentDicuss.MessageBean bean) {
        // Copies the fields a chat row shows; perform is empty and type is "live", and the caller
        // sets the progress value.
        LiveChat data = new LiveChat();
        data.setUp(bean.getUp());
        data.setCreateTime(bean.getCreateTime());
        data.setDown(bean.getDown());
        data.setMessage(bean.getMessage());
        data.setNickName(bean.getNickName());
        data.setPerform("");
        data.setPosterURL(bean.getPosterURL());
        data.setType("live");
        return data;
    }

    /**
     * Sends the room and comment requests together, so their responses can come back in either
     * order; calling it again, as the play button does, repeats both.
     */
    final void refreshNetDate() {
        // 初始化直播间数据
        mNetUtils.getLiveRoom(new Response.Listener<String>() {
                        // Parses the room; no error code, or any code other than the string "404",
                        // counts as found.
                        @Override
                        public void onResponse(String response) {
                            VoMultipleLiveListFuck room=JsonUtils.fromJson(response,VoMultipleLiveListFuck.class);
                            // Example: err_code "500" with a body still builds mData, while a null
                            // parse or "404" shows the not-found dialog.
                            if(room!=null&&(room.getErr_code()==null||!"404".equals(room.getErr_code()))) {
                                // A new object replaces mData, and only the fields set below are
                                // filled; type, icontype, titlepic and shareIntro from the
                                // intent's object are not copied. When keywords are empty, stime
                                // and etime need at least five characters each, or substring
                                // throws.
                                mData = new VoLiveRoomObj();
                                mData.setId(mVoLiveObjId);
                                mData.setOpen(room.getOpen());
                                mData.setStreamurl(room.getStreamurl());
                                mData.setHosts(room.getHosts());
                                mData.setGuests(room.getGuests());
                                // When keywords are empty, the year is dropped. For example,
                                // "2016-05-20 10:00" gives "05-20 10:00", and the range reads
                                // "05-20 10:00~05-20 12:00".
                                if (!TextUtils.isEmpty(room.getKeywords()))
                                    mData.setTime(room.getKeywords());
                                else
                                    mData.setTime(room.getStime().substring(5) + "~" + room.getEtime().substring(5));
                                mData.setTitle(room.getTitle());
                                mData.setIntro(room.getIntro());
                                mData.setSharedTitle(room.getShare_title());
                                mData.setSharedPic(room.getShare_titlepic());
                                // The share picture is written to both sharedPic and sharepic.
                                mData.setSharepic(room.getShare_titlepic());
                                mData.setTitleurl(room.getUrl());
                                // The chat area and playback are then set up from the new mData.
                                initViewData();
                            }else{
                                notFoundLive();
                            }
                        }
                    }, mErrorListener,
                mVoLiveObjId);

        // 初始化直播间讨论数据
        mNetUtils.getComments(new Response.Listener<JSONObject>() {
                        // Converts the response text into VoNewsConentDicuss before reading the
                        // message list.
                        @Override
                        public void onResponse(JSONObject response) {
                            VoNewsConentDicuss discuss=
                                    JsonUtils.fromJson(response.toString(), VoNewsConentDicuss.class);
                            if (discuss.getOpen()==0) {

                            }
                            // History loads only into an empty list; once live messages or earlier
                            // history are present, a later response adds nothing.
                            if (mDataChat.size()==0&&discuss.getMessage()!=null&&discuss.getMessage().size()>0){
                                // Rows are added from last to first: messages [a, b, c] become
                                // rows c, b, a.
                                for (int i = discuss.getMessage().size()-1;i>=0;i--) {
                                    VoNewsConentDicuss.MessageBean bean=discuss.getMessage().get(i);
                                    LiveChat data=changeToLiveChat(bean);
                                    mDataChat.add(data);
                                }
                                // Each history row gets the same progress value 153 that getMsg
                                // gives live rows.
                                for (int i = 0; i < mDataChat.size(); i++) {
                                    mDataChat.get(i).setProgress(153);
                                }
                                // The adapter is still null when the room had open 0 or this
                                // response came before the room response; a new adapter over
                                // mDataChat is attached then.
                                if (mLiveNowChatAdapter==null) {
                                    mLiveNowChatAdapter
                                            = new LiveBarrageMsgAdapter(mDataChat);
                                    mDiscussRecycler.setAdapter(mLiveNowChatAdapter);

                                    // Scrolls smoothly to the newest row, at index size minus 1.
                                    mDiscussRecycler.smoothScrollToPosition(mDataChat.size()-1);
                                }else{
                                    mLiveNowChatAdapter.notifyDataSetChanged();

                                    mDiscussRecycler.smoothScrollToPosition(mDataChat.size()-1);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        // Failures are ignored, and the chat stays as it was.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }, UserManager.getUser()==null?"":UserManager.getUser().getDataStr(),
                mVoLiveObjId, "live", "");

    }

    /**
     * Needs the views from initView. Reads the maximum music volume, marks the controller as live
     * and ties both controllers to their players; setIsNeedRelease(false) is passed to the player
     * before any stream is set.
     */
    private void initVideoData() {
        mWindow = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mAM = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
        mMaxVolume = mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVideoController.setLive(true);
        mVideoController.setPlayerControl(mVideoView);
        mVideoController.setActivity_Content(this);
        mVideoView.setIsNeedRelease(false);
        mVideoViewAdvertController.setPlayerControl(mVideoViewAdvert);
        mVideoViewAdvertController.setActivity_Content(this);
    }

    @Override
    protected void initData() {

        // Creates the input manager, Gson, handler and chat list that later callbacks use, loads
        // both triangle animations with fill-after, sets up the player, then picks the launch
        // path.
        mIMManager=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        mGson=new Gson();
        mHandler=new Handler(this);
        mDataChat = new ArrayList<>();
        mTriangleIn = AnimationUtils.loadAnimation(this, R.anim.live_now_triangle);
        mTriangleIn.setFillAfter(true);
        mTriangleOut = AnimationUtils.loadAnimation(this, R.anim.live_now_triangle_out);
        mTriangleOut.setFillAfter(true);
        initVideoData();
        // Id launch: fetches the room only when the network is connected; otherwise it shows the
        // play button and a toast, and that button's handler fetches later.
        if(getIntent().getStringExtra(VOLIVEROOMOBJ_ID_KEY) != null) {
            mVoLiveObjId = getIntent().getStringExtra(VOLIVEROOMOBJ_ID_KEY);
            if (AppUtils.isNetworkConnected(this)) {
                refreshNetDate();
            } else {
                playButton.setVisibility(View.VISIBLE);
                ToastUtils.showShort(this,"当前无可用网络");

            }
        }else{
            // Object launch: the extra must be present, as getId is called at once. The title
            // comes from the object, and initViewData runs now with the intent's data; the room
            // response later replaces mData and runs initViewData again.
            mData = (VoLiveRoomObj) getIntent().getSerializableExtra(VOLIVEROOMOBJ_KEY);
            mVoLiveObjId = mData.getId();
            mLiveTitle = mData.getTitle();
            refreshNetDate();
            initViewData();
        }

    }
    private void initSocket(){

        // Builds a new socket with forceNew and reconnection on and registers its handlers, but
        // does not connect; onResume calls connect and netChanged calls io().open. Handlers run
        // off the main thread, so only message.add touches the UI, through mHandler.
        try {
            LogUtils.log("mSocket init ***************");
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.reconnection = true;
            // The namespace "/live" is appended to the chat_address string resource.
            mSocket = IO.socket(getString(R.string.chat_address) + "/live", options);
            // once() means userInit with room id and token goes out only on the first connect of
            // this socket. The room id is the launch's, so it needs no room response; UserManager.getUser() must
            // be non-null by then, or the put call throws and the exception is swallowed.
            mSocket.once(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.log("连接");
                    JSONObject userInit = new JSONObject();
                    try {
                        userInit.put("room",mVoLiveObjId);
                        userInit.put("token", UserManager.getUser().getDataStr());
                    }catch (Exception e){

                    }
                    if(!mSocket.connected()) {
                        LogUtils.log("mSocket con3");
                        mSocket.connect();
                    }
                    // With a null user, the room key is already in when the token put throws, so
                    // userInit goes out with the room and no token.
                    mSocket.emit("userInit", userInit);
                }
            });
            mSocket.on("userStatus", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.log("Status成功");
                    LogUtils.log(String.valueOf(args[0]));
                    // args[0] is turned into a string and parsed; a null parse leaves both flags
                    // as they were.
                    LiveResult result=mGson.fromJson(String.valueOf(args[0]),LiveResult.class);
                    if (result!=null) {
                        // Any parsed status, listed or not, enables sending; sendMsg then checks
                        // isBan.
                        isCanSendMsg = true;
                        // The status is trimmed and compared as text with five fixed codes; a
                        // match marks the user banned.
                        if("700".equals(result.getStatus().trim())
                                ||"701".equals(result.getStatus().trim())
                                ||"702".equals(result.getStatus().trim())
                                ||"703".equals(result.getStatus().trim())
                                ||"704".equals(result.getStatus().trim())) {
                            isBan=true;
                        }
                    }
                }
            });

            mSocket.on("message.add", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.log("报文");
                    // Events with no arguments are dropped; otherwise the parsed chat goes to the
                    // main thread as what 2.
                    if(args.length >= 1) {
                        LiveChat liveChat = mGson.fromJson(String.valueOf(args[0]), LiveChat.class);
                        Message msg = new Message();
                        msg.what =2;
                        msg.obj = liveChat;
                        mHandler.sendMessage(msg);
                    }
                }
            });
            mSocket.on("message.error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.log("异常 error");
                    // Unlike userStatus, an error only sets isBan and leaves isCanSendMsg as it
                    // is.
                    LiveResult result=mGson.fromJson(String.valueOf(args[0]),LiveResult.class);
                    if (result!=null) {

                        if("700".equals(result.getStatus().trim())
                                ||"701".equals(result.getStatus().trim())
                                ||"702".equals(result.getStatus().trim())
                                ||"703".equals(result.getStatus().trim())
                                ||"704".equals(result.getStatus().trim())) {
                            isBan=true;
                        }
                    }
                }
            });
            // Reconnection is switched on at the manager as well as in the options.
            mSocket.io().reconnection(true);

        } catch (URISyntaxException e) {

        }

    }

    /**
     * Gives the player area full width and mScreenHeight height, passes the same height to the
     * player, and stretches the video to fill it.
     */
    private void setVideoSize() {
        mRLRootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,mScreenHeight));
        mVideoView.setmRootViewHeight(mScreenHeight);
        mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH);
    }

    /**
     * Only the id goes into the intent; the title travels through the static mLiveTitle, which
     * initViewData reads after the room response has come back.
     */
    public static void launch(Activity activity,String liveId,String title) {
        activity.startActivity(new Intent(activity, LookLiveActivity.class).putExtra(VOLIVEROOMOBJ_ID_KEY,liveId));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.alpha_out);
        mLiveTitle=title;
    }
    /**
     * Keeps one dialog: the first call creates and shows it, later calls replace its text and show
     * it again.
     */
    public void showLogin(String text) {
        if(mLoginDialog==null){
            mLoginDialog =LoginDialog.show(this,text);
        }else{
            mLoginDialog.setText( text);
            mLoginDialog.show();
        }
    }
    @Override
    protected void setListener() {
        // Routes share, back, ask box, like and play button clicks to onClick, then registers the
        // player listeners.
        int[] clickIds = new int[]{R.id.activity_live_now_share,R.id.back_home,
                R.id.activity_live_now_bottom_ask_edite,R.id.iv_dian_zan,R.id.content_video_player};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
        mImgShare.setOnClickListener(this);
        initVideoListener();
    }


    /**
     * Two states. Once a path is set, this only resumes. Otherwise it loads mData's stream URL
     * first. In both, when AppUtils.isWifi is false and isHas is false, playback waits for the data-charge
     * dialog.
     */
    final void videoPlay() {
        // Resume branch: with no available network nothing happens. On Wi-Fi or with isHas, it
        // starts only a stopped player and clears isWifiToTraffic, so onPrepared and onInfo stop
        // pausing it.
        if(isSetVideoPath){
            if (AppUtils.isNetworkAvailable(this)) {
                if (AppUtils.isWifi(this)||isHas) {
                    if (mVideoView!=null&&!mVideoView.isPlaying()) {

                        isPlaying=true;
                        mVideoView.start();

                        if (isWifiToTraffic) {
                            // This runs only when the flag is true, so it writes false.
                            isWifiToTraffic=isWifiToTraffic?false:true;
                        }

                    }
                } else {
                    // Built once. Continue starts a stopped player and clears isWifiToTraffic, and
                    // Cancel shows the play button; neither sets isHas, so the next call on mobile
                    // data asks again.
                    if (setPathDialog==null) {
                        setPathDialog = new InfoMsgHint(this, R.style.MyDialog1);
                        setPathDialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
                        setPathDialog.setCancleListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                setPathDialog.dismiss();
                                playButton.setVisibility(View.VISIBLE);
                            }
                        });
                        setPathDialog.setOKListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (mVideoView!=null&&!mVideoView.isPlaying()) {
                                    isPlaying=true;
                                    mVideoView.start();
                                }
                                if (isWifiToTraffic) {
                                    isWifiToTraffic=isWifiToTraffic?false:true;
                                }
                                setPathDialog.dismiss();
                            }
                        });
                    }
                    setPathDialog.show();

                }
            }
        }else {
            // Load branch: the overlays go up before the network checks, so with no available
            // network they stay visible.
            mImgLoading.setVisibility(View.VISIBLE);
            mLLLoading.setVisibility(View.VISIBLE);
            if (AppUtils.isNetworkAvailable(this)) {
                if (AppUtils.isWifi(this) || isHas) {
                    if (mVideoView!=null&&!mVideoView.isPlaying()) {
                        playButton.setVisibility(View.GONE);
                        isPlaying=true;
                        // The old stream is stopped and the controller reset before the new path
                        // is set and started; isSetVideoPath is set last, so later calls take the
                        // resume branch.
                        mVideoView.stopPlayback();
                        mVideoController.reset();
                        mVideoView.setVideoPath(mData.getStreamurl());
                        mVideoController.setTitle(mData.getTitle());
                        mVideoView.requestFocus();
                        mVideoView.start();
                        isSetVideoPath=true;
                    }
                } else {
                    // On mobile data without consent, the overlays are hidden and any stream is
                    // stopped before the prompt shows.
                    mImgLoading.setVisibility(View.GONE);
                    mLLLoading.setVisibility(View.GONE);
                    mVideoView.stopPlayback();
                    if (notSetPathDialog==null) {
                        notSetPathDialog = new InfoMsgHint(this, R.style.MyDialog1);
                        notSetPathDialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
                        notSetPathDialog.setCancleListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                notSetPathDialog.dismiss();
                                playButton.setVisibility(View.VISIBLE);
                            }
                        });
                        // Continue repeats the load steps above and shows the loading bar; Cancel
                        // shows the play button.
                        notSetPathDialog.setOKListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (mVideoView!=null&&!mVideoView.isPlaying()) {
                                    playButton.setVisibility(View.GONE);
                                    isPlaying=true;
                                    mVideoView.stopPlayback();
                                    mVideoController.reset();
                                    mVideoView.setVideoPath(mData.getStreamurl());
                                    mVideoController.setTitle(mData.getTitle());
                                    mVideoView.requestFocus();
                                    mVideoView.start();
                                    isSetVideoPath=true;
                                    video_pb.setVisibility(View.VISIBLE);
                                }
                                notSetPathDialog.dismiss();
                            }
                        });
                    }
                    notSetPathDialog.show();

                }
            }
        }
    }

    /**
     * Sets or clears the full-screen and no-limits window flags together, writing the full-screen
     * change back through setAttributes.
     */
    private void setFullScreen(boolean fullScreen) {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        if (fullScreen) {
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
    /**
     * Registers this activity as the player's completion, prepared, info and error listener, keeps
     * the screen on, and wires the controller's callbacks.
     */
    private void initVideoListener() {
        // 视频播放监听
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setKeepScreenOn(true);
        mVideoController.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A tap shows the controls only when they are hidden and no loading image covers
                // the player.
                if(!mVideoController.isShow() && mImgLoading.getVisibility() != View.VISIBLE) {
                    mVideoController.show();
                }
            }
        });
        mVideoController.setOnVideoConrollerListener(new VideoViewController.OnVideoConrollerListener() {
            @Override
            public void operateCollect(boolean isSc) {

            }

            @Override
            public void onLock(boolean isLock) {
                // The argument is ignored and the lock state simply flips. Locking holds landscape,
                // as onResume restores it while isLock is true; unlocking frees the sensor.
                LookLiveActivity.this.isLock = !LookLiveActivity.this.isLock;
                setRequestedOrientation(LookLiveActivity.this.isLock ? ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        });
        mVideoController.setOnVideoPlayOrPauseListener(new VideoViewController.OnVideoPlayOrPauseListener() {
            @Override
            public void onPause() {
                // Pausing through the controls pauses the player and leaves isWifiToTraffic as it
                // is.
                LogUtils.log("LiveNow","play_onPause");
                isPlaying=false;
                mVideoView.pause();

            }

            @Override
            public void onPlay() {
                // Starts directly only when a path is set and no pause-on-prepare is pending.
                // Example: after onResume on mobile data sets isWifiToTraffic, a tap goes to
                // videoPlay, which asks first unless isHas is set.
                if (isSetVideoPath&&!isWifiToTraffic) {
                    if (mVideoView!=null&&!mVideoView.isPlaying()) {

                        isPlaying=true;
                        mVideoView.start();
                    }
                } else {
                    if (mVideoView!=null&&!mVideoView.isPlaying()) {
                        videoPlay();
                    }
                }

            }
        });
    }


    final void sendMsg(String info) {
        // Checks run in order: network, then empty text, then the payload is built, then the
        // socket state. mSocket must exist here, which onResume ensures for logged-in users, and
        // only they reach the ask box.
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtils.show(this, "当前无可用网络环境");
            return;
        }
        if (TextUtils.isEmpty(info)) {
            ToastUtils.show(this, "请先输入您的问题!");
            return;
        }

        // 设置发送的数据
        JSONObject msgSend = new JSONObject();
        try {
            msgSend.put("message", info);
            msgSend.put("type", 0);
            msgSend.put("up", 0);
            msgSend.put("down", 0);
            JSONObject perform = new JSONObject();
            // The color and size values keep their quote marks as part of the strings.
            perform.put("color",  "'red'");
            perform.put("fontSize",  "'16px'");
            msgSend.put("perform", perform);
        } catch (Exception e) {
        }
            // Before the first userStatus the message is dropped, not queued; the socket is only
            // reconnected.
            if (!isCanSendMsg) {
                ToastUtils.show(this, "正在连接聊天服务器，请稍后");
                if (!mSocket.connected()) {
                    mSocket.connect();
                }
            } else {
                // A banned user sees the message added to the local list with their own name and
                // picture, and nothing is emitted.
                if (isBan) {
                    LiveChat data = new LiveChat();
                    data.setCreateTime(new Date().getTime());
                    data.setPosterURL(UserManager.getUser().getPosterURL());
                    data.setMessage(info);
                    data.setNickName(UserManager.getUser().getNickName());
                    data.setType("0");
                    getMsg(data);
                } else {
                    // Reconnects if needed, then emits createMessage; this branch adds nothing to
                    // the list itself, as rows come from message.add events.
                    if(!mSocket.connected()){
                        mSocket.connect();
                    }
                    mSocket.emit("createMessage",msgSend);
                }
            }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Each click is first reported through VdsAgent.onClick, then dispatched by view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.activity_live_now_share:
                if(AppUtils.isNetworkConnected(mContext)) {
                    // The share reads mData, which is null until the room response sets it.
                    if (mData != null) {
                        openShare(getWindow().getDecorView());
                    }
                }else{
                    // Offline: shows the play button and a new no-network dialog whose two buttons
                    // both just dismiss it.
                    playButton.setVisibility(View.VISIBLE);
                    playNetChangeDialog=null;
                    if (playNetChangeDialog==null) {
                        playNetChangeDialog =  new InfoMsgHint(mContext, R.style.MyDialog1);
                        playNetChangeDialog.setCanceledOnTouchOutside(false);
                        playNetChangeDialog.setContent( "当前无可用网络", "", "取消", "确定");
                        playNetChangeDialog.setCancleListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                playNetChangeDialog.dismiss();
                            }
                        });
                        playNetChangeDialog.setOKListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                playNetChangeDialog.dismiss();
                            }
                        });
                        playNetChangeDialog.show();
                    }else{
                        playNetChangeDialog.show();
                    }

                }

                break;
            case R.id.content_video_player:
                // Play button: online on mobile data it asks first; on Wi-Fi it fetches the room
                // again at once.
                if(AppUtils.isNetworkConnected(mContext)){
                    if (!AppUtils.isWifi(mContext)) {
                        playNetChangeDialog=null;
                        if (playNetChangeDialog==null) {
                            LogUtils.log("LiveAll","isplay");
                            playNetChangeDialog=  new InfoMsgHint(mContext, R.style.MyDialog1);
                            playNetChangeDialog.setCanceledOnTouchOutside(false);
                            playNetChangeDialog.setContent( "亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
                            playNetChangeDialog.setCancleListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    playButton.setVisibility(View.VISIBLE);
                                    playNetChangeDialog.dismiss();
                                }
                            });
                            playNetChangeDialog.setOKListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    // Continue records consent in isHas, shows the loading bar and
                                    // refetches; with isHas set, the room response's videoPlay
                                    // starts without another prompt. In an id launch the object
                                    // extra is absent, so mData is null until that response.
                                    VdsAgent.onClick(this, v);
                                    isHas=true;
                                    playButton.setVisibility(View.GONE);
                                    mLLLoading.setVisibility(View.VISIBLE);
                                    mData = (VoLiveRoomObj) getIntent().getSerializableExtra(VOLIVEROOMOBJ_KEY);
                                    refreshNetDate();
                                    playNetChangeDialog.dismiss();
                                }
                            });
                            playNetChangeDialog.show();
                        }else{
                            playNetChangeDialog.show();
                        }
                    } else {
                        // On Wi-Fi mData is reset from the intent extra in the same way and the
                        // room is fetched again; the history request adds nothing if rows are
                        // already present.
                        mData = (VoLiveRoomObj) getIntent().getSerializableExtra(VOLIVEROOMOBJ_KEY);
                        playButton.setVisibility(View.GONE);
                        refreshNetDate();
                    }
                }else{
                    // Offline: the same dialog as the share button.
                    playButton.setVisibility(View.VISIBLE);
                    playNetChangeDialog=null;
                    if (playNetChangeDialog==null) {
                        playNetChangeDialog =  new InfoMsgHint(mContext, R.style.MyDialog1);
                        playNetChangeDialog.setCanceledOnTouchOutside(false);
                        playNetChangeDialog.setContent( "当前无可用网络", "", "取消", "确定");
                        playNetChangeDialog.setCancleListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                playNetChangeDialog.dismiss();
                            }
                        });
                        playNetChangeDialog.setOKListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                playNetChangeDialog.dismiss();
                            }
                        });
                        playNetChangeDialog.show();
                    }else{
                        playNetChangeDialog.show();
                    }

                }

                break;
            case R.id.activity_live_now_bottom_ask_edite:
                // A null UserManager.getUser() leads to the login prompt. This keeps the UserManager.getUser() calls in
                // sendMsg's ban branch non-null.
                if (UserManager.getUser()==null) {

                    showLogin("您还没有登录，登录之后才可以参与互动!");
                    return;
                }
                if (submissionBoxPop == null) {
                    submissionBoxPop = new SubmissionBoxPop(LookLiveActivity.this);
                }
                // The popup hands the typed text to sendMsg, which does the network, empty-text
                // and socket checks.
                submissionBoxPop.openInput(view, new SubmissionBoxPop.SendonClick() {
                    @Override
                    public void onClickSendBut(String content) {
                        sendMsg(content);
                    }
                });
                break;
            case R.id.iv_dian_zan:
                // A tap adds one heart, as each timer tick does.
                rl_like.addHeart();
                break;
            case R.id.back_home:
                onBackPressed();
                break;
        }
    }

    @Override
    public void netChanged() {
        // The first call only records that it happened. Later calls with a connected network
        // rebuild the chat socket: listeners off, disconnect, close, a new socket, then open;
        // sending stays off until a new userStatus arrives.
        if(!isFirstNetChange){
            isFirstNetChange=true;
        }else{
            if(mSocket!=null&&mSocket.connected()&&AppUtils.isNetworkConnected(this)) {
                mSocket.off("userStatus");
                mSocket.off("message.add");
                mSocket.off("message.error");
                mSocket.disconnect();
                isCanSendMsg = false;
                LogUtils.log("mSocket.disconnect()");
            }
            // The old socket is closed and replaced whenever the network is connected, even if the
            // socket was not.
            if(mSocket!=null&&AppUtils.isNetworkConnected(this)) {
                mSocket.close();
                initSocket();
                mSocket.io().open();
                LogUtils.log("mSocket.initSocket()");

            }
            if(AppUtils.isNetworkConnected(this)) {


                // On Wi-Fi playback is left as it is; on mobile data the player pauses and the
                // reused prompt shows.
                if (AppUtils.isWifi(this)) {

                } else {
                    if (mVideoView != null) {
                        isPlaying = false;
                        mVideoView.pause();
                    }
                    if (netChangeDialog == null) {
                        LogUtils.log("LiveAll", "1");
                        netChangeDialog = new InfoMsgHint(this, R.style.MyDialog1);
                        netChangeDialog.setCanceledOnTouchOutside(false);
                        netChangeDialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
                        netChangeDialog.setCancleListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                netChangeDialog.dismiss();
                                playButton.setVisibility(View.VISIBLE);
                            }
                        });
                        netChangeDialog.setOKListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Continue hides the play button and loading bar, then fetches the
                                // room when mData is null or reloads the stream from mData
                                // otherwise; isHas is set only in the first case.
                                playButton.setVisibility(View.GONE);
                                mLLLoading.setVisibility(View.GONE);
                                if (mData == null) {
                                    // The room's data has not come yet: fetch it, and play it on
                                    // this network when it comes.
                                    isHas = true;
                                    refreshNetDate();
                                } else if (mVideoView != null && !mVideoView.isPlaying()) {
                                    // The same reload steps as in videoPlay, ending with
                                    // isSetVideoPath set.
                                    isPlaying = true;
                                    mVideoView.stopPlayback();
                                    mVideoController.reset();
                                    mVideoView.setVideoPath(mData.getStreamurl());
                                    mVideoController.setTitle(mData.getTitle());
                                    mVideoView.requestFocus();
                                    mVideoView.start();
                                    isSetVideoPath = true;
                                    video_pb.setVisibility(View.VISIBLE);
                                }
                                netChangeDialog.dismiss();
                            }
                        });
                        netChangeDialog.show();
                    } else {
                        netChangeDialog.show();
                    }
                }
            }else{
                // Offline: shows the play button and pauses the player.
                playButton.setVisibility(View.VISIBLE);
                if (mVideoView != null) {
                    isPlaying = false;
                    mVideoView.pause();
                }
            }

            LogUtils.log("LiveNow", "isWifiToTraffic="+isWifiToTraffic);
        }
    }

    /**
     * Hides the soft keyboard for the window holding v, only when the input method manager reports
     * itself active.
     */
    public void hideKeyboard(View v)
    {
        // 隐藏软键盘
        if (mIMManager.isActive()) {
            mIMManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected void onResume(){
        // Requests audio focus, which onPause releases again.
        super.onResume();
        AudioFocusUtils.requestFocus();

        LogUtils.log("LiveNowActivity","onResume");
        if(mEditQuestion!=null){
            hideKeyboard(mEditQuestion);
        }

        // Sets the pause-on-prepare flag only when a stream is already loaded and AppUtils.isWifi is false. It
        // is cleared whenever AppUtils.isWifi(this) is true. onPrepared, onInfo and onPlay all read this flag.
        if (AppUtils.isNetworkConnected(this)&&!AppUtils.isWifi(this)&&isSetVideoPath) {
            isWifiToTraffic=true;
        }else if (AppUtils.isWifi(this)) {
            isWifiToTraffic=false;
        }
        // Leaves full screen when isFullScrenn is set, and holds landscape while locked.
        if(isFullScrenn){
            fullScrenntoSamll();
        }
        if(isLock) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
        // The chat socket is created and connected only when UserManager.getUser() is non-null. The same
        // condition gates the ask box in onClick.
        if (UserManager.getUser()!=null) {
            // A missing or disconnected socket is replaced by a new one and then connected; a
            // connected one is kept.
            if (mSocket==null||!mSocket.connected()) {
                initSocket();
            }
            if (!mSocket.connected()) {
                mSocket.connect();
            }

        }
        if(isAdverPlay){
            // Both cases restart the advert; only with a saved position are its time updates
            // restarted too.
            if(mAdvertNoewSeek!=-1){
                mVideoViewAdvert.start();
                mVideoViewAdvertController.startTime();
            }else{
                mVideoViewAdvert.start();
            }
        }else{
            // The main player is started with the overlays hidden, whether or not a stream path
            // has been set yet.
            mImgLoading.setVisibility(View.GONE);
            mLLLoading.setVisibility(View.GONE);
            mVideoView.start();
            mVideoController.refreshVolumeIcon();
        }
        if(mVideoController!=null){
            mVideoController.refreshVolumeIcon();
        }

    }

    @Override
    public void onPause(){
        // Releases audio focus and pauses the main player; the advert player, when present, is
        // paused with the overlays shown and its time updates stopped.
        super.onPause();
        AudioFocusUtils.abandonFocus();
        if(mVideoView!=null){
            LogUtils.log("LiveNow","onPause");
            isPlaying=false;
            mVideoView.pause();
        }
        if (mVideoViewAdvert!=null) {
            mImgLoading.setVisibility(View.VISIBLE);
            mLLLoading.setVisibility(View.VISIBLE);
            mVideoViewAdvert.pause();
            mVideoViewAdvertController.pauseTimeUpdateTask();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the heart ticks and closes the chat socket.
        timer.cancel();
        if (mSocket != null) {
            mSocket.close();
        }
    }

    @Override
    protected void onStop() {
        // Pauses the main player again at onStop.
        super.onStop();
        if(mVideoView!=null){
            LogUtils.log("LiveNow","onStop");
            isPlaying=false;
            mVideoView.pause();
        }
    }
    @Override
    public void onPrepared(IMediaPlayer player){
        // Hides both overlays once the stream is ready; with isWifiToTraffic set it pauses at
        // once, so a stream on mobile data waits for the user.
        LogUtils.log("LiveNow","onPrepared");
        if(mLLLoading.getVisibility()==View.VISIBLE){
            mImgLoading.setVisibility(View.GONE);
            mLLLoading.setVisibility(View.GONE);
        }
        if(isWifiToTraffic) {
            isPlaying=false;
            mVideoView.pause();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer player){
        // A completed live stream is reloaded from mData's URL with the loading bar shown; without
        // mData only the loading bar shows.
        mLLLoading.setVisibility(View.VISIBLE);
        if(mVideoView != null&&mData!=null) {
            isPlaying=true;
            mVideoView.stopPlayback();
            mVideoController.reset();
            mVideoView.setVideoPath(mData.getStreamurl());
            mVideoController.setTitle(mData.getTitle());
            mVideoView.requestFocus();
            mVideoView.start();
            isSetVideoPath=true;
        }
    }

    @Override
    public boolean onError(IMediaPlayer player, int what, int extra){
        // Returns false, reporting the error as not handled here.
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra){
        // Buffering events show and hide the loading bar; other info codes only reach the check
        // below.
        switch (what){
            // Buffering start and end drive the loading overlay.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                mLLLoading.setVisibility(View.VISIBLE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                mLLLoading.setVisibility(View.GONE);
                break;
        }
        LogUtils.log("LiveNow","onInfo"+isWifiToTraffic);
        // While isWifiToTraffic is set, every info event pauses the player and hides the bar,
        // overriding the buffering case above. True is returned for every event.
        if(isWifiToTraffic) {
            isPlaying=false;
            mVideoView.pause();
            mLLLoading.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * 初始化讨论区
     */
    private void initDiscuessRecycler() {
        // Attaches a vertical layout manager and a new adapter over mDataChat, replacing any
        // adapter the comments response set; discuessScrollToLast needs mLLDiscussManager from
        // here.
        mLLDiscussManager = new LinearLayoutManager(this);
        mLLDiscussManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDiscussRecycler.setLayoutManager(mLLDiscussManager);
        mLiveNowChatAdapter = new LiveBarrageMsgAdapter(mDataChat);
        mDiscussRecycler.setAdapter(mLiveNowChatAdapter);
    }


    /**
     * 方法: 讨论区滚动到最后
     *
     */
    private void discuessScrollToLast() {
        // Jumps without animation to the last row; does nothing with an empty list or before
        // initDiscuessRecycler has run.
        if (!isEmpty(mDataChat) && mLLDiscussManager != null) {
            mLLDiscussManager.scrollToPosition(mDataChat.size() - 1);
        }
    }

    /**
     * 获取socketio 消息
     *
     */
    private void getMsg(LiveChat data) {
        // Runs on the main thread, from handleMessage or sendMsg's ban branch; a null entry is
        // ignored.
        if (data != null) {
            data.setProgress(153);
            mDataChat.add(data);
            // With no adapter yet the list is set up over all rows; otherwise one insert is
            // announced at the new last index. Example: adding to 5 rows notifies index 5.
            if (mLiveNowChatAdapter == null) {
                initDiscuessRecycler();
            } else {
                mLiveNowChatAdapter.notifyItemInserted(mDataChat.size() - 1);
            }
            discuessScrollToLast();
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // what 2 carries a LiveChat from message.add, and what 3 is a timer tick.
        switch (msg.what){
            case 2:
                getMsg((LiveChat)msg.obj);
                break;
            case 3:
                rl_like.addHeart();
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
    /**
     * Heart timer started in initView and cancelled in onDestroy.
     */
    private Timer timer;
    private MyTimerTask timerTask;
    /**
     * Runs on the Timer thread and posts a new what 3 message on each tick.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            Message message = new Message();
            message.what = 3;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void initShareUtil() {
        // Builds the share data once. Each getter reads mData when it is called, so a share uses
        // the latest room object and needs mData set, which the share click checks.
        super.initShareUtil();
        if (mShareUtil==null) {
            mShareUtil=new ShareUtils(new ShareInfo() {
                @Override
                public String getTitle() {
                    // The share title is "正在直播|" followed by the room title; a room titled "Room"
                    // gives "正在直播|Room".
                    return "正在直播|"+mData.getTitle();
                }

                @Override
                public String getShareTitle() {
                    return mData.getTitle();
                }

                @Override
                public String getTitleurl() {
                    return mData.getTitleurl();
                }

                // titlepic, shareIntro, type and icontype are fields the room response does not
                // fill, so after it they come from the new object alone.
                @Override
                public String getTitlepic() {
                    return mData.getTitlepic();
                }

                @Override
                public String getSharedPic() {
                    return mData.getSharedPic();
                }

                @Override
                public String getIntro() {
                    return mData.getIntro();
                }

                // Both setters ignore their values.
                @Override
                public void setSharedPic(String pic) {

                }

                @Override
                public String getShareIntro() {
                    return mData.getShareIntro();
                }

                @Override
                public void setSharedTitle(String title) {

                }
                @Override
                public String getType() {
                    return mData.getType();
                }
                @Override
                public int getIcontype() {
                    return mData.getIcontype();
                }
            }, this);
            // Marks the share as a live share.
            mShareUtil.setLive(true);
        }
    }

}
