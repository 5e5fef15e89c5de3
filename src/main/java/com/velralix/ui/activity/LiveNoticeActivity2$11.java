package com.velralix.ui.activity;

/**
 * Posted 500 ms after switching to portrait while the full player was paused; puts the small
 * player back to paused.
 */
class LiveNoticeActivity2$11 implements Runnable {
    final LiveNoticeActivity2 this$0;

    LiveNoticeActivity2$11(LiveNoticeActivity2 arg0) {
        this.this$0 = arg0;
    }

    public void run() {
        LiveNoticeActivity2.mFragVideoView.pause();
    }

}
