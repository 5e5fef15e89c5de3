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

	final NewsChoicenessFragment.NewsHomeListAdapter this$1;
	final ModuleList val$moduleList;

	NewsChoicenessFragment$NewsHomeListAdapter$5(
			NewsChoicenessFragment.NewsHomeListAdapter adapter2,
			ModuleList modulelist) {
		this.this$1 = adapter2;
		this.val$moduleList = modulelist;
	}

	@Override
	public void onItemClick(View view, int i) {
		// i must be a valid index into the module list, because every lookup below uses it.
		this$1.this$0.multHolder.multLiveTit
				.setText(((ModuleListItem) val$moduleList.getList().get(i)).getTitle());
		this$1.this$0.multHolder.multLiveTime
				.setText(((ModuleListItem) val$moduleList.getList().get(i)).getLivedate());

		// The share target is built from multSelectId before it is updated below, so it refers to
		// the previously selected item, not i.
		NewsHomeModuleItem _bean = this$1.this$0
				.changToNews((ModuleListItem) val$moduleList.getList().get(
						this$1.this$0.multHolder.multSelectId));
		this$1.this$0.mActivity
				.setShareUtil(_bean);

		// The selection index changes only after the share target above has been set.
		this$1.this$0.multHolder.multSelectId = i;
		this$1.this$0.multPicString = ((ModuleListItem) val$moduleList.getList()
				.get(i)).getTitlepic();
		((LinearLayout) view).getChildAt(0).setBackgroundResource(
				R.drawable.bg_board);
		((LinearLayout) view).getChildAt(0).setPadding(5, 5, 5, 5);
		// 获取指定位置标题
		this$1.this$0.fullScreenTitle = ((ModuleListItem) val$moduleList.getList()
				.get(i)).getTitle();

		// A playing player switches to the new stream at once. A stopped one only shows the new
		// cover and stores videoPath for the next play.
		if (this$1.this$0.multHolder.multVideoView.isPlaying()) {
			this$1.this$0.multHolder.multLoading
					.setVisibility(View.VISIBLE);
			this$1.this$0.multHolder.multVideoView.setVideoPath(((ModuleListItem) val$moduleList
					.getList().get(i)).getStreamurl());
			this$1.this$0.multHolder.multVideoView.start();
			this$1.this$0.videoPath = ((ModuleListItem) val$moduleList
					.getList().get(i)).getStreamurl();
			o.a
					.a(
							((ModuleListItem) val$moduleList.getList().get(i))
									.getTitlepic(),
							this$1.this$0.multHolder.multBG,
							o.b);
			o.a
					.a(
							((ModuleListItem) val$moduleList.getList().get(i))
									.getTitlepic(),
							this$1.this$0.multHolder.multBackGround,
							o.b);
		} else {
			o.a
					.a(
							((ModuleListItem) val$moduleList.getList().get(i))
									.getTitlepic(),
							this$1.this$0.multHolder.multBG,
							o.b);
			this$1.this$0.multHolder.multBG.setVisibility(View.VISIBLE);
			this$1.this$0.videoPath = ((ModuleListItem) val$moduleList
					.getList().get(i)).getStreamurl();
			o.a
					.a(
							((ModuleListItem) val$moduleList.getList().get(i))
									.getTitlepic(),
							this$1.this$0.multHolder.multBackGround,
							o.b);
		}
	}
}
