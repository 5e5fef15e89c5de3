package com.velralix.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.velralix.base.VelralixApplication;
import com.velralix.ui.view.video.AdvertViewController;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.f;

class ChannelFragment$3 extends BroadcastReceiver {
    final ChannelFragment fragment;

    ChannelFragment$3(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Forces portrait (1) and leaves fullscreen for the small-screen layout.
        this.fragment.getActivity().setRequestedOrientation(1);
        int width = this.fragment.mWindow.getDefaultDisplay().getWidth();
        this.fragment.mWindow.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams params = this.fragment.mActivity.getWindow().getAttributes();
        this.fragment.isFullScrenn = false;
        // The application-wide flag is kept equal to isFullScrenn.
        VelralixApplication.isChannelFragmentFull = false;
        // -1025 is ~1024, which clears FLAG_FULLSCREEN and keeps the other flags.
        params.flags &= -1025;
        this.fragment.mActivity.getWindow().setAttributes(params);
        // 512 is FLAG_LAYOUT_NO_LIMITS, so the window is laid out inside the system bars again.
        this.fragment.mActivity.getWindow().clearFlags(512);
        this.fragment.ll_week.setVisibility(0);
        this.fragment.ll_channel.setVisibility(0);
        this.fragment.colums_info_list_view.setVisibility(0);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) this.fragment.mLLRootView.getLayoutParams();
        // The height keeps a 16:9 frame; a width of 1080 gives 9720 / 16 = 607 after integer
        // division.
        linearParams.height = (width * 9) / 16;
        linearParams.width = width;
        this.fragment.mLLRootView.setLayoutParams(linearParams);
        // samllScrenntoFull runs only when mVideoView exists, mImgLoading is GONE, nothing is
        // playing, and f.c returns false.
        if (!(this.fragment.mVideoView == null || this.fragment.mImgLoading.getVisibility() != 8 || this.fragment.mVideoView.isPlaying() || f.c(this.fragment.mActivity))) {
            this.fragment.samllScrenntoFull();
        }
        this.fragment.mVideoView.setVisibility(0);
        // Both the main and advert controllers switch to the small layout, so they match after
        // rotation.
        this.fragment.mVideoController.setmControllerType(VideoViewController.ControllerType.SmallController);
        this.fragment.mVideoController.changeView();
        this.fragment.mVideoView.setVideoLayout(1);
        this.fragment.mVideoViewAdvertController.setmControllerType(AdvertViewController.ControllerType.SmallController);
        this.fragment.mVideoViewAdvertController.changeView();
        this.fragment.hideSharePop();
    }
}
