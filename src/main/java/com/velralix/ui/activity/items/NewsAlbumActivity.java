/*
 * Sets the photo-view layout and a back bar with the item's title. It then requests the album by
 * the item's o_cmsid and passes the JSON reply to PhotoViewActivity.showAlbum.
 */
package com.velralix.ui.activity.items;

import android.os.Bundle;

import com.velralix.base.BaseContentActivity;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.PhotoViewActivity;

import org.json.JSONObject;

/**
 * 图集：the album's pictures with their captions
 */
public class NewsAlbumActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_view);
		initTitleBackBar(mModuleItem.getTitle());
		mNetUtils.getAlbum(mModuleItem.getO_cmsid(), mSuccessListener, mErrorListener);
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
		PhotoViewActivity.showAlbum(this, response);
	}
}
