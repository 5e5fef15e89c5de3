/*
 * Pauses the full-screen player, posted 500 ms after a paused clip moves into it.
 */
package com.velralix.ui.activity;

class LiveNoticeActivity2$10 implements Runnable {
    final LiveNoticeActivity2 activity;

    LiveNoticeActivity2$10(LiveNoticeActivity2 activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.mFullVideoView.pause();
    }

}
