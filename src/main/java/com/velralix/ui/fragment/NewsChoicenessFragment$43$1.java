/*
 * Success callback for the vote request sent by NewsChoicenessFragment$43. It marks the module as
 * voted, copies the server's num count onto the voted item and refreshes the list adapter.
 */
package com.velralix.ui.fragment;

import com.android.volley.Response;
import com.velralix.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 访问接口成功回调
 */

class NewsChoicenessFragment$43$1
	implements Response.Listener<JSONObject> {

	final NewsChoicenessFragment$43 listener;

	NewsChoicenessFragment$43$1( NewsChoicenessFragment$43 voteListener ) {
		listener = voteListener;
	}

	@Override
	public void onResponse( JSONObject jsonObject ) {
		Map map = JsonUtils.toMap(jsonObject.toString());
		listener.fragment.mSpUtils.setVoted(listener.module.getId());
		
		// The response must carry a num value that parses as an int, or this throws after setVoted
		// has already run.
		listener.item.setNum(Integer.parseInt(map.get("num").toString()));
		listener.fragment.mNewsHomeListAdapter.notifyDataSetChanged();
	}
}
