/*
 * Decodes image files as an AsyncTask and hands the bitmap to onBitmapLoaded after the background
 * work ends; subclasses override onBitmapLoaded.
 */
package com.qq.ishare.cache;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.qq.ishare.utility.ImageUtil;

public class BitmapLoader  extends AsyncTask {

	protected Bitmap decodeBitmap(BitmapLoaderParam... params) {
		Bitmap btp = null;
		if(params.length > 0) {
			// Each param is decoded, but only the last bitmap is returned, and empty params give
			// null.
			for(int i=0; i<params.length; i++) {
				btp = ImageUtil.decodeFileScaledMin(params[i].path, params[i].height, params[i].width);
			}
		}
		return btp;
	}
	
	protected void onBitmapLoaded(Bitmap btp) {
		
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return decodeBitmap((BitmapLoaderParam[])arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		onBitmapLoaded((Bitmap)result);
	}
	
	
}
