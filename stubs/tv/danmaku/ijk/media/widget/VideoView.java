// Stand-in for the ijkplayer sample VideoView widget (with the app's additions), playing through android.media.MediaPlayer.
// As the ijk player does by default, a new path starts playing once prepared, unless paused before that.
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Wraps an android.media.MediaPlayer in a SurfaceView and tracks a current state and a target
 * state, so that start, pause and seek calls made before the player is prepared take effect once
 * it is. Each setVideoPath call releases any previous player and prepares a new one
 * asynchronously. Callbacks from a player that has since been replaced are dropped by comparing it
 * with the current one. Listeners receive a wrapper IMediaPlayer whose calls route back through
 * this view. When the surface is destroyed the player is released, or only loses its display if
 * setIsNeedRelease(false) was called, and onMeasure sizes the view from the video dimensions and
 * the chosen layout.
 */
public class VideoView extends SurfaceView {

	public static final int VIDEO_LAYOUT_ORIGIN = 0;
	public static final int VIDEO_LAYOUT_SCALE = 1;
	public static final int VIDEO_LAYOUT_STRETCH = 2;
	public static final int VIDEO_LAYOUT_ZOOM = 3;

	private static final int STATE_ERROR = -1;
	private static final int STATE_IDLE = 0;
	private static final int STATE_PREPARING = 1;
	private static final int STATE_PREPARED = 2;
	private static final int STATE_PLAYING = 3;
	private static final int STATE_PAUSED = 4;
	private static final int STATE_PLAYBACK_COMPLETED = 5;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Uri mUri;
	private Map<String, String> mHeaders;
	private boolean mLooping;
	private String mUserAgent;
	private MediaPlayer mMediaPlayer;
	private SurfaceHolder mSurfaceHolder;
	private int mCurrentState = STATE_IDLE;
	private int mTargetState = STATE_IDLE;
	private int mOpenCount;
	private long mSeekWhenPrepared;
	private int mVideoWidth;
	private int mVideoHeight;
	private int mVideoLayout = VIDEO_LAYOUT_SCALE;
	private int mRootViewHeight;
	private boolean mIsNeedRelease = true;

	private IMediaPlayer.OnPreparedListener mOnPreparedListener;
	private IMediaPlayer.OnCompletionListener mOnCompletionListener;
	private IMediaPlayer.OnErrorListener mOnErrorListener;
	private IMediaPlayer.OnInfoListener mOnInfoListener;

	/** The player the listeners get: it acts on this view's playback. */
	private final IMediaPlayer mPlayer = new IMediaPlayer() {
		@Override
		public void start() {
			VideoView.this.start();
		}

		@Override
		public void pause() {
			VideoView.this.pause();
		}

		@Override
		public void seekTo(long msec) {
			VideoView.this.seekTo(msec);
		}

		@Override
		public long getCurrentPosition() {
			return VideoView.this.getCurrentPosition();
		}

		@Override
		public boolean isPlaying() {
			return VideoView.this.isPlaying();
		}

		@Override
		public void release() {
			VideoView.this.release(true);
		}
	};

	public VideoView(Context context) {
		super(context);
		init();
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		getHolder().addCallback(mSHCallback);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public void setVideoPath(String path) {
		setVideoPath(path, null, false);
	}

	public void setVideoPath(String path, Map<String, String> headers, boolean looping) {
		mUri = path == null ? null : Uri.parse(path);
		mHeaders = headers;
		mLooping = looping;
		mSeekWhenPrepared = 0;
		mTargetState = STATE_PLAYING;
		openVideo();
		requestLayout();
		invalidate();
	}

	public Uri getVideoURI() {
		return mUri;
	}

	public void setUserAgent(String userAgent) {
		mUserAgent = userAgent;
	}

	public void setVideoLayout(int layout) {
		mVideoLayout = layout;
		requestLayout();
	}

	public void setmRootViewHeight(int height) {
		mRootViewHeight = height;
		requestLayout();
	}

	/** false: the player outlives its surface (it only loses the picture until the surface comes back). */
	public void setIsNeedRelease(boolean isNeedRelease) {
		mIsNeedRelease = isNeedRelease;
	}

	public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
		mOnPreparedListener = l;
	}

