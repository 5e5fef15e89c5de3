/*
 * Dispatches messages to the news content activity by their what value. The cases handle sharing,
 * playing and positioning inline videos, opening the photo viewer, and passing image progress and
 * image data into the web view through JavaScript. Each case reads its inputs from the message's
 * Bundle and writes to the activity's fields, such as mShareUtil, mCurPlayVideoKey, mMarginSide
 * and mMarginTop. It then calls the activity or the web view.
 */
package com.velralix.ui.activity.items;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velralix.bean.NewsContentImage;
import com.velralix.bean.NewsContentVideo;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.PhotoViewActivity;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.utils.AppUtils;
import com.velralix.utils.LogUtils;
import com.velralix.utils.ShareUtils;

import java.util.Map;

/**
 * Runs on the handler's thread. The message's what value picks the action. The four share cases
 * differ only in the share target: SINA, WEIXIN, WEIXIN_CIRCLE and QQ.
 */
class NewsContentActivity$4 extends Handler
{
  /**
   * Outer activity whose fields and methods every case reads or changes.
   */
  final NewsContentActivity activity;

  NewsContentActivity$4(NewsContentActivity activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
      // Scales offsets sent by the page by the screen density: 480 dpi gives 3, so an offset of 20
      // becomes 60. 240 dpi gives 1.5.
      float density = activity.mContext.getResources().getDisplayMetrics().densityDpi / 160f;
      // There is no default branch, so any unlisted what value is ignored.
      switch (msg.what)
      {
        case NewsVedioContentActivity._SINA_SHARE_:
          // Sharing needs both the content and mNewsTitle. The title is copied into the content
          // first, so the shared item carries the page title, and a new ShareUtils replaces
          // mShareUtil on every share.
          if ((this.activity.mNewsContent != null) && (this.activity.mNewsTitle != null))
          {
            this.activity.mNewsContent.setTitle(this.activity.mNewsTitle);
            this.activity.mShareUtil = new ShareUtils(this.activity.mNewsContent, this.activity.mContext);
            this.activity.mShareUtil.setTitleVideo(this.activity.mNewsContent.getTitlevideo());
            this.activity.mShareUtil.share(SHARE_MEDIA.SINA, this.activity.mModuleItem);
          }
          break;
        case NewsVedioContentActivity._SHOW_VIDEO_:
        {
          // Any video already playing is closed before the new key is stored.
          this.activity.closeVideo();
          this.activity.mCurPlayVideoKey = msg.getData().getString("_VIDEO_KEY_");
          // The key from the message selects the video from the content's video map.
          NewsContentVideo video = this.activity.mNewsContent.getConponents().getVideo().get(this.activity.mCurPlayVideoKey);
          // The int cast truncates. At 1.5 density, an offset of 15 gives 22.5, which is stored as
          // 22.
          this.activity.mMarginSide = (int) (density * msg.getData().getInt("_OFFSETLEFT_"));
          this.activity.mMarginTop = (int) (density * msg.getData().getInt("_OFFSETTOP_"));
          // When AppUtils.isNetworkAvailable is false nothing plays. When AppUtils.isWifi is false the user must confirm first.
          if (AppUtils.isNetworkAvailable(this.activity.mContext))
          {
            if (AppUtils.isWifi(this.activity.mContext))
            {
              if ((this.activity.advertURI != null) && (!this.activity.advertURI.equals("")))
                this.activity.playVideoAdvert(video);
              else
                this.activity.playVideo(video);
            }
            else
            {
              // not on WiFi: ask before playing over the mobile network
              InfoMsgHint dialog = new InfoMsgHint(this.activity.mContext, R.style.MyDialog1);
              dialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
              // The dismiss-only cancel listener and the play-on-OK listener both hold this
              // dialog, so each can close it.
              dialog.setCancleListener(new NewsContentActivity$4$1(this, dialog));
              dialog.setOKListener(new NewsContentActivity$4$2(this, video, dialog));
              dialog.show();
            }
          }
          break;
        }
        // The margins are scaled the same way as for _SHOW_VIDEO_, but here the video is only
        // moved by setVideoLocation and playback is not restarted.
        case NewsVedioContentActivity._SET_VIDEO_LOCATION_:
          this.activity.mMarginSide = (int) (density * msg.getData().getInt("_OFFSETLEFT_"));
          this.activity.mMarginTop = (int) (density * msg.getData().getInt("_OFFSETTOP_"));
          this.activity.setVideoLocation();
          break;
        case NewsVedioContentActivity._WEIXIN_SHARE_:
          if ((this.activity.mNewsContent != null) && (this.activity.mNewsTitle != null))
          {
            this.activity.mNewsContent.setTitle(this.activity.mNewsTitle);
            this.activity.mShareUtil = new ShareUtils(this.activity.mNewsContent, this.activity.mContext);
            this.activity.mShareUtil.setTitleVideo(this.activity.mNewsContent.getTitlevideo());
            this.activity.mShareUtil.share(SHARE_MEDIA.WEIXIN, this.activity.mModuleItem);
          }
          break;
        case NewsVedioContentActivity._WEIXIN_FRIEND_SHARE_:
          if ((this.activity.mNewsContent != null) && (this.activity.mNewsTitle != null))
          {
            this.activity.mNewsContent.setTitle(this.activity.mNewsTitle);
            this.activity.mShareUtil = new ShareUtils(this.activity.mNewsContent, this.activity.mContext);
            this.activity.mShareUtil.setTitleVideo(this.activity.mNewsContent.getTitlevideo());
            this.activity.mShareUtil.share(SHARE_MEDIA.WEIXIN_CIRCLE, this.activity.mModuleItem);
          }
          break;
        case NewsVedioContentActivity._QQ_SHARE_:
          if ((this.activity.mNewsContent != null) && (this.activity.mNewsTitle != null))
          {
            this.activity.mNewsContent.setTitle(this.activity.mNewsTitle);
            this.activity.mShareUtil = new ShareUtils(this.activity.mNewsContent, this.activity.mContext);
            this.activity.mShareUtil.setTitleVideo(this.activity.mNewsContent.getTitlevideo());
            this.activity.mShareUtil.share(SHARE_MEDIA.QQ, this.activity.mModuleItem);
          }
          break;
        case NewsVedioContentActivity._PREVIEW_IMAGE_:
        {
          // With key "IMAGE_3" among 5 images, curIndex becomes 2 and imageUrls lists all 5 URLs
          // in key order. An unmatched key leaves curIndex at 0, so the viewer opens on the first
          // image.
          String imageKey = msg.getData().getString("_IMAGE_KEY_");
          Map<String, NewsContentImage> images = this.activity.mNewsContent.getConponents().getImage();
          String[] imageUrls = new String[images.size()];
          int curIndex = 0;
          // images are keyed IMAGE_1 .. IMAGE_n
          for (int j = 1; j <= images.size(); j++)
          {
            String key = "IMAGE_" + j;
            if (key.equals(imageKey))
              curIndex = j - 1;
            // Every key from IMAGE_1 up to the map's size must be present, because get is called
            // on each one without a null check.
            imageUrls[(j - 1)] = images.get(key).getImageurl();
          }
          // PhotoViewActivity receives the full URL list and the start index.
          Intent intent = new Intent(this.activity.mContext, PhotoViewActivity.class);
          intent.putExtra("_IMAGE_GROUP_", imageUrls);
          intent.putExtra("_PHOTO_CUR_NUM_", curIndex);
          this.activity.startActivity(intent);
          break;
        }
        case NewsVedioContentActivity._CHANGE_IMAGE_PROCESS_:
          // Both values are placed between single quotes as they are. Progress "4" and key
          // "v1_video_image" produce javascript:changeImageProcess('4', 'v1_video_image').
          this.activity.mContentWebView.loadUrl("javascript:changeImageProcess('" + msg.getData().getString("_PROCESS_") + "', '" + msg.getData().getString("_IMAGE_KEY_") + "')");
          break;
        case NewsVedioContentActivity._SHOW_IMAGE_:
          try
          {
            // The base64 content is wrapped in a data:image/gif URI and passed to the page's
            // showImage together with its key.
            this.activity.mContentWebView.loadUrl("javascript:showImage('data:image/gif;base64," + msg.getData().getString("_IMAGE_CONTENT_") + "', '" + msg.getData().getString("_IMAGE_KEY_") + "')");
          }
          catch (Exception e)
          {
            // A failure here is only logged and is not rethrown.
            LogUtils.log("_SHOW_IMAGE_ error   " + e.toString());
          }
      }
  }
}
