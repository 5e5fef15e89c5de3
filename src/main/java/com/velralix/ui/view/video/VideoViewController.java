/*
 * Builds the player controls from one layout and drives a VideoView through them. Taps reach
 * onClick, which can start or pause the player, switch the screen orientation, toggle lock or
 * collect, mute or restore the music stream, or open a share dialog. One main-thread Handler runs
 * two tasks: a once-a-second progress refresh that keeps the seek bar, times and play icon in step
 * with the player, and a five-second auto-hide that show, seeks and taps re-arm. changeView
 * recomputes every bar's visibility from the type, lock, live flag and orientation; setLive,
 * setLock, setVisible and the lock tap call it, but callers of setmControllerType must call it
 * themselves, as the small subclass does.
 */
package com.velralix.ui.view.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velralix.base.BaseVideoActivity;
import com.velralix.kankanxinwen.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

/**
 * Controls laid over a VideoView: a top bar (back, title, collect, share), a lock button and a
 * bottom bar (play/pause, time, seek bar, volume, full screen). The small type shows the bottom
 * bar only; the full-screen type also the top bar, and in landscape the lock, collect and share.
 * A tap on the controller itself goes to the listener the screen sets with setOnClickListener.
 */
public class VideoViewController extends FrameLayout implements View.OnClickListener {

	/**
	 * Milliseconds the controls stay up after show, a finished seek drag or a tap before
	 * mAutoHideTask hides them.
	 */
	private static final int AUTO_HIDE_DELAY = 5000;
	/** STREAM_MUSIC volume before closeVolume, restored by openVolume */
	private static int sVolumeBeforeClose = -1;

	/**
	 * Root of all the controls: isShow, show and hide work only on its visibility, while
	 * changeView lays out the views inside it.
	 */
	public View mMediaController;
	private final View mTopBar;
	private final View mBottomBar;
	private final ImageView mImgBack;
	private final TextView mTxtTitle;
	private final ImageView mImgCollect;
	private final ImageView mImgShare;
	private final ImageView mImgLock;
	private final ImageView mImgPlay;
	private final TextView mTxtCurrent;
	private final SeekBar mSeekBar;
	private final TextView mTxtTotal;
	private final ImageView mImgVolume;
	private final ImageView mImgFull;
	private final AudioManager mAudioManager;
	/**
	 * Bound to the main looper so both tasks run on the UI thread; onDetachedFromWindow removes
	 * both.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Null unless the context is an Activity or setActivity_Content supplies one; without it the
	 * full-screen button, back in landscape and sharing do nothing.
	 */
	private Activity mActivity;
	/**
	 * Null until setPlayerControl; every player call checks it, so play, seek and progress are
	 * inert before then.
	 */
	private VideoView mPlayer;
	/**
	 * Defaults to full screen; the small subclass switches it in its constructor and then lays out
	 * again.
	 */
	private ControllerType mControllerType = ControllerType.FullScrennController;
	/**
	 * When true, changeView hides the current time, seek bar and total time.
	 */
	private boolean isLive;
	/**
	 * When true, changeView hides both bars; the lock button's own visibility is set separately,
	 * from type and orientation only.
	 */
	private boolean isLock;
	/**
	 * Flipped locally after each collect tap, before the screen's result is known.
	 */
	private boolean isCollect;
	/**
	 * Created on the first share tap and reused after that.
	 */
	private Dialog mShareDialog;
	/**
	 * The wrapper built by setOnCompletionListener, kept so a player set later still receives it.
	 */
	private IMediaPlayer.OnCompletionListener mOnCompletionListener;
	private OnVideoConrollerListener mOnVideoConrollerListener;
	private OnVideoPlayOrPauseListener mOnVideoPlayOrPauseListener;

	/**
	 * Reposts itself every second until closeTimeUpdateTask or detach removes it;
	 * startTimeUpdateTask removes any pending copy first, so only one chain runs.
	 */
	private final Runnable mTimeUpdateTask = new Runnable() {
		@Override
		public void run() {
			refreshProgress();
			mHandler.postDelayed(this, 1000);
		}
	};

	private final Runnable mAutoHideTask = new Runnable() {
		@Override
		public void run() {
			hide();
		}
	};

	public VideoViewController(Context context) {
		this(context, null);
	}

