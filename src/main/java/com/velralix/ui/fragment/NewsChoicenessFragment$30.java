/*
 * Opens PhotoViewActivity for the image group captured when the listener was built. The intent
 * carries the array under _IMAGE_GROUP_ and the start index under _PHOTO_CUR_NUM_, using the
 * fragment's mActivity as context.
 */
package com.velralix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.ui.activity.PhotoViewActivity;

class NewsChoicenessFragment$30
  implements View.OnClickListener
{
  final NewsChoicenessFragment fragment;
  final String[] imageGroup;

  NewsChoicenessFragment$30(NewsChoicenessFragment fragment, String[] imageGroup)
  {
    this.fragment = fragment;
    this.imageGroup = imageGroup;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    Intent intent = new Intent(this.fragment.mActivity, PhotoViewActivity.class);
    intent.putExtra("_IMAGE_GROUP_", this.imageGroup);
    // The index passed is always 0, whichever image view was clicked.
    intent.putExtra("_PHOTO_CUR_NUM_", 0);
    this.fragment.startActivity(intent);
  }
}
