package com.velralix.ui.adapter;

import com.velralix.bean.LiveChat;

import java.util.List;

/**
 * Chat messages of a live-now room (same rows as LiveBarrageMsgAdapter).
 */
public class LiveNowChatAdapter extends LiveBarrageMsgAdapter {

	public LiveNowChatAdapter(List<LiveChat> data) {
		super(data);
	}
}
