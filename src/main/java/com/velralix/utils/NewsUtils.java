/*
 * Records read news ids as a string set in the app's private preferences file; a repeated id
 * leaves the set as it was.
 */
package com.velralix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velralix.base.VelralixApplication;

import java.util.HashSet;
import java.util.Set;

public class NewsUtils {

	private static final String PREFS = "velralix_read";
	private static final String KEY_IDS = "ids";

	public static void recordRead(String id) {
		SharedPreferences sp = VelralixApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// The set from getStringSet must not be changed in place, so a copy is edited and stored.
		Set<String> ids = new HashSet<String>(sp.getStringSet(KEY_IDS, new HashSet<String>()));
		ids.add(id);
		sp.edit().putStringSet(KEY_IDS, ids).apply();
	}
}
