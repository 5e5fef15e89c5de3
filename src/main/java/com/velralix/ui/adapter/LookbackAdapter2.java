/*
 * Shows the same replay rows as LookbackAdapter, with the same layout and
 * LookbackAdapter.ViewHolder, filled by that holder's bind with the notice activity. There is no
 * sharing: the share icon is hidden and a cover tap goes to
 * LiveNoticeActivity2.MyBaoliaoOnClickListener. The list is fixed when the adapter is built; null
 * gives zero rows.
 */
package com.velralix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velralix.bean.LookbackBean;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.LiveNoticeActivity2;

import java.util.List;

/**
 * The replays under a live notice: a picture that plays the replay in place when tapped
 * (LiveNoticeActivity2.MyBaoliaoOnClickListener) and the title.
 */
public class LookbackAdapter2 extends BaseAdapter {

	private final LiveNoticeActivity2 mActivity;
	private final List<LookbackBean.FinishBean> mFinishBeanList;

	public LookbackAdapter2(LiveNoticeActivity2 activity, List<LookbackBean.FinishBean> finishBeanList) {
		mActivity = activity;
		mFinishBeanList = finishBeanList;
	}

	@Override
	public int getCount() {
		return mFinishBeanList == null ? 0 : mFinishBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return mFinishBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LookbackAdapter.ViewHolder holder;
		// The tag on a recycled view holds a LookbackAdapter.ViewHolder, so convert views must
		// come from rows that were built this way.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_live_video, parent, false);
			holder = new LookbackAdapter.ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (LookbackAdapter.ViewHolder) convertView.getTag();
		}
		LookbackBean.FinishBean bean = mFinishBeanList.get(position);
		holder.bind(mActivity, bean);
		// Both the player area and the share icon are reset on each bind because recycled rows may
		// have shown them.
		holder.lookVideoRL.setVisibility(View.GONE);
		holder.lookItemShar.setVisibility(View.GONE);
		// A new listener is made on each bind so it carries this row's URL and position.
		holder.lookCover.setOnClickListener(new LiveNoticeActivity2.MyBaoliaoOnClickListener(holder.lookVideoView, holder.lookController,
				holder.lookVideoRL, bean.getTitle(), bean.getStreamurl(), holder.lookLoading, position, holder.lookCover));
		return convertView;
	}
}
