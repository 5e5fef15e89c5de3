/*
 * Extends the live-now screen with a row of room tabs. After the parent's onCreate sets up the
 * layout, it requests the live room whose id arrives in the intent. It parses the reply into a
 * room list and inflates one tab per room into live_now_rooms. Tapping a tab replaces the fragment
 * in live_now_container with a LiveRoomFragment for that room's id. launch builds the intent with
 * the id and a studio flag.
 */
package com.velralix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.velralix.bean.VoMultipleLiveList;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.fragment.LiveRoomFragment;
import com.velralix.utils.JsonUtils;

/**
 * 演播室直播：按 id 打开的直播间，其下演播室的各路直播，点一路换到它的直播间
 */
public class MultipleLiveActivity extends LiveNowActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final LinearLayout rooms = (LinearLayout) findViewById(R.id.live_now_rooms);
		mNetUtils.getLiveRoom(new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				VoMultipleLiveList studio = JsonUtils.fromJson(response, VoMultipleLiveList.class);
				// The loop condition doubles as the null check, so an unparsable reply or a
				// missing room list adds no tabs.
				for (int i = 0; studio != null && studio.getRooms() != null && i < studio.getRooms().size(); i++) {
					final VoMultipleLiveList.VoMultipleLiveObj room = studio.getRooms().get(i);
					TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_live_now_room, rooms, false);
					tab.setText(room.getTitle());
					tab.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getSupportFragmentManager().beginTransaction()
									.replace(R.id.live_now_container, LiveRoomFragment.newInstance(room.getId())).commit();
						}
					});
					rooms.addView(tab);
				}
			}
		}, mErrorListener, getIntent().getStringExtra(LiveRoomFragment.VOLIVEROOMOBJ_ID_KEY));
	}

	public static void launch(Context context, String id, boolean isStudio) {
		context.startActivity(new Intent(context, MultipleLiveActivity.class).putExtra("VoLiveRoomObj_ID_key", id)
				.putExtra("isStudio", isStudio));
	}
}
