/*
 * Click listener that opens one news entry of a module list. It converts the entry at the captured
 * index with changToNews and passes the result to openNews.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;

class NewsChoicenessFragment$42 implements View.OnClickListener {

	final NewsChoicenessFragment fragment;
	final ModuleList date;
	final int positon;
	
	NewsChoicenessFragment$42(NewsChoicenessFragment fragment, ModuleList date ,int positon) {
		this.fragment = fragment;
		this.date = date;
		this.positon = positon;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// positon is fixed at construction, so the list must still hold that index when the click
		// arrives.
		fragment.openNews(fragment.changToNews(date.getList().get(positon)));
	}
}
