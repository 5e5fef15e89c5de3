/*
 * Opens the moduleList entry that multHolder.multSelectId currently points at. An entry whose
 * getIsugc() is 1 launches LookLiveActivity with its o_cmsid and title; any other value goes
 * through the fragment's changToNews and then openNews.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.ui.activity.LookLiveActivity;

class NewsChoicenessFragment$35
  implements View.OnClickListener
{
  final NewsChoicenessFragment fragment;
  final ModuleList moduleList;
  final NewsChoicenessFragment.MultHolder multHolder;

  NewsChoicenessFragment$35(NewsChoicenessFragment fragment, ModuleList moduleList, NewsChoicenessFragment.MultHolder multHolder)
  {
    this.fragment = fragment;
    this.moduleList = moduleList;
    this.multHolder = multHolder;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    // The index is read at click time, so a thumbnail tap that changes multSelectId also changes
    // which entry this opens.
    if (this.moduleList.getList().get(this.multHolder.multSelectId).getIsugc() == 1)
    {
      LookLiveActivity.launch(this.fragment.mActivity, this.moduleList.getList().get(this.multHolder.multSelectId).getO_cmsid(), this.moduleList.getList().get(this.multHolder.multSelectId).getTitle());
      return;
    }
    NewsHomeModuleItem newsHomeModuleItem = this.fragment.changToNews(this.moduleList.getList().get(this.multHolder.multSelectId));
    this.fragment.openNews(newsHomeModuleItem);
  }
}
