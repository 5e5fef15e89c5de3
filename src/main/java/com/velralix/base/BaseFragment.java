/*
 * Abstract base for fragments hosted by MainActivity. onAttach caches the host and the
 * application, network and preference helpers. Volley callbacks are routed to abstract hooks, and
 * subclasses implement the local-cache and network load methods. Navigation calls are delegated to
 * the host's animated start methods, and the share panel comes from SharePop, with the copy-link
 * action routed to copy2Clip.
 */
package com.velralix.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.ui.activity.MainActivity;
import com.velralix.utils.NetUtils;
import com.velralix.utils.ShareUtils;
import com.velralix.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * MainActivity 各页的基类：本地缓存与网络数据的模板
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * Null until onAttach runs, so the navigation helpers only work once the fragment is attached.
	 */
	public MainActivity mActivity;
	public VelralixApplication mApplication;
	public NetUtils mNetUtils;
	public SpUtils mSpUtils;
	/**
	 * Not assigned in this class; subclasses set it before openShare1, because SharePop skips
	 * platform shares when it is null.
	 */
	public ShareUtils mShareUtil;
	public Handler mHandler = new Handler();
	private PopupWindow mSharePop;

	public Response.Listener<JSONObject> mSuccessListener = new Response.Listener<JSONObject>() {
		@Override
		public void onResponse(JSONObject response) {
			onSuccessResponse(response);
		}
	};

	public Response.ErrorListener mErrorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			BaseFragment.this.onErrorResponse(error);
		}
	};

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A ClassCastException is thrown if this fragment is attached to any activity other than
		// MainActivity.
		mActivity = (MainActivity) getActivity();
		// Holds the same reference as mActivity.
		mLiveActivity = mActivity;
		// Uses the static singleton set in VelralixApplication.onCreate instead of the context.
		mApplication = VelralixApplication.getInstance();
		mNetUtils = NetUtils.getInstance(context);
		mSpUtils = SpUtils.getInstance(context);
	}

	protected abstract void onSuccessResponse(JSONObject response);

	protected abstract void onErrorResponse(VolleyError error);

	protected abstract void onSuccessArrayResponse(JSONArray response);

	protected abstract boolean initLocalDate();

	protected abstract void saveLocalDate();

	protected abstract void refreshNetDate();

	protected abstract void loadMoreNetDate();

	/**
	 * No-op hooks the host can call on any page; subclasses override only the ones they need.
	 */
	public void refresh() {
	}

	public void playVideo() {
	}

	public void closeAllVideo() {
	}

	public void copy2Clip() {
	}

	public boolean isEmpty(List<?> list) {
		return list == null || list.size() == 0;
	}

	public void startAnimActivity(Class<?> cls) {
		mActivity.startAnimActivity(cls);
	}

	public void startAnimActivity(Intent intent) {
		mActivity.startAnimActivity(intent);
	}

	public void startAnimActivityByNewsHomeModuleItem(Class<?> cls, NewsHomeModuleItem item) {
		mActivity.startAnimActivityByNewsHomeModuleItem(cls, item);
	}

	/**
	 * 分享面板，内容为 mShareUtil，复制链接交给 copy2Clip()
	 */
	public void openShare1(View v) {
		// The returned popup is kept so that hideSharePop can dismiss it later.
		mSharePop = SharePop.show(getActivity(), v, mShareUtil, new Runnable() {
			@Override
			public void run() {
				copy2Clip();
			}
		});
	}

	public void hideSharePop() {
		// Guards both the case where the panel was never opened and the case where it was already
		// dismissed.
		if (mSharePop != null && mSharePop.isShowing()) {
			mSharePop.dismiss();
		}
	}

	public MainActivity mLiveActivity;
}
