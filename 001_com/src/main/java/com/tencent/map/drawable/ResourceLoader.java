/*
 * Finds bundled image assets by file name and decodes them; loadDrawable wraps the bitmap with the
 * app's resources so that it is scaled for the screen density.
 */
package com.tencent.map.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the map's own images (logo, markers, compass) from the app's assets by file name.
 */
public class ResourceLoader {

	public static Drawable loadDrawable(Context context, String name) {
		Bitmap bitmap = loadBitmap(context, name);
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}

	/** Returns null when the asset is missing or is not an image. */
	public static Bitmap loadBitmap(Context context, String name) {
		InputStream in = null;
		try {
			in = context.getAssets().open(name);
			// decodeStream gives null for data it cannot decode, and that null is returned as it
			// is.
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					// A failure while closing is ignored, since the bitmap is already decoded or
					// the result is already null.
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
