package com.velralix.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 演播室直播：按 id 打开的直播间
 */
public class MultipleLiveActivity extends LiveNowActivity {

	public static void launch(Context context, String id, boolean isStudio) {
		context.startActivity(new Intent(context, MultipleLiveActivity.class).putExtra("VoLiveRoomObj_ID_key", id)
				.putExtra("isStudio", isStudio));
	}
}
