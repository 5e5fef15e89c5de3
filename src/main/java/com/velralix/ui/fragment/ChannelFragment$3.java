/*
 * Broadcast receiver that brings the channel screen back from fullscreen to the small portrait
 * layout. It locks portrait, clears the fullscreen window flags and shows the week, channel and
 * column list views again. It sizes mLLRootView to a 16:9 box as wide as the display. It then
 * switches both the video and advert controllers to their small layouts and hides the share popup.
 * The fragment's isFullScrenn and the shared VelralixApplication.isChannelFragmentFull are both
 * cleared, so code reading either flag sees the small state.
 */
package com.velralix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.velralix.base.VelralixApplication;
import com.velralix.ui.view.video.AdvertViewController;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AppUtils;

import tv.danmaku.ijk.media.widget.VideoView;

class ChannelFragment$3 extends BroadcastReceiver {
    final ChannelFragment fragment;

    ChannelFragment$3(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Forces portrait and leaves fullscreen for the small-screen layout.
        this.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The width comes from the default display at the moment of the broadcast and is used for
        // both sides of the box.
        int width = this.fragment.mWindow.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = this.fragment.mActivity.getWindow().getAttributes();
        this.fragment.isFullScrenn = false;
        VelralixApplication.isChannelFragmentFull = false;
        // Clears FLAG_FULLSCREEN and keeps the other flags.
        params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.fragment.mActivity.getWindow().setAttributes(params);
        // The window is laid out inside the system bars again.
        this.fragment.mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        this.fragment.ll_week.setVisibility(View.VISIBLE);
        this.fragment.ll_channel.setVisibility(View.VISIBLE);
        this.fragment.colums_info_list_view.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) this.fragment.mLLRootView.getLayoutParams();
        // Height keeps 16:9 with integer division. A width of 1080 gives 1080 * 9 / 16 = 607, with
        // the fraction dropped.
        linearParams.height = (width * 9) / 16;
        linearParams.width = width;
        this.fragment.mLLRootView.setLayoutParams(linearParams);
        // samllScrenntoFull runs only when mVideoView exists, mImgLoading is GONE, nothing is
        // playing, and AppUtils.isWifi returns false.
        if (!(this.fragment.mVideoView == null || this.fragment.mImgLoading.getVisibility() != View.GONE || this.fragment.mVideoView.isPlaying() || AppUtils.isWifi(this.fragment.mActivity))) {
            // For example, on mobile data with loading finished and the player idle, this call
            // runs. On Wi-Fi it is skipped.
            this.fragment.samllScrenntoFull();
        }
        // This line needs mVideoView to be non-null, unlike the guarded call above.
        this.fragment.mVideoView.setVisibility(View.VISIBLE);
        this.fragment.mVideoController.setmControllerType(VideoViewController.ControllerType.SmallController);
        this.fragment.mVideoController.changeView();
        // Scale layout fits the video to the resized small box.
        this.fragment.mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE);
        // The advert controller is switched as well, so an advert that is playing also takes the
        // small layout.
        this.fragment.mVideoViewAdvertController.setmControllerType(AdvertViewController.ControllerType.SmallController);
        this.fragment.mVideoViewAdvertController.changeView();
        // Any share popup is closed last, after the layout has changed.
        this.fragment.hideSharePop();
    }
}
