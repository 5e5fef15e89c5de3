package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.velralix.bean.MySubscriptionList;
import com.velralix.utils.p;

import java.util.ArrayList;

import org.json.JSONObject;

class NewsVedioContentActivity$21 implements Response.Listener<JSONObject> {
    final NewsVedioContentActivity this$0;

    NewsVedioContentActivity$21(NewsVedioContentActivity newsVedioContentActivity) {
        this.this$0 = newsVedioContentActivity;
    }

    /**
     * Merges the lists under tag1 and tag2, in that order. A missing or empty list adds nothing.
     */
    public void onResponse(JSONObject response) {
        // On a null or blank response the old items stay, but saving and showing still run.
        if (response != null && !response.toString().trim().equals("")) {
            ArrayList arrayList = new ArrayList();
            String optString = response.optString("tag1");
            this.this$0.mySubscriptionList = p.a(optString, MySubscriptionList.class);
            if (this.this$0.mySubscriptionList.getList() != null && this.this$0.mySubscriptionList.getList().size() > 0) {
                arrayList.addAll(this.this$0.mySubscriptionList.getList());
            }
            optString = response.optString("tag2");
            this.this$0.mySubscriptionList = p.a(optString, MySubscriptionList.class);
            if (this.this$0.mySubscriptionList.getList() != null && this.this$0.mySubscriptionList.getList().size() > 0) {
                arrayList.addAll(this.this$0.mySubscriptionList.getList());
            }
            // Replaced only after both tags are read; mySubscriptionList ends up holding tag2's
            // result.
            this.this$0.mySubscriptionItems = arrayList;
        }
        this.this$0.saveLocalDate();
        this.this$0.showData();
    }
}
