package com.velralix.ui.activity.items;

import com.android.volley.r;
import com.android.volley.w;

/**
 * Error listener that still shows data but, unlike a success, skips saveLocalDate.
 */
class NewsContentActivity$23
        implements r.a_2 {
    final NewsContentActivity activity;

    NewsContentActivity$23(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(w error) {
        activity.showData();
    }
}
