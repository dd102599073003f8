/*
 * Static settings fixed when the class loads. checkRecycledBitmap copies needRecycleBitmap at that
 * moment, so changing needRecycleBitmap later leaves it as it was.
 */
package com.qq.ishare;

/**
 * Device-wide settings read by the image cache and the views that draw its bitmaps.
 */
public class CommonConstants {
	/** Recycle bitmaps that leave the caches (the platform's GC frees them otherwise). */
	public static boolean needRecycleBitmap = false;
	/** Views check for a recycled bitmap before drawing; needed when bitmaps are recycled. */
	public static boolean checkRecycledBitmap = needRecycleBitmap;
	/**
	 * Counted once at class load. A device reporting 4 processors gets deviceLevel 2, and one
	 * reporting 1 gets 1.
	 */
	public static int cpuCoreCount = Runtime.getRuntime().availableProcessors();
	/** 1 for a single-core device; 2 gives the richer list behaviour. */
	public static int deviceLevel = cpuCoreCount > 1 ? 2 : 1;
}
