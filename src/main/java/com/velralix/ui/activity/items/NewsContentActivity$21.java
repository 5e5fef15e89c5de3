package com.velralix.ui.activity.items;

import com.android.volley.r;
import com.android.volley.w;

/**
 * Error listener that ignores errors; myScriptionItem and appclassids keep their earlier values.
 */
class NewsContentActivity$21
        implements r.a_2 {
    final NewsContentActivity activity;

    NewsContentActivity$21(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(w error) {
    }
}
