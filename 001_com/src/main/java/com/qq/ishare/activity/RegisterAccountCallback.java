/*
 * Reacts to the account service's registration result for the register screen. On success, if
 * shared content is waiting in the application's common data, the user goes straight to the share
 * screen and the register screen closes; otherwise recommended friends are requested. Failure is
 * only logged.
 */
package com.qq.ishare.activity;

import android.content.Intent;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.ShareCommonData;
import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.utility.Log;

class RegisterAccountCallback extends AccountCallback.Stub {

	final RegisterActivity activity;

	RegisterAccountCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRegisterUserSucceed() {
		Log.logVerbose("BaseActivity", "onRegisterUserSucceed");
		ShareCommonData data = IShareApplication.getInstance().getShareCommonData();

		if (data != null && !data.isEmpty()) {
			Intent intent = new Intent(activity, ShareActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			activity.friendManager.getRecommendFriends();
		}

	}

	@Override
	public void onRegisterUserFailed(int code, String message) {
		Log.logVerbose("BaseActivity", "onRegisterUserFailed");
	}

}
