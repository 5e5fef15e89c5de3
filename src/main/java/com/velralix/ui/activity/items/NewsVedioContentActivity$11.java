/*
 * Switches from the finished advert to the main video: the advert's timer task is stopped, the
 * advert view and its controller are hidden, the main view and its controller are shown, and
 * isAdverPlay is cleared before mVideoView.start() plays mCurPlayVideo.
 */
package com.velralix.ui.activity.items;

import android.media.MediaPlayer;
import android.view.View;

class NewsVedioContentActivity$11 implements MediaPlayer.OnCompletionListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$11(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.mVideoViewAdvertController.closeTimeUpdateTask();
        this.activity.mVideoViewAdvert.setVisibility(View.GONE);
        this.activity.mVideoViewAdvertController.setVisibility(View.GONE);
        this.activity.mVideoView.setVisibility(View.VISIBLE);
        this.activity.mVideoViewController.setVisibility(View.VISIBLE);
        this.activity.mVideoViewAdvertController.closeTimeUpdateTask();
        // In full screen, setLargeAdvert runs, playVideoFull loads mCurPlayVideo, and the
        // controller is shown if it is hidden; otherwise playVideo loads the video at normal size.
        if (this.activity.isFullScrenn) {
            this.activity.setLargeAdvert();
            this.activity.playVideoFull(this.activity.mCurPlayVideo);
            if (!this.activity.mVideoViewController.isShow()) {
                this.activity.mVideoViewController.show();
            }
        } else {
            this.activity.playVideo(this.activity.mCurPlayVideo);
        }
        this.activity.isAdverPlay = false;
        this.activity.mVideoView.start();
    }
}
