/*
 * Handles the play and pause buttons of the video controller for the fragment's main mVideoView.
 * Pause logs the flags, clears isPlaying and pauses the view. Play first recomputes
 * isWifiToTraffic. If a path is already set and the connection is not mobile data, it starts
 * playback directly. Otherwise, when the view is idle, it hands over to the fragment's videoPlay.
 */
package com.velralix.ui.fragment;

import android.view.View;

import com.velralix.base.VelralixApplication;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AppUtils;
import com.velralix.utils.LogUtils;

class ChannelFragment$14 implements VideoViewController.OnVideoPlayOrPauseListener {
    final ChannelFragment fragment;

    ChannelFragment$14(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public void onPause() {
        LogUtils.log("Channel_onPause", this.fragment.isWifiToTraffic + "-->" + this.fragment.isSetVideoPath + "-->" + this.fragment.mVideoView.isPlaying());
        this.fragment.isPlaying = false;
        this.fragment.mVideoView.pause();
    }

    @Override
    public void onPlay() {
        LogUtils.log("Channel_onPlay", this.fragment.isWifiToTraffic + "-->" + this.fragment.isSetVideoPath + "-->" + this.fragment.mVideoView.isPlaying());
        // isWifiToTraffic ends up true only when AppUtils.isNetworkConnected returns true and AppUtils.isWifi returns false. It is
        // recomputed on every play request.
        if (!AppUtils.isNetworkConnected(VelralixApplication.getInstance()) || AppUtils.isWifi(VelralixApplication.getInstance())) {
            this.fragment.isWifiToTraffic = false;
        } else {
            this.fragment.isWifiToTraffic = true;
        }
        // The direct start needs a set path, no switch to mobile data, an existing view and
        // nothing playing. For example, on Wi-Fi with isSetVideoPath true and the view paused,
        // this branch runs.
        if (this.fragment.isSetVideoPath && !this.fragment.isWifiToTraffic && this.fragment.mVideoView != null && !this.fragment.mVideoView.isPlaying()) {
            this.fragment.mVideoView.setVisibility(View.VISIBLE);
            if (this.fragment.isLive) {
                // A live channel is stopped and cahnnel.live is set again, so start loads the
                // stream fresh instead of resuming the paused player.
                this.fragment.mVideoView.stopPlayback();
                this.fragment.mVideoView.setVideoPath(this.fragment.cahnnel.live);
            }
            this.fragment.isPlaying = true;
            this.fragment.mVideoView.start();
        } else if (this.fragment.mVideoView != null && !this.fragment.mVideoView.isPlaying()) {
            // Reached when no path is set or the connection is mobile data, as long as the view
            // exists and is idle.
            this.fragment.videoPlay();
        }
    }
}
