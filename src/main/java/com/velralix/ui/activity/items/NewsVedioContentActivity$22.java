/*
 * On a failed request the current data is still shown through showData; saveLocalDate is not
 * called, unlike in NewsVedioContentActivity$21.
 */
package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NewsVedioContentActivity$22 implements Response.ErrorListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$22(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        this.activity.showData();
    }
}
