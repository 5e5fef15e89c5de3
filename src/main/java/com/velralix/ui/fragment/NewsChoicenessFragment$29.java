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
  final NewsChoicenessFragment this$0;
  final Set val$isShowSetTextView;
  final int val$position;

  NewsChoicenessFragment$29(NewsChoicenessFragment paramNewsChoicenessFragment, Set paramSet, int paramInt)
  {
    this.this$0 = paramNewsChoicenessFragment;
    this.val$isShowSetTextView = paramSet;
    this.val$position = paramInt;
  }

  @Override
  @Instrumented
  public void onClick(View paramView)
  {
    VdsAgent.onClick(this, paramView);
    // The clicked button and the text view must share a LinearLayout parent.
    EllipsizingTextView localEllipsizingTextView = (EllipsizingTextView)((LinearLayout)paramView.getParent()).findViewById(R.id.revelations_breaknews_newstext);
    // Exactly 3 lines counts as collapsed; any other limit, such as 100, is treated as expanded.
    if (localEllipsizingTextView.getMaxLines() == 3)
    {
      // 100 lines acts as "show everything"; the button label becomes "收起".
      localEllipsizingTextView.setMaxLines(100);
      ((TfTextView)paramView).setText("收起");
      ((TfTextView)paramView).postInvalidate();
      // The expanded state is recorded by position so it can be found again for this row.
      this.val$isShowSetTextView.add(this.val$position);
      return;
    }
    localEllipsizingTextView.setMaxLines(3);
    ((TfTextView)paramView).setText("全文");
    ((TfTextView)paramView).postInvalidate();
    // Collapsing removes the position; removing an absent one leaves the set unchanged.
    this.val$isShowSetTextView.remove(this.val$position);
  }
}
