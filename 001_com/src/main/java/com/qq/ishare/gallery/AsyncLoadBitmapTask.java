/*
 * Base AsyncTask that decodes one image off the UI thread through the subclass's decodeBitmap and
 * shows it on a weakly held ImageView. An ImageViewState tag on the view is marked loading before
 * the decode, loaded after a result is shown, and neither when the result is dropped. A result is
 * shown only if the view's drawable is an AsyncDrawable pointing back to this task, so a view
 * since handed to another task ignores it. imageRef must be set before execute, because loadBitmap
 * reads it without a null check.
 */
package com.qq.ishare.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.qq.ishare.utility.Log;

import java.lang.ref.WeakReference;
import android.graphics.drawable.BitmapDrawable;

public abstract class AsyncLoadBitmapTask extends AsyncTask {
	public String url;
	public int width;
	public int height;
	protected WeakReference<ImageView> imageRef;
	
	/**
	 * get bitmap of the file
	 */
	public abstract Bitmap decodeBitmap(String path);
	
	/**
	 * load bitmap from cache
	 */
	protected Bitmap loadBitmap(String... params) {
		// Stored so that decodeBitmap implementations and log lines can read it.
		this.url = params[0];
		Bitmap bitmap = null;
		if( isCancelled() ){
			return bitmap;
		}
		// When the view has been collected there is no decode, and null is returned.
		ImageView view = imageRef.get();
		if( view != null ){
			Object obj = view.getTag();
			if(obj != null){
				if(obj instanceof ImageViewState){
					ImageViewState state = (ImageViewState)obj;
					state.loading = true;
					state.loaded = false;
					view.setTag(state);
				}
			}
			bitmap = decodeBitmap(url);
		}
		return bitmap;
	}
	
	/**
	 * display on the view
	 */
	protected void displayBitmap(Bitmap bitmap) {
		if ( isCancelled() == false && bitmap != null ) { //display valid bitmap
			if ( imageRef != null ) {
				ImageView view = imageRef.get();
				// This is an identity check; getBitmapTask gives null for a collected view, so
				// that case never displays.
				if(this == getBitmapTask(view)){
					if ( view != null ) {
						view.setImageBitmap( bitmap );
						Object obj = view.getTag();
						if(obj != null){
							if(obj instanceof ImageViewState){
								ImageViewState state = (ImageViewState)obj;
								state.loading = false;
								state.loaded = true;
								view.setTag(state);
							}
						}
					}
				}
			}
		} else {//invalid bitmap
			// Reached when the task was cancelled or the bitmap is null; a bitmap from a cancelled
			// task is recycled here.
			if ( bitmap != null && !bitmap.isRecycled() ) {
				Log.logError("AsyncLoadBitmapTask", "recycle bitmap" + url);
				bitmap.recycle();
			}
			ImageView view = imageRef.get();
			if(view != null){
				Object obj = view.getTag();
				if(obj != null){
					if(obj instanceof ImageViewState){
						ImageViewState state = (ImageViewState)obj;
						state.loading = false;
						state.loaded = false;
						view.setTag(state);
					}
				}
			}
		}
	}
	
	/**
	 * get bitmap task of image view
	 */
	private static AsyncLoadBitmapTask getBitmapTask(ImageView imageView) {
		// Returns null unless the view exists and its drawable is an AsyncDrawable.
		if(imageView != null){
	       Drawable drawable = imageView.getDrawable();
	       if (drawable instanceof AsyncLoadBitmapTask.AsyncDrawable) {
	           AsyncLoadBitmapTask.AsyncDrawable asyncDrawable = (AsyncLoadBitmapTask.AsyncDrawable)drawable;
               return asyncDrawable.getTask();
	       }
		}
	    return null;
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return loadBitmap((String[])params);
	}

	@Override
	protected void onPostExecute(Object obj) {
		displayBitmap((Bitmap)obj);
	}

public static class AsyncDrawable extends BitmapDrawable {
	private WeakReference<AsyncLoadBitmapTask> taskRef;
	
    public AsyncLoadBitmapTask getTask() {
         return taskRef.get();
    }
}
}
