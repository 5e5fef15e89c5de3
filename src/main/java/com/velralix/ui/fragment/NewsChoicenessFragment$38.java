/*
 * Click listener for one thumbnail in a single-live card. It stores the thumbnail's index in the
 * shared SingHolder, points the holder's video view at that entry of the item's multi list, and
 * moves the board highlight onto the clicked thumbnail.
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
class NewsChoicenessFragment$38 implements View.OnClickListener {

	final NewsChoicenessFragment fragment;
	final NewsChoicenessFragment.SingHolder singHolder;
	final int position;
	final ModuleListItem moduleListItem;
	final ImageView imageView;

	NewsChoicenessFragment$38(NewsChoicenessFragment fragment,
			NewsChoicenessFragment.SingHolder holder, int index,
			ModuleListItem item, ImageView thumbnail) {
		this.fragment = fragment;
		singHolder = holder;
		position = index;
		moduleListItem = item;
		imageView = thumbnail;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// Records the picked thumbnail; the single-item share shares the live itself, item 0.
		singHolder.singleSelectId = position;
		// position must be a valid index into getMulti(), or get throws before any highlight
		// changes.
		singHolder.singlVideoView
				.setVideoPath(moduleListItem
						.getMulti().get(position).getUrl());
		// Clearing every background in singImageList first leaves imageView as the only
		// highlighted thumbnail in that list.
		for (ImageView image : singHolder.singImageList) {
			image.setBackground(null);
		}
		imageView.setBackgroundResource(R.drawable.bg_board);
		imageView.setPadding(5, 5, 5, 5);
	}
}
