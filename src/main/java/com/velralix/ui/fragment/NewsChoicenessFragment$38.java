package com.velralix.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleListItem;
import com.velralix.bean.ModuleListItemNulti;
import com.velralix.kankanxinwen.R;

/**
 * 视频单选监听
 */
class NewsChoicenessFragment$38 implements View.OnClickListener {

	final NewsChoicenessFragment this$0;
	final NewsChoicenessFragment.SingHolder val$singHolder;
	final int val$position;
	final ModuleListItem val$moduleListItem;
	final ImageView val$imageView1;

	NewsChoicenessFragment$38(NewsChoicenessFragment newshomefragment,
			NewsChoicenessFragment.SingHolder singleHolder, int i,
			ModuleListItem moduleListItem, ImageView imageView) {
		this.this$0 = newshomefragment;
		val$singHolder = singleHolder;
		val$position = i;
		val$moduleListItem = moduleListItem;
		val$imageView1 = imageView;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// Records the picked thumbnail; the single-item share shares the live itself, item 0.
		val$singHolder.singleSelectId = val$position;
		val$singHolder.singlVideoView
				.setVideoPath(((ModuleListItemNulti) val$moduleListItem
						.getMulti().get(val$position)).getUrl());
		// Every thumbnail's background is cleared first, so only the clicked one stays framed.
		for (ImageView imageView : val$singHolder.singImageList) {
			imageView.setBackground(null);
		}
		// The 5-pixel padding insets the image so the bg_board frame shows around it.
		val$imageView1.setBackgroundResource(R.drawable.bg_board);
		val$imageView1.setPadding(5, 5, 5, 5);
	}
}
