/*
 * Blurs a bitmap with a box blur done as two passes, first along rows into a temporary array and
 * then along columns back into the pixels.
 */
package com.velralix.utils;

import android.graphics.Bitmap;

public class BlurUtils {

	public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
		// The source is blurred in place only if the caller allows it and it is mutable; otherwise
		// a mutable ARGB_8888 copy is used.
		Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source
				: source.copy(Bitmap.Config.ARGB_8888, true);
		if (radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] tmp = new int[w * h];
		// Rows: length w, step 1 between pixels, stride w between rows; the second pass swaps
		// these to walk columns.
		blur(pixels, tmp, w, h, radius, 1, w);
		blur(tmp, pixels, h, w, radius, w, 1);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	// One box-blur pass along lines of `len` pixels, `lines` lines; step inside a line, stride between lines.
	private static void blur(int[] in, int[] out, int len, int lines, int radius, int step, int stride) {
		for (int line = 0; line < lines; line++) {
			int base = line * stride;
			for (int x = 0; x < len; x++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int d = -radius; d <= radius; d++) {
					// Edges are clamped, so n is always 2r+1: at x = 0 with radius 2 the pixels
					// averaged are 0, 0, 0, 1, 2.
					int pos = Math.max(0, Math.min(len - 1, x + d));
					int c = in[base + pos * step];
					// The unsigned shift keeps an alpha of 255 positive.
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				out[base + x * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
	}
}
