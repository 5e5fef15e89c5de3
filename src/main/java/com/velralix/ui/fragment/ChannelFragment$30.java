/*
 * List adapter for the channel picker. Each row shows a Channelsss title and an icon. The row
 * whose id equals the fragment's tvId is highlighted with icon1, the A90_alpha_black background,
 * white text and a visible click label. Every other row gets icon2, the gray_ea background,
 * dark_gray text and no label.
 */
package com.velralix.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velralix.bean.Channelsss;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.adapter.list.CommonListAdapter;
import com.velralix.ui.adapter.list.CommonListViewHolder;
import com.velralix.utils.AppUtils;
import com.velralix.utils.ImageUtils;

import java.util.List;

class ChannelFragment$30 extends CommonListAdapter<Channelsss> {
    final ChannelFragment fragment;

    ChannelFragment$30(ChannelFragment channelFragment, Context context, int layoutId, List items) {
        super(context, layoutId, items);
        this.fragment = channelFragment;
    }

    @Override
    protected void fillItemData(CommonListViewHolder holder, int position, Channelsss item) {
        LinearLayout paper_ll = (LinearLayout) holder.getContentView().findViewById(R.id.item_pager_ll);
        ImageView imgImageView = (ImageView) holder.getContentView().findViewById(R.id.item_pager_icon);
        TextView tvTextView = (TextView) holder.getContentView().findViewById(R.id.item_pager_tv);
        TextView tvclick = (TextView) holder.getContentView().findViewById(R.id.item_pager_click);
        tvTextView.setText(item.title);
        // Titles that wrap to more than one line drop to 13, single lines use 16. setTextSize with
        // a float takes sp units.
        if (tvTextView.getLineCount() > 1) {
            tvTextView.setTextSize(13.0f);
        } else {
            tvTextView.setTextSize(16.0f);
        }
        // Made visible first. Each branch then sets it again, so only the selection test decides
        // its final state.
        tvclick.setVisibility(View.VISIBLE);
        // equals is called on tvId, so tvId must be non-null whenever rows bind. A null item.id
        // simply counts as not selected.
        if (this.fragment.tvId.equals(item.id)) {
            // Both icon fields go through AppUtils.fullUrl before ImageUtils.LOADER shows them
            // with the shared OPTIONS.
            ImageUtils.LOADER.displayImage(AppUtils.fullUrl(item.icon1), imgImageView, ImageUtils.OPTIONS);
            tvclick.setVisibility(View.VISIBLE);
            // Colors come from getActivity(), so rows must bind only while the fragment is
            // attached.
            paper_ll.setBackgroundColor(this.fragment.getActivity().getResources().getColor(R.color.A90_alpha_black));
            tvTextView.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.white));
        } else {
            ImageUtils.LOADER.displayImage(AppUtils.fullUrl(item.icon2), imgImageView, ImageUtils.OPTIONS);
            tvclick.setVisibility(View.GONE);
            paper_ll.setBackgroundColor(this.fragment.getActivity().getResources().getColor(R.color.gray_ea));
            tvTextView.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.dark_gray));
        }
    }
}
