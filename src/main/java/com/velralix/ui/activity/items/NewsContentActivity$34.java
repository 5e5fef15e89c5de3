package com.velralix.ui.activity.items;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class NewsContentActivity$34
  implements Response.Listener<JSONObject>
{
  final NewsContentActivity activity;

  NewsContentActivity$34(NewsContentActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Only a "code" of "0" counts as success. Then the class id is appended to the comma-separated
   * list, getSubscriptionNum() plus one is written back through setSubscriptionNum(), and the change is broadcast.
   */
  public void onResponse(JSONObject response)
  {
      try
      {
          if (response.getString("code").equals("0"))
          {
              this.activity.appclassids = this.activity.appclassids + "," + this.activity.mNewsContent.getClassinfo().getAppclassid();
              this.activity.mSpUtils.setSubscriptionNum(1 + this.activity.mSpUtils.getSubscriptionNum());
              this.activity.sendBackBroadcast();
          }
      }
      catch (JSONException e)
      {
          e.printStackTrace();
      }
  }
}
