package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 流量提示的「取消」：关掉提示，不播放
 */
class NewsChoicenessFragment$NewsHomeListAdapter$4$1 implements View.OnClickListener {

	final NewsChoicenessFragment$NewsHomeListAdapter$4 this$2;

	NewsChoicenessFragment$NewsHomeListAdapter$4$1(NewsChoicenessFragment$NewsHomeListAdapter$4 adapterfour) {
		this.this$2 = adapterfour;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		this$2.this$0.isNetChangeDialog.dismiss();
	}
}
