/*
 * Decodes one image file off the UI thread, scaled against the screen width and height of the
 * given context, and hands the bitmap to the callback on the UI thread.
 */
package com.qq.ishare.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.PhoneUtil;

/**
 * Decodes the photo to edit at about the screen's size.
 */
public class LoadScreennailTask extends AsyncTask<String, Void, Bitmap> {

	public interface Callback {
		void onScreennailLoaded(Bitmap bitmap);
	}

	private final Context context;
	private final Callback callback;

	public LoadScreennailTask(Context context, Callback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected Bitmap doInBackground(String... paths) {
		// Only the first path is read, so execute needs at least one argument.
		return ImageUtil.decodeFileScaledMax(paths[0], PhoneUtil.getScreenWidth(context),
				PhoneUtil.getScreenHeight(context));
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// The callback gets exactly what the decode returned, with no check in between.
		callback.onScreennailLoaded(bitmap);
	}
}
