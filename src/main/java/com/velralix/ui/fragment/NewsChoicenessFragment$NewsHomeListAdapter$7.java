package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;
import com.velralix.ui.activity.MainActivity;
import com.velralix.utils.aq;

// Referenced classes of package com.velralix.ui.fragment:
//            NewsChoicenessFragment

class NewsChoicenessFragment$NewsHomeListAdapter$7 implements
		android.view.View.OnClickListener {

	final NewsChoicenessFragment.NewsHomeListAdapter this$1;
	final ModuleList val$moduleList;

	NewsChoicenessFragment$NewsHomeListAdapter$7(
			NewsChoicenessFragment.NewsHomeListAdapter adapter2,
			ModuleList modulelist) {
		this.this$1 = adapter2;
		this.val$moduleList = modulelist;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// singleSelectId must index the module list, or get throws. The per-position thumbnail
		// listener sets it.
		ModuleListItem moduleListItem = (ModuleListItem) val$moduleList.getList().get(
				this$1.this$0.singHolder.singleSelectId);
		if (moduleListItem != null) {
			NewsChoicenessFragment$NewsHomeListAdapter$7$1 shareListener = new NewsChoicenessFragment$NewsHomeListAdapter$7$1(
					this, moduleListItem);
			// The item is handed straight to the share listener, whereas the multi-item share goes
			// through the fragment's bean field.
			this$1.this$0.mShareUtil = new aq(shareListener,
					(MainActivity) this$1.this$0.getActivity());
			this$1.this$0.mShareUtil.a(true);
			this$1.this$0.openShare1(this$1.this$0
					.getActivity().getWindow().getDecorView());
		}
	}
}
