/*
 * Dialog button handler that dismisses the dialog, then logs out through IShareApplication and
 * exits the application, in that order.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

import com.qq.ishare.IShareApplication;

class LogoutDialogListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	LogoutDialogListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss(); 
		IShareApplication.logout();
		IShareApplication.exitApplication();
	}
}
