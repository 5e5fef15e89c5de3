package com.velralix.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velralix.c.OnItemClickListener;
import com.velralix.c.OnLoadMoreListener;
import com.velralix.kankanxinwen.R;

/**
 * RecyclerView adapter whose last row is a load-more footer (view type -100). Scrolling the
 * footer into view asks the callback for the next page, once per page, until setLoadAll(true).
 * Subclasses give the data count and the data rows; the footer and, with an item listener, the
 * row clicks are bound here.
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	static final int TYPE_FOOTER = -100;

	OnItemClickListener onItemClickListener;
	private final OnLoadMoreListener mOnLoadMoreCallback;
	private boolean isLoading;
	private boolean isLoadAll;

	public LoadMoreAdapter(RecyclerView recyclerView, OnLoadMoreListener onLoadMoreCallback) {
		mOnLoadMoreCallback = onLoadMoreCallback;
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
				if (dy > 0 && manager instanceof LinearLayoutManager
						&& ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= getItemCount() - 1) {
					loadMore(recyclerView);
				}
			}
		});
	}

	abstract int getDataSize();

	@Override
	public int getItemCount() {
		return getDataSize() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position == getDataSize() ? TYPE_FOOTER : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_load_more_footer, parent, false));
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof FooterHolder) {
			FooterHolder footer = (FooterHolder) holder;
			footer.mProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
			footer.mTxtMsg.setText(isLoadAll ? "没有更多了" : isLoading ? "正在加载..." : "上拉加载更多");
			footer.itemView.setVisibility(getDataSize() == 0 ? View.GONE : View.VISIBLE);
		} else if (onItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClickListener.onItemClick(holder.itemView, position);
				}
			});
		}
	}

	private void loadMore(RecyclerView recyclerView) {
		if (isLoading || isLoadAll || getDataSize() == 0 || mOnLoadMoreCallback == null) {
			return;
		}
		isLoading = true;
		// not from inside the scroll callback
		recyclerView.post(new Runnable() {
			@Override
			public void run() {
				notifyItemChanged(getDataSize());
			}
		});
		mOnLoadMoreCallback.onLoadMore();
	}

	/** A page has arrived (or the list starts over): the footer may ask again. */
	public void reset() {
		isLoading = false;
		notifyDataSetChanged();
	}

	public void setLoadAll(boolean loadAll) {
		isLoadAll = loadAll;
		isLoading = false;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	static class FooterHolder extends RecyclerView.ViewHolder {
		final View mProgress;
		final TextView mTxtMsg;

		FooterHolder(View view) {
			super(view);
			mProgress = view.findViewById(R.id.ui_footer_progress);
			mTxtMsg = (TextView) view.findViewById(R.id.ui_footer_msg);
		}
	}
}
