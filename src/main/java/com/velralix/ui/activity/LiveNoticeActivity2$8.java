package com.velralix.ui.activity;

import com.android.volley.Response;
import com.velralix.bean.VoLiveRoomList;
import com.velralix.bean.VoLiveRoomObj;
import com.velralix.utils.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the room whose id matches the launch id and builds the page from it. If parsing fails, the
 * trailer list is empty, or no id matches, the method returns and the page stays unbuilt.
 */
class LiveNoticeActivity2$8 implements Response.Listener<String> {
    final String val$voLiveObjId;
    final LiveNoticeActivity2 this$0;

    LiveNoticeActivity2$8(LiveNoticeActivity2 arg0, String str) {
        this.this$0 = arg0;
        this.val$voLiveObjId = str;
    }

    public void onResponse(String arg0) {
        i.a("voLiveRoomList");

        VoLiveRoomList voLiveRoomList = null;
        try {
            voLiveRoomList = this.this$0.mGson.fromJson(arg0, VoLiveRoomList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (voLiveRoomList == null
                || this.this$0.isEmpty(voLiveRoomList.getTrailer()))
            return;
        List<VoLiveRoomObj> voLiveRoomObjs = new ArrayList<VoLiveRoomObj>();
        if (!this.this$0.isEmpty(voLiveRoomList.getTrailer())) {
            voLiveRoomObjs.addAll(voLiveRoomList.getTrailer());
        }
        for (VoLiveRoomObj voLiveRoomObj : voLiveRoomObjs) {
            i.a("voLiveRoomObjid " + voLiveRoomObj.getId());
            // getId() must be non-null for every room before a match. The first match wins.
            if (voLiveRoomObj.getId().equals(this.val$voLiveObjId)) {
                i.a("trailerBean");
                this.this$0.trailerBean = this.this$0.changeToTrailer(voLiveRoomObj);
                this.this$0.initNoticeView();
                return;
            }
        }
    }

}
