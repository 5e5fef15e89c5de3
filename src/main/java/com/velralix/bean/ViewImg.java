package com.velralix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewImg implements Parcelable {

	private String url;
	private int width;
	private int height;

	public ViewImg(String url, int width, int height) {
		this.url = url;
		this.width = width;
		this.height = height;
	}

	protected ViewImg(Parcel in) {
		url = in.readString();
		width = in.readInt();
		height = in.readInt();
	}

	public String getUrl() {
		return url;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeInt(width);
		dest.writeInt(height);
	}

	public static final Creator<ViewImg> CREATOR = new Creator<ViewImg>() {
		@Override
		public ViewImg createFromParcel(Parcel in) {
			return new ViewImg(in);
		}

		@Override
		public ViewImg[] newArray(int size) {
			return new ViewImg[size];
		}
	};
}
