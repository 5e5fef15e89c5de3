/*
 * Full-text toggle for one news row. Each click flips the sibling EllipsizingTextView between a
 * three-line and a hundred-line limit, swaps the button label and records the row's expanded state
 * by list position in the shared set.
 */
package com.velralix.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.EllipsizingTextView;
import com.velralix.ui.view.TfTextView;

import java.util.Set;

class NewsChoicenessFragment$29
  implements View.OnClickListener
{
  final NewsChoicenessFragment fragment;
  final Set isShowSetTextView;
  final int position;

  NewsChoicenessFragment$29(NewsChoicenessFragment fragment, Set isShowSetTextView, int position)
  {
    this.fragment = fragment;
    this.isShowSetTextView = isShowSetTextView;
    this.position = position;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    // The text view is found through the clicked button's parent LinearLayout, so both must share
    // that parent.
    EllipsizingTextView textView = (EllipsizingTextView)((LinearLayout)view.getParent()).findViewById(R.id.revelations_breaknews_newstext);
    // Exactly 3 means collapsed; any other limit counts as expanded, so this click collapses it.
    if (textView.getMaxLines() == 3)
    {
      textView.setMaxLines(100);
      ((TfTextView)view).setText("收起");
      ((TfTextView)view).postInvalidate();
      // Adding the position marks the row as expanded in the set; the collapse path below removes
      // it again.
      this.isShowSetTextView.add(this.position);
      return;
    }
    textView.setMaxLines(3);
    ((TfTextView)view).setText("全文");
    ((TfTextView)view).postInvalidate();
    this.isShowSetTextView.remove(this.position);
  }
}
