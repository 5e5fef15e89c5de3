package com.velralix.ui.activity.items;

import com.android.volley.Response;

class NewsVedioContentActivity$23 implements Response.Listener<String> {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$23(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * Any reply, whatever its body, clears both advert addresses before the data is saved and
     * shown.
     */
    public void onResponse(String response) {
        this.this$0.advertURI = "";
        this.this$0.clickThroughURI = "";
        this.this$0.saveLocalDate();
        this.this$0.showData();
    }
}
