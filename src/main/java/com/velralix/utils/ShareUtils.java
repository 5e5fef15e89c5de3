/*
 * Shares one news piece through the Umeng ShareAction and, on success, saves it as a NewsShared
 * row in the xUtils database. Each constructor sets one source, and share reads content first,
 * then shareInfo, then item. So share(platform, item) only changes what is shared when neither
 * content nor shareInfo is set, though record still prefers that item. setLive and setTitleVideo
 * must be called before share to affect the title or picture.
 */
package com.velralix.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velralix.b.ShareInfo;
import com.velralix.bean.NewsContent;
import com.velralix.bean.NewsContentVideo;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.NewsShared;

public class ShareUtils {

	private final Context context;
	private NewsHomeModuleItem item;
	private NewsContent content;
	private ShareInfo shareInfo;
	private NewsContentVideo titleVideo;
	private boolean live;

	public ShareUtils(NewsHomeModuleItem item, Context context) {
		this.item = item;
		this.context = context;
	}

	public ShareUtils(NewsContent content, Context context) {
		this.content = content;
		this.context = context;
	}

	public ShareUtils(ShareInfo shareInfo, Activity activity) {
		this.shareInfo = shareInfo;
		this.context = activity;
	}

	public void setLive(boolean live) {
		this.live = live;
	}

	public void setTitleVideo(NewsContentVideo titleVideo) {
		this.titleVideo = titleVideo;
	}

	public void share(SHARE_MEDIA platform, NewsHomeModuleItem item) {
		this.item = item;
		share(platform);
	}

	/**
	 * Title, text, link and picture each fall back from a share-specific field to a general one
	 * when empty; with shareInfo and live true, the title is getTitle even when getShareTitle is
	 * set.
	 */
	public void share(SHARE_MEDIA platform) {
		String title;
		String text;
		String url;
		String image;
		if (content != null) {
			title = content.getTitle();
			text = content.getIntro();
			url = content.getUrl();
			image = titleVideo != null && !TextUtils.isEmpty(titleVideo.getTitlepic()) ? titleVideo.getTitlepic() : content.getTitlepic();
		} else if (shareInfo != null) {
			title = live || TextUtils.isEmpty(shareInfo.getShareTitle()) ? shareInfo.getTitle() : shareInfo.getShareTitle();
			text = TextUtils.isEmpty(shareInfo.getShareIntro()) ? shareInfo.getIntro() : shareInfo.getShareIntro();
			url = shareInfo.getTitleurl();
			image = TextUtils.isEmpty(shareInfo.getSharedPic()) ? shareInfo.getTitlepic() : shareInfo.getSharedPic();
		} else {
			title = TextUtils.isEmpty(item.getSharedTitle()) ? item.getTitle() : item.getSharedTitle();
			text = TextUtils.isEmpty(item.getContents()) ? item.getIntro() : item.getContents();
			url = item.getTitleurl();
			image = !TextUtils.isEmpty(item.getSharedPic()) ? item.getSharedPic()
					: !TextUtils.isEmpty(item.getSharepic()) ? item.getSharepic() : item.getTitlepic();
		}
		// The context is cast to Activity, so the two constructors taking a Context still need an
		// Activity here; an empty text is replaced by the title.
		new ShareAction((Activity) context).setPlatform(platform).withTitle(title)
				.withText(TextUtils.isEmpty(text) ? title : text).withTargetUrl(url).withMedia(image)
				.setCallback(new UMShareListener() {
					@Override
					public void onResult(SHARE_MEDIA platform) {
						// record runs before the success toast, and its database errors are only
						// logged, so the toast still shows.
						record();
						ToastUtils.showShort(context, "分享成功");
					}

					@Override
					public void onError(SHARE_MEDIA platform, Throwable t) {
					}

					@Override
					public void onCancel(SHARE_MEDIA platform) {
					}
				}).share();
	}

	/**
	 * Uses the item when set, else builds one from content; with only shareInfo, or an item
	 * without an id, nothing is saved. The whole item goes into openData as Gson JSON.
	 */
	private void record() {
		NewsHomeModuleItem opens = item;
		if (opens == null && content != null) {
			opens = new NewsHomeModuleItem();
			opens.setId(content.getId());
			opens.setO_cmsid(content.getId());
			opens.setType(content.getType());
			opens.setTitle(content.getTitle());
			opens.setTitlepic(content.getTitlepic());
			opens.setTitleurl(content.getUrl());
		}
		if (opens == null || opens.getId() == null) {
			return;
		}
		NewsShared row = new NewsShared();
		row.setId(opens.getId());
		row.setBundleData(new NewsShared.BundleData(opens.getId()));
		row.setSharedTime(System.currentTimeMillis());
		row.setTitle(opens.getTitle());
		row.setTitlepic(opens.getTitlepic());
		row.setType(opens.getType());
		row.setOpenData(new Gson().toJson(opens));
		try {
			DbUtils.create(context).saveOrUpdate(row);
		} catch (DbException e) {
			LogUtils.log("ShareUtils", "save share failed: " + e);
		}
	}
}
