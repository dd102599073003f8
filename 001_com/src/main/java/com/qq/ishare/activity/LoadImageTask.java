package com.qq.ishare.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.PhoneUtil;

/**
 * Decodes one image per task and chains a new task for the next, so images are added in order.
 */
class LoadImageTask extends AsyncTask<String, Integer, Bitmap> {
    private String[] imagePaths;
    final ImageFlipActivity imageFlipActivity;

    LoadImageTask(ImageFlipActivity activity) {
        this.imageFlipActivity = activity;
    }

	protected Bitmap loadBitmap(String... str) {
		// Stores the paths so showImage, on the UI thread, can read the same array.
		imagePaths = str;

		int width = PhoneUtil.getScreenWidth(imageFlipActivity.context);
		// The height bound is also taken from the screen width.
		int height = PhoneUtil.getScreenWidth(imageFlipActivity.context);
		Bitmap bitmap = null;
		// An empty path array yields a null bitmap, and the chain then stops.
		if (imagePaths.length > 0) {
			bitmap = ImageUtil.decodeFileScaledMin(imagePaths[imageFlipActivity.pendingCount], width, height);
		}
		return bitmap;
	}

	protected void showImage(Bitmap bitmap) {
		// A failed decode still adds its page, empty, so pages stay aligned with the paths, and the
		// chain moves on to the next image.
		if (imageFlipActivity.pendingCount < imagePaths.length) {
			ImageView iv = new ImageView(imageFlipActivity.context);
			String imagePath = imagePaths[imageFlipActivity.pendingCount];
			iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			iv.setImageBitmap(bitmap);
			// The path tag lets each view be matched to its file later.
			iv.setTag(imagePath);

			if (null != imageFlipActivity.scrollLayout) {
				imageFlipActivity.scrollLayout.addView(iv);
			}
		}

		// The index is raised before the next task is started, since that task reads it in the
		// background.
		imageFlipActivity.pendingCount++;

		// chain the next image load until all paths are shown
		if (imageFlipActivity.pendingCount < imagePaths.length) {
			// A new task is needed because an AsyncTask can only run once.
			imageFlipActivity.loadTask = new LoadImageTask(imageFlipActivity);
			if (null != imageFlipActivity.loadTask) {
				imageFlipActivity.loadTask.execute(imagePaths);
			}
		} else {
			// The progress dialog closes only after the last path is shown.
			if (null != imageFlipActivity.progressDialog) {
				imageFlipActivity.progressDialog.dismiss();
			}
		}
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return loadBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showImage(result);
	}

}
