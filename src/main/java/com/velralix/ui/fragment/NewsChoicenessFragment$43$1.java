package com.velralix.ui.fragment;

import com.android.volley.Response;
import com.velralix.utils.p;

import java.util.Map;

import org.json.JSONObject;

/**
 * 访问接口成功回调
 */

class NewsChoicenessFragment$43$1
	implements Response.Listener<JSONObject> {

	final NewsChoicenessFragment$43 this$1;

	NewsChoicenessFragment$43$1( NewsChoicenessFragment$43 newshomefragment_1 ) {
		this$1 = newshomefragment_1;
	}

	@Override
	public void onResponse( JSONObject jsonObject ) {
		// The response needs a "num" entry that parses as an int. A missing or non-numeric value
		// throws before the list is refreshed.
		Map map = p.a(jsonObject.toString());
		this$1.this$0.mSpUtils.f(this$1.val$module.getId());
		
		this$1.val$item.setNum(Integer.parseInt(map.get("num").toString()));
		this$1.this$0.mNewsHomeListAdapter.notifyDataSetChanged();
	}
}
