package com.velralix.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.NewsHomeModuleItem;

/**
 * Opens the item held in newsHomeModuleItemRL, fixed when this listener was built.
 */
class NewsChoicenessFragment$20
  implements View.OnClickListener
{
  final NewsChoicenessFragment this$0;
  final NewsHomeModuleItem val$newsHomeModuleItemRL;

  NewsChoicenessFragment$20(NewsChoicenessFragment paramNewsChoicenessFragment, NewsHomeModuleItem paramNewsHomeModuleItem)
  {
    this.this$0 = paramNewsChoicenessFragment;
    this.val$newsHomeModuleItemRL = paramNewsHomeModuleItem;
  }

  @Override
  @Instrumented
  public void onClick(View paramView)
  {
    // Reports the click to the GrowingIO agent before opening the item.
    VdsAgent.onClick(this, paramView);
    this.this$0.openNews(this.val$newsHomeModuleItemRL);
  }
}
