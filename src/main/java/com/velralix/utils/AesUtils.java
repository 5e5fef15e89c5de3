/*
 * Decrypts a byte array with AES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of the
 * data_key string resource, and returns the result as UTF-8 text.
 */
package com.velralix.utils;

import com.velralix.base.VelralixApplication;
import com.velralix.kankanxinwen.R;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static AesUtils instance;

	public static AesUtils getInstance() {
		if (instance == null) {
			instance = new AesUtils();
		}
		return instance;
	}

	public String decrypt(byte[] data) {
		try {
			// The key must be 16, 24 or 32 bytes or init throws; that failure, like wrong padding
			// or null data, ends in the catch and returns null.
			byte[] key = VelralixApplication.getInstance().getString(R.string.data_key).getBytes(UTF8);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
			return new String(cipher.doFinal(data), UTF8);
		} catch (Exception e) {
			LogUtils.log("AesUtils", "decode failed: " + e);
			return null;
		}
	}
}
