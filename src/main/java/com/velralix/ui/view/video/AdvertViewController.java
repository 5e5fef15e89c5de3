/*
 * Advert overlay that counts down on the main thread. Each one-second tick takes a second off only
 * while the player is playing, or on every tick when no player is set. At zero it stops ticking
 * and clicks close_advert, so the close listener set by the host runs. startTime and
 * pauseTimeUpdateTask start and stop the ticks, setClose_time sets the seconds left, and
 * changeView sizes the texts for full or small screen.
 */
package com.velralix.ui.view.video;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.velralix.kankanxinwen.R;

/**
 * Overlay of a pre-roll advert: the seconds left and a close button (close_advert, whose click the
 * screen handles). The countdown runs while the advert plays; at zero it closes the advert
 * through that button.
 */
public class AdvertViewController extends FrameLayout {

	private static final int DEFAULT_CLOSE_TIME = 5;

	/**
	 * Public so the host can attach the close listener; the countdown fires that listener through
	 * performClick.
	 */
	public View close_advert;
	private final TextView mTxtTime;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private VideoView mPlayer;
	private ControllerType mControllerType = ControllerType.SmallController;
	private int close_time = DEFAULT_CLOSE_TIME;
	private boolean isStart;

	private final Runnable mTimeUpdateTask = new Runnable() {
		@Override
		public void run() {
			// With a player set, a paused advert keeps showing its time without counting down.
			if (mPlayer == null || mPlayer.isPlaying()) {
				close_time--;
			}
			showTime();
			// With the default 5, five playing ticks reach 0. Ticks are stopped before
			// performClick, so a listener that calls startTime is not cancelled afterwards.
			if (close_time <= 0) {
				closeTimeUpdateTask();
				close_advert.performClick();
			} else {
				mHandler.postDelayed(this, 1000);
			}
		}
	};

	public AdvertViewController(Context context) {
		this(context, null);
	}

	public AdvertViewController(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdvertViewController(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.ui_advert_controller, this);
		close_advert = findViewById(R.id.ui_advert_close);
		mTxtTime = (TextView) findViewById(R.id.ui_advert_time);
		// The starting count shows at once, so the label is not blank before the first tick.
		showTime();
	}

	public void setPlayerControl(VideoView player) {
		mPlayer = player;
	}

	/** The page the advert plays on; the overlay needs nothing from it. */
	public void setActivity_Content(Activity activity) {
	}

	public void setmControllerType(ControllerType controllerType) {
		mControllerType = controllerType;
	}

	/** Larger text in full screen. */
	public void changeView() {
		// Sizes are in sp: 16 in full screen and 12 otherwise.
		float size = mControllerType == ControllerType.FullScrennController ? 16 : 12;
		mTxtTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		((TextView) close_advert).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void setClose_time(int closeTime) {
		close_time = closeTime;
		showTime();
	}

	/** Starts (or resumes) the countdown. */
	public void startTime() {
		isStart = true;
		mHandler.removeCallbacks(mTimeUpdateTask);
		mHandler.postDelayed(mTimeUpdateTask, 1000);
	}

	public void pauseTimeUpdateTask() {
		isStart = false;
		mHandler.removeCallbacks(mTimeUpdateTask);
	}

	public void closeTimeUpdateTask() {
		pauseTimeUpdateTask();
	}

	public boolean getIsStart() {
		return isStart;
	}

	private void showTime() {
		// Math.max shows negative counts as 0; after setClose_time(-3) the label reads 0.
		mTxtTime.setText("广告 " + Math.max(close_time, 0) + "秒");
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the ticks so no tick runs, or clicks close, after the view has left its window.
		mHandler.removeCallbacks(mTimeUpdateTask);
		super.onDetachedFromWindow();
	}

	public enum ControllerType {
		FullScrennController, SmallController
	}
}
