/*
 * Volley error listener with an empty body, so a failed request leaves myScriptionItem and
 * appclassids as they were.
 */
package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NewsContentActivity$21
        implements Response.ErrorListener {
    final NewsContentActivity activity;

    NewsContentActivity$21(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
