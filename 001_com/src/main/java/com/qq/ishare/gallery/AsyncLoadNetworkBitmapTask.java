/*
 * decodeBitmap always returns null, so nothing is displayed and loading is cleared.
 */
package com.qq.ishare.gallery;

import android.graphics.Bitmap;

public class AsyncLoadNetworkBitmapTask extends AsyncLoadBitmapTask {

	@Override
	public Bitmap decodeBitmap(String path) {
		return null;
	}
}
