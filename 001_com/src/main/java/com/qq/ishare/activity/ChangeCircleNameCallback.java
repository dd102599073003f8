/*
 * Handles the results of a circle rename for ChangeCircleNameActivity. Both handlers dismiss the
 * progress dialog when one exists.
 */
package com.qq.ishare.activity;

import android.app.Activity;
import android.content.Intent;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.utility.Log;

//注册圈子操作回调
class ChangeCircleNameCallback extends FriendCallback.Stub {
	final ChangeCircleNameActivity activity;

	ChangeCircleNameCallback(ChangeCircleNameActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 处理圈子操作结果, code为2时改名成功
	 */
	@Override
	public void onCircleChanged(int code, IShareCircleInfo circleInfo) {
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		
		Intent intent;
		switch(code)
		{
		case 2:
			intent = new Intent();
			// The returned name is read from the edit field when the callback runs, not from
			// circleInfo. The caller therefore receives the field's current text under
			// "changename".
			intent.putExtra("changename", activity.nameEditText.getText().toString());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			break;
		// Any code other than 2 only closes the dialog and leaves the screen open.
		default:
			break;
		}
	}
	
	@Override
	public void onCircleChangeFailed(int code, int errorCode, String errString) {
		if(activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// -2 shows the network-down resource message; every other code gets a fixed retry text.
		// The log line records the operation code, the text and the error code for any failure.
		if(errorCode == -2) {
			CustomToast.showMessageResource(R.string.request_network_down_error, 2);
		} else {
			CustomToast.showMessage("圈子操作失败,请稍后重试", 2);
		}
		Log.logInfo("BaseActivity", "OnCircleMgrFailed (" + code + "):" + errString + "(error code:" + errorCode + ")");
	}	
}
