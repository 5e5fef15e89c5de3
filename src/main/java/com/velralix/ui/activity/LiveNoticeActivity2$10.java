package com.velralix.ui.activity;

/**
 * Posted 500 ms after switching to landscape while the small player was paused; puts the full
 * player back to paused.
 */
class LiveNoticeActivity2$10 implements Runnable {
    final LiveNoticeActivity2 this$0;

    LiveNoticeActivity2$10(LiveNoticeActivity2 arg0) {
        this.this$0 = arg0;
    }

    public void run() {
        this.this$0.mFullVideoView.pause();
    }

}
