/*
 * Share click for a single-live card. It takes the first entry of the module list and, if it is
 * non-null, builds a new ShareUtils with the $7$1 listener bound to that entry. It then marks the
 * ShareUtils live and opens the share panel over the activity's decor view.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;
import com.velralix.ui.activity.MainActivity;
import com.velralix.utils.ShareUtils;

class NewsChoicenessFragment$NewsHomeListAdapter$7 implements
		android.view.View.OnClickListener {

	final NewsChoicenessFragment fragment;
	final ModuleList moduleList;

	NewsChoicenessFragment$NewsHomeListAdapter$7(
			NewsChoicenessFragment fragment,
			ModuleList moduleList) {
		this.fragment = fragment;
		this.moduleList = moduleList;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// The single live is item 0 (singleSelectId indexes its multi list, the thumbnails).
		ModuleListItem moduleListItem = moduleList.getList().get(
				0);
		// An empty list throws at get(0) before this check is reached. The check only skips a null
		// entry.
		if (moduleListItem != null) {
			// The entry goes straight to the listener instead of onto the fragment, unlike the
			// multi-live share that uses fragment.bean.
			NewsChoicenessFragment$NewsHomeListAdapter$7$1 shareListener = new NewsChoicenessFragment$NewsHomeListAdapter$7$1(
					this, moduleListItem);
			fragment.mShareUtil = new ShareUtils(shareListener,
					(MainActivity) fragment.getActivity());
			fragment.mShareUtil.setLive(true);
			fragment.openShare1(fragment
					.getActivity().getWindow().getDecorView());
		}
	}
}
