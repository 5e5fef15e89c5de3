/*
 * Revelations list. initData requests the current user's revelations when the "_REVELATIONS_TYPE_"
 * extra is "REVELATIONS_MY_NEWS_BREAK", and the general list otherwise. The reply goes as a whole
 * to RevelationsAdapter. The revelations_empty view shows while the adapter has no rows.
 */
package com.velralix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velralix.base.BaseContentActivity;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.RevelationsAdapter;

import org.json.JSONObject;

/**
 * 爆料列表页：类型为 REVELATIONS_MY_NEWS_BREAK 时是当前用户的爆料
 */
public class RevelationsNewActivity extends BaseContentActivity implements View.OnClickListener {

	private RevelationsAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revelations_new);
	}

	@Override
	protected void initView() {
		initTitleLeftBar("我的报料", R.drawable.ic_left_back);
		ListView listView = (ListView) findViewById(R.id.revelations_list);
		listView.setEmptyView(findViewById(R.id.revelations_empty));
		mAdapter = new RevelationsAdapter(this);
		listView.setAdapter(mAdapter);
	}

	@Override
	protected void initData() {
		if ("REVELATIONS_MY_NEWS_BREAK".equals(getIntent().getStringExtra("_REVELATIONS_TYPE_"))) {
			mNetUtils.getMyRevelations(mSuccessListener, mErrorListener);
		} else {
			mNetUtils.getRevelations("", mSuccessListener, mErrorListener);
		}
	}

	@Override
	protected void setListener() {
		setOnLeftClickLinester(this);
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
		mAdapter.setData(response);
	}

	@Override
	public void onClick(View v) {
		// Only the title bar's left button is registered here, so every click goes back.
		onBackPressed();
	}
}
