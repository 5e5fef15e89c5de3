/*
 * Click listener tied to one NewsHomeModuleItem, newsHomeModuleItemRL, when it is built. Each
 * click goes first to VdsAgent, then to the fragment's openNews with that item, so each listener
 * opens exactly one entry.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.NewsHomeModuleItem;

class NewsChoicenessFragment$14
  implements View.OnClickListener
{
  final NewsChoicenessFragment fragment;
  final NewsHomeModuleItem newsHomeModuleItemRL;

  NewsChoicenessFragment$14(NewsChoicenessFragment fragment, NewsHomeModuleItem newsHomeModuleItemRL)
  {
    this.fragment = fragment;
    this.newsHomeModuleItemRL = newsHomeModuleItemRL;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.fragment.openNews(this.newsHomeModuleItemRL);
  }
}
