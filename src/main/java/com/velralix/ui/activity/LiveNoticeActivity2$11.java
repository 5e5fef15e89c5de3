/*
 * Pauses the small player, posted 500 ms after a paused clip moves back into it.
 */
package com.velralix.ui.activity;

class LiveNoticeActivity2$11 implements Runnable {
    final LiveNoticeActivity2 activity;

    LiveNoticeActivity2$11(LiveNoticeActivity2 activity) {
        this.activity = activity;
    }

    public void run() {
        LiveNoticeActivity2.mFragVideoView.pause();
    }

}