	public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
		mOnCompletionListener = l;
	}

	public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
		mOnErrorListener = l;
	}

	public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
		mOnInfoListener = l;
	}

	public void start() {
		if (isInPlaybackState()) {
			mMediaPlayer.start();
			mCurrentState = STATE_PLAYING;
		}
		mTargetState = STATE_PLAYING;
	}

	public void pause() {
		if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			mCurrentState = STATE_PAUSED;
		}
		mTargetState = STATE_PAUSED;
	}

	public void seekTo(long msec) {
		if (isInPlaybackState()) {
			mMediaPlayer.seekTo((int) msec);
			mSeekWhenPrepared = 0;
		} else {
			mSeekWhenPrepared = msec;
		}
	}

	public boolean isPlaying() {
		return isInPlaybackState() && mMediaPlayer.isPlaying();
	}

	public int getCurrentPosition() {
		return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
	}

	public int getDuration() {
		return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
	}

	public void stopPlayback() {
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
			mCurrentState = STATE_IDLE;
			mTargetState = STATE_IDLE;
		}
	}

	private boolean isInPlaybackState() {
		return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
				&& mCurrentState != STATE_PREPARING;
	}

	private void openVideo() {
		release(false);
		final int openCount = ++mOpenCount;
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setOnPreparedListener(mPreparedListener);
		mMediaPlayer.setOnCompletionListener(mCompletionListener);
		mMediaPlayer.setOnErrorListener(mErrorListener);
		mMediaPlayer.setOnInfoListener(mInfoListener);
		mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
		try {
			Map<String, String> headers = mHeaders;
			if (mUserAgent != null) {
				headers = headers == null ? new HashMap<String, String>() : new HashMap<String, String>(headers);
				headers.put("User-Agent", mUserAgent);
			}
			mMediaPlayer.setDataSource(getContext(), mUri, headers);
			if (mSurfaceHolder != null) {
				mMediaPlayer.setDisplay(mSurfaceHolder);
			}
			mMediaPlayer.setLooping(mLooping);
			mMediaPlayer.prepareAsync();
			mCurrentState = STATE_PREPARING;
		} catch (Exception e) {
			// a source that can't be opened is reported through the error listener, as the player's own errors are
			mMediaPlayer.release();
			mMediaPlayer = null;
			mCurrentState = STATE_ERROR;
			mTargetState = STATE_ERROR;
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (openCount == mOpenCount && mOnErrorListener != null) {
						mOnErrorListener.onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
					}
				}
			});
		}
	}

	private void release(boolean clearTargetState) {
		if (mMediaPlayer != null) {
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
			mCurrentState = STATE_IDLE;
			if (clearTargetState) {
				mTargetState = STATE_IDLE;
			}
		}
	}

	private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
			if (mp != mMediaPlayer) {
				return;
			}
			mCurrentState = STATE_PREPARED;
			mVideoWidth = mp.getVideoWidth();
			mVideoHeight = mp.getVideoHeight();
			requestLayout();
			if (mOnPreparedListener != null) {
				mOnPreparedListener.onPrepared(mPlayer);
			}
			if (mSeekWhenPrepared != 0) {
				seekTo(mSeekWhenPrepared);
			}
			if (mTargetState == STATE_PLAYING) {
				start();
			}
		}
	};

	private final MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			if (mp != mMediaPlayer) {
				return;
			}
			mCurrentState = STATE_PLAYBACK_COMPLETED;
			mTargetState = STATE_PLAYBACK_COMPLETED;
			if (mOnCompletionListener != null) {
				mOnCompletionListener.onCompletion(mPlayer);
			}
		}
	};

	private final MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			if (mp != mMediaPlayer) {
				return true;
			}
			mCurrentState = STATE_ERROR;
			mTargetState = STATE_ERROR;
			if (mOnErrorListener != null) {
				mOnErrorListener.onError(mPlayer, what, extra);
			}
			return true;
		}
	};

	private final MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {
		@Override
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			if (mp == mMediaPlayer && mOnInfoListener != null) {
				return mOnInfoListener.onInfo(mPlayer, what, extra);
			}
			return false;
		}
	};

	private final MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
			mVideoWidth = width;
			mVideoHeight = height;
			requestLayout();
		}
	};

	private final SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			mSurfaceHolder = holder;
			if (mMediaPlayer != null) {
				mMediaPlayer.setDisplay(holder);
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			mSurfaceHolder = null;
			if (mIsNeedRelease) {
				release(true);
			} else if (mMediaPlayer != null) {
				mMediaPlayer.setDisplay(null);
			}
		}
	};

	/** Sizes the picture in the area (the root view height, when set) by the video layout. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
		int height = mRootViewHeight > 0 ? mRootViewHeight : getDefaultSize(mVideoHeight, heightMeasureSpec);
		if (mVideoWidth > 0 && mVideoHeight > 0) {
			boolean wider = mVideoWidth * height > width * mVideoHeight;
			switch (mVideoLayout) {
			case VIDEO_LAYOUT_ORIGIN:
				if (mVideoWidth <= width && mVideoHeight <= height) {
					width = mVideoWidth;
					height = mVideoHeight;
					break;
				}
				// a video larger than the area is scaled down into it
			case VIDEO_LAYOUT_SCALE:
				if (wider) {
					height = width * mVideoHeight / mVideoWidth;
				} else {
					width = height * mVideoWidth / mVideoHeight;
				}
				break;
			case VIDEO_LAYOUT_ZOOM:
				if (wider) {
					width = height * mVideoWidth / mVideoHeight;
				} else {
					height = width * mVideoHeight / mVideoWidth;
				}
				break;
			default:
				// VIDEO_LAYOUT_STRETCH fills the area
				break;
			}
		}
		setMeasuredDimension(width, height);
	}
}
