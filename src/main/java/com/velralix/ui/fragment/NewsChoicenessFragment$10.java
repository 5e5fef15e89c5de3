/*
 * Runnable bound to a NewsChoicenessFragment whose run method does no work.
 */
package com.velralix.ui.fragment;

class NewsChoicenessFragment$10
  implements Runnable
{
  final NewsChoicenessFragment fragment;

  NewsChoicenessFragment$10(NewsChoicenessFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
  }
}
