/*
 * Error listener for a Volley request that does nothing on failure: no state changes, no retry and
 * no message to the user.
 */
package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NewsVedioContentActivity$20 implements Response.ErrorListener {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$20(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
