/*
 * Listens for ellipsize changes on one news item's text view and may hide the full-text button
 * that sits beside it. The shared set and the item are captured when the listener is built, and
 * the set is only read here.
 */
package com.velralix.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.velralix.bean.ModuleListItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.EllipsizingTextView;
import com.velralix.ui.view.TfTextView;

import java.util.Set;

class NewsChoicenessFragment$28
  implements EllipsizingTextView.EllipsizeListener
{
  final NewsChoicenessFragment fragment;
  final Set hasEllipsizSetTextView;
  final ModuleListItem news;

  NewsChoicenessFragment$28(NewsChoicenessFragment fragment, Set hasEllipsizSetTextView, ModuleListItem news)
  {
    this.fragment = fragment;
    this.hasEllipsizSetTextView = hasEllipsizSetTextView;
    this.news = news;
  }

  @Override
  public void ellipsizeStateChanged(boolean ellipsized, EllipsizingTextView textView)
  {
    // The set is checked by the item's id, so items whose id is already in it are left untouched
    // by this callback.
    if (!this.hasEllipsizSetTextView.contains(this.news.getId()))
    {
      // The button is looked up through the text view's parent LinearLayout, so both views must
      // share that parent.
      TfTextView allTextButton = (TfTextView)((LinearLayout)textView.getParent()).findViewById(R.id.revelations_breaknews_alltext_but);
      // Hides the button only when nothing was cut off at the three-line limit;
      // it is never shown again here.
      if ((!ellipsized) && (textView.getMaxLines() == 3))
        allTextButton.setVisibility(View.GONE);
    }
  }
}
