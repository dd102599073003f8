/*
 * Save-button handler for the photo browser: it copies the photo at currentIndex into
 * saveDirectory. The copy is named with the photo's getUrl value plus ".jpeg". It tries up to
 * three source files in turn and stops at the first one that saveImageFile reports as saved.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.widget.Toast;

import com.qq.ishare.model.ISharePhotoBrowserInfo;
import com.qq.ishare.utility.Log;

class PhotoBrowserSaveClickListener implements View.OnClickListener {
	final PhotoBrowserActivity activity;

	PhotoBrowserSaveClickListener(PhotoBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ISharePhotoBrowserInfo photoInfo;
        String photoSrcPath;
        String photoDstPath;
        String md5 ;
        photoInfo = (ISharePhotoBrowserInfo) activity.gallery
				.getItemAtPosition(activity.currentIndex);

        photoDstPath = activity.saveDirectory + photoInfo.getUrl() + ".jpeg";

        photoSrcPath = photoInfo.getTitle();
        Log.logDebug("PhotoBrowser", "photoSrcPath = " + photoSrcPath);
        // Source order: first the path held in the photo's title, then the cached feed file for
        // the md5 with type 2, then the one with type 1.
        if (!activity.saveImageFile(photoSrcPath, photoDstPath)) {
        
	        md5 = photoInfo.getUrl();
			photoSrcPath = PhotoBrowserActivity.localImageEngine.getFeedPath(md5,
					(byte) 2);
			Log.logDebug("PhotoBrowser", "md5 large path = " + photoSrcPath);

			if (!activity.saveImageFile(photoSrcPath, photoDstPath)) {
				photoSrcPath = PhotoBrowserActivity.localImageEngine.getFeedPath(md5,
						(byte) 1);
				Log.logDebug("PhotoBrowser", "md5 small path = " + photoSrcPath);

				if (!activity.saveImageFile(photoSrcPath, photoDstPath)) {
					// Reached only after all three sources fail; the activity's single toast is
					// reused if it already exists, so repeated failures don't stack toasts.
					if (activity.toast != null)
						activity.toast.setText("保存失败");
					else
						activity.toast = Toast.makeText(activity.getApplicationContext(),
								"保存失败", Toast.LENGTH_SHORT);
					activity.toast.show();
				}
			}
		}
	}
}
