package com.velralix.ui.activity;

/**
 * Posted 100 ms after the cellular warning is accepted: plays the row as the Wi-Fi path does.
 */
class LiveNoticeActivity2$MyBaoliaoOnClickListener$4$1 implements Runnable {
    final LiveNoticeActivity2$MyBaoliaoOnClickListener$4 continueListener;

    LiveNoticeActivity2$MyBaoliaoOnClickListener$4$1(LiveNoticeActivity2$MyBaoliaoOnClickListener$4 continueListener) {
        this.continueListener = continueListener;
    }

    public void run() {
        new LiveNoticeActivity2$MyBaoliaoOnClickListener$5(this.continueListener.listener).run();
    }
}
