/*
 * Error listener paired with $8 in initNetData. A failed request runs no code here, so the page
 * stays unbuilt.
 */
package com.velralix.ui.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LiveNoticeActivity2$9 implements Response.ErrorListener {
    final LiveNoticeActivity2 activity;

    LiveNoticeActivity2$9(LiveNoticeActivity2 activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
