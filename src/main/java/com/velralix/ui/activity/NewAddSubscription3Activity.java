/*
 * Subscription center that lists every column with a subscribe toggle. initData chains two
 * requests: first all columns, then the current user's subscribed ids. Once both arrive, it
 * rebuilds mItems by flattening each sublist's modules into MySubscriptionItem rows, with subinfo
 * 1 when the column id is among the subscribed ids. Each row's button calls change, which sends an
 * add or del request. On success it flips the row, adjusts the stored subscription count and
 * redraws.
 */
package com.velralix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.velralix.base.BaseContentActivity;
import com.velralix.bean.MyScriptionItem;
import com.velralix.bean.MySubscriptionItem;
import com.velralix.bean.ScriptionItem;
import com.velralix.bean.ScriptionList;
import com.velralix.bean.ScriptionSubList;
import com.velralix.d.UserManager;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.list.CommonListAdapter;
import com.velralix.ui.adapter.list.CommonListViewHolder;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订阅中心：全部栏目，订阅 / 取消订阅
 */
public class NewAddSubscription3Activity extends BaseContentActivity {

	/**
	 * Backing list shared with mAdapter; it is cleared and refilled in place, so the adapter keeps
	 * the same reference.
	 */
	List<MySubscriptionItem> mItems = new ArrayList<MySubscriptionItem>();
	private CommonListAdapter<MySubscriptionItem> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_add_subscription3);
	}

	@Override
	protected void initView() {
		initTitleLeftBar("订阅中心", R.drawable.ic_left_back);
		mAdapter = new CommonListAdapter<MySubscriptionItem>(this, R.layout.item_subscription3, mItems) {
			@Override
			protected void fillItemData(CommonListViewHolder holder, int position, final MySubscriptionItem item) {
				((TextView) holder.getContentView().findViewById(R.id.subscription3_title)).setText(item.getTitle());
				TextView sub = (TextView) holder.getContentView().findViewById(R.id.subscription3_sub);
				// subinfo 0 means not subscribed; any other value shows as subscribed.
				sub.setText(item.getSubinfo() == 0 ? "+订阅" : "已订阅");
				sub.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						change(item);
					}
				});
			}
		};
		((ListView) findViewById(R.id.subscription3_list)).setAdapter(mAdapter);
	}

	@Override
	protected void initData() {
		final String userData = UserManager.getUser() == null ? "" : UserManager.getUser().getDataStr();
		mNetUtils.getAllColumns(new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				final ScriptionList scriptionList = JsonUtils.fromJson(response.toString(), ScriptionList.class);
				mNetUtils.getSubscribedIds(userData, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						String appclassids = JsonUtils.fromJson(response.toString(), MyScriptionItem.class).getAppclassids();
						// A null id string is treated as empty. For example, "12,7" gives
						// ["12","7"], so column "7" is marked subscribed while "1" is not, because
						// contains compares whole ids.
						List<String> ids = Arrays.asList((appclassids == null ? "" : appclassids).split(","));
						mItems.clear();
						for (ScriptionSubList subList : scriptionList.getSublist()) {
							for (ScriptionItem scriptionItem : subList.getModules()) {
								MySubscriptionItem item = new MySubscriptionItem();
								item.setAppclassid(scriptionItem.getAppclassid());
								item.setTitle(scriptionItem.getTitle());
								item.setSubinfo(ids.contains(scriptionItem.getAppclassid()) ? 1 : 0);
								mItems.add(item);
							}
						}
						mAdapter.notifyDataSetChanged();
					}
				}, mErrorListener);
			}
		}, mErrorListener);
	}

	@Override
	protected void setListener() {
		setOnLeftClickLinester(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimFinsh();
			}
		});
	}

	/**
	 * 订阅或取消订阅；未登录先登录
	 */
	void change(final MySubscriptionItem item) {
		if (UserManager.getUser() == null) {
			startAnimActivity(UserLoginActivity.class);
			return;
		}
		// Captured before the request, so the reply toggles in the direction that was asked. For
		// example, a row at 0 sends "add" and becomes 1, and the stored count rises by one.
		final boolean add = item.getSubinfo() == 0;
		mNetUtils.changeSubscription(new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// Only a code of "0" counts as success; any other code leaves the row unchanged
				// and shows the server's msg.
				if ("0".equals(response.optString("code"))) {
					item.setSubinfo(add ? 1 : 0);
					mSpUtils.setSubscriptionNum(mSpUtils.getSubscriptionNum() + (add ? 1 : -1));
					mAdapter.notifyDataSetChanged();
				} else {
					ToastUtils.showShort(mContext, response.optString("msg"));
				}
			}
		}, mErrorListener, UserManager.getUser().getDataStr(), add ? "add" : "del", item);
	}
}
