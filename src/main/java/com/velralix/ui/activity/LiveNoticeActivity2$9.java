package com.velralix.ui.activity;

import com.android.volley.r;
import com.android.volley.w;

/**
 * Errors are ignored, so the page stays unbuilt on the id path.
 */
class LiveNoticeActivity2$9 implements r.a_2 {
    final LiveNoticeActivity2 this$0;

    LiveNoticeActivity2$9(LiveNoticeActivity2 arg0) {
        this.this$0 = arg0;
    }

    public void onErrorResponse(w arg0) {
    }
}
