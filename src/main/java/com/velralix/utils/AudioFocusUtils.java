/*
 * Requests or gives up music audio focus for the whole app with one shared listener that ignores
 * focus changes; giving up needs that same listener instance, which the static field provides.
 */
package com.velralix.utils;

import android.content.Context;
import android.media.AudioManager;

import com.velralix.base.VelralixApplication;

public class AudioFocusUtils {

	private static final AudioManager.OnAudioFocusChangeListener listener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
		}
	};

	private static AudioManager audioManager() {
		return (AudioManager) VelralixApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
	}

	public static void abandonFocus() {
		audioManager().abandonAudioFocus(listener);
	}

	public static void requestFocus() {
		audioManager().requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}
}
