package com.velralix.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.MyHorizontalScrollView;
import com.velralix.utils.o;

// Referenced classes of package com.velralix.ui.fragment:
//            NewsChoicenessFragment

class NewsChoicenessFragment$NewsHomeListAdapter$5 implements
		MyHorizontalScrollView.OnItemClickViewListener {

	final NewsChoicenessFragment this$0;
	final ModuleList val$moduleList;

	NewsChoicenessFragment$NewsHomeListAdapter$5(
			NewsChoicenessFragment fragment,
			ModuleList modulelist) {
		this.this$0 = fragment;
		this.val$moduleList = modulelist;
	}

	@Override
	public void onItemClick(View view, int i) {
		// i must be a valid index into the module list, because every lookup below uses it.
		this$0.multHolder.multLiveTit
				.setText(((ModuleListItem) val$moduleList.getList().get(i)).getTitle());
		this$0.multHolder.multLiveTime
				.setText(((ModuleListItem) val$moduleList.getList().get(i)).getLivedate());

		// The share target is the item just selected.
		NewsHomeModuleItem _bean = this$0
				.changToNews((ModuleListItem) val$moduleList.getList().get(
						i));
		this$0.mActivity
				.setShareUtil(_bean);

		this$0.multHolder.multSelectId = i;
		this$0.multPicString = ((ModuleListItem) val$moduleList.getList()
				.get(i)).getTitlepic();
		((LinearLayout) view).getChildAt(0).setBackgroundResource(
				R.drawable.bg_board);
		((LinearLayout) view).getChildAt(0).setPadding(5, 5, 5, 5);
		// 获取指定位置标题
		this$0.fullScreenTitle = ((ModuleListItem) val$moduleList.getList()
				.get(i)).getTitle();

		// A playing player switches to the new stream at once. A stopped one only shows the new
		// cover and stores videoPath for the next play.
		if (this$0.multHolder.multVideoView.isPlaying()) {
			this$0.multHolder.multLoading
					.setVisibility(View.VISIBLE);
			this$0.multHolder.multVideoView.setVideoPath(((ModuleListItem) val$moduleList
					.getList().get(i)).getStreamurl());
			this$0.multHolder.multVideoView.start();
			this$0.videoPath = ((ModuleListItem) val$moduleList
					.getList().get(i)).getStreamurl();
			o.a
					.a(
							((ModuleListItem) val$moduleList.getList().get(i))
									.getTitlepic(),
							this$0.multHolder.multBG,
							o.b);
			o.a
					.a(
							((ModuleListItem) val$moduleList.getList().get(i))
									.getTitlepic(),
							this$0.multHolder.multBackGround,
							o.b);
		} else {
			o.a
					.a(
							((ModuleListItem) val$moduleList.getList().get(i))
									.getTitlepic(),
							this$0.multHolder.multBG,
							o.b);
			this$0.multHolder.multBG.setVisibility(View.VISIBLE);
			this$0.videoPath = ((ModuleListItem) val$moduleList
					.getList().get(i)).getStreamurl();
			o.a
					.a(
							((ModuleListItem) val$moduleList.getList().get(i))
									.getTitlepic(),
							this$0.multHolder.multBackGround,
							o.b);
		}
	}
}
