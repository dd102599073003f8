package com.qq.ishare.utility;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 
 * <p><b> 存储相关的工具类 </b>
 * 判断手机中外存储器是否可用的工具类
 * 判断手机外存剩余空间
 * </p>
 *
 */
public class StorageUtil {

	/**
	 * Checks if external storage is available for read and write
	 * 
	 * @return true 可写 false 不可写
	 */

	public static boolean isExternalStorageMounted() {
		// Only MEDIA_MOUNTED counts as writable; read-only media returns false.
		boolean mExternalStorageWriteable = false;
		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED)) {
			// We can read and write the media
			mExternalStorageWriteable = true;

		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageWriteable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but
			// all we need
			// to know is we can neither read nor write
			mExternalStorageWriteable = false;
		}
		return mExternalStorageWriteable;
	}

	/**
	 * 获取外存剩余空间，外存不可用时返回-1
	 */

	public static long getAvailableExternalMemorySize() {
		long availExternalMemeroySize = -1L;
		long blocks = 0L;
		if (isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			// The product is computed in long, so large cards do not overflow: 100000 blocks ×
			// 4096 = 409600000 bytes.
			long blockSize = stat.getBlockSize();
			blocks = stat.getAvailableBlocks();
			Log.logDebug("StorageUtil", "getAvailableExternalMemorySize ="
					+ (blocks * blockSize));
			availExternalMemeroySize = blocks * blockSize;

		}
		return availExternalMemeroySize;
	}

}
