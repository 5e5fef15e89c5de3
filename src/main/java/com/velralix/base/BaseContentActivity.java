/*
 * Base activity that gathers shared helpers in onCreate: the application, network, preference and
 * database utilities, the screen size, and any NewsHomeModuleItem passed in the launching intent.
 * Volley success and error callbacks go through two field listeners to overridable hooks, so
 * subclasses pass mSuccessListener and mErrorListener to requests and override only the hook
 * methods. dispatchTouchEvent watches every touch for a long horizontal right swipe and finishes
 * the page when it finds one. Collected items are stored locally through xUtils DbUtils, keyed by
 * the item's o_cmsid. Navigation helpers pair each start or finish with a slide animation.
 */
package com.velralix.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.VoMyCollection;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.NetUtils;
import com.velralix.utils.ShareUtils;
import com.velralix.utils.SpUtils;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * 页面基类：onCreate 后由子类 setContentView，随后依次调用 initView()、initData()、setListener()
 */
public class BaseContentActivity extends FragmentActivity {

	/**
	 * Intent extra key for a NewsHomeModuleItem; onCreate reads it back into mModuleItem and the
	 * startAnimActivityByNewsHomeModuleItem methods write it.
	 */
	public static final String NEWS_HOME_MODEULE_ITEM = "_NEWS_HOME_MODEULE_ITEM_";

	public BaseContentActivity mContext;
	public VelralixApplication mApplication;
	public NetUtils mNetUtils;
	public SpUtils mSpUtils;
	public DbUtils mDbUtils;
	public ShareUtils mShareUtil;
	/**
	 * Created during field initialisation, so it binds to the looper of the thread that constructs
	 * the activity, which for activities is the main thread.
	 */
	public Handler mHandler = new Handler();
	public int mScreenWidth;
	public int mScreenHeight;
	/**
	 * Null when the launching intent carried no extra under NEWS_HOME_MODEULE_ITEM.
	 */
	public NewsHomeModuleItem mModuleItem;
	/**
	 * Swipe-to-finish is on by default; setRightFinsh(false) turns it off.
	 */
	private boolean isRightFinsh = true;
	/**
	 * Position of the last ACTION_DOWN, kept so the matching ACTION_UP can measure the swipe
	 * distance.
	 */
	private float mDownX;
	private float mDownY;

	/**
	 * Forwards Volley successes to onSuccessResponse, so subclasses override a method instead of
	 * building their own listener.
	 */
	public Response.Listener<JSONObject> mSuccessListener = new Response.Listener<JSONObject>() {
		@Override
		public void onResponse(JSONObject response) {
			onSuccessResponse(response);
		}
	};

	public Response.ErrorListener mErrorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			BaseContentActivity.this.onErrorResponse(error);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mApplication = (VelralixApplication) getApplication();
		mNetUtils = NetUtils.getInstance(this);
		mSpUtils = SpUtils.getInstance(this);
		mDbUtils = DbUtils.create(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		mScreenWidth = dm.widthPixels;
		mScreenHeight = dm.heightPixels;
		// A cast from getSerializableExtra, so a different Serializable type stored under this key
		// throws ClassCastException here.
		mModuleItem = (NewsHomeModuleItem) getIntent().getSerializableExtra(NEWS_HOME_MODEULE_ITEM);
	}

	@Override
	public void setContentView(int layoutResID) {
		// The layout is inflated first so findViewById inside initView finds its views; only this
		// int overload runs the three hooks, not the View overloads.
		super.setContentView(layoutResID);
		initView();
		initData();
		setListener();
	}

	protected void initView() {
	}

	protected void initData() {
	}

	protected void setListener() {
	}

	protected void onSuccessResponse(JSONObject response) {
	}

	protected void onErrorResponse(VolleyError error) {
	}

	public DbUtils getmDbUtils() {
		return mDbUtils;
	}

	/**
	 * 标题栏：标题与左侧图标
	 */
	public void initTitleLeftBar(String title, int iconRes) {
		((TextView) findViewById(R.id.title_bar_title)).setText(title);
		((ImageView) findViewById(R.id.title_bar_left_img)).setImageResource(iconRes);
	}

