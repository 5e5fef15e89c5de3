/*
 * Handles the JSON reply to a request made by NewsVedioContentActivity. It logs the reply and the
 * current user data. When the reply carries a success code, it clears the subscription flag on one
 * item, lowers the stored subscription count by one and calls sendBackBroadcast.
 */
package com.velralix.ui.activity.items;

import com.android.volley.Response;
import com.velralix.d.UserManager;
import com.velralix.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class NewsVedioContentActivity$35 implements Response.Listener<JSONObject> { 
  NewsVedioContentActivity$35( NewsVedioContentActivity activity){this.activity=activity; }
final NewsVedioContentActivity activity;
	

  @Override
  public void onResponse(JSONObject response) {
      LogUtils.log("reponse", response.toString());
      LogUtils.log("user_msg", UserManager.getUser()==null?"":UserManager.getUser().getDataStr());
      try {
       // Only a "code" field equal to the string "0" changes anything. If "code" is missing,
       // getString throws JSONException, so all three updates are skipped and only the stack trace
       // is printed.
       if(response.getString("code").equals("0")){
           activity.mySubscriptionItems.get(activity.subPositio).setSubinfo(0);
           activity.mSpUtils.setSubscriptionNum(activity.mSpUtils.getSubscriptionNum()-1);
           
           activity.sendBackBroadcast();
       }
      }
      catch(JSONException e){
	 
	 e.printStackTrace();
      } 
  }
}
