/*
 * Opens the first entry of moduleList by converting index 0 through the fragment's changToNews and
 * passing the result to openNews.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;
import com.velralix.bean.NewsHomeModuleItem;

class NewsChoicenessFragment$36
  implements View.OnClickListener
{
  final NewsChoicenessFragment fragment;
  final ModuleList moduleList;

  NewsChoicenessFragment$36(NewsChoicenessFragment fragment, ModuleList moduleList)
  {
    this.fragment = fragment;
    this.moduleList = moduleList;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    // The list must hold at least one entry, because get(0) is read on every click.
    NewsHomeModuleItem newsHomeModuleItem = this.fragment.changToNews(this.moduleList.getList().get(0));
    this.fragment.openNews(newsHomeModuleItem);
  }
}
