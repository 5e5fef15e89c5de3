/*
 * Fetches a topic's news by the item's o_cmsid and lists it. Items of type "album" appear as
 * picture cards and all others as news rows. load() is the only request step, so a subclass can
 * change the source while keeping the parsing and the list. Each response builds a new adapter. A
 * tap records the item as read and opens a screen for its type.
 */
package com.velralix.ui.activity.items;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.base.BaseContentActivity;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.TfTextView;
import com.velralix.utils.ClickUtils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.NewsUtils;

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
		mNetUtils.getTopic(mModuleItem.getO_cmsid(), mSuccessListener, mErrorListener);
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
		// A missing list gives an empty adapter rather than an error. Each entry is parsed from
		// its JSON text into a NewsHomeModuleItem.
		JSONArray list = response.optJSONArray("list");
		List<NewsHomeModuleItem> items = new ArrayList<NewsHomeModuleItem>();
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(JsonUtils.fromJson(list.optJSONObject(i).toString(), NewsHomeModuleItem.class));
		}
		RecyclerView view = (RecyclerView) findViewById(R.id.news_list_view);
		// A new layout manager and adapter are set on every response, replacing the previous list.
		view.setLayoutManager(new LinearLayoutManager(this));
		view.setAdapter(new TopicAdapter(items));
	}

	class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		/**
		 * Held so the nested listeners can start screens through the activity.
		 */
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
			// Only the exact type "album" gets the card layout (view type 1). A null type counts
			// as a news row.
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
			// The view type picks the matching view ids, so the title and picture are looked up in
			// whichever layout was inflated.
			boolean album = getItemViewType(position) == 1;
			((TextView) holder.itemView.findViewById(album ? R.id.home_albums_title : R.id.home_news_title)).setText(item.getTitle());
			ImageUtils.LOADER.displayImage(item.getTitlepic(), (ImageView) holder.itemView.findViewById(album ? R.id.home_albums_img : R.id.home_news_img), ImageUtils.OPTIONS);
			// Each bind creates a new listener that holds this row's item.
			holder.itemView.setOnClickListener(album ? new AlbumClickListener(this, item)
					: new NewsClickListener(this, item));
		}

		/**
		 * Given only to rows whose type is not "album". A null type throws at the first equals
		 * check.
		 */
		class NewsClickListener implements View.OnClickListener {
			final NewsTopicActivity.TopicAdapter adapter;
			final NewsHomeModuleItem item;

			NewsClickListener(final NewsTopicActivity.TopicAdapter outer, final NewsHomeModuleItem newsItem) {
				adapter = outer;
				item = newsItem;
			}

			@Override
			@Instrumented
			public void onClick(final View v) {
				VdsAgent.onClick(this, v);
				// Fast repeated taps are dropped, so one tap opens at most one screen.
				if (!ClickUtils.isFastClick()) {
					final TfTextView title = (TfTextView) v.findViewById(R.id.home_news_title);
					// The read mark is written before the type check, so it is kept even when no screen
					// opens.
					NewsUtils.recordRead(item.getId());
					// The matched type is copied into outLinkType before launch. Types other than these
					// four, including "album", open nothing.
					if (item.getType().equals("video")) {
						item.setOutLinkType("video");
						adapter.activity.startAnimActivityByNewsHomeModuleItem(NewsVedioContentActivity.class,
								item);
					} else if (item.getType().equals("text")) {
						item.setOutLinkType("text");
						adapter.activity.startAnimActivityByNewsHomeModuleItem(NewsContentActivity.class, item);
					} else if (item.getType().equals("album2")) {
						item.setOutLinkType("album2");
						adapter.activity.startAnimActivityByNewsHomeModuleItem(NewsAlbum2Activity.class, item);
					} else if (item.getType().equals("outlink")) {
						item.setOutLinkType("outlink");
						adapter.activity.startAnimActivityByNewsHomeModuleItem(NewsOutLinkActivity.class,
								item);
					}
				}
			}
		}

		/**
		 * Given only to rows whose type is exactly "album".
		 */
		class AlbumClickListener implements View.OnClickListener {
			final NewsTopicActivity.TopicAdapter adapter;
			final NewsHomeModuleItem item;

			AlbumClickListener(final NewsTopicActivity.TopicAdapter outer, final NewsHomeModuleItem newsItem) {
				adapter = outer;
				item = newsItem;
			}

			@Override
			@Instrumented
			public void onClick(final View v) {
				VdsAgent.onClick(this, v);
				// Fast repeated taps are skipped. The read mark is written before the launch.
				if (!ClickUtils.isFastClick()) {
					final TfTextView title = (TfTextView) v.findViewById(R.id.home_albums_title);
					NewsUtils.recordRead(item.getId());
					// Album cards always open NewsAlbumActivity, whatever the item's type.
					adapter.activity.startAnimActivityByNewsHomeModuleItem(NewsAlbumActivity.class, item);
				}
			}
		}
	}
}
