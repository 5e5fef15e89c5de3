/*
 * Shows the live room: a title bar whose left button calls onBackPressed, above a LiveRoomFragment
 * built from the room id in the launching intent.
 */
package com.velralix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velralix.base.BaseVideoActivity;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.fragment.LiveRoomFragment;

/**
 * 直播间页：标题栏下的直播间（LiveRoomFragment）
 */
public class LiveNowActivity extends BaseVideoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_now);
		initTitleLeftBar("直播", R.drawable.ic_left_back);
		setOnLeftClickLinester(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Added only on first creation; after recreation the fragment manager restores the earlier
		// fragment, so adding again would stack two.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.live_now_container,
					LiveRoomFragment.newInstance(getIntent().getStringExtra(LiveRoomFragment.VOLIVEROOMOBJ_ID_KEY))).commit();
		}
	}

	public static void launch(Context context, String id) {
		// The literal key must equal LiveRoomFragment.VOLIVEROOMOBJ_ID_KEY, the key onCreate
		// reads.
		context.startActivity(new Intent(context, LiveNowActivity.class).putExtra("VoLiveRoomObj_ID_key", id));
	}
}
