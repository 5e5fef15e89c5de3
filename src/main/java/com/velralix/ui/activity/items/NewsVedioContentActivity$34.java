package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.velralix.d.UserManager;
import com.velralix.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class NewsVedioContentActivity$34 implements Response.Listener<JSONObject> {
    final NewsVedioContentActivity activity;

    NewsVedioContentActivity$34(NewsVedioContentActivity activity) {
        this.activity = activity;
    }

    /**
     * On code "0", the item at subPositio is marked subscribed, mSpUtils.getSubscriptionNum() plus one is stored
     * through mSpUtils.setSubscriptionNum, and a broadcast is sent. Other codes change nothing; malformed JSON is
     * only printed.
     */
    public void onResponse(JSONObject response) {
        LogUtils.log("reponse", response.toString());
        LogUtils.log("user_msg", UserManager.getUser() == null ? "" : UserManager.getUser().getDataStr());
        try {
            if (response.getString("code").equals("0")) {
                this.activity.mySubscriptionItems.get(this.activity.subPositio).setSubinfo(1);
                this.activity.mSpUtils.setSubscriptionNum(this.activity.mSpUtils.getSubscriptionNum() + 1);
                this.activity.sendBackBroadcast();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
