package com.velralix.ui.activity.items;

import com.android.volley.r;
import com.android.volley.w;

class NewsVedioContentActivity$20 implements r.a_2 {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$20(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * Request errors are ignored; no state changes and nothing is shown.
     */
    public void onErrorResponse(w error) {
    }
}
