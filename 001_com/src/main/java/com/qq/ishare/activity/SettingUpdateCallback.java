/*
 * Handles the app-update check result for the settings screen. Both success and failure dismiss
 * the progress dialog and make avatarItem clickable again, and the upgrade click listener uses
 * that clickability as its gate. A successful result stores the lowercased package MD5 and shows
 * the update badge for types 1 and 2. Type 0 shows an up-to-date toast, and any other type posts
 * message 0 to the application's update handler.
 */
package com.qq.ishare.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.manager.callback.OtherManagerCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.utility.Log;

class SettingUpdateCallback extends OtherManagerCallback.Stub {

	final SettingActivity activity;

	SettingUpdateCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateChecked(int requestId, IShareAppUpdateInfo updatedata) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// A null result throws here, after the dialog has already been dismissed.
		if (updatedata == null) {
			throw new NullPointerException();
		}

		if (updatedata.md5 != null) {
			// The MD5 is stored lowercased; a null md5 leaves any earlier updateMd5 untouched.
			activity.updateMd5 = updatedata.md5.toLowerCase();
			Log.logVerbose(" mUpdatePackageMD5 ", "mUpdatePackageMD5 = "
					+ activity.updateMd5);
		}

		Log.logVerbose(" updatedata.nUpdateType = ", updatedata.updateType);
		if (activity.avatarItem != null && !activity.avatarItem.isClickable()) {
			activity.avatarItem.setClickable(true);
		}

		if (updatedata != null
				&& (updatedata.updateType == 1 || updatedata.updateType == 2)) {
			activity.updateBadge.setVisibility(View.VISIBLE);
		}

		if (updatedata.updateType == 0) {
			Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT)
					.show();
		} else {
			Handler handler = IShareApplication.getInstance().getUpdateHandler();
			if (handler != null) {
				handler.obtainMessage(0).sendToTarget();
			}
		}

	}

	@Override
	public void onUpdateCheckFailed(int requestId, int errorId, String strMsg) {

		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		// Only errorId -1 shows the network error; any other id shows the generic retry toast.
		if (-1 == errorId) {
			Toast.makeText(activity.getApplicationContext(),
					R.string.network_error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), "检查更新失败，请稍候重试",
					Toast.LENGTH_SHORT).show();

		}
		if (activity.avatarItem != null && !activity.avatarItem.isClickable()) {
			activity.avatarItem.setClickable(true);
		}
	}

}
