package com.velralix.ui.fragment;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.utils.i;

class NewsChoicenessFragment$NewsHomeListAdapter$4$2 implements
		android.view.View.OnClickListener {

	final NewsChoicenessFragment$NewsHomeListAdapter$4 this$2;
	final NewsHomeModuleItem val$newsHomeModuleItem;

	NewsChoicenessFragment$NewsHomeListAdapter$4$2(
			NewsChoicenessFragment$NewsHomeListAdapter$4 adapterfour,
			NewsHomeModuleItem newshomemoduleitem) {
		this.this$2 = adapterfour;
		this.val$newsHomeModuleItem = newshomemoduleitem;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// The carrier-data warning is dismissed first. Playback then follows the same steps as the
		// direct-play branch of the parent listener.
		this$2.this$0.isNetChangeDialog.dismiss();
		this$2.this$0.multHolder.multBG.setVisibility(View.GONE);
		this$2.this$0.multHolder.multLoading
				.setVisibility(View.VISIBLE);
		this$2.this$0.multHolder.multVideoView
				.setVideoPath(this$2.this$0.videoPath);
		this$2.this$0.multHolder.multVideoView.start();
		this$2.this$0.multHolder.multVideoView
				.setVisibility(View.VISIBLE);
		this$2.this$0.multHolder.multVideoViewControl.setEnabled(true);
		i.a("zzzz closeVolumeIcon test7");
		this$2.this$0.multHolder.multVideoViewControl
				.closeVolumeIcon();
		this$2.this$0.playViewNum = 1;
		// The share target is the item resolved when the play button was clicked, not whatever is
		// selected when OK is pressed.
		this$2.this$0.mActivity
				.setShareUtil(val$newsHomeModuleItem);
		// 设置全屏启动
		this$2.this$0.mActivity
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

	}
}
