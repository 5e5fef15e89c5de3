/*
 * Binds a news item's comment list: each row shows the poster's avatar, nickname, creation time,
 * like count and message, and the footer row comes from LoadMoreAdapter. Row clicks go through the
 * base class's OnItemClickListener. setOnItemClickListener fills that listener with a wrapper that
 * forwards only the position.
 */
package com.velralix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velralix.bean.VoNewsConentDicuss;
import com.velralix.c.OnItemClickListener;
import com.velralix.c.OnLoadMoreListener;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.CircleImageView;
import com.velralix.ui.view.TfTextView;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.TimeUtils;

import java.util.List;

public class NewsContentDicussAdapter extends LoadMoreAdapter {

    private List<VoNewsConentDicuss.MessageBean> mData;

    /**
     * Holds the caller's list itself, so the caller changes rows by editing that list.
     */
    public NewsContentDicussAdapter(RecyclerView recyclerView, OnLoadMoreListener onLoadMoreCallback, List<VoNewsConentDicuss.MessageBean> data) {
        super(recyclerView, onLoadMoreCallback);
        mData = data;
    }

    @Override
    int getDataSize() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Footer rows are created by the base class; every other view type gets a comment row.
        if (viewType == TYPE_FOOTER) {
            holder = super.onCreateViewHolder(parent, viewType);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_content_dicuss, parent, false);
            holder = new NormalHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Comment rows are bound here; the base class binds the footer and the row click.
        if (holder instanceof NormalHolder) {
            VoNewsConentDicuss.MessageBean bean = mData.get(position);
            ImageUtils.LOADER.displayImage(bean.getPosterURL(), ((NormalHolder) holder).mImgAvator);
            ((NormalHolder) holder).mTxtName.setText(bean.getNickName());
            ((NormalHolder) holder).mTxtTime.setText(TimeUtils.formatSeconds(bean.getCreateTime()));
            ((NormalHolder) holder).mTextZanNum.setText(bean.getUp());
            // A null or empty message hides the text view; the other branch restores VISIBLE
            // because a recycled row may have been hidden earlier.
            if (TextUtils.isEmpty(bean.getMessage())) {
                ((NormalHolder) holder).mTxtContent.setVisibility(View.GONE);
            } else {
                ((NormalHolder) holder).mTxtContent.setVisibility(View.VISIBLE);
                ((NormalHolder) holder).mTxtContent.setText(bean.getMessage());
            }
            ((NormalHolder) holder).mImgZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * Adds no methods to OnLoadMoreListener; it only gives the load-more callback a comment-list
     * name.
     */
    public interface OnLoadMoreDicussListener extends OnLoadMoreListener {
    }

    public interface OnDicussClickListener {
        void onDicussClick(int position);
    }

    /**
     * Adapts a position-only callback to the base listener and drops the clicked view; listener is
     * called without a null check, so pass a non-null one.
     */
    public void setOnItemClickListener(final OnDicussClickListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onDicussClick(position);
            }
        });
    }

    /**
     * Holder for one comment row; its views are looked up once here and filled in
     * onBindViewHolder.
     */
    private class NormalHolder extends RecyclerView.ViewHolder {

        TfTextView mTxtContent;
        CircleImageView mImgAvator;
        TfTextView mTxtName;
        TfTextView mTxtTime;
        TfTextView mTextZanNum;
        ImageView mImgZan;

        public NormalHolder(View itemView) {
            super(itemView);
            mImgAvator = (CircleImageView) itemView.findViewById(R.id.img_avator);
            mTxtName = (TfTextView) itemView.findViewById(R.id.text_name);
            mTxtTime = (TfTextView) itemView.findViewById(R.id.text_time);
            mTxtContent = (TfTextView) itemView.findViewById(R.id.text_content);
            mTextZanNum = (TfTextView) itemView.findViewById(R.id.text_zan_num);
            mImgZan = (ImageView) itemView.findViewById(R.id.text_zan);
        }
    }
}
