/*
 * Shared display options and a thin loader that passes every call to the Universal Image Loader
 * singleton, which the library requires to be initialised before use.
 */
package com.velralix.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class ImageUtils {

	public static final Loader LOADER = new Loader();

	/**
	 * Caches in memory and on disk and decodes as RGB_565, two bytes per pixel with no alpha.
	 */
	public static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

	/**
	 * cloneFrom keeps the caching and RGB_565 settings; only a circular displayer is added.
	 */
	public static final DisplayImageOptions CIRCLE_OPTIONS = new DisplayImageOptions.Builder().cloneFrom(OPTIONS)
			.displayer(new CircleBitmapDisplayer()).build();

	public static class Loader {

		/**
		 * Without options the loader's default display options apply.
		 */
		public void displayImage(String uri, ImageView imageView) {
			ImageLoader.getInstance().displayImage(uri, imageView);
		}

		public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
			ImageLoader.getInstance().displayImage(uri, imageView, options);
		}

		/**
		 * Delivers the bitmap to the listener instead of an ImageView, decoded for the given
		 * target size.
		 */
		public void loadImage(String uri, ImageSize size, DisplayImageOptions options, ImageLoadingListener listener) {
			ImageLoader.getInstance().loadImage(uri, size, options, listener);
		}

		public void loadImage(String uri, ImageSize size, DisplayImageOptions options, ImageLoadingListener listener,
				ImageLoadingProgressListener progressListener) {
			ImageLoader.getInstance().loadImage(uri, size, options, listener, progressListener);
		}
	}
}
