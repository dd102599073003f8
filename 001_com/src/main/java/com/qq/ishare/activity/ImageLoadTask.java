/*
 * Decodes thumbnails for ShareActivity in the background and then shows them in its preview.
 * doInBackground decodes the first two images into activity.bitmaps on a worker thread.
 * onPostExecute then rebuilds imagePreview from that list on the UI thread. activity.imagesLoaded
 * is false while decoding runs and true once the preview step has run.
 */
package com.qq.ishare.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;

@SuppressWarnings("rawtypes")
class ImageLoadTask extends AsyncTask {
    final ShareActivity activity;
    private ShareImageItem[] images;

    ImageLoadTask(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Each decoded bitmap is appended to the activity's bitmaps list, which showBitmaps later
     * reads in full.
     */
    protected Bitmap decodeImages(ShareImageItem... imageitems) {
        Bitmap bmp = null;

        images = imageitems;

        // This is cleared before decoding starts, so the activity can tell a load is in progress
        // until showBitmaps sets it again.
        activity.imagesLoaded = false;
        if (images.length > 0) {
            // only the first two images are previewed
            int imageCount = images.length > 2 ? 2 : images.length;
            for (int i = 0; i < imageCount; i++) {
                String path = images[i].path;
                Log.logDebug("ShareActivity", "image path = " + path);
                try {
                    // Each image is scaled to fit within a thumbSize square, and a null result is
                    // skipped without being added.
                    bmp = ImageUtil.decodeFileScaledMax(path, activity.thumbSize, activity.thumbSize);
                    if (bmp != null) {
                        Log.logDebug("ShareActivity", "image bitmap is not null");
                        activity.bitmaps.add(bmp);
                    } else {
                        Log.logDebug("ShareActivity", "image bitmap is null");
                    }
                } catch (Exception e) {
                    // A failure on one image is logged, a garbage collection is requested, and the
                    // loop moves on to the next image.
                    Log.logDebug("ShareActivity", "image doInBackground is error :" + e.getMessage());
                    System.gc();
                }
            }
        }
        // Only the last decode result, possibly null, is returned, and showBitmaps draws from
        // activity.bitmaps rather than from this value.
        return bmp;
    }

    protected void showBitmaps(Bitmap result) {
        // When loadingImage is null the preview is not rebuilt, but imagesLoaded is still set to
        // true below.
        if (activity.loadingImage != null) {
            activity.loadingImage.clearAnimation();
            activity.loadingImage.setVisibility(View.INVISIBLE);

            activity.imagePreview.removeAllViews();
            activity.imagePreview.setVisibility(View.VISIBLE);
            for (Bitmap bitmap : activity.bitmaps) {
                activity.imagePreview.addRotateImage(bitmap, activity.thumbSize, activity.thumbSize);
            }
            activity.imagePreview.invalidate();
        }

        activity.imagesLoaded = true;
        Log.logDebug("ShareActivity", "onPostExecute end");
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The raw varargs array is cast to ShareImageItem[] before it is passed on for decoding.
        return decodeImages((ShareImageItem[]) params);
    }

    @Override
    protected void onPostExecute(Object params) {
        showBitmaps((Bitmap) params);
    }

}
