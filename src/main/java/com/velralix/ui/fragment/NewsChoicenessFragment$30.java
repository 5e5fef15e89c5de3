package com.velralix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.ui.activity.PhotoViewActivity;

/**
 * Opens the photo viewer on the image array captured at construction.
 */
class NewsChoicenessFragment$30
  implements View.OnClickListener
{
  final NewsChoicenessFragment this$0;
  final String[] val$imageGroup;

  NewsChoicenessFragment$30(NewsChoicenessFragment paramNewsChoicenessFragment, String[] paramArrayOfString)
  {
    this.this$0 = paramNewsChoicenessFragment;
    this.val$imageGroup = paramArrayOfString;
  }

  @Override
  @Instrumented
  public void onClick(View paramView)
  {
    VdsAgent.onClick(this, paramView);
    Intent localIntent = new Intent(this.this$0.mActivity, PhotoViewActivity.class);
    localIntent.putExtra("_IMAGE_GROUP_", this.val$imageGroup);
    // The viewer always starts at the first image, index 0, whichever image was tapped.
    localIntent.putExtra("_PHOTO_CUR_NUM_", 0);
    this.this$0.startActivity(localIntent);
  }
}
