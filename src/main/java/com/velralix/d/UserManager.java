/*
 * Keeps the current User in a static cache backed by private shared preferences, where it is
 * stored as one JSON string under "user". getUser reads the stored JSON only when the cache was
 * filled for a different application object, so the first call in a process loads it and later
 * calls return the cached object. setUser replaces the cache and writes the new value straight
 * away.
 */
package com.velralix.d;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velralix.base.VelralixApplication;
import com.velralix.bean.User;
import com.velralix.utils.JsonUtils;

public class UserManager {

	private static final String PREFS = "velralix_user";
	private static final String KEY_USER = "user";

	private static User user;
	/**
	 * Records which application instance the cache belongs to; null at first or a different
	 * instance forces a reload.
	 */
	private static Context loadedFor;

	public static User getUser() {
		Context app = VelralixApplication.getInstance();
		// An identity comparison: on the first call loadedFor is null and so differs from the
		// application, and the JSON under "user" is read. Later calls find the same instance and
		// skip the read.
		if (loadedFor != app) {
			loadedFor = app;
			user = JsonUtils.fromJson(prefs(app).getString(KEY_USER, null), User.class);
		}
		return user;
	}

	public static void setUser(User u) {
		Context app = VelralixApplication.getInstance();
		user = u;
		loadedFor = app;
		SharedPreferences.Editor editor = prefs(app).edit();
		// Null removes the key instead of storing JSON, so a later reload finds no stored user.
		if (u == null) {
			editor.remove(KEY_USER);
		} else {
			editor.putString(KEY_USER, new Gson().toJson(u));
		}
		// apply updates the in-memory preferences at once and writes them to disk in the
		// background.
		editor.apply();
	}

	private static SharedPreferences prefs(Context app) {
		return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
