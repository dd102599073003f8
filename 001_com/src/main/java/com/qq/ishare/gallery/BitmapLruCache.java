/*
 * Caches decoded bitmaps by string key and evicts the least recently used entry once the entry
 * count passes maxSize. Reads and writes go through synchronized wrappers, so the worker thread
 * and the UI thread can share one instance. clear recycles every live bitmap it holds before it
 * empties the map.
 */
package com.qq.ishare.gallery;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class BitmapLruCache extends LinkedHashMap
{
	
    public BitmapLruCache(ImageLoader imageloader, int i)
    {
    	// The initial capacity is a third of the limit. The true flag selects access order, so
    	// each get moves an entry to the most-recently-used end, and the eldest entry is the one
    	// evicted.
    	super(i / 3, 0.75F, true);
    	loader = imageloader;
    	maxSize = i;
    }

    public synchronized void clear()
    {
        for(Iterator iterator = values().iterator(); iterator.hasNext();)
        {
            Bitmap bitmap = (Bitmap)iterator.next();
            if(bitmap != null && !bitmap.isRecycled())
            {
                bitmap.recycle();
            }
        }
        super.clear();
    }

    public synchronized boolean containsUrl(String s)
    {
        return super.containsKey(s);
    }

    public synchronized Bitmap getBitmap(String s)
    {
        return (Bitmap)super.get(s);
    }

    public synchronized Bitmap putBitmap(String s, Bitmap bitmap)
    {
        return (Bitmap)super.put(s, bitmap);
    }

    /**
     * Routes plain Map.put calls through putBitmap, so they are synchronized and cast the same
     * way.
     */
    public Object put(Object obj, Object value)
    {
        return putBitmap((String)obj, (Bitmap)value);
    }

    /**
     * The limit counts entries, not bytes, so one large bitmap weighs the same as a small one.
     */
    public boolean removeEldestEntry(Map.Entry entry)
    {
        boolean flag;
        if(size() > maxSize)
        {
        	remove(entry.getKey());
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    public synchronized void setMaxSize(int i)
    {
        maxSize = i;
    }

    private int maxSize;
    final ImageLoader loader;
}
