/*
 * Builds paths for the app's photo, cache and update folders, creating them when missing, and
 * prunes or deletes directory contents. Photo and cache paths need mounted external storage and
 * are null otherwise. The update folder falls back to internal app data. trimDirectorySize deletes
 * the oldest files first using the last-modified comparator, while clearDirectory and
 * deleteDirectory call each other to remove nested trees bottom-up.
 */
package com.qq.ishare.utility;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * @description 提供系统相关目录的路径，并提供创建相关目录的函数
 */
public final class DirectoryUtil {

	public static String getPhotoDir() {
		String path = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory().toString() + "/ISharePhoto/";
            if (!FileUtil.checkAndCreateFolder(path)) {
                path = null;
            }
		}
		return path;
	}

	public static String createPhotoPath(int userId) {
		// The name joins the user id and the millisecond clock, so user 42 gets
		// .../ISharePhoto/42<millis>.jpg. When getPhotoDir returns null, string concatenation puts
		// the text null at the start.
		return getPhotoDir() + userId + System.currentTimeMillis() + ".jpg";
	}

	public static String createAvatarPath() {
		return getPhotoDir() + System.currentTimeMillis() + "avatar.jpg";
	}
	
	public static String createCoverPath() {
			return getPhotoDir() + System.currentTimeMillis() + "cover.jpg";
	}
	
	public static String createSinaPath() {
		return getPhotoDir() + System.currentTimeMillis() + "sina.jpg";
  }

	/**
	 * 取应用程序资源目录。
	 */
	public static String getAppResDir(Context context) {
		String result = null;
		if (context == null) {
			Log.logWarn("DirectoryUtil", "getAppResDir argument is error");
			return result;
		}

		result = context.getApplicationInfo().dataDir + "/";
		return result;
	}

	/**
	 * 取应用程序缓存文件目录。
	 */
	public static String getAppSdCachePath(Context context) {
		String result = null;
		if (context == null) {
			Log.logWarn("DirectoryUtil", "getAppSDCachePath argument is error");
			return result;
		}

		String packName = context.getPackageName();
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String sdcard = Environment.getExternalStorageDirectory().toString();
			// The leading dot gives a hidden folder named after the package under the external
			// storage root.
			String path = sdcard + "/." + packName + "/";
			if (FileUtil.checkAndCreateFolder(path)) {
				result = path;
			}
		}
		return result;
	}

	// 获取sdcard路径
	public static String getSdcardRoot() {
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}

	public static String getAppUpdateDir(Context context) {
		String path = null;
		if (context == null) {
			Log.logWarn("DirectoryUtil", "getAppResDir argument is error");
			return path;
		}

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File result = Environment.getExternalStorageDirectory();
			if (result != null) {
				String pathOne = result.toString();
				path = pathOne + "/IShareAppUpdate/";
			}
		}
		if (path == null) {
			path = context.getApplicationInfo().dataDir + "/app-update/";
		}

		File updatePath = new File(path);
		// The branch is empty on purpose: an existing or newly created directory keeps the path,
		// and otherwise null is returned.
		if (updatePath.exists() || updatePath.mkdirs()) {
		} else {
			path = null;
		}
		return path;
	}

	public static boolean trimDirectorySize(File dir, long goalKBytes, long maxKBytes) {
		// maxKBytes is the threshold that triggers trimming and goalKBytes is the size to trim
		// down to. Both are in KB and are multiplied by 1024 before being compared with byte
		// totals.
		if (dir == null || 0 >= maxKBytes || !dir.isDirectory()) {
			return false;
		}

		File[] fileArray = dir.listFiles();
		try {
			// Files are sorted oldest first so that deletion starts with the oldest. A null
			// listing from listFiles, or any other sort failure, returns false.
			Arrays.sort(fileArray, new DirectoryUtil.CompratorByLastModified()); // 升序
		} catch (Exception e) {
			return false;
		}
		long totalBytes = 0;
		int fileCount = fileArray.length;
		for (int i = 0; i < fileCount; i++) {
			totalBytes += fileArray[i].length();

			// delete the empty files now
			if (0 == fileArray[i].length()) {
				// Empty files are deleted during the sizing pass; they add nothing to the total.
				fileArray[i].delete();
			}
		}

		// Example: with max 100, goal 80 and 120 KB in the folder, this check fails and the oldest
		// files are removed until the total drops below 80 KB.
		if (totalBytes < 1024 * maxKBytes) {
			return true;
		}

		for (int i = 0; totalBytes >= 1024 * goalKBytes && i < fileCount; i++) {
			totalBytes -= fileArray[i].length();
			fileArray[i].delete();
		}

		return true;
	}

	public static void clearDirectory(String targetPath) {
		File dir = new File(targetPath);
		if (!dir.exists()) {

		} else {
			if (dir.isDirectory()) {
				String[] files = dir.list();
				File temp = null;
				for (int i = 0; i < files.length; i++) {
					if (targetPath.endsWith(File.separator)) {
						temp = new File(targetPath + files[i]);
					} else {
						temp = new File(targetPath + File.separator + files[i]);
					}
					if (temp.isFile()) {
						temp.delete();
					}
					if (temp.isDirectory()) {
						// The recursive call empties the subdirectory first. deleteDirectory then
						// clears it again and removes the empty folder.
						clearDirectory(targetPath + "/" + files[i]);
						deleteDirectory(targetPath + "/" + files[i]);
					}

				}
			}

		}

	}

	public static void deleteDirectory(String targetPath) {
		try {
			clearDirectory(targetPath);
			String filePath = targetPath.toString();
			java.io.File myFilePath = new java.io.File(filePath);
			// File.delete removes only empty directories, so the clearDirectory call above must
			// come first.
			myFilePath.delete();

		} catch (Exception e) {
			System.out.println("删除文件夹操作出错");
			e.printStackTrace();
		}
	}


// 按最后修改时间升序比较文件
public static class CompratorByLastModified
  implements Comparator
{
  protected CompratorByLastModified()
  {
  }

  /**
   * Returns -1, 0 or 1 from the sign of the modification-time difference, which gives ascending
   * order. Taking the sign instead of casting the long difference to int avoids overflow.
   */
  public int compare(Object o1, Object o2)
  {
    if (o1 == o2)
      return 0;
    File file1 = (File)o1;
    File file2 = (File)o2;
    long diff = -file2.lastModified() + file1.lastModified();
    int result = 0;
    if (diff > 0L)
      result = 1;
    else if (diff < 0L)
      result = -1;
    return result;
  }
}
}
