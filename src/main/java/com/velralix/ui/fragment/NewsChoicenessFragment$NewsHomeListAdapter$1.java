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

class NewsChoicenessFragment$NewsHomeListAdapter$1 implements
		android.view.View.OnClickListener {

	final NewsChoicenessFragment this$0;
	final ModuleList val$moduleList;

	NewsChoicenessFragment$NewsHomeListAdapter$1(
			NewsChoicenessFragment fragment,
			ModuleList modulelist) {
		this.this$0 = fragment;
		this.val$moduleList = modulelist;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// multSelectId must index the module list, because get throws on an out-of-range index
		// before the null check runs.
		this$0.bean = (ModuleListItem) this.val$moduleList.getList()
				.get(this$0.multHolder.multSelectId);
		// A null entry skips sharing entirely.
		if (this$0.bean != null) {
			NewsChoicenessFragment$NewsHomeListAdapter$1$1 shareListener = new NewsChoicenessFragment$NewsHomeListAdapter$1$1(
					this);

			// A new aq is built on every click and replaces any previous mShareUtil.
			this$0.mShareUtil = new aq(shareListener,
					(MainActivity) this$0.getActivity());
			this$0.mShareUtil.a(true);
			this$0.openShare1(this$0
					.getActivity().getWindow().getDecorView());
		}
	}
}
