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

	final NewsChoicenessFragment this$0;
	final NewsChoicenessFragment.SingHolder val$singHolder;
	final ModuleListItem val$moduleListItem;
	final ImageView val$imageView;

	NewsChoicenessFragment$39(NewsChoicenessFragment newshomefragment,
			NewsChoicenessFragment.SingHolder singleHolder,
			ModuleListItem moduleListItem, ImageView imageView) {
		this.this$0 = newshomefragment;
		val$singHolder = singleHolder;
		val$moduleListItem = moduleListItem;
		val$imageView = imageView;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// This plays the item's own stream and leaves singleSelectId unchanged.
		val$singHolder.singlVideoView.setVideoPath(val$moduleListItem
				.getStreamurl());
		// All thumbnail backgrounds are reset before only this view is framed.
		for (ImageView imageView : val$singHolder.singImageList) {
			imageView.setBackground(null);
		}
		val$imageView.setBackgroundResource(R.drawable.bg_board);
		val$imageView.setPadding(5, 5, 5, 5);
	}
}
