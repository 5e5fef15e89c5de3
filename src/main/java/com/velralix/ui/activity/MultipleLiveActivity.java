package com.velralix.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.velralix.base.BaseVideoActivity;

public class MultipleLiveActivity extends BaseVideoActivity {

	public static void launch(Context context, String id, boolean isStudio) {
		context.startActivity(new Intent(context, MultipleLiveActivity.class).putExtra("VoLiveRoomObj_ID_key", id)
				.putExtra("isStudio", isStudio));
	}
}
