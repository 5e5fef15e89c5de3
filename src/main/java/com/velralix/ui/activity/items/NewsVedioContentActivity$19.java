package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.velralix.bean.MyScriptionItem;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.LogUtils;

import org.json.JSONObject;

class NewsVedioContentActivity$19 implements Response.Listener<JSONObject> {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$19(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces myScriptionItem with the result of JsonUtils.fromJson on the response text and copies its
     * appclassids onto the activity.
     */
    public void onResponse(JSONObject response) {
        String json = response.toString();
        LogUtils.log("myScritionJson  " + json);
        this.activity.myScriptionItem = JsonUtils.fromJson(json, MyScriptionItem.class);
        this.activity.appclassids = this.activity.myScriptionItem.getAppclassids();
    }
}
