/*
 * Click handler that dismisses the fragment's netChangeDialog without starting playback.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 流量提示的「取消」：关掉提示，不播放
 */
class NewsChoicenessFragment$NewsHomeListAdapter$4$1 implements View.OnClickListener {

	/**
	 * Leads back to the outer fragment that owns the dialog.
	 */
	final NewsChoicenessFragment$NewsHomeListAdapter$4 listener;

	NewsChoicenessFragment$NewsHomeListAdapter$4$1(NewsChoicenessFragment$NewsHomeListAdapter$4 listener) {
		this.listener = listener;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		// VdsAgent receives the click first, before the dialog is dismissed.
		VdsAgent.onClick(this, view);
		listener.fragment.netChangeDialog.dismiss();
	}
}
