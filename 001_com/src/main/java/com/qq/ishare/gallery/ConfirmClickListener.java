/*
 * Handles the confirm tap in the image grid. It first checks that every checked image file still
 * exists, then either returns the paths of all checked images to the caller or opens the single
 * checked image in the photo editor. It reads the adapter and the launching intent held by the
 * grid activity, and does nothing while that adapter has not been created.
 */
package com.qq.ishare.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.qq.ishare.R;
import com.qq.ishare.photoeditor.PhotoEditor;
import com.qq.ishare.utility.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

class ConfirmClickListener implements View.OnClickListener {

	ConfirmClickListener(IShareGalleryGridActivity ishareGalleryGridActivity) {
		activity = ishareGalleryGridActivity;
	}

	public void onClick(View view) {
		if (activity.adapter == null)
			return;
		// Stops at the first checked path that no longer exists on disk, so neither the result
		// list nor the editor ever receives a missing file.
		if (activity.adapter.countChecked() > 0) {
			Iterator iterator = activity.adapter.getCheckedImages().iterator();
			// 任何一个已选文件不存在时提示并中止
			while (iterator.hasNext()) {
				if (!FileUtil.fileExists((
						(IShareImageInfo) iterator.next()).getUrl())) {
					Toast.makeText(activity, R.string.file_does_not_exist, 0).show();
					return;
				}
			}
		}
		// Reached with zero checked items only after the existence check above was skipped; a
		// short toast reports that nothing was selected.
		if (activity.adapter.countChecked() <= 0) {
			Toast.makeText(activity, "未选择任何图片", 0).show();
			return;
		}
		// With two or more checked images, their URLs are collected in the adapter's order into a
		// string list extra and returned with RESULT_OK (-1), which closes the grid.
		if (activity.adapter.countChecked() > 1) {
			ArrayList arraylist = activity.adapter.getCheckedImages();
			Intent intent1 = new Intent();
			ArrayList outlist = new java.util.ArrayList();
			IShareImageInfo ishareimageinfo;
			for (Iterator iterator1 = arraylist.iterator(); iterator1.hasNext(); outlist
					.add(ishareimageinfo.getUrl())) {
				ishareimageinfo = (IShareImageInfo) iterator1.next();
			}

			intent1.putStringArrayListExtra(
					"com.qq.ishare.ui.gallery.imagelist", outlist);
			activity.setResult(-1, intent1);
			activity.finish();
		} else {
			// Exactly one checked image is opened in the editor. The crop-mode flag is copied from
			// the grid's own intent, defaulting to true, and the editor's answer comes back under
			// request code 1001.
			String s = activity.adapter.getCheckedImages().get(0).getUrl();
			if (s != null) {
				Intent intent = new Intent(activity, PhotoEditor.class);
				intent.setDataAndType(Uri.fromFile(new File(s)),
						FileUtil.getMimeType(new File(s)));
				intent.putExtra("com.qq.ishare.photoeditor.extra_input", s);
				intent.putExtra(
						"com.qq.ishare.photoeditor.iscropmode",
						activity.intent.getBooleanExtra(
								"com.qq.ishare.photoeditor.iscropmode", true));
				activity
						.startActivityForResult(
								intent,
								1001);
			}
		}
	}

	final IShareGalleryGridActivity activity;
}
