package com.velralix.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;
import com.velralix.bean.ModuleListItem;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.o;

import java.util.Iterator;

/**
 * Thumbnail click that makes the item at position the selected entry of the multi-item holder.
 */
class NewsChoicenessFragment$37
  implements View.OnClickListener
{
  final NewsChoicenessFragment this$0;
  final NewsChoicenessFragment.MultHolder val$multHolder;
  final ModuleList val$moduleList;
  final int val$position;
  final ImageView val$imageView;

  NewsChoicenessFragment$37(NewsChoicenessFragment paramNewsChoicenessFragment, NewsChoicenessFragment.MultHolder paramMultHolder, ModuleList paramModuleList, int paramInt, ImageView paramImageView)
  {
    this.this$0 = paramNewsChoicenessFragment;
    this.val$multHolder = paramMultHolder;
    this.val$moduleList = paramModuleList;
    this.val$position = paramInt;
    this.val$imageView = paramImageView;
  }

  @Override
  @Instrumented
  public void onClick(View paramView)
  {
    VdsAgent.onClick(this, paramView);
    this.val$multHolder.multLiveTit.setText(((ModuleListItem)this.val$moduleList.getList().get(this.val$position)).getTitle());
    this.val$multHolder.multLiveTime.setText(((ModuleListItem)this.val$moduleList.getList().get(this.val$position)).getLivedate());
    // Later clicks on the open handler read this index.
    this.val$multHolder.multSelectId = this.val$position;
    // All highlights are cleared first, so exactly one thumbnail stays highlighted, including when
    // this one is in the list.
    Iterator localIterator = this.val$multHolder.multImageList.iterator();
    while (localIterator.hasNext())
    {
      ImageView localImageView = (ImageView)localIterator.next();
      localImageView.setBackground(null);
    }
    this.val$imageView.setBackgroundResource(R.drawable.bg_board);
    // Padding is set after the background because setting a background can replace a view's
    // padding. The values are raw pixels.
    this.val$imageView.setPadding(5, 5, 5, 5);
    // During playback the stream is switched at once, and the loading view is shown (0 is
    // View.VISIBLE).
    if (this.val$multHolder.multVideoView.isPlaying())
    {
      this.val$multHolder.multLoading.setVisibility(0);
      this.val$multHolder.multVideoView.setVideoPath(((ModuleListItem)this.val$moduleList.getList().get(this.val$position)).getStreamurl());
      this.val$multHolder.multVideoView.start();
      return;
    }
    // When nothing is playing, only the artwork changes and the stream URL is stored; nothing
    // starts playing.
    o.a.a(((ModuleListItem)this.val$moduleList.getList().get(this.val$position)).getTitlepic(), this.val$multHolder.multBG, o.b);
    o.a.a(((ModuleListItem)this.val$moduleList.getList().get(this.val$position)).getTitlepic(), this.val$multHolder.multBackGround, o.b);
    this.this$0.videoPath = ((ModuleListItem)this.val$moduleList.getList().get(this.val$position)).getStreamurl();
  }
}
