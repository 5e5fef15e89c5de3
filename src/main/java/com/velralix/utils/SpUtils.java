/*
 * Wraps the app's settings preferences file with typed getters and setters; every write goes
 * through apply, so it is queued for disk and not awaited. Unset values read back as defaults: 0
 * subscriptions, update prompt and full-screen guide on, font size 1.
 */
package com.velralix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velralix.bean.NewsContentVideo;

public class SpUtils {

	private static final String PREFS = "velralix_settings";
	private static final String SUBSCRIPTION_NUM = "subscription_num";
	private static final String UPDATE_PROMPT = "update_prompt";
	private static final String LOG_OFF = "log_off";
	private static final String CUR_VIDEO = "cur_video";
	private static final String FULL_SCREEN_GUIDE = "full_screen_guide";
	private static final String VOTED = "voted_";
	private static final String FONT_SIZE = "font_size";

	private final SharedPreferences sp;

	private SpUtils(Context context) {
		sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Each call builds a new wrapper on the application context, so no Activity is held; all
	 * wrappers read the same file.
	 */
	public static SpUtils getInstance(Context context) {
		return new SpUtils(context);
	}

	public void setSubscriptionNum(int subscriptionNum) {
		sp.edit().putInt(SUBSCRIPTION_NUM, subscriptionNum).apply();
	}

	public int getSubscriptionNum() {
		return sp.getInt(SUBSCRIPTION_NUM, 0);
	}

	public boolean isUpdatePrompt() {
		return sp.getBoolean(UPDATE_PROMPT, true);
	}

	public void setUpdatePrompt(boolean prompt) {
		sp.edit().putBoolean(UPDATE_PROMPT, prompt).apply();
	}

	public void setLogOff(boolean logOff) {
		sp.edit().putBoolean(LOG_OFF, logOff).apply();
	}

	/**
	 * Null removes the stored video; otherwise it is kept as Gson JSON.
	 */
	public void setCurVideo(NewsContentVideo video) {
		if (video == null) {
			sp.edit().remove(CUR_VIDEO).apply();
		} else {
			sp.edit().putString(CUR_VIDEO, new Gson().toJson(video)).apply();
		}
	}

	public void setFullScreenGuide(boolean show) {
		sp.edit().putBoolean(FULL_SCREEN_GUIDE, show).apply();
	}

	public boolean isFullScreenGuide() {
		return sp.getBoolean(FULL_SCREEN_GUIDE, true);
	}

	/**
	 * One flag per module, keyed by the prefix plus the id: module "42" gives "voted_42", and a
	 * null id gives "voted_null".
	 */
	public void setVoted(String moduleId) {
		sp.edit().putBoolean(VOTED + moduleId, true).apply();
	}

	public boolean isVoted(String moduleId) {
		return sp.getBoolean(VOTED + moduleId, false);
	}

	public int getFontSize() {
		return sp.getInt(FONT_SIZE, 1);
	}

	public void setFontSize(int fontSize) {
		sp.edit().putInt(FONT_SIZE, fontSize).apply();
	}
}
