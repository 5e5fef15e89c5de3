/*
 * Builds the subscription list from a response that holds two JSON strings under tag1 and tag2,
 * joins their lists into mySubscriptionItems, then saves the local data and refreshes the display.
 */
package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.velralix.bean.MySubscriptionList;
import com.velralix.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class NewsVedioContentActivity$21 implements Response.Listener<JSONObject> {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$21(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        // A null or blank response leaves mySubscriptionItems as it was, but saveLocalDate and
        // showData below still run.
        if (response != null && !response.toString().trim().equals("")) {
            ArrayList items = new ArrayList();
            String json = response.optString("tag1");
            this.activity.mySubscriptionList = JsonUtils.fromJson(json, MySubscriptionList.class);
            // A null or empty list adds nothing; for example, 3 items under tag1 and 2 under tag2
            // give 5 items, with tag1's items first.
            if (this.activity.mySubscriptionList.getList() != null && this.activity.mySubscriptionList.getList().size() > 0) {
                items.addAll(this.activity.mySubscriptionList.getList());
            }
            json = response.optString("tag2");
            // mySubscriptionList is overwritten here, so afterwards it holds only the tag2 result.
            this.activity.mySubscriptionList = JsonUtils.fromJson(json, MySubscriptionList.class);
            if (this.activity.mySubscriptionList.getList() != null && this.activity.mySubscriptionList.getList().size() > 0) {
                items.addAll(this.activity.mySubscriptionList.getList());
            }
            this.activity.mySubscriptionItems = items;
        }
        this.activity.saveLocalDate();
        this.activity.showData();
    }
}
