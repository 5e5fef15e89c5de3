package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;
import com.velralix.bean.NewsHomeModuleItem;

class NewsChoicenessFragment$36
  implements View.OnClickListener
{
  final NewsChoicenessFragment this$0;
  final ModuleList val$moduleList;

  NewsChoicenessFragment$36(NewsChoicenessFragment paramNewsChoicenessFragment, ModuleList paramModuleList)
  {
    this.this$0 = paramNewsChoicenessFragment;
    this.val$moduleList = paramModuleList;
  }

  @Override
  @Instrumented
  public void onClick(View paramView)
  {
    VdsAgent.onClick(this, paramView);
    // Always opens the first list item; an empty list throws IndexOutOfBoundsException.
    NewsHomeModuleItem localNewsHomeModuleItem = this.this$0.changToNews((ModuleListItem)this.val$moduleList.getList().get(0));
    this.this$0.openNews(localNewsHomeModuleItem);
  }
}
