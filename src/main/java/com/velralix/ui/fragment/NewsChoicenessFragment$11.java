package com.velralix.ui.fragment;

class NewsChoicenessFragment$11
  implements Runnable
{
  final NewsChoicenessFragment this$0;

  NewsChoicenessFragment$11(NewsChoicenessFragment paramNewsChoicenessFragment)
  {
    this.this$0 = paramNewsChoicenessFragment;
  }

  @Override
  public void run()
  {
    this.this$0.mNewsHomeListView.o();
  }
}
