/*
 * Holds a decoded bitmap together with its cache key, tag, kind and state.
 */
package com.qq.ishare.cache;

import android.graphics.Bitmap;

public class BitmapResult {

	public String key="";
	public String tag="";
	public Bitmap bitmap;
	public byte kind;
	public byte state;
	
}
