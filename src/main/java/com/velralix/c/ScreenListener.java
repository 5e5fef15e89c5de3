/*
 * Relays screen-on, screen-off and user-present broadcasts to one ScreenStateListener, and reports
 * whether the screen is off right now. begin registers an anonymous receiver on the given context
 * for the three actions. Its onReceive looks up the listener field when each broadcast arrives and
 * calls the matching method. isScreenOff does not depend on begin and asks PowerManager directly.
 */
package com.velralix.c;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public class ScreenListener {

	private final Context context;
	private ScreenStateListener listener;

	public ScreenListener(Context context) {
		this.context = context;
	}

	/**
	 * Each call registers a further receiver. All of them read the shared listener field, so every
	 * registered receiver forwards to the listener passed last.
	 */
	public void begin(ScreenStateListener listener) {
		this.listener = listener;
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				// equals is called on the constant, so an intent without an action matches no
				// branch and is ignored.
				if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
					ScreenListener.this.listener.onScreenOn();
				} else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
					ScreenListener.this.listener.onScreenOff();
				} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
					ScreenListener.this.listener.onUserPresent();
				}
			}
		}, filter);
	}

	public boolean isScreenOff() {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// Inverts isScreenOn, so true means the screen is not on.
		return !pm.isScreenOn();
	}

	public interface ScreenStateListener {

		void onUserPresent();

		void onScreenOn();

		void onScreenOff();
	}
}
