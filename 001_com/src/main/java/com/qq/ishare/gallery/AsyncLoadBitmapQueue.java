/*
 * Loads images one at a time from an ImageListData's tasks. The background step waits for a task
 * and decodes the first one's file, scaled to its size. The UI step shows the image, removes that
 * task and starts a new instance for the next one while the queue stays enabled. A task is removed
 * only after display, so both steps see the same first element.
 */
package com.qq.ishare.gallery;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;

public class AsyncLoadBitmapQueue extends AsyncTask {
	private ImageListData queue = null;
	private final String tag = "AsyncLoadBitmapQueue";
	
	/**
	 * get bitmap of the image list data
	 */
	protected Bitmap loadBitmap(ImageListData... args) {
		Bitmap bitmap = null;
		queue = args[0];
		// Polls every 10 ms, and returns null if the queue is disabled or the thread is
		// interrupted first.
		while(queue.isEnabled()){
			if(!queue.tasks.isEmpty()){
				TaskInfo info = queue.tasks.firstElement();
				Log.logWarn(tag, info.url);
				bitmap = ImageUtil.decodeFileScaledMin( info.url, info.width, info.height );
				break;
			}else{
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
		}
		return bitmap;
	}
	
	/**
	 * display bitmap
	 */
	protected void displayBitmap(Bitmap bitmap) {
		if(!queue.tasks.isEmpty()){
			TaskInfo info = queue.tasks.firstElement();
			if(bitmap != null){
				ImageView view = info.imageRef.get();
				if( view != null ){
					view.setImageBitmap( bitmap );
				}else if( !bitmap.isRecycled() ){
					// A bitmap whose view was collected is recycled to free its memory.
					bitmap.recycle();
				}
			}else{
				Log.logWarn(tag, "Bitmap Null Pointer：" + info.url);
			}
			queue.tasks.remove(info);
		}
		if(queue.isEnabled()){
			// An AsyncTask runs only once, so each image needs a new instance.
			new AsyncLoadBitmapQueue().execute(new ImageListData[]{queue});
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadBitmap((ImageListData[])params);
	}

	@Override
	protected void onPostExecute(Object obj) {
		displayBitmap((Bitmap)obj);
	}
}
