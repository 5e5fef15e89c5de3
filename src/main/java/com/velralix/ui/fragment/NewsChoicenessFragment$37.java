/*
 * Selects one entry in a multi-entry holder when its thumbnail is tapped. The click shows the
 * entry's title and live date, stores its position in multSelectId and frames only the tapped
 * thumbnail. It then either switches the playing video to the entry's stream or, when nothing
 * plays, loads its title picture into both background views and saves its stream URL.
 */
package com.velralix.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.bean.ModuleList;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.ImageUtils;

import java.util.Iterator;

class NewsChoicenessFragment$37
  implements View.OnClickListener
{
  final NewsChoicenessFragment fragment;
  final NewsChoicenessFragment.MultHolder multHolder;
  final ModuleList moduleList;
  final int position;
  final ImageView imageView;

  NewsChoicenessFragment$37(NewsChoicenessFragment fragment, NewsChoicenessFragment.MultHolder multHolder, ModuleList moduleList, int position, ImageView imageView)
  {
    this.fragment = fragment;
    this.multHolder = multHolder;
    this.moduleList = moduleList;
    this.position = position;
    this.imageView = imageView;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.multHolder.multLiveTit.setText(this.moduleList.getList().get(this.position).getTitle());
    this.multHolder.multLiveTime.setText(this.moduleList.getList().get(this.position).getLivedate());
    // The listener that opens the selected entry reads multSelectId at click time, so it must
    // match the framed thumbnail.
    this.multHolder.multSelectId = this.position;
    // Every thumbnail in multImageList is cleared first, so only the tapped one keeps the bg_board
    // frame.
    Iterator iterator = this.multHolder.multImageList.iterator();
    while (iterator.hasNext())
    {
      ImageView thumbnail = (ImageView)iterator.next();
      thumbnail.setBackground(null);
    }
    this.imageView.setBackgroundResource(R.drawable.bg_board);
    // Padding is in pixels, so the 5-pixel inset shows the frame around the picture.
    this.imageView.setPadding(5, 5, 5, 5);
    // During playback the stream is switched at once, and the loading view is shown.
    if (this.multHolder.multVideoView.isPlaying())
    {
      this.multHolder.multLoading.setVisibility(View.VISIBLE);
      this.multHolder.multVideoView.setVideoPath(this.moduleList.getList().get(this.position).getStreamurl());
      this.multHolder.multVideoView.start();
      return;
    }
    ImageUtils.LOADER.displayImage(this.moduleList.getList().get(this.position).getTitlepic(), this.multHolder.multBG, ImageUtils.OPTIONS);
    ImageUtils.LOADER.displayImage(this.moduleList.getList().get(this.position).getTitlepic(), this.multHolder.multBackGround, ImageUtils.OPTIONS);
    // Here the URL is only stored in the fragment's videoPath; this path does not start playback.
    this.fragment.videoPath = this.moduleList.getList().get(this.position).getStreamurl();
  }
}
