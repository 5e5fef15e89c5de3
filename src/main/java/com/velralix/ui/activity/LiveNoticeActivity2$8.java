/*
 * Handles the live-room response that initNetData requests for a launch that carries only an id.
 * It parses the JSON with the activity's Gson, copies the trailer list and looks for the item
 * whose id equals voLiveObjId. The first match is converted by changeToTrailer and the page is
 * built, so later duplicates are never reached. A parse failure, a null result, an empty list or a
 * missing match returns early and leaves the page unbuilt.
 */
package com.velralix.ui.activity;

import com.android.volley.Response;
import com.velralix.bean.VoLiveRoomList;
import com.velralix.bean.VoLiveRoomObj;
import com.velralix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

class LiveNoticeActivity2$8 implements Response.Listener<String> {
    final String voLiveObjId;
    final LiveNoticeActivity2 activity;

    LiveNoticeActivity2$8(LiveNoticeActivity2 activity, String voLiveObjId) {
        this.activity = activity;
        this.voLiveObjId = voLiveObjId;
    }

    public void onResponse(String response) {
        LogUtils.log("voLiveRoomList");

        VoLiveRoomList voLiveRoomList = null;
        try {
            voLiveRoomList = this.activity.mGson.fromJson(response, VoLiveRoomList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (voLiveRoomList == null
                || this.activity.isEmpty(voLiveRoomList.getTrailer()))
            return;
        List<VoLiveRoomObj> voLiveRoomObjs = new ArrayList<VoLiveRoomObj>();
        if (!this.activity.isEmpty(voLiveRoomList.getTrailer())) {
            voLiveRoomObjs.addAll(voLiveRoomList.getTrailer());
        }
        for (VoLiveRoomObj voLiveRoomObj : voLiveRoomObjs) {
            LogUtils.log("voLiveRoomObjid " + voLiveRoomObj.getId());
            // equals is called on each item's id, so ids must be non-null.
            if (voLiveRoomObj.getId().equals(this.voLiveObjId)) {
                LogUtils.log("trailerBean");
                this.activity.trailerBean = this.activity.changeToTrailer(voLiveRoomObj);
                this.activity.initNoticeView();
                return;
            }
        }
    }

}
