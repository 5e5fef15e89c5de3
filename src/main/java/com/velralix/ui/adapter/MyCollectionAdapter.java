/*
 * Backs the my-collection list. Each collection item (picture, title, formatted time) is bound
 * into a swipeable row with a cancel button and a check box, and the footer row comes from
 * LoadMoreAdapter. A list of Boolean flags runs beside the data by position and records which rows
 * are checked: checkAll, unCheckAll and setShowCheckImg rewrite it and rebind, and addItem and
 * deleteItem keep it aligned as items come and go. SideslipView status callbacks record the open
 * row in mPreSLView and set havaSlideShow. While a row is open, a touch or click on any row closes
 * it instead of opening an item.
 */
package com.velralix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velralix.base.VelralixApplication;
import com.velralix.bean.VoMyCollection;
import com.velralix.c.OnLoadMoreListener;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.SideslipView;
import com.velralix.ui.view.TfTextView;
import com.velralix.utils.AppUtils;
import com.velralix.utils.ImageUtils;
import com.velralix.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends LoadMoreAdapter {

    /**
     * Collection items in adapter order; the getter and setter hand out and replace this same list
     * object without touching the selection flags.
     */
    private List<VoMyCollection.Collection> mData;
    private GestureDetector gestureDetector;
    OnSideslipListener onSideslipListener;
    /**
     * Checked flags, one per item, indexed by the same adapter position as mData; binding reads
     * mNowSelect.get(position), so this list needs at least as many entries as mData has items.
     */
    List<Boolean> mNowSelect;
    /**
     * The row last reported open by its SideslipView, or null; closeSL closes it and clears it.
     */
    SideslipView mPreSLView;
    /**
     * Selection mode: when true, rows show the check box and cannot be slid open.
     */
    private boolean isShowCheckImg = false;
    /**
     * True from a row reporting Open until any later status change; while true, touches and clicks
     * on rows only close the open row.
     */
    private boolean havaSlideShow = false;

    public List<VoMyCollection.Collection> getmData() {
        return mData;
    }

    public void setmData(List<VoMyCollection.Collection> mData) {
        this.mData = mData;
    }

    /**
     * data must not be null here, because its size seeds one false flag per existing item.
     */
    public MyCollectionAdapter(List<VoMyCollection.Collection> data, RecyclerView recyclerView, GestureDetector gestureDetector, OnLoadMoreListener onLoadMoreCallback) {
        super(recyclerView, onLoadMoreCallback);
        mData = data;
        this.gestureDetector = gestureDetector;
        mNowSelect = new ArrayList<>();
        for (int index = 0; index < mData.size(); index++) {
            mNowSelect.add(false);
        }
    }

    public void setOnSideslipListener(OnSideslipListener onSideslipListener) {
        this.onSideslipListener = onSideslipListener;
    }

    @Override
    int getDataSize() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOTER) {
            holder = super.onCreateViewHolder(parent, viewType);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collection, parent, false);
            holder = new NormalHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalHolder) {
            ImageUtils.LOADER.displayImage(AppUtils.fullUrl(mData.get(position).getTitlepic()), ((NormalHolder) holder).mImgShow, ImageUtils.OPTIONS);
            ((NormalHolder) holder).mTxtContent.setText(mData.get(position).getTitle());
            String time = String.valueOf(mData.get(position).getTime());
            // 10-digit timestamps are in seconds; pad them to milliseconds
            if (String.valueOf(mData.get(position).getTime()).length() == 10) {
                // For example 1500000000 becomes 1500000000000; a value of any other length is
                // parsed unchanged as milliseconds.
                time += "000";
            }
            ((NormalHolder) holder).mTxtTime.setText(TimeUtils.formatMillis(Long.parseLong(time)));
            ((NormalHolder) holder).mSLView.setListener(new MySideslipListener(((NormalHolder) holder).mSLView));

            // Check mode shows the box and locks sliding, and leaving it hides the box and unlocks
            // sliding; both branches set both properties so a recycled row never keeps the other
            // mode's state.
            if (isShowCheckImg) {
                ((NormalHolder) holder).mImgCheck.setVisibility(View.VISIBLE);
                ((NormalHolder) holder).mSLView.setCanScroll(false);
            } else {
                ((NormalHolder) holder).mImgCheck.setVisibility(View.GONE);
                ((NormalHolder) holder).mSLView.setCanScroll(true);
            }
            // Draws the box from the stored flag so a recycled row shows this position's state,
            // not its previous one.
            changeSelectImg(((NormalHolder) holder).mImgCheck, mNowSelect.get(position));
            ((NormalHolder) holder).mImgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only this position's flag and redraws only this box, without notifying
                    // the adapter.
                    mNowSelect.set(position, !mNowSelect.get(position));
                    changeSelectImg(((NormalHolder) holder).mImgCheck, mNowSelect.get(position));
                }
            });
            if (onSideslipListener != null)
                ((NormalHolder) holder).mTxtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host receives the bound position of the item whose cancel button was
                        // tapped.
                        onSideslipListener.cancelCollection(v, position);
                    }
                });

            ((NormalHolder) holder).mRLParent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes the touch, so the row's click handler does not fire
                    // for that gesture; returning false lets normal click handling run.
                    if (havaSlideShow) {
                        closeSL();
                        return true;
                    }
                    return false;
                }
            });
            // onItemClickListener comes from LoadMoreAdapter; without one, the base class binding
            // handles the row.
            if (onItemClickListener != null) {
                ((NormalHolder) holder).mRLParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (havaSlideShow) {
                            closeSL();
                        } else {
                            onItemClickListener.onItemClick(holder.itemView, position);
                        }
                    }
                });
            } else super.onBindViewHolder(holder, position);
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mRLParent;
        public SideslipView mSLView;
        public ImageView mImgCheck;
        public ImageView mImgShow;
        public TfTextView mTxtContent;
        public TfTextView mTxtTime;
        public TfTextView mTxtCancel;

        public NormalHolder(View itemView) {
            super(itemView);
            mSLView = (SideslipView) itemView.findViewById(R.id.item_my_collection_sideslip);
            mRLParent = (RelativeLayout) itemView.findViewById(R.id.item_my_collection_parent);
            mImgCheck = (ImageView) itemView.findViewById(R.id.item_my_collection_check_img);
            mImgShow = (ImageView) itemView.findViewById(R.id.item_my_collection_img);
            mTxtContent = (TfTextView) itemView.findViewById(R.id.item_my_collection_content);
            mTxtTime = (TfTextView) itemView.findViewById(R.id.item_my_collection_time);
            mTxtCancel = (TfTextView) itemView.findViewById(R.id.item_my_collection_cancel);
        }
    }

    /**
     * Shared by the row touch and click handlers; does nothing when no row is recorded.
     */
    public void closeSL() {
        if (mPreSLView != null) {
            mPreSLView.close();
            mPreSLView = null;
        }
    }

    /**
     * Sets every flag and rebinds all rows so each box redraws.
     */
    public void checkAll() {
        for (int index = 0; index < mNowSelect.size(); index++) {
            if (!mNowSelect.get(index))
                mNowSelect.set(index, true);
        }
        notifyDataSetChanged();
    }

    public void unCheckAll() {
        for (int index = 0; index < mNowSelect.size(); index++) {
            if (mNowSelect.get(index))
                mNowSelect.set(index, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Callers keep the flags aligned with mData: add a false flag when an item is appended, and
     * remove the flag at the same position when an item is removed.
     */
    public void addItem() {
        mNowSelect.add(false);
    }

    public void deleteItem(int position) {
        mNowSelect.remove(position);
    }

    /**
     * Returns the flag list itself, not a copy, so callers can read which positions are checked;
     * edits to it show only after the next rebind.
     */
    public List<Boolean> getmNowSelect() {
        return mNowSelect;
    }

    public boolean getHavaSlideShow() {
        return havaSlideShow;
    }

    /**
     * Entering and leaving selection mode both clear every flag, then rebind so all rows pick up
     * the new box visibility and sliding lock.
     */
    public void setShowCheckImg(boolean isShowCheckImg) {
        this.isShowCheckImg = isShowCheckImg;
        for (int index = 0; index < mNowSelect.size(); index++) {
            if (mNowSelect.get(index))
                mNowSelect.set(index, false);
        }
        notifyDataSetChanged();
    }

    /**
     * One instance per bind, tied to that row's view. On Open it closes a different recorded row
     * and records this one, so opening a second row closes the first. Re-opening the recorded row
     * keeps the record. Any other status clears havaSlideShow but leaves mPreSLView set.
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

    public interface OnSideslipListener {
        void cancelCollection(View view, int position);
    }

    /**
     * Picks the checked or unchecked drawable through the application instance's resources.
     */
    final void changeSelectImg(ImageView imageView, boolean checked) {
        if (checked) {
            imageView.setImageDrawable(VelralixApplication.getInstance().getResources().getDrawable(R.drawable.ic_user_collection_check));
        } else
            imageView.setImageDrawable(VelralixApplication.getInstance().getResources().getDrawable(R.drawable.ic_user_collection_uncheck));
    }
}
