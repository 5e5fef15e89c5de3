package com.velralix.c;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public class e {

	private final Context context;
	private b_2 listener;

	public e(Context context) {
		this.context = context;
	}

	public void a(b_2 listener) {
		this.listener = listener;
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
					e.this.listener.onScreenOn();
				} else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
					e.this.listener.onScreenOff();
				} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
					e.this.listener.onUserPresent();
				}
			}
		}, filter);
	}

	public boolean a() {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		return !pm.isScreenOn();
	}

	public interface b_2 {

		void onUserPresent();

		void onScreenOn();

		void onScreenOff();
	}
}
