package com.velralix.ui.activity;

/**
 * Posted 100 ms after the cellular warning is accepted: plays the row as the Wi-Fi path does.
 */
class LiveNoticeActivity2$MyBaoliaoOnClickListener$4$1 implements Runnable {
    final LiveNoticeActivity2$MyBaoliaoOnClickListener$4 this$1;

    LiveNoticeActivity2$MyBaoliaoOnClickListener$4$1(LiveNoticeActivity2$MyBaoliaoOnClickListener$4 arg0) {
        this.this$1 = arg0;
    }

    public void run() {
        new LiveNoticeActivity2$MyBaoliaoOnClickListener$5(this.this$1.this$0).run();
    }
}
