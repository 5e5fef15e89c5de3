package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.ui.activity.LookLiveActivity;

class NewsChoicenessFragment$35
  implements View.OnClickListener
{
  final NewsChoicenessFragment this$0;
  final ModuleList val$moduleList;
  final NewsChoicenessFragment.MultHolder val$multHolder;

  NewsChoicenessFragment$35(NewsChoicenessFragment paramNewsChoicenessFragment, ModuleList paramModuleList, NewsChoicenessFragment.MultHolder paramMultHolder)
  {
    this.this$0 = paramNewsChoicenessFragment;
    this.val$moduleList = paramModuleList;
    this.val$multHolder = paramMultHolder;
  }

  @Override
  @Instrumented
  public void onClick(View paramView)
  {
    VdsAgent.onClick(this, paramView);
    // multSelectId is read at click time, so the most recent thumbnail selection is opened. It
    // must be a valid index into the list.
    if (((ModuleListItem)this.val$moduleList.getList().get(this.val$multHolder.multSelectId)).getIsugc() == 1)
    {
      // Items with isugc equal to 1 open LookLiveActivity using their o_cmsid and title.
      LookLiveActivity.launch(this.this$0.mActivity, ((ModuleListItem)this.val$moduleList.getList().get(this.val$multHolder.multSelectId)).getO_cmsid(), ((ModuleListItem)this.val$moduleList.getList().get(this.val$multHolder.multSelectId)).getTitle());
      return;
    }
    // Every other item is converted to a news item and opened as regular news.
    NewsHomeModuleItem localNewsHomeModuleItem = this.this$0.changToNews((ModuleListItem)this.val$moduleList.getList().get(this.val$multHolder.multSelectId));
    this.this$0.openNews(localNewsHomeModuleItem);
  }
}
