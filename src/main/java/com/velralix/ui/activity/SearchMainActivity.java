/*
 * News search. The search button and the keyboard's search action both call search, which sends
 * the trimmed keyword. Each reply replaces the contents of mItems, redraws the list and shows a
 * toast when nothing was found. Tapping a row opens the item in the screen that matches its type.
 */
package com.velralix.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velralix.base.BaseContentActivity;
import com.velralix.bean.NewsHome;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.items.NewsAlbum2Activity;
import com.velralix.ui.activity.items.NewsAlbumActivity;
import com.velralix.ui.activity.items.NewsContentActivity;
import com.velralix.ui.activity.items.NewsOutLinkActivity;
import com.velralix.ui.activity.items.NewsTopicActivity;
import com.velralix.ui.activity.items.NewsTopicListActivity;
import com.velralix.ui.activity.items.NewsVedioContentActivity;
import com.velralix.ui.adapter.list.CommonListAdapter;
import com.velralix.ui.adapter.list.CommonListViewHolder;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：输入关键字，列出找到的新闻
 */
public class SearchMainActivity extends BaseContentActivity {

	/**
	 * Shared with mAdapter and changed in place; list positions index straight into it.
	 */
	List<NewsHomeModuleItem> mItems = new ArrayList<NewsHomeModuleItem>();
	private EditText mEdit;
	private CommonListAdapter<NewsHomeModuleItem> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_main);
	}

	@Override
	protected void initView() {
		mEdit = (EditText) findViewById(R.id.search_edit);
		mAdapter = new CommonListAdapter<NewsHomeModuleItem>(this, R.layout.item_search, mItems) {
			@Override
			protected void fillItemData(CommonListViewHolder holder, int position, NewsHomeModuleItem item) {
				((TextView) holder.getContentView().findViewById(R.id.search_item_title)).setText(item.getTitle());
				((TextView) holder.getContentView().findViewById(R.id.search_item_time)).setText(item.getNewsdate());
			}
		};
		ListView listView = (ListView) findViewById(R.id.search_list);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openNews(mItems.get(position));
			}
		});
	}

	@Override
	protected void setListener() {
		findViewById(R.id.search_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimFinsh();
			}
		});
		findViewById(R.id.search_go).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});
		mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					// Returning true consumes the search action; other actions fall through to
					// default handling.
					return true;
				}
				return false;
			}
		});
	}

	void search() {
		String words = mEdit.getText().toString().trim();
		// Blank or whitespace-only input sends no request, so the previous results stay.
		if (TextUtils.isEmpty(words)) {
			return;
		}
		mNetUtils.search(words, mSuccessListener, mErrorListener);
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
		NewsHome found = JsonUtils.fromJson(response.toString(), NewsHome.class);
		// Cleared before the null check, so an unparsable reply or one without a list empties the
		// results and shows the not-found toast.
		mItems.clear();
		if (found != null && found.getList() != null) {
			mItems.addAll(found.getList());
		}
		mAdapter.notifyDataSetChanged();
		if (mItems.isEmpty()) {
			ToastUtils.showShort(this, "没有找到相关新闻");
		}
	}

	@Override
	protected void onErrorResponse(com.android.volley.VolleyError error) {
		// Only shows a toast; the previous results stay on screen.
		ToastUtils.showShort(this, "网络不给力,请重试");
	}

	/** 按类型打开新闻 */
	void openNews(NewsHomeModuleItem item) {
		// Picks the detail screen from the item's type. An unknown or null type leaves cls null,
		// and nothing opens.
		String type = item.getType();
		Class<?> cls = null;
		if ("video".equals(type)) {
			cls = NewsVedioContentActivity.class;
		} else if ("text".equals(type)) {
			cls = NewsContentActivity.class;
		} else if ("album".equals(type)) {
			cls = NewsAlbumActivity.class;
		} else if ("album2".equals(type)) {
			cls = NewsAlbum2Activity.class;
		} else if ("outlink".equals(type)) {
			cls = NewsOutLinkActivity.class;
		} else if ("topic".equals(type)) {
			// A topic with num above zero opens NewsTopicActivity; num 0 or below opens
			// NewsTopicListActivity.
			cls = item.getNum() > 0 ? NewsTopicActivity.class : NewsTopicListActivity.class;
		}
		if (cls != null) {
			startAnimActivityByNewsHomeModuleItem(cls, item);
		}
	}
}
