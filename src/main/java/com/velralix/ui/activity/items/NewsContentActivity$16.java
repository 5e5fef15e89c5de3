/*
 * Controller callbacks for a video: lock toggles isLock and resets orientation. Collect either
 * cancels or sets the favourite for mModuleItem, then flips isCollect and redraws the collect
 * image.
 */
package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;

import com.velralix.ui.view.video.VideoViewController;

class NewsContentActivity$16
        implements VideoViewController.OnVideoConrollerListener {
    final NewsContentActivity activity;

    NewsContentActivity$16(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Flips isLock and ignores the argument, then sets SCREEN_ORIENTATION_SENSOR.
     */
    @Override
    public void onLock(boolean lock) {
        activity.isLock = !activity.isLock;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void operateCollect(boolean isCollected) {
        // The argument, not isCollect, chooses between cancel and set. isCollect is then flipped
        // after either branch.
        if (isCollected) {
            activity.cancelCollect(activity.mModuleItem);
        } else {
            activity.setCollect(activity.mModuleItem);
        }
        activity.isCollect = !activity.isCollect;
        activity.setCollectImg();
    }
}
