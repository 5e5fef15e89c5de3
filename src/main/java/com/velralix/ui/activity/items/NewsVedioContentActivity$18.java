package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;

import com.velralix.ui.view.video.VideoViewController;

class NewsVedioContentActivity$18 implements VideoViewController.OnVideoConrollerListener {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$18(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * z is the collected state before the tap: true cancels and false collects. isCollect is then
     * flipped and the icon refreshed.
     */
    public void operateCollect(boolean z) {
        if (z) {
            this.this$0.cancelCollect(this.this$0.mModuleItem);
        } else {
            this.this$0.setCollect(this.this$0.mModuleItem);
        }
        this.this$0.isCollect = !this.this$0.isCollect;
        this.this$0.setCollectImg();
    }

    public void onLock(boolean z) {
        this.this$0.isLock = !this.this$0.isLock;
        this.this$0.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
