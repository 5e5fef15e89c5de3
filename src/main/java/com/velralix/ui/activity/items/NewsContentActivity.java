/*
 * Extends the video news page with a title video above the article and with per-image work on the
 * article's images. initView runs after the parent's and installs this class's handler and
 * runnable objects, a web chrome client, and the title-video views. showData shows the title
 * video's cover when the content has a title video, and starts one thread per content image. The
 * title video's position is saved on pause and handed to a posted task on resume. Leaving Wi-Fi
 * while the title video plays pauses it and either asks before continuing or closes it.
 */
package com.velralix.ui.activity.items;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velralix.bean.NewsContentImage;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.popup.InfoMsgHint;
import com.velralix.ui.view.video.VideoViewController;
import com.velralix.utils.AppUtils;
import com.velralix.utils.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.widget.VideoView;

/**
 * 图文新闻：the article page of NewsVedioContentActivity, with the title video above it and images
 * read from the image cache first
 */
public class NewsContentActivity extends NewsVedioContentActivity {

	// title video
	VideoView mTopVideoView;

	VideoViewController mTopController;

	View mTopVideoRootView, mTopVideoLoadingView;

	ImageView mTopVideoPlayView, mTopVideoViewBG;

	/**
	 * Playback position saved in onPause, where -1 means nothing is saved. playTopVideoHandler
	 * sets it back to -1 once it has acted.
	 */
	long mTopSeek = -1;

	@Override
	protected void initView() {
		super.initView();
		// These objects are assigned after super.initView(), so they are the ones in place once
		// this method returns.
		mHandlerTimer = new NewsContentActivity$1(this);
		mHandle = new NewsContentActivity$4(this);
		dicussHandle = new NewsContentActivity$5(this);
		downloadRun = new NewsContentActivity$6(this);
		mDismissHandler = new NewsContentActivity$39(this);
		VdsAgent.setWebChromeClient(mContentWebView, new NewsContentActivity$10(this));
		mTopVideoRootView = findViewById(R.id.content_top_video_root_view);
		mTopVideoView = (VideoView) findViewById(R.id.content_top_video_view);
		mTopController = (VideoViewController) findViewById(R.id.content_top_video_controller);
		mTopVideoLoadingView = findViewById(R.id.content_top_video_loading_view);
		mTopVideoPlayView = (ImageView) findViewById(R.id.content_top_video_player);
		mTopVideoViewBG = (ImageView) findViewById(R.id.content_top_video_bg);
		mTopVideoView.setUserAgent("KKApp");
	}

	@Override
	protected void setListener() {
		super.setListener();
		mVideoViewController.setOnTouchListener(new NewsContentActivity$11(this));
		mVideoViewController.setOnCompletionListener(new NewsContentActivity$12(this));
		mVideoViewAdvert.setOnCompletionListener(new NewsContentActivity$14(this));
		// The controller is bound to the title video view before any playback listener is set.
		mTopController.setPlayerControl(mTopVideoView);
		mTopController.setActivity_Content(this);
		mTopController.setOnCompletionListener(new NewsContentActivity$13(this));
		mTopController.setOnVideoConrollerListener(new NewsContentActivity$16(this));
		mTopVideoView.setOnPreparedListener(new NewsContentActivity$18(this));
		mTopVideoPlayView.setOnClickListener(new NewsContentActivity$17(this));
	}

