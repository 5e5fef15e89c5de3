package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.velralix.bean.MyScriptionItem;
import com.velralix.utils.i;
import com.velralix.utils.p;

import org.json.JSONObject;

class NewsVedioContentActivity$19 implements Response.Listener<JSONObject> {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$19(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * Replaces myScriptionItem with the result of p.a on the response text and copies its
     * appclassids onto the activity.
     */
    public void onResponse(JSONObject response) {
        String json = response.toString();
        i.a("myScritionJson  " + json);
        this.this$0.myScriptionItem = p.a(json, MyScriptionItem.class);
        this.this$0.appclassids = this.this$0.myScriptionItem.getAppclassids();
    }
}
