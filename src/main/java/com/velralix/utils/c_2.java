package com.velralix.utils;

import android.util.Base64;

public class c_2 {

	public static byte[] a(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
}
