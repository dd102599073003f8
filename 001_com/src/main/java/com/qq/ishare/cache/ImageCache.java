/*
 * Holds decoded bitmaps in memory by key and tracks their total byte size against a limit set at
 * construction. The map keeps access order, so reads through getBitmap mark an entry as recent,
 * and trimToSize evicts from the least recently used end. Bitmaps are recycled on eviction or
 * clearing only when CommonConstants.needRecycleBitmap is set.
 */
package com.qq.ishare.cache;

import android.graphics.Bitmap;

import com.qq.ishare.CommonConstants;
import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ImageCache{
	
	private final int maxItems = 30;
	private String name = "";
	private long memSize = 0;
	private long maxMemSize = 0;
	
	LinkedHashMap<String, Bitmap> bitmapMap;
	
	public ImageCache(String _name, long size){
		name = _name;
		// The true argument orders entries by access; maxItems is only the initial capacity, not a
		// cap on entries.
		bitmapMap = new LinkedHashMap<String, Bitmap>(maxItems, 0.75f, true);
		maxMemSize = size;
		
	}
	
	public synchronized Bitmap getBitmap(String key) {
		return bitmapMap.get(key);
	}
	
	/**
	 * An existing key keeps its stored bitmap, and the new one is neither stored nor counted;
	 * memSize grows only for new keys.
	 */
	public synchronized Bitmap putBitmap(String key, Bitmap bitmap) {
		Bitmap old = null;
		if(!bitmapMap.containsKey(key)) {
			memSize += ImageUtil.getBitmapByteCount(bitmap);
			old = bitmapMap.put(key, bitmap);
		}
		
		return old;
	}
	
	/**
	 * Static, so recycling in every ImageCache instance is serialized on one lock.
	 */
	public static final Object recycleLock = new Object();
	
	public synchronized void recycleAll() {
		Log.logVerbose(name, "recycle");
		if (CommonConstants.needRecycleBitmap) {
			synchronized (recycleLock) {
				for(Map.Entry<String, Bitmap> entry : bitmapMap.entrySet()) {
					Bitmap bitmap = entry.getValue();
					bitmap.recycle();
				}
			}
		}
		
		bitmapMap.clear();
		memSize = 0;
	}
	
	/**
	 * Does nothing while memSize is within maxMemSize. Otherwise it evicts from the eldest end
	 * until memSize falls to the larger of memSize/2 and maxMemSize. Example: limit 10 MB with 30
	 * MB held stops at 15 MB or below; 12 MB held stops at 10 MB or below.
	 */
	public synchronized void trimToSize() {
		Log.logVerbose(name, "before doTheDecrease memSize=" + memSize + ";itemSize=" +bitmapMap.size());
		if(memSize > maxMemSize){
			List<String> removeKeyList = new ArrayList<String>();
			long lowMemSize = memSize / 2;
			boolean needRemove = false;
			Iterator<Entry<String, Bitmap>> iterator = bitmapMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, Bitmap> entry = iterator.next();
				Bitmap bitmap = entry.getValue();
				long bitSize = ImageUtil.getBitmapByteCount(bitmap);
				if (CommonConstants.needRecycleBitmap) {
					synchronized (recycleLock) {
						bitmap.recycle();
					}
				}
				
				memSize -= bitSize;
				removeKeyList.add(entry.getKey());
				if(memSize > lowMemSize && memSize > maxMemSize) {
					needRemove = true;
				} else {
					needRemove = false;
				}
				
				if(!needRemove) {
					break;
				}
			}
			
			if(!removeKeyList.isEmpty()) {
				Iterator<String> removeIterator = removeKeyList.iterator();
				while (removeIterator.hasNext()) {
					String key = removeIterator.next();
					bitmapMap.remove(key);
					Log.logVerbose(name, "doTheDecrease remove key=" + key);
				}
			}
				
			Log.logVerbose(name, "after doTheDecrease memSize=" + memSize + ";itemSize=" +bitmapMap.size());
		} else {
			Log.logVerbose(name, "return doTheDecrease memSize=" + memSize + ";itemSize=" + bitmapMap.size());
		}
	}
	
	public long getMemSize() {
		return memSize;
	}
	
}
