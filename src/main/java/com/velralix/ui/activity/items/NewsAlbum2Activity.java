/*
 * Requests an album by the item's o_cmsid and passes the JSON reply to
 * PhotoViewActivity.showAlbum. The title bar shows the item's title with a back arrow. The
 * display, discussion and media-player hooks required by BaseNewsContentActivity are left empty,
 * and the player's error and info callbacks return false.
 */
package com.velralix.ui.activity.items;

import android.view.View;

import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.PhotoViewActivity;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 图集（带评论）：the album's pictures with their captions over the comment bar
 */
public class NewsAlbum2Activity extends BaseNewsContentActivity {

	@Override
	protected int bindLayout() {
		return R.layout.activity_news_album2;
	}

	@Override
	protected void initData() {
		initTitleLeftBar(mModuleItem.getTitle(), R.drawable.ic_left_back);
		setOnLeftClickLinester(this);
		mNetUtils.getAlbum(mModuleItem.getO_cmsid(), mSuccessListener, mErrorListener);
	}

	@Override
	protected void onSuccessResponse(JSONObject response) {
		PhotoViewActivity.showAlbum(this, response);
	}

	@Override
	public void onClick(View v) {
		// The only listener registered here is the title's left arrow, so every click goes back.
		onBackPressed();
	}

	@Override
	protected void showData() {
	}

	@Override
	protected void openDicuss() {
	}

	@Override
	protected void closeDicuss() {
	}

	@Override
	public void onPrepared(IMediaPlayer mp) {
	}

	@Override
	public boolean onError(IMediaPlayer mp, int what, int extra) {
		return false;
	}

	@Override
	public boolean onInfo(IMediaPlayer mp, int what, int extra) {
		return false;
	}
}
