package com.qq.ishare.activity;

import com.qq.ishare.manager.callback.LoginCallback;

/**
 * Sends the user to the login screen once a logout succeeded or failed.
 */
class AddFriendsLoginCallback extends LoginCallback.Stub {
    final AddFriendsActivity addFriendsActivity;

    AddFriendsLoginCallback(AddFriendsActivity activity) {
        this.addFriendsActivity = activity;
    }

	@Override
	public void onLogoutSucceed(int platformCode) {
		// The progress indicator is dismissed before redirecting, whatever the platform or error
		// code.
		addFriendsActivity.dismissProgress();
		addFriendsActivity.onLogoutFinished();
	}

	@Override
	public void onLogoutFailed(int platformCode, int errorCode, String errorMsg) {
		addFriendsActivity.dismissProgress();
		addFriendsActivity.onLogoutFinished();
	}
}
