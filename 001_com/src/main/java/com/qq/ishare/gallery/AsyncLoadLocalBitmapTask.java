/*
 * Decodes a local image file scaled to the task's width and height, logging before and after.
 * Returns null on a failed decode or an OutOfMemoryError.
 */
package com.qq.ishare.gallery;

import android.graphics.Bitmap;

import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;

public class AsyncLoadLocalBitmapTask extends AsyncLoadBitmapTask {

	/**
	 * get bitmap of the local file
	 */
	@Override
	public Bitmap decodeBitmap(String path) {
		Bitmap bitmap = null;
		try{
			Log.logInfo("AsyncLoadLocalBitmapTask", "start decode bitmap:"+path);
			// Decodes url, which loadBitmap set to the same value as path.
			bitmap = ImageUtil.decodeFileScaledMin( url, width, height );
			Log.logInfo("AsyncLoadLocalBitmapTask", "end decode bitmap:"+path);
			if( bitmap == null ){
				Log.logWarn("AsyncLoadLocalBitmapTask", "Bitmap Null Pointer：" + path);
			}
		}catch(OutOfMemoryError e){
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}
}
