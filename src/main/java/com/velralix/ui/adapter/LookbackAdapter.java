/*
 * Lists replays for a ListView through a public ViewHolder that LookbackAdapter2 also uses. Each
 * getView reuses or creates a holder, binds the picture and title, hides the player area, and
 * attaches a LiveLookFragment.MyBaoliaoOnClickListener that carries the row's player views, title,
 * stream URL and position. It then lets the fragment set up the row's video. A share tap records
 * the replay, copies its fields into a NewsHomeModuleItem, passes that item to the activity's
 * share helper, copies the helper onto the fragment and opens the share panel.
 */
package com.velralix.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralix.bean.LookbackBean;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.MainActivity;
import com.velralix.ui.fragment.LiveLookFragment;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.ImageUtils;

import java.util.List;

import tv.danmaku.ijk.media.widget.VideoView;

/**
 * The replays of the lookback tab: a picture that plays the replay in place when tapped
 * (LiveLookFragment.MyBaoliaoOnClickListener), the title and a share icon.
 */
public class LookbackAdapter extends BaseAdapter {

	private final MainActivity mActivity;
	private final LiveLookFragment mFragment;
	/**
	 * Not final because setFinishBeanList swaps the whole list; addFinishBeanList appends to the
	 * current list object in place.
	 */
	private List<LookbackBean.FinishBean> mFinishBeanList;
	/**
	 * Null until the first share tap; after that it always holds the replay whose share icon was
	 * tapped most recently.
	 */
	private LookbackBean.FinishBean mShareFinishBean;

	public LookbackAdapter(MainActivity activity, LiveLookFragment fragment, List<LookbackBean.FinishBean> finishBeanList) {
		mActivity = activity;
		mFragment = fragment;
		mFinishBeanList = finishBeanList;
	}

	public List<LookbackBean.FinishBean> getmFinishBeanList() {
		return mFinishBeanList;
	}

	public void setFinishBeanList(List<LookbackBean.FinishBean> finishBeanList) {
		mFinishBeanList = finishBeanList;
		notifyDataSetChanged();
	}

	public void addFinishBeanList(List<LookbackBean.FinishBean> finishBeanList) {
		// Appends to the list currently held, so that list must be non-null and is changed for
		// anyone else who holds it.
		mFinishBeanList.addAll(finishBeanList);
		notifyDataSetChanged();
	}

	/** The replay whose share icon was tapped last. */
	public LookbackBean.FinishBean getShareFinishBean() {
		return mShareFinishBean;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return mFinishBeanList == null ? 0 : mFinishBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return mFinishBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A new row is inflated and gets its holder as its tag; a recycled row gives its holder
		// back through getTag. LookbackAdapter2 follows the same tag rule with the same layout.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_live_video, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final LookbackBean.FinishBean bean = mFinishBeanList.get(position);
		holder.bind(mActivity, bean);
		// A recycled row may still show the player area left by an earlier tap; hiding it here
		// makes every bound row start collapsed.
		holder.lookVideoRL.setVisibility(View.GONE);
		// A new listener is made on every bind so that it carries this row's stream URL and
		// position, not those of the row the view held before.
		holder.lookCover.setOnClickListener(new LiveLookFragment.MyBaoliaoOnClickListener(holder.lookVideoView, holder.lookController,
				holder.lookVideoRL, bean.getTitle(), bean.getStreamurl(), holder.lookLoading, position, holder.lookCover));
		mFragment.initVideo(holder);
		holder.lookItemShar.setVisibility(View.VISIBLE);
		holder.lookItemShar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Recorded before the share panel opens, so getShareFinishBean returns this replay
				// while sharing is in progress.
				mShareFinishBean = bean;
				NewsHomeModuleItem item = new NewsHomeModuleItem();
				item.setId(bean.getId());
				item.setTitle(bean.getTitle());
				item.setTitleurl(bean.getTitleurl());
				item.setSharedPic(bean.getSharepic());
				item.setTitlepic(bean.getTitlepic());
				item.setO_cmsid(bean.getReviewids());
				item.setType("video");
				// The activity's share helper must be set first: the next line copies
				// mActivity.mShareUtil to the fragment, and that copy has to reflect this item.
				mActivity.setShareUtil(item);
				mFragment.mShareUtil = mActivity.mShareUtil;
				mFragment.openShare(v);
			}
		});
		return convertView;
	}

	/** A replay row: picture over the player area, title, share icon. */
	public static class ViewHolder {
		/**
		 * Frame whose height bind sets to 16:9 of the screen width.
		 */
		public final View lookVideoFL;
		public final ImageView lookCover;
		public final RelativeLayout lookVideoRL;
		/**
		 * Player that the cover tap listener and the controller both drive.
		 */
		public final VideoView lookVideoView;
		public final VideoViewController lookController;
		public final View lookLoading;
		public final TextView lookTitle;
		public final ImageView lookItemShar;

		ViewHolder(View view) {
			lookVideoFL = view.findViewById(R.id.ui_video_item_fl);
			lookCover = (ImageView) view.findViewById(R.id.ui_video_item_cover);
			lookVideoRL = (RelativeLayout) view.findViewById(R.id.ui_video_item_rl);
			lookVideoView = (VideoView) view.findViewById(R.id.ui_video_item_videoview);
			lookController = (VideoViewController) view.findViewById(R.id.ui_video_item_controller);
			lookLoading = view.findViewById(R.id.ui_video_item_loading);
			lookTitle = (TextView) view.findViewById(R.id.ui_video_item_title);
			lookItemShar = (ImageView) view.findViewById(R.id.ui_video_item_share);
		}

		/** Picture, title and controller of a replay; the player area starts hidden. */
		void bind(Activity activity, LookbackBean.FinishBean bean) {
			// The height is computed from the screen width at a 16:9 ratio. For example, a width
			// of 1080 px gives 1080 * 9 / 16 = 607; integer division drops the .5.
			lookVideoFL.getLayoutParams().height = activity.getResources().getDisplayMetrics().widthPixels * 9 / 16;
			// Visibility is reset on every bind because the holder may come from a row whose video
			// was playing.
			lookCover.setVisibility(View.VISIBLE);
			lookLoading.setVisibility(View.GONE);
			lookVideoView.setVisibility(View.VISIBLE);
			lookController.setVisibility(View.VISIBLE);
			ImageUtils.LOADER.displayImage(bean.getTitlepic(), lookCover, ImageUtils.OPTIONS);
			lookTitle.setText(bean.getTitle());
			lookController.setActivity_Content(activity);
			lookController.setPlayerControl(lookVideoView);
			// Each tap on the controller toggles its overlay between shown and hidden.
			lookController.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (lookController.isShow()) {
						lookController.hide();
					} else {
						lookController.show();
					}
				}
			});
		}
	}
}
