package com.velralix.ui.fragment;

/**
 * Runnable bound to the fragment; its run() does nothing when executed.
 */
class NewsChoicenessFragment$10
  implements Runnable
{
  final NewsChoicenessFragment this$0;

  NewsChoicenessFragment$10(NewsChoicenessFragment paramNewsChoicenessFragment)
  {
    this.this$0 = paramNewsChoicenessFragment;
  }

  @Override
  public void run()
  {
  }
}
