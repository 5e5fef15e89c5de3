/*
 * Ignores the response text: advertURI and clickThroughURI are both set to the empty string, then
 * the data is saved locally and shown.
 */
package com.velralix.ui.activity.items;

import com.android.volley.Response;

class NewsVedioContentActivity$23 implements Response.Listener<String> {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$23(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        this.activity.advertURI = "";
        this.activity.clickThroughURI = "";
        this.activity.saveLocalDate();
        this.activity.showData();
    }
}
