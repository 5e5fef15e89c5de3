/*
 * Shows a reporter's page: a header row at position 0 with the reporter's intro, then one row per
 * news item with picture, publish time and lead text, plus the load-more footer from
 * LoadMoreAdapter. Adapter positions after the header map to data index position - 1.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all follow that offset. In a
 * GridLayoutManager the header spans the whole line, while other rows take one span each.
 */
package com.velralix.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velralix.bean.VoReporterMsg;
import com.velralix.c.OnLoadMoreListener;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.TfTextView;
import com.velralix.utils.AppUtils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReporterAdapter extends LoadMoreAdapter {

    private VoReporterMsg mVoReporter;
    private SimpleDateFormat mDateFormat;
    private List<VoReporterMsg.NewsList> mData;

    public ReporterAdapter(VoReporterMsg voReporterMsg, List<VoReporterMsg.NewsList> data, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreCallback) {
        super(recyclerView, onLoadMoreCallback);
        mVoReporter = voReporterMsg;
        mData = data;
        // The pattern gives month and day with the 月 and 日 markers, then 24-hour hours and
        // minutes.
        mDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    }

    @Override
    int getDataSize() {
        return mData == null ? 0 : mData.size();
    }

    // position 0 is the reporter header; a null entry marks the load-more footer
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // -200 is the header type, matched again in onCreateViewHolder and in the span lookup.
            return -200;
        } else {
            // Later positions read the data one back, so position 3 looks at mData.get(2);
            // non-null entries get type 100.
            return (mData.get(position - 1) == null ? TYPE_FOOTER : 100);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Footer holders come from the base class.
        if (viewType == TYPE_FOOTER) {
            holder = super.onCreateViewHolder(parent, viewType);
        } else if (viewType == -200) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_reporter_top, null);
            holder = new TopViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_reporter_normal, null);
            holder = new NormalViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            // Position 1 binds mData.get(0). newstime is in seconds, and multiplying by 1000L
            // makes the product a long in milliseconds, so 1500000000 becomes 1500000000000
            // without int overflow.
            VoReporterMsg.NewsList newsList = mData.get(position - 1);
            ImageUtils.LOADER.displayImage(AppUtils.fullUrl(newsList.getTitlepic()), ((NormalViewHolder) holder).mImgShowOne, ImageUtils.OPTIONS);
            ((NormalViewHolder) holder).mTxtTimeOne.setText(mDateFormat.format(new Date(newsList.getNewstime() * 1000L)));
            ((NormalViewHolder) holder).mTxtContentOne.setText(newsList.getHeadintro());

            if (onItemClickListener != null) {
                ((NormalViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener gets the adapter position, which counts the header, not the
                        // data index.
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }
        } else if (holder instanceof TopViewHolder) {
            ((TopViewHolder) holder).mTxtIntro.setText(mVoReporter.getIntro());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes the full span count and every other row takes one span;
                    // with a span count of 2, news rows sit two to a line under a full-width
                    // header.
                    return getItemViewType(position) == -200 ? ((GridLayoutManager) manager).getSpanCount() : 1;
                }
            });
        }
        LogUtils.log("ceshi", "view");
    }

    /**
     * Header holder; only the intro text is bound.
     */
    private class TopViewHolder extends RecyclerView.ViewHolder {
        TfTextView mTxtIntro;

        public TopViewHolder(View view) {
            super(view);
            mTxtIntro = (TfTextView) view.findViewById(R.id.item_activity_reporter_intro_msg);
        }
    }

    /**
     * News-row holder; its picture, time and lead text are filled in onBindViewHolder.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        ImageView mImgShowOne;
        TfTextView mTxtTimeOne;
        TfTextView mTxtContentOne;

        public NormalViewHolder(View view) {
            super(view);
            mImgShowOne = (ImageView) view.findViewById(R.id.item_activity_reporter_normal_one_img);
            mTxtTimeOne = (TfTextView) view.findViewById(R.id.item_activity_reporter_normal_one_time);
            mTxtContentOne = (TfTextView) view.findViewById(R.id.item_activity_reporter_normal_one_content);
        }
    }
}