	public VideoViewController(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoViewController(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflating with this view as root attaches the layout's children here, which is what lets
		// the findViewById calls below find them.
		LayoutInflater.from(context).inflate(R.layout.ui_video_controller, this);
		mMediaController = findViewById(R.id.ui_vc_media_controller);
		mTopBar = findViewById(R.id.ui_vc_top);
		mBottomBar = findViewById(R.id.ui_vc_bottom);
		mImgBack = (ImageView) findViewById(R.id.ui_vc_back);
		mTxtTitle = (TextView) findViewById(R.id.ui_vc_title);
		mImgCollect = (ImageView) findViewById(R.id.ui_vc_collect);
		mImgShare = (ImageView) findViewById(R.id.ui_vc_share);
		mImgLock = (ImageView) findViewById(R.id.ui_vc_lock);
		mImgPlay = (ImageView) findViewById(R.id.ui_vc_play);
		mTxtCurrent = (TextView) findViewById(R.id.ui_vc_current);
		mSeekBar = (SeekBar) findViewById(R.id.ui_vc_seek);
		mTxtTotal = (TextView) findViewById(R.id.ui_vc_total);
		mImgVolume = (ImageView) findViewById(R.id.ui_vc_volume);
		mImgFull = (ImageView) findViewById(R.id.ui_vc_full);
		// STREAM_MUSIC volume is system-wide, so muting here affects all music-stream sound on the
		// device, not only this player.
		mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		if (context instanceof Activity) {
			mActivity = (Activity) context;
		}
		// All seven buttons share this controller as their listener; onClick tells them apart by
		// identity, so a new button must be added both here and there.
		for (View view : new View[] {mImgBack, mImgCollect, mImgShare, mImgLock, mImgPlay, mImgVolume, mImgFull}) {
			view.setOnClickListener(this);
		}
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags update the time label, so progress set by refreshProgress does
				// not loop back here; the player itself is sought only when the drag ends.
				if (fromUser && mPlayer != null) {
					mTxtCurrent.setText(formatTime(progress));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Auto-hide is suspended during a drag so the bar cannot vanish under the finger;
				// onStopTrackingTouch re-arms it.
				mHandler.removeCallbacks(mAutoHideTask);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (mPlayer != null) {
					// Progress is in milliseconds, because refreshProgress sets the maximum to the
					// player's duration.
					mPlayer.seekTo(seekBar.getProgress());
				}
				mHandler.postDelayed(mAutoHideTask, AUTO_HIDE_DELAY);
			}
		});
		// Laid out with the default full-screen type; a subclass that changes the type must lay
		// out again.
		changeView();
		refreshVolumeIcon();
	}

	public void setActivity_Content(Activity activity) {
		mActivity = activity;
	}

	public void setPlayerControl(VideoView player) {
		// Attaches any completion listener registered earlier and starts the one-second refresh at
		// once.
		mPlayer = player;
		if (mOnCompletionListener != null) {
			mPlayer.setOnCompletionListener(mOnCompletionListener);
		}
		startTimeUpdateTask();
	}

	/** The player's completion listener (now or once the player is set); the controls are reset first. */
	public void setOnCompletionListener(final IMediaPlayer.OnCompletionListener listener) {
		// The wrapper stops the refresh before resetting, so no later tick refills the seek bar
		// from the finished player; a second call replaces the previous wrapper.
		mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(IMediaPlayer mp) {
				closeTimeUpdateTask();
				reset();
				listener.onCompletion(mp);
			}
		};
		if (mPlayer != null) {
			mPlayer.setOnCompletionListener(mOnCompletionListener);
		}
	}

	public void setOnVideoConrollerListener(OnVideoConrollerListener listener) {
		// The back button's visibility depends on this listener being set, but it changes only on
		// the next changeView.
		mOnVideoConrollerListener = listener;
	}

	public void setOnVideoPlayOrPauseListener(OnVideoPlayOrPauseListener listener) {
		// When set, play/pause taps go to this listener instead of the player, so the screen must
		// start or pause the player itself.
		mOnVideoPlayOrPauseListener = listener;
	}

	public void setmControllerType(ControllerType controllerType) {
		// Does not lay the controls out again; call changeView afterwards.
		mControllerType = controllerType;
	}

	/** Lays the bars out for the controller type and the current orientation. */
	public void changeView() {
		// Example: the small type in portrait, unlocked, shows the bottom bar only, hides collect,
		// share and lock, and shows back only if a controller listener is set; full screen in
		// landscape shows everything unless locked.
		boolean full = mControllerType == ControllerType.FullScrennController;
		boolean landscape = isLandscape();
		mTopBar.setVisibility(full && !isLock ? View.VISIBLE : View.GONE);
		mBottomBar.setVisibility(isLock ? View.GONE : View.VISIBLE);
		// In landscape back leaves full screen; in portrait it is useful only when a listener can
		// finish the screen.
		mImgBack.setVisibility(landscape || mOnVideoConrollerListener != null ? View.VISIBLE : View.GONE);
		mImgCollect.setVisibility(full && landscape ? View.VISIBLE : View.GONE);
		mImgShare.setVisibility(full && landscape ? View.VISIBLE : View.GONE);
		mImgLock.setVisibility(full && landscape ? View.VISIBLE : View.GONE);
		mImgFull.setImageResource(landscape ? R.drawable.ui_vc_ic_shrink : R.drawable.ui_vc_ic_full);
		mImgFull.setContentDescription(landscape ? "退出全屏" : "全屏");
		// Live streams have no position to seek, so the whole time row is hidden.
		int seekVisibility = isLive ? View.GONE : View.VISIBLE;
		mTxtCurrent.setVisibility(seekVisibility);
		mSeekBar.setVisibility(seekVisibility);
		mTxtTotal.setVisibility(seekVisibility);
		// The icons are refreshed here too, since a layout change often follows a state change.
		refreshPlayIcon();
		refreshCollectIcon();
		refreshLockIcon();
	}

	public void setTitle(String title) {
		mTxtTitle.setText(title);
	}

	public void setLive(boolean live) {
		isLive = live;
		changeView();
	}

	/** The room shows its discussion beside the player (live rooms); the controls stay as they are. */
	public void setDicuss(boolean dicuss) {
	}

	public void setIsCollect(boolean collect) {
		isCollect = collect;
		refreshCollectIcon();
	}

	/** Back to unlocked (the screen has left full screen). */
	public void setLock() {
		// Always unlocks, whatever the current state, and lays the bars out again.
		isLock = false;
		changeView();
	}

	public boolean isShow() {
		// Reads only the root's visibility, not which bars are showing inside it.
		return mMediaController.getVisibility() == View.VISIBLE;
	}

	/** Shows the bars for a few seconds. */
	public void show() {
		setVisible();
		// Removing first means repeated shows keep a single pending hide, always five seconds
		// after the latest call.
		mHandler.removeCallbacks(mAutoHideTask);
		mHandler.postDelayed(mAutoHideTask, AUTO_HIDE_DELAY);
		// Restarts the refresh so the shown times are current.
		startTimeUpdateTask();
		if (mOnVideoConrollerListener != null) {
			mOnVideoConrollerListener.show();
		}
	}

	public void hide() {
		// Cancels a pending auto-hide so it does not fire again; the progress refresh keeps
		// running.
		mHandler.removeCallbacks(mAutoHideTask);
		setGONE();
		if (mOnVideoConrollerListener != null) {
			mOnVideoConrollerListener.hide();
		}
	}

	public void setVisible() {
		// Laying out on every show picks up orientation changes that happened while the controls
		// were hidden.
		mMediaController.setVisibility(View.VISIBLE);
		changeView();
	}

	public void setGONE() {
		mMediaController.setVisibility(View.GONE);
	}

	public void start() {
		if (mPlayer != null) {
			mPlayer.start();
		}
		// Started even without a player; refreshProgress returns early in that case.
		startTimeUpdateTask();
		refreshPlayIcon();
	}

	/** Same as a tap on play/pause. */
	public void setStartOrPause() {
		if (mPlayer == null) {
			return;
		}
		// If the screen's listener starts or pauses the player asynchronously, the icon refreshed
		// below may lag until the next one-second tick corrects it.
		if (mPlayer.isPlaying()) {
			if (mOnVideoPlayOrPauseListener != null) {
				mOnVideoPlayOrPauseListener.onPause();
			} else {
				mPlayer.pause();
			}
			if (mOnVideoConrollerListener != null) {
				mOnVideoConrollerListener.pause();
			}
		} else {
			if (mOnVideoPlayOrPauseListener != null) {
				mOnVideoPlayOrPauseListener.onPlay();
			} else {
				mPlayer.start();
			}
			if (mOnVideoConrollerListener != null) {
				mOnVideoConrollerListener.play();
			}
			// Only the play branch restarts the refresh; pausing leaves it running.
			startTimeUpdateTask();
		}
		refreshPlayIcon();
	}

	/** Same as a tap on play/pause in the full-screen controls. */
	public void setStartOrPauseByClickFullScrennButton() {
		setStartOrPause();
	}

	/** The video has ended: stops the player and puts the controls back to the start. */
	public void finishMediaPlayer() {
		// The refresh stops before reset so a pending tick cannot refill the seek bar from the
		// stopped player.
		closeTimeUpdateTask();
		if (mPlayer != null) {
			mPlayer.stopPlayback();
		}
		reset();
	}

	/** Controls back to the start, before a new stream. */
	public void reset() {
		// Max 0 with progress 0 leaves the seek bar empty until refreshProgress sees a positive
		// duration again.
		mSeekBar.setProgress(0);
		mSeekBar.setMax(0);
		mTxtCurrent.setText(formatTime(0));
		mTxtTotal.setText(formatTime(0));
		mImgPlay.setImageResource(R.drawable.ui_vc_ic_play);
		mImgPlay.setContentDescription("播放");
	}

	public void closeTimeUpdateTask() {
		mHandler.removeCallbacks(mTimeUpdateTask);
	}

	private void startTimeUpdateTask() {
		// Removing before posting keeps one chain; without it each start would add another and the
		// refresh would run more often.
		mHandler.removeCallbacks(mTimeUpdateTask);
		mHandler.post(mTimeUpdateTask);
	}

	public void closeVolume() {
		int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Saving only a positive volume keeps a second mute from overwriting the saved level with
		// 0.
		if (volume > 0) {
			sVolumeBeforeClose = volume;
		}
		// Flag 0 changes the volume without showing the system volume UI.
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		refreshVolumeIcon();
	}

	/** Mutes the sound and shows it on the volume icon (an inline video starts silent). */
	public void closeVolumeIcon() {
		closeVolume();
	}

	public void openVolume() {
		// Example: nothing saved and a maximum of 15 gives 15/2 = 7; Math.max below keeps at least
		// 1, so a maximum of 1 gives 1 rather than 0 and the icon shows sound on.
		int volume = sVolumeBeforeClose > 0 ? sVolumeBeforeClose : mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2;
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(volume, 1), 0);
		refreshVolumeIcon();
	}

	/** Shows on the volume icon whether the sound is on. */
	public void refreshVolumeIcon() {
		// The icon reflects the system volume at call time, including changes made outside this
		// view.
		boolean silent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
		mImgVolume.setImageResource(silent ? R.drawable.ui_vc_ic_volume_off : R.drawable.ui_vc_ic_volume_on);
		mImgVolume.setContentDescription(silent ? "打开声音" : "关闭声音");
	}

	public boolean isDialogShareShowing() {
		return mShareDialog != null && mShareDialog.isShowing();
	}

	public void hideDialog() {
		if (isDialogShareShowing()) {
			mShareDialog.dismiss();
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Back is not in this list, so a disabled controller can still leave full screen or the
		// screen.
		super.setEnabled(enabled);
		for (View view : new View[] {mImgPlay, mSeekBar, mImgVolume, mImgFull, mImgLock, mImgCollect, mImgShare}) {
			view.setEnabled(enabled);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mImgPlay) {
			setStartOrPause();
		} else if (v == mImgVolume) {
			// The toggle reads the system volume rather than a stored flag, so volume-key changes
			// are taken into account.
			if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
				openVolume();
			} else {
				closeVolume();
			}
		} else if (v == mImgFull) {
			if (mActivity != null) {
				// Requests the opposite orientation; the controls change only when changeView next
				// runs.
				mActivity.setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
						: ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
			}
		} else if (v == mImgBack) {
			if (isLandscape()) {
				if (mActivity != null) {
					mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
				}
			} else if (mOnVideoConrollerListener != null) {
				mOnVideoConrollerListener.setFinishActivity(true);
			}
		} else if (v == mImgLock) {
			// The listener then gets onLock, setLock and lock or unLock, in that order, all with
			// the new state.
			isLock = !isLock;
			changeView();
			if (mOnVideoConrollerListener != null) {
				mOnVideoConrollerListener.onLock(isLock);
				mOnVideoConrollerListener.setLock(isLock);
				if (isLock) {
					mOnVideoConrollerListener.lock();
				} else {
					mOnVideoConrollerListener.unLock();
				}
			}
		} else if (v == mImgCollect) {
			if (mOnVideoConrollerListener != null) {
				// The listener gets the state before the tap; a screen that rejects the change can
				// restore it with setIsCollect.
				mOnVideoConrollerListener.operateCollect(isCollect);
			}
			setIsCollect(!isCollect);
		} else if (v == mImgShare) {
			showShareDialog();
		}
		// Any tap while the controls are shown re-arms the five-second hide; taps while hidden do
		// not show them.
		if (isShow()) {
			mHandler.removeCallbacks(mAutoHideTask);
			mHandler.postDelayed(mAutoHideTask, AUTO_HIDE_DELAY);
		}
	}

	/** Share targets of the full-screen player: the screen's share helpers do the sharing. */
	private void showShareDialog() {
		if (mShareDialog == null) {
			mShareDialog = new Dialog(getContext(), R.style.UiDialog);
			mShareDialog.setContentView(R.layout.ui_dialog_video_share);
			int[] ids = {R.id.ui_share_weixin, R.id.ui_share_circle, R.id.ui_share_qq, R.id.ui_share_sina};
			for (final int id : ids) {
				mShareDialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog is dismissed before sharing starts.
						mShareDialog.dismiss();
						share(id);
					}
				});
			}
		}
		mShareDialog.show();
	}

	private void share(int id) {
		// Sharing does nothing unless the activity is a BaseVideoActivity.
		if (!(mActivity instanceof BaseVideoActivity)) {
			return;
		}
		BaseVideoActivity activity = (BaseVideoActivity) mActivity;
		if (id == R.id.ui_share_weixin) {
			activity.initWXShareUtil();
		} else if (id == R.id.ui_share_circle) {
			activity.initWXFriendShareUtil();
		} else if (id == R.id.ui_share_qq) {
			activity.initQQShareUtil();
		} else {
			activity.initWBShareUtil();
		}
	}

	private boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Example: duration 125000 ms and position 65000 ms give max 125000, "01:05" and "02:05".
	 */
	private void refreshProgress() {
		if (mPlayer == null) {
			return;
		}
		int duration = mPlayer.getDuration();
		int position = mPlayer.getCurrentPosition();
		// A duration of 0 or less leaves the bar untouched, and so does a press, so a drag in
		// progress is not overwritten.
		if (duration > 0 && !mSeekBar.isPressed()) {
			mSeekBar.setMax(duration);
			mSeekBar.setProgress(position);
			mTxtCurrent.setText(formatTime(position));
			mTxtTotal.setText(formatTime(duration));
		}
		refreshPlayIcon();
	}

	private void refreshPlayIcon() {
		boolean playing = mPlayer != null && mPlayer.isPlaying();
		mImgPlay.setImageResource(playing ? R.drawable.ui_vc_ic_pause : R.drawable.ui_vc_ic_play);
		mImgPlay.setContentDescription(playing ? "暂停" : "播放");
	}

	private void refreshCollectIcon() {
		mImgCollect.setImageResource(isCollect ? R.drawable.ui_vc_ic_collect_yes : R.drawable.ui_vc_ic_collect_no);
		mImgCollect.setContentDescription(isCollect ? "取消收藏" : "收藏");
	}

	private void refreshLockIcon() {
		mImgLock.setImageResource(isLock ? R.drawable.ui_vc_ic_lock : R.drawable.ui_vc_ic_unlock);
		mImgLock.setContentDescription(isLock ? "解锁" : "锁定");
	}

	/**
	 * Rounds down to whole seconds and adds hours only from one hour on: 59999 ms gives "00:59",
	 * 3725000 ms gives "01:02:05".
	 */
	static String formatTime(long ms) {
		long seconds = ms / 1000;
		if (seconds >= 3600) {
			return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
		}
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Both tasks are removed on detach; otherwise the refresh would keep reposting itself for
		// a view no longer on screen.
		mHandler.removeCallbacks(mTimeUpdateTask);
		mHandler.removeCallbacks(mAutoHideTask);
		super.onDetachedFromWindow();
	}

	public enum ControllerType {
		FullScrennController, SmallController
	}

	/**
	 * The controller's events. A screen overrides the ones it handles: the lock and collect taps
	 * (onLock/operateCollect, collect state before the tap), the play/pause and lock taps as
	 * play/pause/lock/unLock, the bars shown or hidden (show/hide), the lock state (setLock) and
	 * back in portrait (setFinishActivity).
	 */
	public interface OnVideoConrollerListener {
		default void onLock(boolean isLock) {
		}

		default void operateCollect(boolean isCollect) {
		}

		default void play() {
		}

		default void pause() {
		}

		default void lock() {
		}

		default void unLock() {
		}

		default void show() {
		}

		default void hide() {
		}

		/**
		 * Receives the same value as onLock, just after it.
		 */
		default void setLock(boolean isLock) {
		}

		/**
		 * Called here only with true, from a back tap in portrait.
		 */
		default void setFinishActivity(boolean finish) {
		}
	}

	public interface OnVideoPlayOrPauseListener {
		/**
		 * Called when the player is not playing; the controller then restarts the refresh and
		 * updates the icon.
		 */
		void onPlay();

		void onPause();
	}
}
