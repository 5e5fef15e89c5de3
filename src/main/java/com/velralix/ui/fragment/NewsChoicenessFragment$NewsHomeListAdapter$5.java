/*
 * Tap handler for the thumbnail strip of a multi-live card. It shows the tapped entry's title and
 * date, makes it the activity's share item, and records its index, title picture and title on the
 * holder and fragment. It also highlights the tapped view's first child. If video is playing, the
 * stream switches at once. Otherwise only the cover image changes, and the stream is stored in
 * videoPath for the play button (NewsHomeListAdapter$4) to start later.
 */
package com.velralix.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.velralix.bean.ModuleList;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.MyHorizontalScrollView;
import com.velralix.utils.ImageUtils;

class NewsChoicenessFragment$NewsHomeListAdapter$5 implements
		MyHorizontalScrollView.OnItemClickViewListener {

	final NewsChoicenessFragment fragment;
	final ModuleList moduleList;

	NewsChoicenessFragment$NewsHomeListAdapter$5(
			NewsChoicenessFragment fragment,
			ModuleList moduleList) {
		this.fragment = fragment;
		this.moduleList = moduleList;
	}

	@Override
	public void onItemClick(View view, int position) {
		// position must be a valid index into the module list, because every lookup below uses it.
		fragment.multHolder.multLiveTit
				.setText(moduleList.getList().get(position).getTitle());
		fragment.multHolder.multLiveTime
				.setText(moduleList.getList().get(position).getLivedate());

		// The share target is the item just selected.
		NewsHomeModuleItem shareItem = fragment
				.changToNews(moduleList.getList().get(
						position));
		fragment.mActivity
				.setShareUtil(shareItem);

		// multSelectId is the index the play and share listeners ($4 and $1) later use to find the
		// chosen entry.
		fragment.multHolder.multSelectId = position;
		fragment.multPicString = moduleList.getList()
				.get(position).getTitlepic();
		((LinearLayout) view).getChildAt(0).setBackgroundResource(
				R.drawable.bg_board);
		((LinearLayout) view).getChildAt(0).setPadding(5, 5, 5, 5);
		// 获取指定位置标题
		fragment.fullScreenTitle = moduleList.getList()
				.get(position).getTitle();

		// Both branches store the new stream in videoPath and load the title picture into multBG
		// and multBackGround. They differ only in whether the stream starts now.
		if (fragment.multHolder.multVideoView.isPlaying()) {
			fragment.multHolder.multLoading
					.setVisibility(View.VISIBLE);
			// While playing, loading is shown first, then the new stream replaces the current one
			// and starts.
			fragment.multHolder.multVideoView.setVideoPath(moduleList
					.getList().get(position).getStreamurl());
			fragment.multHolder.multVideoView.start();
			fragment.videoPath = moduleList
					.getList().get(position).getStreamurl();
			ImageUtils.LOADER
					.displayImage(
							moduleList.getList().get(position)
									.getTitlepic(),
							fragment.multHolder.multBG,
							ImageUtils.OPTIONS);
			ImageUtils.LOADER
					.displayImage(
							moduleList.getList().get(position)
									.getTitlepic(),
							fragment.multHolder.multBackGround,
							ImageUtils.OPTIONS);
		} else {
			ImageUtils.LOADER
					.displayImage(
							moduleList.getList().get(position)
									.getTitlepic(),
							fragment.multHolder.multBG,
							ImageUtils.OPTIONS);
			// When idle, the cover image is made visible and nothing starts playing.
			fragment.multHolder.multBG.setVisibility(View.VISIBLE);
			fragment.videoPath = moduleList
					.getList().get(position).getStreamurl();
			ImageUtils.LOADER
					.displayImage(
							moduleList.getList().get(position)
									.getTitlepic(),
							fragment.multHolder.multBackGround,
							ImageUtils.OPTIONS);
		}
	}
}
