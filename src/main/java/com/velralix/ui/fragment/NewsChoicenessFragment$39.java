/*
 * Click listener for the thumbnail that stands for the single live itself. It points the holder's
 * video view at the item's stream URL rather than a multi entry, then moves the board highlight
 * onto this thumbnail.
 */
package com.velralix.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleListItem;
import com.velralix.kankanxinwen.R;

/**
 * 视频单选监听
 */
class NewsChoicenessFragment$39 implements View.OnClickListener {

	final NewsChoicenessFragment fragment;
	final NewsChoicenessFragment.SingHolder singHolder;
	final ModuleListItem moduleListItem;
	final ImageView imageView;

	NewsChoicenessFragment$39(NewsChoicenessFragment fragment,
			NewsChoicenessFragment.SingHolder holder,
			ModuleListItem item, ImageView thumbnail) {
		this.fragment = fragment;
		singHolder = holder;
		moduleListItem = item;
		imageView = thumbnail;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// This plays the item's own stream and leaves singleSelectId unchanged.
		singHolder.singlVideoView.setVideoPath(moduleListItem
				.getStreamurl());
		// Every thumbnail in singImageList loses its background before imageView gets the board,
		// so exactly one appears selected.
		for (ImageView image : singHolder.singImageList) {
			image.setBackground(null);
		}
		imageView.setBackgroundResource(R.drawable.bg_board);
		imageView.setPadding(5, 5, 5, 5);
	}
}
