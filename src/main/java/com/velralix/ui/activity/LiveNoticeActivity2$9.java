package com.velralix.ui.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors are ignored, so the page stays unbuilt on the id path.
 */
class LiveNoticeActivity2$9 implements Response.ErrorListener {
    final LiveNoticeActivity2 this$0;

    LiveNoticeActivity2$9(LiveNoticeActivity2 arg0) {
        this.this$0 = arg0;
    }

    public void onErrorResponse(VolleyError arg0) {
    }
}
