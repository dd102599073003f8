/*
 * Opens the image-source dialog on click unless four images are already chosen, in which case a
 * toast gives the limit. For example, with 3 paths the dialog opens, and with 4 it does not.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ShareAddImageClickListener implements OnClickListener {

	final ShareActivity activity;

	ShareAddImageClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.imagePaths != null && activity.imagePaths.size() >= 4) {
			Toast.makeText(activity.appContext, "最多只能选择4张图片",
					Toast.LENGTH_SHORT).show();
		} else {
			activity.showShareTargetDialog();
			activity.menuBar.requestFocus();
		}

	}

}
