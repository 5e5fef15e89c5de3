/*
 * Vote button listener. A click sends the module's app class id, module id and item id through the
 * fragment's mNetUtils. $43$1 handles success by updating the item's count, and $43$2 handles
 * failure with a toast.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.NewsHomeModule;
import com.velralix.bean.NewsHomeModuleItem;

/**
 * 点击后提交请求，成功后更新数量
 */

class NewsChoicenessFragment$43
    implements android.view.View.OnClickListener {

    final NewsChoicenessFragment fragment;
    final NewsHomeModule module;
    final NewsHomeModuleItem item;
    
    NewsChoicenessFragment$43( NewsChoicenessFragment fragment, NewsHomeModule module, NewsHomeModuleItem item) {
    	this.fragment = fragment;
    	this.module = module;
    	this.item = item;
    }

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// Both callbacks reach the fragment, module and item through this listener's fields.
		fragment.mNetUtils.vote(this.module.getAppclassid(), this.module.getId(), this.item.getId(), new NewsChoicenessFragment$43$1(this), new NewsChoicenessFragment$43$2(this));
	}
}
