package com.velralix.ui.activity.items;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class NewsContentActivity$38
  implements Response.Listener<JSONObject>
{
  final NewsContentActivity activity;

  NewsContentActivity$38(NewsContentActivity activity)
  {
    this.activity = activity;
  }

  /**
   * This is the counterpart of the add response. On code "0" it removes the class id from the
   * list, writes back getSubscriptionNum() minus one through setSubscriptionNum(), and broadcasts.
   */
  public void onResponse(JSONObject response)
  {
      try
      {
          if (response.getString("code").equals("0"))
          {
              this.activity.appclassids = this.activity.appclassids.replace(this.activity.mNewsContent.getClassinfo().getAppclassid(), "");
              this.activity.mSpUtils.setSubscriptionNum(-1 + this.activity.mSpUtils.getSubscriptionNum());
              this.activity.sendBackBroadcast();
          }
      }
      catch (JSONException e)
      {
          e.printStackTrace();
      }
  }
}
