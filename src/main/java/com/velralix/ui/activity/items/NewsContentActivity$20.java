/*
 * Volley success listener that parses the JSON response into a MyScriptionItem, storing it and its
 * appclassids on the activity.
 */
package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.velralix.bean.MyScriptionItem;
import com.velralix.utils.JsonUtils;

import org.json.JSONObject;

class NewsContentActivity$20
        implements Response.Listener<JSONObject> {
    final NewsContentActivity activity;

    NewsContentActivity$20(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject jsonObject) {
        // The object is turned back into a string because JsonUtils.fromJson takes JSON text.
        String json = jsonObject.toString();
        activity.myScriptionItem = JsonUtils.fromJson(json, MyScriptionItem.class);
        activity.appclassids = activity.myScriptionItem.getAppclassids();
    }
}
