/*
 * Application subclass that publishes itself as a static instance in onCreate and initialises the
 * image loader with its default configuration. It also holds a reference to the main activity and
 * a static full-screen flag that other classes can read and write.
 */
package com.velralix.base;

import android.app.Application;

import com.velralix.ui.activity.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class VelralixApplication extends Application {

	/**
	 * Null until onCreate runs; BaseFragment.onAttach reads it through getInstance.
	 */
	private static VelralixApplication instance;
	public static boolean isChannelFragmentFull = false;
	/**
	 * Set via setMainActivity and not cleared by this class.
	 */
	private MainActivity mainActivity;

	public static VelralixApplication getInstance() {
		return instance;
	}

	public MainActivity getMainActivity() {
		return mainActivity;
	}

	public void setMainActivity(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The image loader is initialised here so it is ready before any activity loads images.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
