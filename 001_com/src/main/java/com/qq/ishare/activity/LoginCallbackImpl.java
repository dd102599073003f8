/*
 * Handles login results on the login screen. A failure closes the progress dialog and shows a
 * toast chosen by error code, and a verification request opens the verification screen with its
 * image. A success routes the user to registration, sharing or home, then finishes this screen;
 * logout results are only logged.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.ShareCommonData;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareVerifyCode;
import com.qq.ishare.utility.Log;

class LoginCallbackImpl extends LoginCallback.Stub {
    final LoginActivity loginActivity;

    LoginCallbackImpl(LoginActivity activity) {
        this.loginActivity = activity;
    }

	@Override
	public void onLogoutSucceed(int platformCode) {
		Log.logVerbose(loginActivity.TAG, "onLogoutSucceed");
	}

	@Override
	public void onLogoutFailed(int platformCode, int errCode, String errPrompt) {
		Log.logVerbose(loginActivity.TAG, "onLogoutFailed errorCode=" + errCode + "; errorMsg=" + errPrompt);
	}

	@Override
    public void onLoginFailed(int retCode, int errorCode, String errorMsg, IShareAppUpdateInfo appInfo) {
		if (loginActivity.progressDialog != null) {
			loginActivity.progressDialog.dismiss();
		}
		
		// Each known code has its own message, and any other code gets the generic failure toast;
		// only code 5 uses the long duration.
		switch (errorCode) {
		case -1:
			Toast.makeText(loginActivity, "服务器连接异常，请求您重新登录", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(loginActivity, "账号或密码错误，请重新输入",
					Toast.LENGTH_SHORT).show();
			break;
 		case 5:
 			Toast.makeText(loginActivity, "此帐号涉及发布非法信息，解禁请联系示例客服：0000-0000000",
 					Toast.LENGTH_LONG).show();
 			break;
		case 7:
			Toast.makeText(loginActivity, "该帐号异常，请稍后重新登录",
					Toast.LENGTH_SHORT).show();
			break;
		case 11:
			Toast.makeText(loginActivity,
					R.string.network_error,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(loginActivity, "登录失败，请稍后重试",
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	public void onVerifyRequired(int checkRet, IShareVerifyCode verifySig, IShareAppUpdateInfo appInfo) {
		if (loginActivity.progressDialog != null) {
			loginActivity.progressDialog.dismiss();
		}

		Intent intent = new Intent(loginActivity, VertifyActivity.class);
		// The image is passed under a key named after the verification screen, which must read
		// that same key.
		intent.putExtra("com.qq.ishare.ui.VertifyActivity", verifySig.image);
		loginActivity.startActivity(intent);
		loginActivity.finish();
	}

	@Override
	public void onLoginSucceed(int retCode, String updateMessage, IShareAppUpdateInfo appInfo) {
		if (loginActivity.progressDialog != null) {
			loginActivity.progressDialog.dismiss();
		}

		if (loginActivity.updateDialog != null) {
			loginActivity.updateDialog.dismiss();
		}

		// Accounts that are not yet registered go to registration first. Registered accounts go to
		// the share screen when share data is waiting, and to home otherwise.
		if (IShareApplication.getInstance().getAccountManager().getCurrentAccount().registered) {
			ShareCommonData commonData = IShareApplication
					.getInstance().getShareCommonData();
			if (null != commonData && !commonData.isEmpty()) {
				Intent intent = new Intent(loginActivity, ShareActivity.class);
				loginActivity.startActivity(intent);
				loginActivity.finish();
				// This return skips the fade transition below, so only the home and register paths
				// get it.
				return;
			} else {
				Intent intent = new Intent(loginActivity, HomeActivity.class);
				loginActivity.startActivity(intent);
				loginActivity.finish();
			}
		} else {
			Intent intent = new Intent(loginActivity,
					RegisterActivity.class);
			loginActivity.startActivity(intent);
			loginActivity.finish();
		}

		// Called after startActivity and finish, so it replaces the default animation of that
		// switch.
		loginActivity.overridePendingTransition(R.anim.fade_in,
				R.anim.fade_out);
	}
}
