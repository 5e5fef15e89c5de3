package com.velralix.ui.fragment;

import android.widget.LinearLayout;

import com.velralix.bean.ModuleListItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.EllipsizingTextView;
import com.velralix.ui.view.TfTextView;

import java.util.Set;

class NewsChoicenessFragment$28
  implements EllipsizingTextView.EllipsizeListener
{
  final NewsChoicenessFragment this$0;
  final Set val$hasEllipsizSetTextView;
  final ModuleListItem val$news;

  NewsChoicenessFragment$28(NewsChoicenessFragment paramNewsChoicenessFragment, Set paramSet, ModuleListItem paramModuleListItem)
  {
    this.this$0 = paramNewsChoicenessFragment;
    this.val$hasEllipsizSetTextView = paramSet;
    this.val$news = paramModuleListItem;
  }

  @Override
  public void ellipsizeStateChanged(boolean paramBoolean, EllipsizingTextView paramEllipsizingTextView)
  {
    // Acts only when the news id is absent from the set; otherwise the button is left as it is.
    if (!this.val$hasEllipsizSetTextView.contains(this.val$news.getId()))
    {
      // The text view's parent must be a LinearLayout holding the all-text button, or the cast or
      // lookup fails.
      TfTextView localTfTextView = (TfTextView)((LinearLayout)paramEllipsizingTextView.getParent()).findViewById(R.id.revelations_breaknews_alltext_but);
      // Hides the button (8 is View.GONE) only when nothing was cut off at the three-line limit;
      // it is never shown again here.
      if ((!paramBoolean) && (paramEllipsizingTextView.getMaxLines() == 3))
        localTfTextView.setVisibility(8);
    }
  }
}
