/*
 * When the advert MediaPlayer finishes, swaps the advert views for the main video views. It then
 * plays mCurPlayVideo in fullscreen or inline mode, as isFullScrenn picks.
 */
package com.velralix.ui.activity.items;

import android.media.MediaPlayer;
import android.view.View;

class NewsContentActivity$14
        implements MediaPlayer.OnCompletionListener {
    final NewsContentActivity activity;

    NewsContentActivity$14(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    /**
     * The advert views are hidden and the main views shown before
     * playback restarts.
     */
    public void onCompletion(MediaPlayer mp) {

        activity.mVideoViewAdvertController.closeTimeUpdateTask();
        activity.mVideoViewAdvert.setVisibility(View.GONE);
        activity.mVideoViewAdvertController.setVisibility(View.GONE);
        activity.mVideoView.setVisibility(View.VISIBLE);
        activity.mVideoViewController.setVisibility(View.VISIBLE);

        activity.mVideoViewAdvertController.closeTimeUpdateTask();

        // Only the fullscreen path calls setLargeAdvert and also forces the main controller
        // visible after playVideoFull.
        if (activity.isFullScrenn) {
            activity.setLargeAdvert();
            activity.playVideoFull(activity.mCurPlayVideo);
            if (!activity.mVideoViewController.isShow()) {
                activity.mVideoViewController.show();
            }
        } else {
            activity.playVideo(activity.mCurPlayVideo);
        }


        // Clearing isAdverPlay before start means later handlers such as $24 no longer call
        // stopPlayback on the advert player.
        activity.isAdverPlay = false;
        activity.mVideoView.start();
    }
}
