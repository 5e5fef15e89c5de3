/*
 * Click handler for the top video's play control. It first stops the main video if it is playing,
 * so the two players do not run together. Then it either starts the top video at once or asks the
 * user through an InfoMsgHint dialog, whose cancel and OK buttons are wired to $17$1 and $17$2.
 */
package com.velralix.ui.activity.items;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.utils.AppUtils;

class NewsContentActivity$17
        implements View.OnClickListener {
    final NewsContentActivity activity;

    NewsContentActivity$17(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        // The null check allows a click before mVideoView exists. closeVideo runs only while that
        // player is actually playing.
        if (activity.mVideoView != null && activity.mVideoView.isPlaying()) {
            activity.closeVideo();
        }
        // Nothing happens unless AppUtils.isNetworkAvailable is true. AppUtils.isWifi then picks between starting at once and asking
        // first.
        if (AppUtils.isNetworkAvailable(activity.mContext)) {
            if (AppUtils.isWifi(activity.mContext)) {
                // Starting is done by making the loading, controller and video views visible and
                // hiding the play button. Playback itself begins only once the path is set.
                activity.mTopVideoRootView.setVisibility(View.VISIBLE);
                activity.mTopVideoLoadingView.setVisibility(View.VISIBLE);
                activity.mTopController.setVisibility(View.VISIBLE);
                activity.mTopVideoView.setVisibility(View.VISIBLE);
                activity.mTopVideoPlayView.setVisibility(View.GONE);
                activity.mTopVideoView.setVideoPath(activity.mNewsContent.getTitlevideo().getVideourl());
                // Only this Wi-Fi path calls closeVolume on the top controller; the dialog's OK
                // path skips it.
                activity.mTopController.closeVolume();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                // Same -1 reset as in $17$2.
                activity.mNowSeek = -1L;
            } else {
                // The same dialog object is handed to both button listeners so each can dismiss
                // it.
                InfoMsgHint dialog = new InfoMsgHint(activity.mContext, R.style.MyDialog1);
                dialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
                dialog.setCancleListener(new NewsContentActivity$17$1(this, dialog));
                dialog.setOKListener(new NewsContentActivity$17$2(this, dialog));
                dialog.show();
            }
        }
    }
}
