/*
 * Play button listener for a multi-live card. It converts the entry at the holder's multSelectId
 * to a NewsHomeModuleItem, mutes the controller, then checks the network. On Wi-Fi it starts
 * fragment.videoPath in the multi video view and requests full-sensor rotation. On mobile data it
 * shows an InfoMsgHint whose continue button, $4$2, performs the same playback later. The
 * converted item reaches the activity's share only when playback actually starts.
 */
package com.velralix.ui.fragment;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.utils.AppUtils;
import com.velralix.utils.LogUtils;
import com.velralix.utils.ToastUtils;

class NewsChoicenessFragment$NewsHomeListAdapter$4 implements
		android.view.View.OnClickListener {

	final NewsChoicenessFragment fragment;
	final ModuleList moduleList;

	NewsChoicenessFragment$NewsHomeListAdapter$4(
			NewsChoicenessFragment fragment,
			ModuleList moduleList) {
		this.fragment = fragment;
		this.moduleList = moduleList;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// The item is built before the network check so it can be handed to the continue listener
		// on the mobile-data path.
		NewsHomeModuleItem newsHomeModuleItem = fragment
				.changToNews(moduleList.getList().get(
						fragment.multHolder.multSelectId));
		// closeVolumeIcon runs on every click, including the no-network case where nothing plays.
		fragment.multHolder.multVideoViewControl.closeVolumeIcon();
		// There are three cases. With no network a message is shown and nothing plays. When AppUtils.isWifi
		// reports false, a dialog asks before using carrier data. Otherwise playback starts at
		// once.
		if (!AppUtils
				.isNetworkAvailable(fragment.mActivity)) {
			ToastUtils.showShort(fragment.mActivity,
					"网络环境发生变化,当前无网络");
		} else if (!AppUtils
				.isWifi(fragment.mActivity)) {
			// A new dialog is built on each mobile-data click and kept on the fragment, because
			// $4$2 dismisses it through fragment.netChangeDialog.
			fragment.netChangeDialog = new InfoMsgHint(
					fragment.mActivity, R.style.MyDialog1);
			// Touches outside do not close it, so the user must choose continue or cancel.
			fragment.netChangeDialog.setCanceledOnTouchOutside(false);
			fragment.netChangeDialog
					.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络",
							"", "继续播放", "取消");
			fragment.netChangeDialog
					.setCancleListener(new NewsChoicenessFragment$NewsHomeListAdapter$4$1(
							this));
			fragment.netChangeDialog
					.setOKListener(new NewsChoicenessFragment$NewsHomeListAdapter$4$2(
							this, newsHomeModuleItem));
			fragment.netChangeDialog.show();
		} else {
			fragment.multHolder.multBG.setVisibility(View.GONE);
			fragment.multHolder.multLoading
					.setVisibility(View.VISIBLE);
			fragment.multHolder.multVideoView.setVisibility(View.VISIBLE);
			// The path played is fragment.videoPath as last set by a thumbnail tap, not the
			// selected item's own stream.
			fragment.multHolder.multVideoView
					.setVideoPath(fragment.videoPath);
			fragment.multHolder.multVideoView.start();
			fragment.multHolder.multVideoViewControl.setEnabled(true);
			LogUtils.log("zzzz closeVolumeIcon test8");
			fragment.multHolder.multVideoViewControl
					.closeVolumeIcon();
			fragment.playViewNum = 1;
			fragment.mActivity
					.setShareUtil(newsHomeModuleItem);
			// 设置全屏启动
			fragment.mActivity
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}
	}
}
