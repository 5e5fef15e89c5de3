/*
 * Runnable that, when run, tells the fragment's mNewsHomeListView its refresh is complete.
 */
package com.velralix.ui.fragment;

class NewsChoicenessFragment$11
  implements Runnable
{
  final NewsChoicenessFragment fragment;

  NewsChoicenessFragment$11(NewsChoicenessFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.mNewsHomeListView.onRefreshComplete();
  }
}
