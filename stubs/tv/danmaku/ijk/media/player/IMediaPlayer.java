// Stand-in for the ijkplayer IMediaPlayer interface: the player handed to the VideoView listeners.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

	int MEDIA_INFO_BUFFERING_START = 701;
	int MEDIA_INFO_BUFFERING_END = 702;

	void start();

	void pause();

	void seekTo(long msec);

	long getCurrentPosition();

	boolean isPlaying();

	void release();

	interface OnPreparedListener {
		void onPrepared(IMediaPlayer mp);
	}

	interface OnCompletionListener {
		void onCompletion(IMediaPlayer mp);
	}

	interface OnErrorListener {
		boolean onError(IMediaPlayer mp, int what, int extra);
	}

	interface OnInfoListener {
		boolean onInfo(IMediaPlayer mp, int what, int extra);
	}
}
