/*
 * Volley error listener that still calls showData, so the screen renders from existing data on
 * failure. Unlike $22, it skips saveLocalDate.
 */
package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NewsContentActivity$23
        implements Response.ErrorListener {
    final NewsContentActivity activity;

    NewsContentActivity$23(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        activity.showData();
    }
}
