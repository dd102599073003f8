/*
 * Queues thumbnail load tasks for a worker thread and serves finished bitmaps from a
 * BitmapLruCache. addTask puts a task on an unbounded blocking queue only when its key is neither
 * pending nor cached. The pendingUrls map and the cache are what keep a key from being queued
 * twice. startLoader creates the worker thread once, and stop ends it and clears the queue, the
 * pending keys and the cache. The handler given to setHandler is kept for callbacks.
 */
package com.qq.ishare.gallery;

import android.graphics.Bitmap;
import android.os.Handler;

import com.qq.ishare.utility.Log;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class ImageLoader 
{
    BlockingQueue<Task> taskQueue = new LinkedBlockingQueue<Task>();    
    /**
     * Keys that are queued but not yet cached; a concurrent map because more than one thread can
     * reach it.
     */
    Map<String,Boolean> pendingUrls = new ConcurrentHashMap<String,Boolean>();
    BitmapLruCache cache;
    private ImageWorkerThread loaderThread;
    Handler callbackHandler;
    
    public ImageLoader(int capacity)
    {        
        // The cache gets this loader as well as the capacity.
        cache = new BitmapLruCache(this,capacity);
    }
    
    public Bitmap getBitmap(String key)
    {
        return cache.getBitmap(key);
    }
    
    public void clearQueue()
    {
        taskQueue.clear();
        // Clears the pending keys together with the queue, so the dropped keys can be queued
        // again; the cache is kept.
        pendingUrls.clear();        
    }
    
    public void setCacheSize(int maxSize)
    {
        cache.setMaxSize(maxSize);
    }
    
    public void setHandler(Handler handler)
    {
        callbackHandler = handler;
    }
    
    public void addTask(Task task)
    {   
        // A duplicate or already cached key is ignored, so callers may queue the same item freely.
        if(!pendingUrls.containsKey(task.key)
                &&!cache.containsUrl(task.key))
        {
            try
            {
                Log.logInfo("ImageLoader","addTask position="
                    +task.position
                    +";url="
                    +task.url);
                // The queue has no bound, so put does not wait here; the key is marked pending
                // only after it is queued.
                taskQueue.put(task);
                pendingUrls.put(task.key,true);
            }
            catch (InterruptedException e) 
            {
                e.printStackTrace();
            }        
        }
    }
    
    public void startLoader()
    {
        // A second call while running does nothing. stop sets the thread to null, so the next call
        // starts a new worker.
        if(null==loaderThread)
        {
            loaderThread = new ImageWorkerThread(this);
            loaderThread.start();
        }
    }
    
    public void stop()
    {
        if(null!=loaderThread)
        {
            loaderThread.stopWorker();
            loaderThread = null;
        }
        taskQueue.clear();
        pendingUrls.clear();        
        // Unlike clearQueue, stop also empties the cache, so later lookups miss until images are
        // loaded again.
        cache.clear();
    }
}
