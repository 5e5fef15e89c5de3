/*
 * Shows the locally stored shared news records, newest first, and lets the user open one, swipe
 * one away or clear them all. initData loads the records with mDbUtils, builds the adapter from
 * mNewsSharedList and routes its item-click and sideslip callbacks to openNews and deleteData.
 * deleteData and onActivityResult change mNewsSharedList and then call notifyDataSetChanged on
 * that adapter. Detail screens are started for a result so that returning from one can reload the
 * list.
 */
package com.velralix.ui.activity.items;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.velralix.base.BaseContentActivity;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.NewsShared;
import com.velralix.c.OnItemClickListener;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.NullActivity;
import com.velralix.ui.adapter.NewsSharedAdapter;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.utils.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class NewsSharedActivity extends BaseContentActivity implements
		View.OnClickListener {
	private RecyclerView myListView;
	NewsSharedAdapter myAdapter;

	LinearLayout no_foot_layout;

	private RelativeLayout rl_back;
	private ImageView iv_delete;
	List<NewsShared> mNewsSharedList;
	/**
	 * Request code for every detail screen that openNews starts for a result; onActivityResult
	 * reloads only for this code.
	 */
	private final int NEWSSHARED_REQUESTCODE=100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shared);
		setRightFinsh(false);
	}

	@Override
	protected void initView() {
		myListView = (RecyclerView) findViewById(R.id.shared_list_view);
		no_foot_layout = (LinearLayout) findViewById(R.id.no_foot_layout);
		rl_back = (RelativeLayout) findViewById(R.id.activity_my_shared_back_rl);
		iv_delete = (ImageView) findViewById(R.id.activity_my_shared_edit);
		rl_back.setOnClickListener(this);
		iv_delete.setOnClickListener(this);

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
		try {
			// Keeps rows whose sharedTime is above zero, sorted by sharedTime with the descending
			// flag set, so the newest share comes first; on a DbException the field keeps its
			// earlier value, which is null on first load.
			mNewsSharedList = mDbUtils.findAll(Selector
					.from(NewsShared.class)
					.where("sharedTime", ">", "0").orderBy("sharedTime",true));
		} catch (DbException e) {
			e.printStackTrace();
		}

		// When nothing was loaded, no layout manager or adapter is set up and only the empty-state
		// layout is shown.
		if (!isEmpty(mNewsSharedList)) {
			LinearLayoutManager manager = new LinearLayoutManager(this);
			manager.setOrientation(LinearLayoutManager.VERTICAL);
			myListView.setLayoutManager(manager);

			myAdapter = new NewsSharedAdapter(mNewsSharedList);
			myListView.setAdapter(myAdapter);
			myAdapter
					.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(View view, int position) {
							openNews(position);
						}
					});

			myAdapter
					.setOnSideslipListener(new NewsSharedAdapter.OnSideslipListener() {
						@Override
						public void onSideslip(View view, int position) {
							deleteData(position);
						}
					});
		} else {
			no_foot_layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Updates the screen before the database does: the item leaves the in-memory list and the view
	 * refreshes at once, while the stored row is deleted on a separate thread.
	 */
	final void deleteData(int position) {
		final NewsShared shared = mNewsSharedList.get(position);
		// Removes by object rather than by index, which drops the first element equal to this
		// record.
		mNewsSharedList.remove(shared);
		// remove the stored record off the UI thread
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The stored row is keyed by the appid in the record's bundle data, so that is
					// the id passed for deletion.
					mDbUtils.deleteById(NewsShared.class,shared.getBundleData().getAppid());
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}).start();
		myAdapter.notifyDataSetChanged();
		// Once the last item is swiped away, the empty-state layout appears.
		if (myAdapter.getItemCount() == 0) {
			no_foot_layout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {

	}

	@Override
	protected void onErrorResponse(VolleyError error) {

	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.activity_my_shared_back_rl:
			onBackPressed();
			break;
		case R.id.activity_my_shared_edit:
			// Without at least one loaded record there is nothing to clear, so no confirmation
			// dialog opens.
			if (mNewsSharedList != null && mNewsSharedList.size() > 0) {
				delete();
			}
			break;
		}
	}

	/**
	 * Asks for confirmation first; confirming deletes every stored shared record and empties the
	 * list shown, while cancelling only closes the dialog.
	 */
	private void delete() {
		final InfoMsgHint mInfoMsgHint = new InfoMsgHint(mContext,
				R.style.MyDialog1);
		mInfoMsgHint.setContent("清空分享记录",
				"亲，确定想清空记录吗？", "清空", "取消");
		mInfoMsgHint.setOKListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mInfoMsgHint.dismiss();
				try {
					// A null condition makes this delete apply to all NewsShared rows.
					mDbUtils.delete(NewsShared.class, null);
				} catch (DbException e) {
					e.printStackTrace();
				}
				List<NewsShared> list = myAdapter.getList();
				list.clear();
				myAdapter.notifyDataSetChanged();
				no_foot_layout.setVisibility(View.VISIBLE);
			}
		});
		mInfoMsgHint.setCancleListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mInfoMsgHint.dismiss();

			}
		});
		mInfoMsgHint.show();
	}

	/**
	 * Parses the record's stored JSON into a NewsHomeModuleItem, then picks the screen to open
	 * from the record's type: video, text, album, album2 or outlink.
	 */
	final void openNews(int position) {
		NewsShared shared = mNewsSharedList.get(position);
		NewsHomeModuleItem newsItem = JsonUtils.fromJson(shared.getOpenData(),
				NewsHomeModuleItem.class);
		if (shared.getType().equals("video")) {
			startAnimActivityByNewsHomeModuleItemForResult(
					NewsVedioContentActivity.class, newsItem,NEWSSHARED_REQUESTCODE);
		} else if (shared.getType().equals("text")) {
			startAnimActivityByNewsHomeModuleItemForResult(
					NewsContentActivity.class, newsItem,NEWSSHARED_REQUESTCODE);
		} else if (shared.getType().equals("album")) { // 图集
			startAnimActivityByNewsHomeModuleItemForResult(
					NewsAlbumActivity.class, newsItem,NEWSSHARED_REQUESTCODE);
		} else if (shared.getType().equals("album2")) { // 图集2
			startAnimActivityByNewsHomeModuleItemForResult(
					NewsAlbum2Activity.class, newsItem,NEWSSHARED_REQUESTCODE);
		} else if (shared.getType().equals("outlink")) { // 外链
			// Outlink items are marked with the type "module" before the outlink screen opens.
			newsItem.setOutLinkType("module");
			startAnimActivityByNewsHomeModuleItemForResult(
					NewsOutLinkActivity.class, newsItem,NEWSSHARED_REQUESTCODE);
		} else if (newsItem.getType().equals("topic")) {
			// A missing or blank appclassid is filled in from the item's labels.
			if (newsItem.getAppclassid() == null
					|| newsItem.getAppclassid().trim().equals("")) {
				newsItem.setAppclassid(newsItem.getLabels());
			}
			// A positive num opens NewsTopicActivity; a num of 0 opens NewsTopicListActivity
			// instead.
			if (newsItem.getNum() > 0) {
				startAnimActivityByNewsHomeModuleItemForResult(
						NewsTopicActivity.class, newsItem,NEWSSHARED_REQUESTCODE);
			} else {
				startAnimActivityByNewsHomeModuleItemForResult(
						NewsTopicListActivity.class, newsItem,NEWSSHARED_REQUESTCODE);
			}
		}else{
			// Any other type opens a plain screen with a slide transition; it is not started for a
			// result, so returning from it does not reload the list.
			startActivity(new Intent(this,NullActivity.class));
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Re-runs the initData query and replaces the list only when it now holds more rows; for
		// example, 5 shown and 6 stored reloads, while 5 or fewer leaves the list unchanged.
		if(requestCode == NEWSSHARED_REQUESTCODE){
			List<NewsShared> mNewsSharedListT = null;

			try {
				mNewsSharedListT = mDbUtils.findAll(Selector
						.from(NewsShared.class)
						.where("sharedTime", ">", "0").orderBy("sharedTime",true));
			} catch (DbException e) {
				e.printStackTrace();
			}
			if(!isEmpty(mNewsSharedListT)){
				int listSize = mNewsSharedList.size();
				if(mNewsSharedListT.size() > listSize){
					mNewsSharedList.clear();
					mNewsSharedList.addAll(mNewsSharedListT);
					myAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
