/*
 * Saved-news list kept in the local database. initData loads every saved entry in descending time
 * order into mList and builds the adapter over it. refreshList then matches the empty view, the
 * edit and select-all labels, and the bottom delete bar to isCheckMode and isCheckAll. Each
 * removal goes through deleteCollection, which deletes the database row and then drops the entry
 * from mList and the adapter. Opening an entry uses request code 100, and its result reloads the
 * list from the database.
 */
package com.velralix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.velralix.base.BaseContentActivity;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.VoMyCollection;
import com.velralix.c.OnItemClickListener;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.items.NewsAlbum2Activity;
import com.velralix.ui.activity.items.NewsAlbumActivity;
import com.velralix.ui.activity.items.NewsContentActivity;
import com.velralix.ui.activity.items.NewsVedioContentActivity;
import com.velralix.ui.adapter.MyCollectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：编辑后可勾选删除，侧滑删除一条，点击打开
 */
public class UserCollectionActivity extends BaseContentActivity implements View.OnClickListener {

	private RecyclerView mListView;
	private TextView mTxtEdit, mTxtCheckAll;
	private View mEmptyView, mBottomView;
	MyCollectionAdapter mAdapter;
	List<VoMyCollection.Collection> mList;
	/**
	 * isCheckMode shows the check marks and the delete bar. isCheckAll records whether select-all
	 * last selected or cleared every row.
	 */
	private boolean isCheckMode, isCheckAll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_collection);
	}

	@Override
	protected void initView() {
		initTitleLeftBar("我的收藏", R.drawable.ic_left_back);
		mListView = (RecyclerView) findViewById(R.id.user_collection_list);
		mTxtEdit = (TextView) findViewById(R.id.user_collection_edit);
		mTxtCheckAll = (TextView) findViewById(R.id.user_collection_check_all);
		mEmptyView = findViewById(R.id.user_collection_empty);
		mBottomView = findViewById(R.id.user_collection_bottom);
		mListView.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	protected void initData() {
		// If the query throws, the empty list created here is kept, so the adapter still gets a
		// list.
		mList = new ArrayList<VoMyCollection.Collection>();
		try {
			mList = mDbUtils.findAll(Selector.from(VoMyCollection.Collection.class).orderBy("time", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		mAdapter = new MyCollectionAdapter(mList, mListView, null, null);
		mAdapter.setLoadAll(true);
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				openCollection(mList.get(position));
			}
		});
		mAdapter.setOnSideslipListener(new MyCollectionAdapter.OnSideslipListener() {
			@Override
			public void cancelCollection(View view, int position) {
				deleteCollection(position);
				mAdapter.closeSL();
				refreshList();
			}
		});
		// Carries the current mode over when initData runs again after a detail screen returns.
		mAdapter.setShowCheckImg(isCheckMode);
		mListView.setAdapter(mAdapter);
		refreshList();
	}

	@Override
	protected void setListener() {
		setOnLeftClickLinester(this);
		mTxtEdit.setOnClickListener(this);
		mTxtCheckAll.setOnClickListener(this);
		findViewById(R.id.user_collection_delete).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_collection_edit:
			isCheckMode = !isCheckMode;
			// Entering or leaving edit mode resets select-all, so its label starts at "全选".
			isCheckAll = false;
			mAdapter.setShowCheckImg(isCheckMode);
			refreshList();
			break;
		case R.id.user_collection_check_all:
			isCheckAll = !isCheckAll;
			if (isCheckAll) {
				mAdapter.checkAll();
			} else {
				mAdapter.unCheckAll();
			}
			refreshList();
			break;
		case R.id.user_collection_delete:
			// Walks from the last index down, so removing an entry does not shift the indices
			// still to check. For example, with rows 1 and 3 selected, 3 goes first and 1 still
			// names the same entry.
			for (int i = mList.size() - 1; i >= 0; i--) {
				if (mAdapter.getmNowSelect().get(i)) {
					deleteCollection(i);
				}
			}
			refreshList();
			break;
		default:
			onBackPressed();
			break;
		}
	}

	/**
	 * The database row is deleted first; if that throws, the entry is still dropped from the list
	 * and the adapter.
	 */
	final void deleteCollection(int position) {
		try {
			mDbUtils.deleteById(VoMyCollection.Collection.class, mList.get(position).getId());
		} catch (DbException e) {
			e.printStackTrace();
		}
		mList.remove(position);
		mAdapter.deleteItem(position);
	}

	private void refreshList() {
		mAdapter.notifyDataSetChanged();
		mEmptyView.setVisibility(isEmpty(mList) ? View.VISIBLE : View.GONE);
		mTxtEdit.setText(isCheckMode ? "完成" : "编辑");
		mTxtCheckAll.setText(isCheckAll ? "取消全选" : "全选");
		mBottomView.setVisibility(isCheckMode ? View.VISIBLE : View.GONE);
	}

	final void openCollection(VoMyCollection.Collection collection) {
		NewsHomeModuleItem item = new NewsHomeModuleItem();
		item.setId(collection.getId());
		item.setO_cmsid(collection.getId());
		item.setType(collection.getType());
		item.setTitle(collection.getTitle());
		item.setTitlepic(collection.getTitlepic());
		item.setNewstime(String.valueOf(collection.getTime()));
		// Only video, text, album and album2 have detail screens here; any other type, including
		// null, opens NullActivity.
		Class<?> cls = "video".equals(item.getType()) ? NewsVedioContentActivity.class
				: "text".equals(item.getType()) ? NewsContentActivity.class
				: "album".equals(item.getType()) ? NewsAlbumActivity.class
				: "album2".equals(item.getType()) ? NewsAlbum2Activity.class : NullActivity.class;
		startAnimActivityByNewsHomeModuleItemForResult(cls, item, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result for request 100, whatever its result code, reloads from the database and
		// rebuilds the adapter.
		if (requestCode == 100) {
			initData();
		}
	}
}
