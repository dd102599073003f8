/*
 * Runs the save off the UI thread and reports on the UI thread; a null bitmap, a missing photo
 * folder and a failed write all give a null Uri.
 */
package com.qq.ishare.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.qq.ishare.utility.DirectoryUtil;
import com.qq.ishare.utility.ImageUtil;

import java.io.File;

/**
 * Writes the edited photo as a JPEG into the photo folder; the callback gets its file Uri, or null
 * when nothing could be written.
 */
public class SaveBitmapTask extends AsyncTask<Bitmap, Void, Uri> {

	public interface ICallback {
		void onSaved(Uri uri);
	}

	private final Context context;
	private final ICallback callback;

	public SaveBitmapTask(Context context, ICallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected Uri doInBackground(Bitmap... bitmaps) {
		if (bitmaps[0] == null || DirectoryUtil.getPhotoDir() == null)
			return null;
		// The folder string is joined directly, so it must end with a separator; for example,
		// "/sd/photo/" at 1000 ms gives "/sd/photo/1000edit.jpg".
		String path = DirectoryUtil.getPhotoDir() + System.currentTimeMillis() + "edit.jpg";
		// Written at quality 90 out of 100.
		if (!ImageUtil.saveBitmapToFile(bitmaps[0], path, Bitmap.CompressFormat.JPEG, 90))
			return null;
		return Uri.fromFile(new File(path));
	}

	@Override
	protected void onPostExecute(Uri uri) {
		callback.onSaved(uri);
	}
}
