/*
 * Routes each message, by msg.what, to the activity's web view, video players, photo viewer or
 * share helper, with the arguments in the message's bundle. The image messages build javascript:
 * URLs that call functions in the page in mContentWebView. The video messages turn page offsets
 * into pixel margins and start or move a player. The preview message opens PhotoViewActivity, and
 * four share messages hand the content to ShareUtils. Every case reads or writes state held on the
 * activity. The video and preview cases dereference mNewsContent without a check, so it must
 * already be loaded.
 */
package com.velralix.ui.activity.items;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velralix.bean.NewsContentImage;
import com.velralix.bean.NewsContentVideo;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.PhotoViewActivity;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.utils.AppUtils;
import com.velralix.utils.ShareUtils;

import java.util.Map;

class NewsVedioContentActivity$5 extends Handler { 
  NewsVedioContentActivity$5( NewsVedioContentActivity activity){this.activity=activity; }
final NewsVedioContentActivity activity;
	

  public void handleMessage(Message msg) {
	  // 480 dpi gives 3, 240 dpi gives 1.5.
	  float density = activity.mContext.getResources().getDisplayMetrics().densityDpi / 160f;
	      switch (msg.what) {
	      case NewsVedioContentActivity._SHOW_IMAGE_: 
                     // Calls the page's showImage with a WebP data URL built from the bundle's
                     // base64 text and the image key.
                     activity.mContentWebView.loadUrl("javascript:showImage('data:image/webp;base64,"
	    		  						+ msg.getData().getString("_IMAGE_CONTENT_") + "', '"
	    		  						+ msg.getData().getString("_IMAGE_KEY_") + "')");
              break;
          case NewsVedioContentActivity._CHANGE_IMAGE_PROCESS_: 
              // Passes the bundle's progress string and image key to the page's
              // changeImageProcess.
              activity.mContentWebView.loadUrl("javascript:changeImageProcess('"
					+ msg.getData().getString("_PROCESS_") + "', '"
					+ msg.getData().getString("_IMAGE_KEY_") + "')");
              break;
          case NewsVedioContentActivity._SHOW_VIDEO_: 
	    	  // closeVideo runs before the new key is stored in mCurPlayVideoKey. The video is
	    	  // then looked up under that key in the content's video map.
	    	  activity.closeVideo();
	    	  activity.mCurPlayVideoKey = msg.getData().getString("_VIDEO_KEY_");
	    	  final NewsContentVideo video = activity.mNewsContent.getConponents().getVideo().get(activity.mCurPlayVideoKey);
	    	  // Each offset is multiplied by density and truncated to int. For example, 100 at 480
	    	  // dpi gives 300, and 33 at 240 dpi gives 49.
	    	  activity.mMarginSide = (int) (msg.getData().getInt("_OFFSETLEFT_") * density);
	          activity.mMarginTop = (int) (msg.getData().getInt("_OFFSETTOP_") * density);
	          // With no network the handler returns after storing the key and the margins, so
	          // nothing plays and no dialog appears.
	          if (!AppUtils.isNetworkAvailable(activity.mContext)) {
	        	  return;
	          } 
	    	  // When AppUtils.isWifi returns false, playback waits for the user to confirm in this dialog.
	    	  if (!AppUtils.isWifi(activity.mContext)) {
	        	  // The cancel button only dismisses the dialog. The OK button makes the same
	        	  // advert-or-video choice as the path below and then dismisses it.
	        	  final InfoMsgHint dialog = new InfoMsgHint(activity.mContext, R.style.MyDialog1);
	              dialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
	              dialog.setCancleListener(new View.OnClickListener() {

	                  @Override
	                  @Instrumented
	                  public void onClick(View v) {
	                      VdsAgent.onClick(this, v);
	                      dialog.dismiss();
	                  }
	              });
	              dialog.setOKListener(new View.OnClickListener() {

	                  @Override
	                  @Instrumented
	                  public void onClick(View v) {
	                      VdsAgent.onClick(this, v);
	                	  if (activity.advertURI!=null&&!activity.advertURI.equals("")) {
	                		  activity.playVideoAdvert(video);
						  }else {
							  activity.playVideo(video);
						}
	                      
	                      dialog.dismiss();
	                  }
	              });
	              dialog.show();
	              // Returning here leaves playback entirely to the dialog's OK button.
	              return;
	          }
	          // A non-null, non-empty advertURI sends the video to playVideoAdvert. Otherwise the
	          // video plays directly.
	          if (activity.advertURI!=null&&!activity.advertURI.equals("")) {
				activity.playVideoAdvert(video);
			  }else {
				  activity.playVideo(video);
			}
	          break;
	      case NewsVedioContentActivity._PREVIEW_IMAGE_: 
	    	  String imageKey = msg.getData().getString("_IMAGE_KEY_");
	    	  Map<String, NewsContentImage> images = activity.mNewsContent.getConponents().getImage();
	    	   String[] imageUrls = new String[images.size()];
			   int curNum = 0;
			   // Walks keys IMAGE_1 through IMAGE_n, where n is the map size, so slot i-1 holds
			   // the URL of IMAGE_i. For example, tapping IMAGE_3 in a five-image map gives curNum
			   // 2. A key that matches none leaves curNum at 0.
			   for (int i = 1; i <= images.size(); i++) {
				   String key = "IMAGE_" + i;
				   if (key.equals(imageKey)) {
					   curNum = i-1;
				   }
				   String url = images.get(key).getImageurl();
				   imageUrls[i-1] = url;
			   }
			   // The viewer gets the whole URL array plus the index to start from.
			   Intent intentPhotoViewActivity = new Intent(activity.mContext, PhotoViewActivity.class);
			   intentPhotoViewActivity.putExtra("_IMAGE_GROUP_", imageUrls);
			   intentPhotoViewActivity.putExtra("_PHOTO_CUR_NUM_", curNum);
			   activity.startActivity(intentPhotoViewActivity);
	    	  break;
	      case NewsVedioContentActivity._SET_VIDEO_LOCATION_: 
	    	  // Moves the existing player without restarting it, using the same density scaling as
	    	  // the video case.
	    	  activity.mMarginSide = (int) (msg.getData().getInt("_OFFSETLEFT_") * density);
	          activity.mMarginTop = (int) (msg.getData().getInt("_OFFSETTOP_") * density);
	          activity.setVideoLocation();
	          break;
	      case NewsVedioContentActivity._SINA_SHARE_: 
	    	  // The share codes do nothing until both content and title are loaded.
	    	  if (activity.mNewsContent == null || activity.mNewsTitle == null) {
	    		  break;
	  		}
	        // The title is copied onto the content object first, because ShareUtils is given only
	        // mNewsContent and the context.
	        activity.mNewsContent.setTitle(activity.mNewsTitle);
		    // Each share case builds a fresh ShareUtils into mShareUtil. The four cases differ
		    // only in their SHARE_MEDIA target.
		    activity.mShareUtil = new ShareUtils(activity.mNewsContent, activity.mContext);
		    activity.mShareUtil.share(SHARE_MEDIA.SINA, activity.mModuleItem);
		    return;
	      case NewsVedioContentActivity._WEIXIN_SHARE_: 
	    	
	    	  if (activity.mNewsContent == null || activity.mNewsTitle == null) {
	    		  break;
	  		}
		    activity.mNewsContent.setTitle(activity.mNewsTitle);
		    activity.mShareUtil = new ShareUtils(activity.mNewsContent, activity.mContext);
		    activity.mShareUtil.share(SHARE_MEDIA.WEIXIN, activity.mModuleItem);
		    return;
	      case NewsVedioContentActivity._QQ_SHARE_: 
	    	  if (activity.mNewsContent == null || activity.mNewsTitle == null) {
	    		  break;
	  		}
		    activity.mNewsContent.setTitle(activity.mNewsTitle);
		    activity.mShareUtil = new ShareUtils(activity.mNewsContent, activity.mContext);
		    activity.mShareUtil.share(SHARE_MEDIA.QQ, activity.mModuleItem);
		    return;
	      case NewsVedioContentActivity._WEIXIN_FRIEND_SHARE_: 
	    	  if (activity.mNewsContent == null || activity.mNewsTitle == null) {
	    		  break;
	  		}
		    activity.mNewsContent.setTitle(activity.mNewsTitle);
		    activity.mShareUtil = new ShareUtils(activity.mNewsContent, activity.mContext);
		    activity.mShareUtil.share(SHARE_MEDIA.WEIXIN_CIRCLE,  activity.mModuleItem);
		    return;
	      }
  }
}