	@Override
	public void showData() {
		super.showData();
		// Without content, nothing below runs, so no title video or image work is started.
		if (mNewsContent == null) {
			return;
		}
		if (mNewsContent.getTitlevideo() != null) {
			mTopVideoRootView.setVisibility(View.VISIBLE);
			ImageUtils.LOADER.displayImage(mNewsContent.getTitlevideo().getTitlepic(), mTopVideoViewBG, ImageUtils.OPTIONS);
		}
		// getConponents() must not be null here; only its image map is checked.
		if (mNewsContent.getConponents().getImage() != null) {
			for (Map.Entry<String, NewsContentImage> entry : mNewsContent.getConponents().getImage().entrySet()) {
				// Each image entry gets its own thread, with its value and its key, so the entries
				// are processed in parallel and in no fixed order.
				new Thread(new NewsContentActivity$29(this, entry.getValue(), entry.getKey())).start();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A position is saved only while the title video plays, so a paused or unstarted video
		// leaves mTopSeek at -1.
		if (mTopVideoView != null && mTopVideoView.isPlaying()) {
			mTopSeek = mTopVideoView.getCurrentPosition();
			mTopVideoView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A saved position means playback stopped in onPause. The follow-up runs as a task posted
		// to mHandler, not inline.
		if (mTopSeek != -1) {
			mHandler.post(new NewsContentActivity$37(this));
		}
	}

	@Override
	public void netChanged() {
		// This path handles only a title video that is playing on a non-Wi-Fi connection, and it
		// returns without the parent's handling. Every other case goes to super.netChanged().
		if (mTopVideoView != null && mTopVideoView.isPlaying() && !AppUtils.isWifi(this)) {
			mTopVideoView.pause();
			mHandler.post(new NewsContentActivity$26(this));
			// When mobile data is still available, the dialog lets the user choose. With no
			// network at all, the title video is closed.
			if (AppUtils.isNetworkAvailable(this)) {
				netChangeDialog = new InfoMsgHint(this, R.style.MyDialog1);
				netChangeDialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
				netChangeDialog.setCancleListener(new NewsContentActivity$27(this));
				netChangeDialog.setOKListener(new NewsContentActivity$28(this));
				netChangeDialog.show();
			} else {
				closeTopVideo();
			}
			return;
		}
		super.netChanged();
	}

	/**
	 * 续播标题视频：mobile network asks first
	 */
	final void playTopVideoHandler() {
		// With no network this returns before the reset at the end, so the saved position is kept
		// for a later call.
		if (!AppUtils.isNetworkAvailable(this)) {
			return;
		}
		if (!AppUtils.isWifi(this)) {
			// On mobile data the dialog's listeners decide what happens. mTopSeek is cleared right
			// after show(), before the user presses either button.
			InfoMsgHint dialog = new InfoMsgHint(this, R.style.MyDialog1);
			dialog.setContent("亲，您现在使用的是运营商网络，继续使用可能会产生流量费用，建议改用WIFI网络", "", "继续播放", "取消");
			dialog.setCancleListener(new NewsContentActivity$35(this, dialog));
			dialog.setOKListener(new NewsContentActivity$36(this, dialog));
			dialog.show();
		} else {
			// On Wi-Fi, playback starts again at the saved position.
			mTopVideoView.seekTo(mTopSeek);
			mTopVideoView.start();
		}
		mTopSeek = -1;
	}

	/**
	 * Stops the title video and hides the player, the controller and the loading view. The area
	 * returns to its cover, with the play button showing.
	 */
	final void closeTopVideo() {
		mTopVideoView.pause();
		mTopVideoView.stopPlayback();
		mTopVideoView.setVisibility(View.INVISIBLE);
		mTopController.setVisibility(View.INVISIBLE);
		mTopVideoLoadingView.setVisibility(View.GONE);
		mTopVideoViewBG.setVisibility(View.VISIBLE);
		mTopVideoPlayView.setVisibility(View.VISIBLE);
	}

	/**
	 * Leaves full screen and switches the title controller to its small layout. A follow-up step
	 * is posted to mHandler to run afterwards.
	 */
	final void setTopSmall() {
		fullScrenntoSamll();
		mTopController.setmControllerType(VideoViewController.ControllerType.SmallController);
		mTopController.changeView();
		mHandler.post(new NewsContentActivity$2(this));
	}

	/**
	 * 缓存的图片：UIL's disk cache under the cache dir
	 */
	Uri getImageURI(String url, File cacheDir) {
		// Returns null when the cache has no file for the URL, when the file no longer exists, or
		// when its path does not start with cacheDir's path.
		File file = ImageLoader.getInstance().getDiskCache().get(url);
		return file != null && file.exists() && file.getPath().startsWith(cacheDir.getPath()) ? Uri.fromFile(file) : null;
	}

	/**
	 * Reads the file into a buffer sized by its length and returns it Base64-encoded without line
	 * breaks. If opening or reading fails, the error is printed and the buffer is still encoded;
	 * any part left unread stays zero.
	 */
	String filetoString(File file) {
		byte[] data = new byte[(int) file.length()];
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				in.read(data);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
