/*
 * Builds the user-center screen: a header with avatar and nickname, and a grid of shortcut tiles
 * whose share, collection and history tiles show counts read from the local database. On creation
 * the views are bound, a local broadcast receiver is registered, and a permission request decides
 * whether the grid gets a ninth live-broadcast tile. onResume repeats the header, count and
 * permission refresh each time the screen is shown. A login broadcast triggers a delayed
 * subscription-list fetch and a header refresh, and screens opened for result with the collection
 * or history codes update the matching count label when they return.
 */
package com.velralix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.velralix.base.BaseFragment;
import com.velralix.bean.MySubscriptionItem;
import com.velralix.bean.MySubscriptionList;
import com.velralix.bean.NewsBrowseRecord2;
import com.velralix.bean.NewsShared;
import com.velralix.bean.User;
import com.velralix.bean.UserPermissionInfoModule;
import com.velralix.bean.VoMyCollection;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.CameraRecorderActivity;
import com.velralix.ui.activity.MeSetActivity;
import com.velralix.ui.activity.NewAddSubscription3Activity;
import com.velralix.ui.activity.RevelationsNewActivity;
import com.velralix.ui.activity.SearchMainActivity;
import com.velralix.ui.activity.UserCollectionActivity;
import com.velralix.ui.activity.UserLoginActivity;
import com.velralix.ui.activity.items.FeedBackActivity;
import com.velralix.ui.activity.items.NewsBrowseRecordActivity;
import com.velralix.ui.activity.items.NewsSharedActivity;
import com.velralix.ui.adapter.list.CommonListAdapter;
import com.velralix.ui.adapter.list.CommonListViewHolder;
import com.velralix.utils.AppUtils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserPortalFragment extends BaseFragment {

    private View rootView;
    private View mGoUserLogin;

    private View mGoHistory;
    private View mGoSubscription;
    private View mGoRevelation;
    private View mGoCollection;
    private View mGoShare;
    private View mGoSetup;
    private View mGoFeedback;

    private TextView mHistoryNum;
    private TextView mCollectionNum;
    private TextView mShareNum;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They must
     * stay distinct so each returning screen refreshes only its own label.
     */
    private final int OPEN_COLLECT = 100;
    private final int OPEN_HISTORY = 200;
    private final int OPEN_SHARED = 300;

    private ImageView mPageBack;

    private ImageView mUserPoster;
    private TextView mUserNickName;

    /**
     * Registered in initBroadcast and unregistered in onDestroyView, so it is live only while this
     * fragment's view exists.
     */
    private BroadcastReceiver mItemViewListClickReceiver;
    private LocalBroadcastManager broadcastManager;
    Context mContext;
    private GestureDetector gestureDetector;
    private GridView gridview;
    /**
     * Last parsed permission response. It stays null until a non-null response arrives.
     */
    UserPermissionInfoModule mUserPermissionInfoModule;
    CommonListAdapter<String> commonListAdapter;
    /**
     * The flag most recently passed to initGrid. The adapter's position-8 branch reads it.
     */
    Boolean isPremiss;
    /**
     * Extras for the live tile: userName comes from the permission response and userImg from
     * refreshUser. Each stays null until that source runs.
     */
    String userName, userImg;
    /**
     * Channel ID from the permission response, or 0 until a permitted response arrives.
     */
    int home_Id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No parent is passed, so the inflated view is not attached here. The returned view is
        // what the fragment displays.
        rootView = inflater.inflate(R.layout.activity_user_portal, null);
        mContext=getContext();
        // initView must run first: it binds mGoUserLogin, which initListener uses, and gridview,
        // which checkPermissions may fill at once.
        initView();
        initBroadcast();
        initListener();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so a cancelled return still recounts. Unknown request
        // codes fall through to the superclass only.
        switch (requestCode) {
            case OPEN_COLLECT:
                // Rebuilds the label from a fresh database count, e.g. 4 stored collections gives
                // "4条收藏".
                mCollectionNum.setText(getLocalCollectNum() + "条收藏");
                break;
            case OPEN_HISTORY:
                mHistoryNum.setText(getLocalHistoryNum() + "条历史纪录");
                break;
            case OPEN_SHARED:
                mShareNum.setText(getLocalShareNum() + "条分享");
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSuccessResponse(JSONObject response) {

    }

    private void initListener() {
        // The header row opens the login screen when no user is stored, and the settings screen
        // otherwise.
        mGoUserLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = UserManager.getUser();
                if (user == null) {
                    mActivity.startAnimActivity(UserLoginActivity.class);
                } else {
                    mActivity.startAnimActivity(MeSetActivity.class);
                }
            }
        });
    }

    @Override
    protected boolean initLocalDate() {
        // Returns false and loads no local data.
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

    private void initBroadcast() {
        broadcastManager = LocalBroadcastManager.getInstance(mContext);
        IntentFilter filter = new IntentFilter();
        // Only this action is filtered. The action check in onReceive repeats the filter as a
        // guard.
        filter.addAction("android.intent.action.LOGIN_MAIN");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 登录后刷新
                if ("android.intent.action.LOGIN_MAIN".equals(intent.getAction())) {
                    // The subscription fetch is scheduled first, then the header is redrawn from
                    // the newly stored user.
                    getSubnum();
                    refreshUser();
                }
            }
        };
        // Registered with LocalBroadcastManager, so only broadcasts sent through that manager
        // inside this process reach the receiver.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
    }

    private void initView() {
        mPageBack = (ImageView) rootView.findViewById(R.id.user_portal_back);
        mGoUserLogin = rootView.findViewById(R.id.user_portal_login);
        mGoHistory = rootView.findViewById(R.id.user_portal_history);
        mGoSubscription = rootView.findViewById(R.id.user_portal_subscription);
        mGoRevelation = rootView.findViewById(R.id.user_portal_revelation);
        mGoCollection = rootView.findViewById(R.id.user_portal_collection);
        mGoShare = rootView.findViewById(R.id.user_portal_share);
        mGoSetup = rootView.findViewById(R.id.user_portal_setup);
        mGoFeedback = rootView.findViewById(R.id.user_portal_feedback);

        mHistoryNum = (TextView) rootView
                .findViewById(R.id.user_portal_history_num);
        mCollectionNum = (TextView) rootView
                .findViewById(R.id.user_portal_collection_num);
        mShareNum = (TextView) rootView
                .findViewById(R.id.user_portal_share_num);

        mUserPoster = (ImageView) rootView.findViewById(R.id.user_portal_poster);
        mUserNickName = (TextView) rootView
                .findViewById(R.id.user_portal_nickname);

        gridview = (GridView) rootView.findViewById(R.id.gridview);

        // Called last because initGrid, reached on every branch of checkPermissions, needs
        // gridview already bound.
        checkPermissions();
    }

    //判断权限
    private void checkPermissions() {
        // The permission request is sent only for a logged-in user with a non-empty data string.
        // Otherwise the grid is built at once with eight tiles.
        if(UserManager.getUser()!=null&&!TextUtils.isEmpty(UserManager.getUser().getDataStr())) {
            NetUtils.getInstance(getContext()).getLivePermission(new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A null response leaves the grid untouched; on the first call from initView
                    // the grid then has no adapter at all.
                    if (response != null) {
                        String json = response.toString();
                        mUserPermissionInfoModule = JsonUtils.fromJson(json, UserPermissionInfoModule.class);
                        // Status 1 means permitted: the grid gets the live tile, and the nickname
                        // and channel ID are kept for its extras. They are read only when that
                        // tile is tapped, so storing them after initGrid is enough.
                        if (mUserPermissionInfoModule.getStatus() == 1) {
                            initGrid(true);
                            userName = mUserPermissionInfoModule.getNickName();
                            home_Id = mUserPermissionInfoModule.getChannelID();
                        } else {
                            initGrid(false);
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request falls back to the eight-tile grid, the same as being logged
                    // out.
                    initGrid(false);
                }
            });
        }else{
            initGrid(false);
        }
    }

    //初始化九宫格
    final void initGrid(Boolean isPremiss) {
        // Each call builds a fresh list and adapter and replaces the grid's previous ones. Since
        // onResume calls checkPermissions, the grid is rebuilt on every resume.
        this.isPremiss = isPremiss;
        final List<String> list = new ArrayList<>();
        list.add("我的分享");
        list.add("我的收藏");
        list.add("我的报料");
        list.add("历史记录");
        list.add("自选中心");
        list.add("设置");
        list.add("意见反馈");
        list.add("搜索");
        // The live entry is appended last, so positions 0 to 7 are the same in both modes and
        // position 8 exists only with permission.
        if (isPremiss)
            list.add("我要直播");
        // fillItemData picks the icon by position but reads the label from list, so the order of
        // the add calls must match the case numbers in both switches. Counts are queried from the
        // database on each bind.
        commonListAdapter = new CommonListAdapter<String>(mContext, R.layout.item_user_portal, list) {
            @Override
            protected void fillItemData(CommonListViewHolder holder,
                                        int position, String item) {
                ImageView icon = (ImageView) holder.getContentView().findViewById(R.id.item_user_portal_icon);
                TextView name = (TextView) holder.getContentView().findViewById(R.id.item_user_portal_name);
                TextView num = (TextView) holder.getContentView().findViewById(R.id.item_user_portal_num);
                switch (position) {
                    case 0:
                        icon.setImageResource(R.drawable.ic_user_portal_share);
                        name.setText(list.get(position));
                        // Only the share, collection and history tiles make the count view
                        // visible. Other positions leave it as the item layout defines it.
                        num.setVisibility(View.VISIBLE);
                        // Appending "" turns the int into text, e.g. 3 becomes "3".
                        num.setText(getLocalShareNum() + "");
                        break;
                    case 1:
                        icon.setImageResource(R.drawable.ic_user_portal_collection);
                        name.setText(list.get(position));
                        num.setVisibility(View.VISIBLE);
                        num.setText(getLocalCollectNum() + "");
                        break;
                    case 2:
                        icon.setImageResource(R.drawable.ic_user_portal_revelation);
                        name.setText(list.get(position));
                        break;
                    case 3:
                        icon.setImageResource(R.drawable.ic_user_portal_history);
                        name.setText(list.get(position));
                        num.setVisibility(View.VISIBLE);
                        num.setText(getLocalHistoryNum() + "");
                        break;
                    case 4:
                        icon.setImageResource(R.drawable.ic_user_portal_subscription);
                        name.setText(list.get(position));
                        break;
                    case 5:
                        icon.setImageResource(R.drawable.ic_user_portal_setup);
                        name.setText(list.get(position));
                        break;
                    case 6:
                        icon.setImageResource(R.drawable.ic_user_portal_feedback);
                        name.setText(list.get(position));
                        break;
                    case 7:
                        icon.setImageResource(R.drawable.ic_user_porta_search);
                        name.setText(list.get(position));
                        break;
                    case 8:
                        // Reads the field set at the top of initGrid rather than the parameter.
                        // Position 8 is only reached when the list has nine entries.
                        if (UserPortalFragment.this.isPremiss) {
                            icon.setImageResource(R.drawable.ic_user_porta_live);
                            name.setText(list.get(position));
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        gridview.setAdapter(commonListAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // VdsAgent.onItemClick receives each tap before the switch dispatches it.
                VdsAgent.onItemClick(this, parent, view, position, id);
                switch (position) {
                    case 0:
                        mActivity.startAnimActivity(NewsSharedActivity.class);
                        break;
                    case 1:
                        // Started for result so onActivityResult recounts collections on return.
                        // overridePendingTransition must follow the start call for the slide-in
                        // animation to apply to that launch.
                        startActivityForResult(new Intent(
                                        mContext,
                                        UserCollectionActivity.class),
                                OPEN_COLLECT);
                        mActivity.overridePendingTransition(
                                R.anim.in_from_right,
                                R.anim.alpha_out);
                        break;
                    case 2:
                        // Filing a tip-off requires a logged-in user; without one the login screen
                        // opens instead.
                        if (UserManager.getUser() == null) {
                            Intent intent = new Intent();
                            intent.setClass(mContext,
                                    UserLoginActivity.class);
                            mContext.startActivity(intent);
                            mActivity.overridePendingTransition(
                                    R.anim.in_from_right,
                                    R.anim.alpha_out);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mContext,
                                    RevelationsNewActivity.class);
                            // The article ID "0" and the type string are passed as extras for
                            // RevelationsNewActivity to read.
                            intent.putExtra("_AID_", "0");
                            intent.putExtra("_REVELATIONS_TYPE_",
                                    "REVELATIONS_MY_NEWS_BREAK");
                            mContext.startActivity(intent);
                            mActivity.overridePendingTransition(
                                    R.anim.in_from_right,
                                    R.anim.alpha_out);
                        }
                        break;
                    case 3:
                        // Started for result with OPEN_HISTORY so the history label is recounted
                        // on return.
                        startActivityForResult(new Intent(
                                        mContext,
                                        NewsBrowseRecordActivity.class),
                                OPEN_HISTORY);
                        mActivity.overridePendingTransition(
                                R.anim.in_from_right,
                                R.anim.alpha_out);
                        break;
                    case 4:
                        // This intent is scoped to the whole switch. Case 6 reassigns it before
                        // use rather than declaring a new one.
                        Intent intent = new Intent();
                        intent.setClass(mContext,
                                NewAddSubscription3Activity.class);
                        mContext.startActivity(intent);
                        mActivity
                                .overridePendingTransition(
                                        R.anim.in_from_right,
                                        R.anim.alpha_out);
                        break;
                    case 5:
                        mActivity.startAnimActivity(MeSetActivity.class);
                        break;
                    case 6:
                        intent = new Intent();
                        intent.setClass(mContext,
                                FeedBackActivity.class);
                        // Launched through the fragment's startActivity with no custom transition,
                        // unlike the other tiles.
                        startActivity(intent);
                        break;
                    case 7:
                        mActivity.startAnimActivity(SearchMainActivity.class);
                        break;
                    case 8:
                        // The extras come from the permission response (userName, home_Id) and
                        // from refreshUser (userImg).
                        Intent liveRecord = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("user_name", userName);
                        bundle.putString("user_img", userImg);
                        bundle.putInt("home_Id", home_Id);
                        liveRecord.putExtras(bundle);
                        liveRecord.setClass(getActivity(), CameraRecorderActivity.class);
                        startActivity(liveRecord);
                        break;
                }
            }
        });
    }

    /**
     * 刷新用户信息
     */
    public void refreshUser() {
        User user = UserManager.getUser();
        // With no user, the header shows the default photo and a login prompt.
        if (user == null) {
            mUserPoster.setImageResource(R.drawable.img_user_portal_default_photo);
            mUserNickName.setText("立即登录");
        }else{
            // The poster URL is loaded asynchronously and also kept in userImg for the live tile.
            ImageUtils.LOADER.displayImage(user.getPosterURL(),mUserPoster,ImageUtils.OPTIONS);
            userImg = user.getPosterURL();
            mUserNickName.setText(user.getNickName());
        }
    }


    /**
     * 刷新收藏信息
     */
    public void refreshNum() {
        // Each label is the database count plus a fixed suffix, e.g. 0 shares gives "0条分享".
        mCollectionNum.setText(getLocalCollectNum() + "条收藏");
        mHistoryNum.setText(getLocalHistoryNum() + "条历史纪录");
        mShareNum.setText(getLocalShareNum() + "条分享");
    }

    /**
     * 获取本地分享条数
     */
    final int getLocalShareNum() {
        try {
            // Counts shared rows with sharedTime greater than 0. The ordering does not change the
            // count.
            List<NewsShared> list = mActivity.mDbUtils.findAll(Selector.from(
                    NewsShared.class).where("sharedTime", ">", "0").orderBy(
                    "sharedTime", true));
            // When isEmpty reports the list as empty, or the query throws DbException, the method
            // returns 0.
            if (!isEmpty(list))
                return list.size();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取本地收藏条数
     */
    public int getLocalCollectNum() {
        try {
            // Counts every stored collection row with no filter. An empty result or a DbException
            // gives 0.
            List<VoMyCollection.Collection> list = mActivity.mDbUtils.findAll(VoMyCollection.Collection.class);
            if (!isEmpty(list))
                return list.size();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取本地浏览条数
     */
    final int getLocalHistoryNum() {
        try {
            // Counts browse records with browseTime greater than 0. An empty result or a
            // DbException gives 0.
            List<NewsBrowseRecord2> list = mActivity.mDbUtils.findAll(Selector.from(
                    NewsBrowseRecord2.class).where("browseTime", ">", "0").orderBy(
                    "browseTime", true));
            if (!isEmpty(list))
                return list.size();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取订阅条数
     */
    final void getSubnum() {
        // Nothing happens when AppUtils.isNetworkAvailable(mApplication) is false. The request is posted 100 ms later and
        // the user is read again at that point, so a logout in between skips it.
        if (AppUtils.isNetworkAvailable(mApplication)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 刷新订阅数
                    User user = UserManager.getUser();

                    if (user != null) {
                        // Fetches the subscription list with the user's data string. Failures go
                        // to the shared mErrorListener.
                        mNetUtils.getSubscriptionList(user.getDataStr(),
                                new com.android.volley.Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(
                                            JSONObject response) {
                                        // Blank or null responses are skipped, leaving the stored
                                        // count unchanged.
                                        if (response != null
                                                && !response.toString()
                                                .trim()
                                                .equals("")) {
                                            ArrayList<MySubscriptionItem> mSubList = new ArrayList<MySubscriptionItem>();
                                            // The list is parsed from the string held in the
                                            // response's "tag2" field, not from the response root.
                                            MySubscriptionList subscriptionList = JsonUtils.fromJson(
                                                    response.optString("tag2"),
                                                    MySubscriptionList.class);
                                            // A null or empty list leaves mSubList empty, so the
                                            // stored count becomes 0.
                                            if (subscriptionList.getList() != null
                                                    && subscriptionList
                                                    .getList().size() > 0)
                                                mSubList.addAll(subscriptionList
                                                        .getList());
                                            // Counts only items with a non-zero subinfo. For
                                            // example, subinfo values 1, 0 and 2 give num = 2.
                                            int num = 0;
                                            for (MySubscriptionItem item : mSubList) {
                                                if (item.getSubinfo() != 0) {
                                                    num += 1;
                                                }
                                            }
                                            // The count is saved through mSpUtils, then the
                                            // adapter is notified so visible tiles rebind and
                                            // re-query their local counts.
                                            mSpUtils.setSubscriptionNum(num);
                                            commonListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }, mErrorListener);
                    }
                }
            }, 100);
        }
    }

    @Override
    protected void onErrorResponse(VolleyError error) {

    }

    @Override
    protected void onSuccessArrayResponse(JSONArray response) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Header, count labels and permission-driven grid are refreshed on each resume, in that
        // order.
        refreshUser();
        refreshNum();
        // Sends a new permission request, or rebuilds the eight-tile grid directly, each time the
        // fragment resumes.
        checkPermissions();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration made in onCreateView via initBroadcast, so each created view
        // registers and unregisters the receiver once.
        broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        super.onDestroyView();
    }
}
