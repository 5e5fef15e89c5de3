/*
 * Holds one image's URL, title, width and height, plus a loading flag and a decoded Bitmap that
 * only the two setters write.
 */
package com.velralix.bean;

import android.graphics.Bitmap;

public class NewsContentImage {

	private String imageurl;
	private String title;
	private int width;
	private int height;
	/**
	 * transient keeps this flag and the bitmap below out of Java serialization and, by default,
	 * out of Gson reading and writing.
	 */
	private transient boolean loadingFinish;
	private transient Bitmap bitmap;

	public String getImageurl() {
		return imageurl;
	}

	public String getTitle() {
		return title;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setLoadingFinish(boolean loadingFinish) {
		this.loadingFinish = loadingFinish;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
