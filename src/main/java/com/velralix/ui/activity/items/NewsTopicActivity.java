package com.velralix.ui.activity.items;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralix.base.BaseContentActivity;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.o;
import com.velralix.utils.p;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题：the topic's news; news rows open their screen, album cards the album
 */
public class NewsTopicActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list);
		initTitleBackBar(mModuleItem.getTitle());
		load();
	}

	protected void load() {
		mNetUtils.r(mModuleItem.getO_cmsid(), mSuccessListener, mErrorListener);
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
		JSONArray list = response.optJSONArray("list");
		List<NewsHomeModuleItem> items = new ArrayList<NewsHomeModuleItem>();
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(p.a(list.optJSONObject(i).toString(), NewsHomeModuleItem.class));
		}
		RecyclerView view = (RecyclerView) findViewById(R.id.news_list_view);
		view.setLayoutManager(new LinearLayoutManager(this));
		view.setAdapter(new TopicAdapter(items));
	}

	class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		final NewsTopicActivity activity = NewsTopicActivity.this;
		private final List<NewsHomeModuleItem> mData;

		TopicAdapter(List<NewsHomeModuleItem> data) {
			mData = data;
		}

		@Override
		public int getItemCount() {
			return mData.size();
		}

		@Override
		public int getItemViewType(int position) {
			return "album".equals(mData.get(position).getType()) ? 1 : 0;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(viewType == 1 ? R.layout.item_topic_albums : R.layout.item_topic_news, parent, false);
			return new RecyclerView.ViewHolder(view) {
			};
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			NewsHomeModuleItem item = mData.get(position);
			boolean album = getItemViewType(position) == 1;
			((TextView) holder.itemView.findViewById(album ? R.id.home_albums_title : R.id.home_news_title)).setText(item.getTitle());
			o.a.a(item.getTitlepic(), (ImageView) holder.itemView.findViewById(album ? R.id.home_albums_img : R.id.home_news_img), o.b);
			holder.itemView.setOnClickListener(album ? new NewsTopicActivity$TopicAdapter$3(this, item)
					: new NewsTopicActivity$TopicAdapter$2(this, item));
		}
	}
}
