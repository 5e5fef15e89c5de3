/*
 * Reporter page. It requests the reporter named by the "reporterId" extra. When the reply arrives,
 * it titles the screen with the reporter's name and fills a RecyclerView whose adapter gets the
 * parsed reporter and its list. The news array is parsed separately from the reply's "list", so a
 * tapped row opens in the detail screen.
 */
package com.velralix.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velralix.base.BaseContentActivity;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.VoReporterMsg;
import com.velralix.c.OnItemClickListener;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.ReporterAdapter;
import com.velralix.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 记者主页：the reporter of "reporterId" with his news
 */
public class ReporterActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list);
		initTitleBackBar("记者");
		mNetUtils.getReporter(getIntent().getStringExtra("reporterId"), mSuccessListener, mErrorListener);
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
		initTitleLeftBar(response.optString("name"), R.drawable.ic_left_back);
		VoReporterMsg reporter = JsonUtils.fromJson(response.toString(), VoReporterMsg.class);
		RecyclerView list = (RecyclerView) findViewById(R.id.news_list_view);
		list.setLayoutManager(new LinearLayoutManager(this));
		// Parsed straight from the JSON, so it follows the reply's list order. The click handler
		// shifts the position by one: for example, position 2 opens news[1].
		final NewsHomeModuleItem[] news = JsonUtils.fromJson(response.optJSONArray("list").toString(), NewsHomeModuleItem[].class);
		ReporterAdapter adapter = new ReporterAdapter(reporter, reporter.getList(), list, null);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				// row 0 is the reporter
				startAnimActivityByBean(DetailActivity_.class, "item", news[position - 1]);
			}
		});
		list.setAdapter(adapter);
	}
}
