/*
 * Handles account-service results for the settings screen. Nickname, LBS and invite-verify
 * outcomes are logged. Avatar and cover success, user removal and user change all reload the shown
 * account info. Failures for nickname, avatar, cover and invite verify show a toast: error codes 2
 * and 3 give the network error message, and any other code gives the failure message for that
 * setting.
 */
package com.qq.ishare.activity;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.utility.Log;

class SettingAccountCallback extends AccountCallback.Stub {

	final SettingActivity activity;

	SettingAccountCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSetNickNameSucceed(int requestId, String nickName) {
		// Success only logs; nothing on screen is refreshed here.
		Log.logInfo("SettingActivity", "onSetNickNameSucceed");
	}

	@Override
	public void onSetNickNameFailed(int requestId, int errorCode, String errorMessage) {
		Log.logInfo("SettingActivity", "onSetNickNameFailed:errorCode="
				+ errorCode + ";errorMsg=" + errorMessage);
		// Codes 2 and 3 are treated alike. For example, code 3 shows network_error and code 5
		// shows setBS_failed.
		if (errorCode == 3 || errorCode == 2) {
			CustomToast.showMessageResource(R.string.network_error,
					2);
		} else {
			CustomToast.showMessageResource(R.string.setBS_failed,
					2);
		}
	}

	/**
	 * It reloads the displayed account info to show the new header (avatar).
	 */
	@Override
	public void onSetHeaderSucceed(String picId) {
		Log.logInfo("SettingActivity", "onSetHeaderSucceed:imgPath=" + picId);
		activity.refreshAccountInfo();

	}

	/**
	 * Toasts follow the same 2/3 network rule.
	 */
	@Override
	public void onSetHeaderFailed(String imagePath, int errorCode,
			String errorMessage) {
		Log.logInfo("SettingActivity", "onSetHeaderFailed:imgPath=" + imagePath
				+ ";errorCode=" + errorCode + ";errorMsg=" + errorMessage);
		if (errorCode == 3 || errorCode == 2) {
			CustomToast.showMessageResource(R.string.network_error,
					2);
		} else {
			CustomToast.showMessageResource(R.string.setHeader_failed,
					2);
		}

	}

	/**
	 * The account info is reloaded to show the new cover.
	 */
	@Override
	public void onSetCoverSucceed(String picId) {
		Log.logInfo("SettingActivity", "onSetCoverSucceed:imgPath=" + picId);
		activity.refreshAccountInfo();

	}

	/**
	 * The same 2/3 network rule applies.
	 */
	@Override
	public void onSetCoverFailed(String imagePath, int errorCode,
			String errorMessage) {

		Log.logInfo("SettingActivity", "onSetCoverFailed:imgPath=" + imagePath
				+ ";errorCode=" + errorCode + ";errorMsg=" + errorMessage);

		if (errorCode == 3 || errorCode == 2) {
			CustomToast.showMessageResource(R.string.network_error,
					2);
		} else {
			CustomToast.showMessageResource(R.string.setCover_failed,
					2);
		}

	}

	@Override
	public void onSetLBSSwitchFailed(int requestId, int errorId,
			String strMsg) {
		// LBS switch failure is only logged, with no toast, unlike the other setting failures.
		Log.logInfo("SettingActivity", "onSetLBSSwitchFailed:errorCode="
				+ errorId + ";errorMsg=" + strMsg);
	}

	@Override
	public void onSetLBSSwitchSucceed(int requestId, boolean accepted) {
		Log.logInfo("SettingActivity", "onSetLBSSwitchSucceed");
	}

	@Override
	public void onSetInviteVerifyFailed(int requestId, int errorId,
			String strMsg) {
		Log.logInfo("SettingActivity", "onSetInviteVerifyFailed:errorCode="
				+ errorId + ";errorMsg=" + strMsg);
		// The error arrives as errorId here, but the same 2/3 network rule applies.
		if (errorId == 3 || errorId == 2) {
			CustomToast.showMessageResource(R.string.network_error,
					2);
		} else {
			CustomToast.showMessageResource(R.string.setInviteVerify_failed,
					2);
		}

	}

	@Override
	public void onSetInviteVerifySucceed(int requestId, boolean accepted) {
		// Invite-verify success only logs, with no refresh.
		Log.logInfo("SettingActivity", "onSetInviteVerifySucceed");
	}

	@Override
	public void onRemoved(String userIds) {
		// Removal and user change both just reload the account info; the userIds and value
		// arguments are not read.
		activity.refreshAccountInfo();
	}

	@Override
	public void onUserChanged(String value) {
		activity.refreshAccountInfo();
	}

}
