package com.velralix.ui.activity.items;

import com.android.volley.r;
import com.android.volley.w;

class NewsVedioContentActivity$22 implements r.a_2 {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$22(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * A failed request still shows whatever data is already held.
     */
    public void onErrorResponse(w error) {
        this.this$0.showData();
    }
}
