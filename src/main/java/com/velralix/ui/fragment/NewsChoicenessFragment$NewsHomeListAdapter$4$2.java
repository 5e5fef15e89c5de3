/*
 * Continue button of the mobile-data dialog raised by NewsHomeListAdapter$4. It dismisses that
 * dialog, then runs that listener's playback steps: hides the cover, shows loading, plays
 * fragment.videoPath in the multi video view, enables and mutes the controller, sets playViewNum,
 * hands the item to the activity's share and requests full-sensor rotation.
 */
package com.velralix.ui.fragment;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.utils.LogUtils;

class NewsChoicenessFragment$NewsHomeListAdapter$4$2 implements
		android.view.View.OnClickListener {

	final NewsChoicenessFragment$NewsHomeListAdapter$4 listener;
	final NewsHomeModuleItem newsHomeModuleItem;

	NewsChoicenessFragment$NewsHomeListAdapter$4$2(
			NewsChoicenessFragment$NewsHomeListAdapter$4 listener,
			NewsHomeModuleItem newsHomeModuleItem) {
		this.listener = listener;
		this.newsHomeModuleItem = newsHomeModuleItem;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// netChangeDialog is the dialog stored by NewsChoicenessFragment$NewsHomeListAdapter$4
		// just before this listener was attached.
		listener.fragment.netChangeDialog.dismiss();
		listener.fragment.multHolder.multBG.setVisibility(View.GONE);
		listener.fragment.multHolder.multLoading
				.setVisibility(View.VISIBLE);
		// The path comes from fragment.videoPath, which a thumbnail tap in NewsHomeListAdapter$5
		// last stored, not from newsHomeModuleItem.
		listener.fragment.multHolder.multVideoView
				.setVideoPath(listener.fragment.videoPath);
		listener.fragment.multHolder.multVideoView.start();
		listener.fragment.multHolder.multVideoView
				.setVisibility(View.VISIBLE);
		listener.fragment.multHolder.multVideoViewControl.setEnabled(true);
		LogUtils.log("zzzz closeVolumeIcon test7");
		listener.fragment.multHolder.multVideoViewControl
				.closeVolumeIcon();
		listener.fragment.playViewNum = 1;
		listener.fragment.mActivity
				.setShareUtil(newsHomeModuleItem);
		// 设置全屏启动
		listener.fragment.mActivity
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

	}
}
