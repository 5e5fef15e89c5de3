/*
 * Screen with no layout of its own. It fetches the revelation list, finds the entry whose did
 * matches the "did" extra, and opens PhotoViewActivity on that entry's images from the "position"
 * extra. Then it finishes. On a network error it shows a toast and finishes.
 */
package com.velralix.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.velralix.base.BaseContentActivity;
import com.velralix.bean.ModuleListItem;
import com.velralix.utils.JsonUtils;
import com.velralix.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 爆料的多图：按 "did" 找到这条爆料，它的图片从第 "position" 张开始在看图页翻看
 */
public class RevelationsBreaksMutListImageActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mNetUtils.getRevelations("", mSuccessListener, mErrorListener);
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
		JSONArray list = response.optJSONArray("list");
		for (int i = 0; list != null && i < list.length(); i++) {
			ModuleListItem item = JsonUtils.fromJson(list.optJSONObject(i).toString(), ModuleListItem.class);
			if (item.getDid().equals(getIntent().getStringExtra("did"))) {
				// The image group is split on a literal "|", so "a.jpg|b.jpg" gives two pages.
				startActivity(new Intent(this, PhotoViewActivity.class).putExtra("_IMAGE_GROUP_", item.getImagegroup().split("\\|"))
						.putExtra("_PHOTO_CUR_NUM_", getIntent().getIntExtra("position", 0)));
				break;
			}
		}
		// Finishes whether or not a match was found.
		finish();
	}

	@Override
	protected void onErrorResponse(VolleyError error) {
		ToastUtils.show(this, "网络不给力,请重试");
		finish();
	}
}
