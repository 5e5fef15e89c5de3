package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;

/**
 * The position is fixed when the listener is built, so it must still index the module list at
 * click time.
 */
class NewsChoicenessFragment$42 implements View.OnClickListener {

	final NewsChoicenessFragment this$0;
	final ModuleList val$date;
	final int val$positon;
	
	NewsChoicenessFragment$42(NewsChoicenessFragment newshomefragment, ModuleList moduleList ,int i) {
		this.this$0 = newshomefragment;
		this.val$date = moduleList;
		this.val$positon = i;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		this$0.openNews(this$0.changToNews((ModuleListItem) val$date.getList().get(val$positon)));
	}
}
