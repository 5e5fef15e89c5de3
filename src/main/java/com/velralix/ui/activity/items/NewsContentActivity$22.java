/*
 * Volley success listener that merges the subscription lists under "tag1" and "tag2" into
 * mySubscriptionItems, then saves local data and refreshes the screen.
 */
package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.velralix.bean.MySubscriptionList;
import com.velralix.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class NewsContentActivity$22
        implements Response.Listener<JSONObject> {
    final NewsContentActivity activity;

    NewsContentActivity$22(
            NewsContentActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {

        // A null or blank response skips the merge, but saveLocalDate and showData still run with
        // whatever mySubscriptionItems already held.
        if ((response != null) && (!response.toString().trim().equals(""))) {
            ArrayList items = new ArrayList();
            // optString returns an empty string when the key is missing.
            String json = response.optString("tag1");

            activity.mySubscriptionList = JsonUtils.fromJson(json, MySubscriptionList.class);
            if ((activity.mySubscriptionList.getList() != null) && (activity.mySubscriptionList.getList().size() > 0)) {
                items.addAll(activity.mySubscriptionList.getList());
            }

            json = response.optString("tag2");

            // mySubscriptionList is overwritten, so after this line it holds only the tag2 list.
            activity.mySubscriptionList = JsonUtils.fromJson(json, MySubscriptionList.class);

            if ((activity.mySubscriptionList.getList() != null) && (activity.mySubscriptionList.getList().size() > 0)) {
                items.addAll(activity.mySubscriptionList.getList());
            }
            // The list is replaced, not appended. For example, tag1 with 3 entries and tag2 with 2
            // gives 5 items, tag1's first.
            activity.mySubscriptionItems = items;
        }

        activity.saveLocalDate();
        activity.showData();
    }
}
