/*
 * Extends the content activity with network-change handling, sharing, full-screen switching and a
 * font-size board. A connectivity receiver is registered in onCreate and unregistered in
 * onDestroy, and it forwards each broadcast to netChanged. Every share path first calls
 * initShareUtil so the subclass can prepare mShareUtil, then either shares directly to one
 * platform or opens the SharePop panel. The copy action puts mModuleItem's link on the clipboard.
 * Full-screen switching pairs an orientation request with the window's FLAG_FULLSCREEN.
 */
package com.velralix.base;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.bean.VoNewsConentDicuss;
import com.velralix.bean.VoNewsConentShare;
import com.velralix.ui.popup.FontColumsBoard;
import com.velralix.utils.ShareUtils;
import com.velralix.utils.ToastUtils;

/**
 * 带视频、全屏、分享与网络变化的页面基类
 */
public class BaseVideoActivity extends BaseContentActivity {

	/**
	 * Kept in step with orientation by fullScrenntoSamll and samllScrenntoFull.
	 */
	public boolean isFullScrenn = false;
	/**
	 * The flags, views, handler and beans from here down are not read or written in this class and
	 * are left for subclasses.
	 */
	public boolean isLock = false;
	public boolean canScrool = true;
	public boolean isLeftFinsh = true;
	public boolean isContent = false;
	public LinearLayout video_pb;
	public LinearLayout small_video_pb;
	public Handler setFullHandler = new Handler();
	public AnimListener animListener;
	public VoNewsConentDicuss mVoNewsConentDicuss;
	public VoNewsConentShare newsConentShare;
	private PopupWindow mSharePop;
	private FontColumsBoard mFontBoard;

	/**
	 * Callback a subclass can invoke when an animation ends.
	 */
	public interface AnimListener {
		void animOver();
	}

	private BroadcastReceiver netChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Fires for every connectivity broadcast without saying what changed, so netChanged
			// has to read the current network state itself.
			netChanged();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister call in onDestroy; a receiver left registered when the
		// activity is destroyed leaks.
		registerReceiver(netChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(netChangeReceiver);
		super.onDestroy();
	}

	/**
	 * 网络变化
	 */
	public void netChanged() {
	}

	public void refresh() {
	}

	protected void saveLocalDate() {
	}

	protected boolean initLocalData() {
		return false;
	}

	public void changeFontSize() {
	}

	/**
	 * 分享前准备 mShareUtil
	 */
	public void initShareUtil() {
	}

	public void initWXShareUtil() {
		shareTo(SHARE_MEDIA.WEIXIN);
	}

	public void initWXFriendShareUtil() {
		shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
	}

	public void initQQShareUtil() {
		shareTo(SHARE_MEDIA.QQ);
	}

	public void initWBShareUtil() {
		shareTo(SHARE_MEDIA.SINA);
	}

	private void shareTo(SHARE_MEDIA platform) {
		// initShareUtil runs first so a subclass can build mShareUtil; if it stays null the share
		// does nothing and gives no feedback.
		initShareUtil();
		if (mShareUtil != null) {
			mShareUtil.share(platform);
		}
	}

	public void copy2Clip() {
		if (mModuleItem != null) {
			((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(mModuleItem.getTitleurl());
			ToastUtils.show(this, "已将链接复制进黏贴板");
		}
	}

	public void openShare(View v) {
		initShareUtil();
		mSharePop = SharePop.show(this, v, mShareUtil, new Runnable() {
			@Override
			public void run() {
				copy2Clip();
			}
		});
	}

	public void openShare(View v, NewsHomeModuleItem item) {
		// Replaces the current item so that a later copy2Clip copies this item's link;
		// initShareUtil still runs inside openShare(v) and can overwrite the ShareUtils built
		// here.
		mModuleItem = item;
		mShareUtil = new ShareUtils(item, this);
		openShare(v);
	}

	public void hideSharePop() {
		if (mSharePop != null && mSharePop.isShowing()) {
			mSharePop.dismiss();
		}
	}

	public void openSetFontSize(View v) {
		// The board is created on first use and reused afterwards.
		if (mFontBoard == null) {
			mFontBoard = new FontColumsBoard(this);
		}
		mFontBoard.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 全屏转小屏
	 */
	public void fullScrenntoSamll() {
		isFullScrenn = false;
		// Orientation is requested first, then the status bar is restored; the reverse method does
		// the same in the opposite direction.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		showFullScrennBar();
	}

	/**
	 * 小屏转全屏
	 */
	public void samllScrenntoFull() {
		isFullScrenn = true;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		hideFullScrennBar();
	}

	public void showFullScrennBar() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void hideFullScrennBar() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
