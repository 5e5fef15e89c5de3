/*
 * Lists shared news items. Each row shows the item's picture, title and share time inside a
 * SideslipView that slides to reveal a cancel button. This is a plain RecyclerView.Adapter with no
 * footer row. Item clicks go to OnItemClickListener and cancel taps go to OnSideslipListener, both
 * with the bound position. MySideslipListener records the open row in mPreSLView and
 * havaSlideShow, and while a row is open a touch or click on any row closes it instead of opening
 * the item.
 */
package com.velralix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velralix.bean.NewsShared;
import com.velralix.c.OnItemClickListener;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.SideslipView;
import com.velralix.ui.view.TfTextView;
import com.velralix.utils.AppUtils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class NewsSharedAdapter extends RecyclerView.Adapter<NewsSharedAdapter.NewsSharedHolder> {
    /**
     * Held by reference; getList hands out the same list, so callers edit rows through it.
     */
    private List<NewsShared> mNewsSharedList;
    private SimpleDateFormat mDataFormat;
    OnItemClickListener onItemClickListener;
    /**
     * True from a row reporting Open until its next status change.
     */
    private boolean havaSlideShow = false;
    OnSideslipListener onSideslipListener;
    /**
     * The row last reported open, or null after closeSL.
     */
    SideslipView mPreSLView;


    public NewsSharedAdapter(List<NewsShared> data) {
        mNewsSharedList = data;
        mDataFormat = new SimpleDateFormat("HH:mm");

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<NewsShared> getList() {
        return mNewsSharedList;
    }

    public void setOnSideslipListener(OnSideslipListener onSideslipListener) {
        this.onSideslipListener = onSideslipListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mNewsSharedList == null ? 0 : mNewsSharedList.size();
    }

    @Override
    public NewsSharedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_shared, null);
        return new NewsSharedHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsSharedHolder holder, final int position) {
        NewsShared newsShared = mNewsSharedList.get(position);
        // A null picture path means no image request is made for this row.
        if (newsShared.getTitlepic() != null) {
            ImageUtils.LOADER.displayImage(AppUtils.fullUrl(newsShared.getTitlepic()), holder.mImgTitlePic, ImageUtils.OPTIONS);
        }
        holder.mTxtTitlte.setText(newsShared.getTitle());
        // The share time is formatted directly as milliseconds, with no seconds-to-milliseconds
        // padding.
        holder.mTxtTime.setText(TimeUtils.formatMillis(newsShared.getSharedTime()));

        if (onItemClickListener != null) {
            holder.mRLParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While a row is open, the click only closes it, and the item listener fires
                    // on a later click.
                    if (havaSlideShow) {
                        closeSL();
                    } else
                        onItemClickListener.onItemClick(view, position);
                }
            });
        }
        holder.mRLParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming the touch while a row is open keeps the click handler from firing for
                // that gesture.
                if (havaSlideShow) {
                    closeSL();
                    return true;
                }
                return false;
            }
        });
        // A fresh status listener on each bind ties callbacks to this holder's slide view.
        holder.mSLView.setListener(new MySideslipListener(holder.mSLView));
        if (onSideslipListener != null)
            holder.mTxtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the host the cancel view and the bound position.
                    onSideslipListener.onSideslip(view, position);
                }
            });
    }

    public class NewsSharedHolder extends RecyclerView.ViewHolder {
        public SideslipView mSLView;
        private RelativeLayout mRLParent;
        private ImageView mImgTitlePic;
        private TfTextView mTxtTitlte;
        private TfTextView mTxtTime;
        public TfTextView mTxtCancel;

        public NewsSharedHolder(View view) {
            super(view);
            mSLView = (SideslipView) view.findViewById(R.id.item_news_slview);
            mRLParent = (RelativeLayout) view.findViewById(R.id.item_news_parent);
            mImgTitlePic = (ImageView) view.findViewById(R.id.item_my_shared_img);
            mTxtTitlte = (TfTextView) view.findViewById(R.id.item_my_shared_content);
            mTxtTime = (TfTextView) view.findViewById(R.id.item_my_shared_time);
            mTxtCancel = (TfTextView) view.findViewById(R.id.item_my_news_cancel);
        }
    }

    public interface OnSideslipListener {
        void onSideslip(View view, int position);
    }

    /**
     * On Open, closes a different recorded row and records this one, so opening a second row
     * closes the first; re-opening the recorded row changes nothing. Any other status clears
     * havaSlideShow only.
     */
    private class MySideslipListener implements SideslipView.OnStatusListener {
        private SideslipView sideslipView;

        public MySideslipListener(SideslipView sideslipView) {
            this.sideslipView = sideslipView;
        }

        @Override
        public void statusChanged(SideslipView.Status status) {
            if (status == SideslipView.Status.Open) {
                if (mPreSLView != null && mPreSLView != sideslipView) {
                    mPreSLView.close();
                    mPreSLView = sideslipView;
                } else if (mPreSLView == null) {
                    mPreSLView = sideslipView;
                }
                havaSlideShow = true;
            } else
                havaSlideShow = false;
        }
    }


    public boolean getHavaSlideShow() {
        return havaSlideShow;
    }

    /**
     * Closes and forgets the recorded row; with nothing recorded it does nothing.
     */
    public void closeSL() {
        if (mPreSLView != null) {
            mPreSLView.close();
            mPreSLView = null;
        }
    }
}
