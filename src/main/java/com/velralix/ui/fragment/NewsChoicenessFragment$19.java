/*
 * Click listener tied to one NewsHomeModuleItem, newsHomeModuleItemMore, when it is built. Each
 * click goes first to VdsAgent, then to the fragment's openNews with that item, so each listener
 * opens exactly that one entry.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.NewsHomeModuleItem;

class NewsChoicenessFragment$19
  implements View.OnClickListener
{
  final NewsChoicenessFragment fragment;
  final NewsHomeModuleItem newsHomeModuleItemMore;

  NewsChoicenessFragment$19(NewsChoicenessFragment fragment, NewsHomeModuleItem newsHomeModuleItemMore)
  {
    this.fragment = fragment;
    this.newsHomeModuleItemMore = newsHomeModuleItemMore;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.fragment.openNews(this.newsHomeModuleItemMore);
  }
}
