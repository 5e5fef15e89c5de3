/*
 * Share click for a multi-live card. It picks the module-list entry chosen by the holder's
 * multSelectId and keeps it in fragment.bean. When that entry is non-null, it builds a new
 * ShareUtils around the $1$1 listener, marks it live and opens the share panel over the activity's
 * decor view.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;
import com.velralix.ui.activity.MainActivity;
import com.velralix.utils.ShareUtils;

class NewsChoicenessFragment$NewsHomeListAdapter$1 implements
		android.view.View.OnClickListener {

	final NewsChoicenessFragment fragment;
	final ModuleList moduleList;

	NewsChoicenessFragment$NewsHomeListAdapter$1(
			NewsChoicenessFragment fragment,
			ModuleList moduleList) {
		this.fragment = fragment;
		this.moduleList = moduleList;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// multSelectId must index moduleList's list. The entry is stored on the fragment, not
		// locally, so it outlives this click.
		fragment.bean = this.moduleList.getList()
				.get(fragment.multHolder.multSelectId);
		if (fragment.bean != null) {
			NewsChoicenessFragment$NewsHomeListAdapter$1$1 shareListener = new NewsChoicenessFragment$NewsHomeListAdapter$1$1(
					this);

			// A new ShareUtils is built on every click and replaces any previous mShareUtil.
			fragment.mShareUtil = new ShareUtils(shareListener,
					(MainActivity) fragment.getActivity());
			fragment.mShareUtil.setLive(true);
			fragment.openShare1(fragment
					.getActivity().getWindow().getDecorView());
		}
	}
}
