/*
 * A background thread drains the loader's task queue. For each task it decodes the file scaled to
 * the task's width and height, unless the cache already holds the key, and stores the bitmap. It
 * then drops the key from pendingUrls and posts message 1 with the task to the loader's callback
 * handler. stopWorker sets a flag and enqueues a position -1 task, so a blocked take returns and
 * the loop can see the flag.
 */
package com.qq.ishare.gallery;

import android.graphics.Bitmap;

import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;

import java.util.concurrent.atomic.AtomicBoolean;

class ImageWorkerThread extends Thread
{

    public ImageWorkerThread(ImageLoader imageloader)
    {
        super();
        stopRequested = new AtomicBoolean(false);
        loader = imageloader;
        setName("Album-Image-Worker");
    }

    private void postResult(com.qq.ishare.gallery.Task task)
    {
        if(loader.callbackHandler != null)
        {
            loader.callbackHandler.obtainMessage(1, task).sendToTarget();
        }
    }

    public void run()
    {
        // Priority 10 is the standard background priority, which keeps decoding below UI work.
        android.os.Process.setThreadPriority(10);
        
        try{
	        while(!stopRequested.get()){
	        	// Blocks until a task arrives; an interrupt ends the loop through the catch below.
	        	com.qq.ishare.gallery.Task task = loader.taskQueue.take();
	        	if(task == null)
		            break;
		        // A task with position -1 only wakes the worker up so it can stop.
		        if(task.position == -1)
		            continue;
		        Log.logInfo("ImageLoader", (new StringBuilder()).append("before run task url=").append(task.url).append(";queue size=").append(loader.taskQueue.size()).toString());
		        // A key decoded by an earlier task is not decoded again, but its task is still
		        // reported, so the UI can pick up the cached bitmap.
		        if(!loader.cache.containsUrl(task.key)){
		            Log.logInfo("ImageLoader", (new StringBuilder()).append("before resize bitmap task url=").append(task.url).toString());
		            Bitmap bitmap = ImageUtil.decodeFileScaledMaxSafe(task.url, task.width, task.height);
		            if(bitmap != null){
		                loader.cache.putBitmap(task.key, bitmap);
		            }
		            Log.logInfo("ImageLoader", (new StringBuilder()).append("after resize bitmap task url=").append(task.url).toString());
		        }
		        // The key is cleared and the result posted even when decoding returned null, so
		        // the handler receiving message 1 must cope with a missing bitmap.
		        loader.pendingUrls.remove(task.key);
		        postResult(task);
		        Log.logInfo("ImageLoader", (new StringBuilder()).append("after run task url=").append(task.url).append(";queue size=").append(loader.taskQueue.size()).toString());
	        }
        } catch(InterruptedException e){
        	e.printStackTrace();
        }
    }

    public void stopWorker()
    {
        try
        {
            stopRequested.set(true);
            // The wake-up task goes through put, so a worker blocked on take returns.
            loader.taskQueue.put(new com.qq.ishare.gallery.Task("", -1, 0, 0));
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    final ImageLoader loader;
    private AtomicBoolean stopRequested;
}
