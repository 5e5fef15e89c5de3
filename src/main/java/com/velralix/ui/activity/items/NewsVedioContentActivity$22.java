package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NewsVedioContentActivity$22 implements Response.ErrorListener {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$22(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * A failed request still shows whatever data is already held.
     */
    public void onErrorResponse(VolleyError error) {
        this.this$0.showData();
    }
}
