/*
 * Controller callbacks identical to $16: lock toggles isLock and reorients, and collect sets or
 * cancels the favourite for mModuleItem. In both, the argument picks the action and isCollect is
 * then flipped and the image redrawn.
 */
package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;

import com.velralix.ui.view.video.VideoViewController;

class NewsContentActivity$19
        implements VideoViewController.OnVideoConrollerListener {
    final NewsContentActivity activity;

    NewsContentActivity$19(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Toggles isLock, ignoring the argument, and sets SCREEN_ORIENTATION_SENSOR.
     */
    @Override
    public void onLock(boolean lock) {
        activity.isLock = !activity.isLock;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void operateCollect(boolean isCollected) {
        // isCollected decides the call. isCollect is flipped afterwards regardless of which branch
        // ran.
        if (isCollected) {
            activity.cancelCollect(activity.mModuleItem);
        } else {
            activity.setCollect(activity.mModuleItem);
        }
        activity.isCollect = !activity.isCollect;
        activity.setCollectImg();
    }
}
