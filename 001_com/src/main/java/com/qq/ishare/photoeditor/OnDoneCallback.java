/*
 * FilterHandler calls it synchronously, on the same thread that asked for the load or filter.
 */
package com.qq.ishare.photoeditor;

/**
 * Told once a FilterHandler has finished loading a bitmap or applying a filter.
 */
public interface OnDoneCallback {
	void onDone();
}
