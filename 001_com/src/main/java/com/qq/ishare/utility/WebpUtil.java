/*
 * Thin wrappers over Bitmap.compress and BitmapFactory; both return null when the codec fails.
 */
package com.qq.ishare.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * WebP encoding and decoding through the platform codec. The flag arguments of the callers are
 * not used by it.
 */
public class WebpUtil {

	/** The bitmap as WebP bytes at the given quality (0-100), or null if it can't be encoded. */
	public static byte[] encodeWebp(Bitmap bitmap, boolean flag, float quality) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The float quality is truncated, so 85.9 becomes 85.
		if (!bitmap.compress(Bitmap.CompressFormat.WEBP, (int) quality, out)) {
			return null;
		}
		return out.toByteArray();
	}

	/** The bitmap that WebP bytes hold, or null if data is null or not an image. */
	public static Bitmap decodeWebp(byte[] data, boolean flag) {
		if (data == null) {
			return null;
		}
		// The whole array is decoded, and any format that BitmapFactory knows is accepted, not
		// only WebP.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
