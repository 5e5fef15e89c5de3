/*
 * Click listener tied to one NewsHomeModuleItem when it is built. Each click goes first to
 * VdsAgent, then to the fragment's openNews with that same item, so each listener serves exactly
 * one item's view.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.NewsHomeModuleItem;

class NewsChoicenessFragment$34
  implements View.OnClickListener
{
  final NewsChoicenessFragment fragment;
  final NewsHomeModuleItem newsHomeModuleItem;

  NewsChoicenessFragment$34(NewsChoicenessFragment fragment, NewsHomeModuleItem newsHomeModuleItem)
  {
    this.fragment = fragment;
    this.newsHomeModuleItem = newsHomeModuleItem;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.fragment.openNews(this.newsHomeModuleItem);
  }
}
