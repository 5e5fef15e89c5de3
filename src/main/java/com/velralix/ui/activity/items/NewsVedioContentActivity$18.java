package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;

import com.velralix.ui.view.video.VideoViewController;

class NewsVedioContentActivity$18 implements VideoViewController.OnVideoConrollerListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$18(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    /**
     * isCollected is the collected state before the tap: true cancels and false collects. isCollect
     * is then flipped and the icon refreshed.
     */
    public void operateCollect(boolean isCollected) {
        if (isCollected) {
            this.activity.cancelCollect(this.activity.mModuleItem);
        } else {
            this.activity.setCollect(this.activity.mModuleItem);
        }
        this.activity.isCollect = !this.activity.isCollect;
        this.activity.setCollectImg();
    }

    public void onLock(boolean lock) {
        this.activity.isLock = !this.activity.isLock;
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