	public void setOnLeftClickLinester(View.OnClickListener listener) {
		findViewById(R.id.title_bar_left_img).setOnClickListener(listener);
	}

	/**
	 * Treats null and a list of size zero alike.
	 */
	public boolean isEmpty(List<?> list) {
		return list == null || list.size() == 0;
	}

	/**
	 * 右滑关闭页面
	 */
	public void setRightFinsh(boolean rightFinsh) {
		isRightFinsh = rightFinsh;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Finishes when the finger moves right by more than a third of the screen width while
		// drifting vertically less than a tenth of the height; with 1080x1920 that means dx > 360
		// and |dy| < 192 (integer division). Leftward swipes give a negative dx and never match.
		if (isRightFinsh) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				mDownX = ev.getX();
				mDownY = ev.getY();
			} else if (ev.getAction() == MotionEvent.ACTION_UP && ev.getX() - mDownX > mScreenWidth / 3
					&& Math.abs(ev.getY() - mDownY) < mScreenHeight / 10) {
				AnimFinsh();
				// Returning true consumes the ACTION_UP, so child views never receive it.
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public void AnimFinsh() {
		finish();
		// The transition call must follow finish() to apply to this exit.
		overridePendingTransition(R.anim.alpha_in, R.anim.out_to_right);
	}

	public void startAnimActivity(Class<?> cls) {
		startAnimActivity(new Intent(this, cls));
	}

	public void startAnimActivity(Intent intent) {
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	public void startAnimActivityByBean(Class<?> cls, String key, Serializable bean) {
		startAnimActivity(new Intent(this, cls).putExtra(key, bean));
	}

	public void startAnimActivityByNewsHomeModuleItem(Class<?> cls, NewsHomeModuleItem item) {
		startAnimActivityByBean(cls, NEWS_HOME_MODEULE_ITEM, item);
	}

	public void startAnimActivityByNewsHomeModuleItemForResult(Class<?> cls, NewsHomeModuleItem item, int requestCode) {
		// Bypasses startAnimActivity to get a result, so it applies the same enter animation
		// itself.
		startActivityForResult(new Intent(this, cls).putExtra(NEWS_HOME_MODEULE_ITEM, item), requestCode);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	/**
	 * 本地收藏
	 */
	public boolean isCollect(NewsHomeModuleItem item) {
		try {
			// A null item counts as not collected, and so does a DbException.
			return item != null && mDbUtils.findFirst(Selector.from(VoMyCollection.Collection.class).where("id", "=", item.getO_cmsid())) != null;
		} catch (DbException e) {
			return false;
		}
	}

	public void setCollect(NewsHomeModuleItem item) {
		try {
			VoMyCollection.Collection collection = new VoMyCollection.Collection();
			collection.setId(item.getO_cmsid());
			collection.setTitle(item.getTitle());
			collection.setTitlepic(item.getTitlepic());
			collection.setType(item.getType());
			// The collection time is stamped in milliseconds since the epoch.
			collection.setTime(System.currentTimeMillis());
			mDbUtils.saveOrUpdate(collection);
		} catch (DbException e) {
			// Failures are only printed, and the caller gets no signal.
			e.printStackTrace();
		}
	}

	public void cancelCollect(NewsHomeModuleItem item) {
		try {
			mDbUtils.deleteById(VoMyCollection.Collection.class, item.getO_cmsid());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void clearLocalCollect() {
		try {
			// No condition is given, so every stored collection row is removed.
			mDbUtils.delete(VoMyCollection.Collection.class, null);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 标题栏：标题，左侧返回
	 */
	public void initTitleBackBar(String title) {
		// The left icon becomes a back arrow, and tapping it leaves the page with the same
		// animation as the swipe.
		initTitleLeftBar(title, R.drawable.ic_left_back);
		setOnLeftClickLinester(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimFinsh();
			}
		});
	}
}
