package com.velralix.ui.activity;

import com.android.volley.Response;
import com.velralix.utils.bc;
import com.velralix.utils.f;

import org.json.JSONException;
import org.json.JSONObject;

// 检查更新
class MainActivity$1 implements Response.Listener<JSONObject> {
    final /* synthetic */ MainActivity activity;

    MainActivity$1(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onResponse(JSONObject response) {
        response.toString();
        String version = f.m(this.activity.mContext);// 版本号
        String downUrl = "";// 新版本地址

        try {
            version = response.getString("android-version");
            downUrl = response.getString("android-download");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // f.b must return true and mSpUtils.B() must also return true before bc gets the download
        // address.
        if (Boolean.valueOf(f.b(this.activity.mContext, version)).booleanValue()) {
            if (this.activity.mSpUtils.B()) {
                bc.a().b(this.activity.mContext, downUrl);
            }
        }
    }
}
