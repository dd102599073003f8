/*
 * Resolves a content Uri to a file-system path by querying the MediaStore DATA column through the
 * context's ContentResolver.
 */
package com.qq.ishare.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class CaptureUtil {
		//根据Uri获取路径
	    public static String getPathFromUri(Context context, Uri uri) {
	    	String fileName = null;
	        String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
			if (cursor != null) {
				try {
					int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					
					// Only the first row is read. On an empty cursor, getString throws, the
					// exception is printed and null is returned. The finally block closes the
					// cursor in every case.
					cursor.moveToFirst();
					fileName = cursor.getString(columnIndex);
				} catch (Exception e) {
					e.printStackTrace();
				}
				finally {
					cursor.close();
				}
			}
            
			return fileName;
	    }
}
