package com.velralix.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.velralix.base.BaseVideoActivity;

public class LiveNowActivity extends BaseVideoActivity {

	public static void launch(Context context, String id) {
		context.startActivity(new Intent(context, LiveNowActivity.class).putExtra("VoLiveRoomObj_ID_key", id));
	}
}
