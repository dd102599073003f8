/*
 * Confirms logout from the home screen: closes the dialog, opens the login screen flagged as a
 * logout, then asks the parent main activity to exit the app.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    final HomeActivity homeActivity;

    LogoutDialogClickListener(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		Intent intent = new Intent(homeActivity, LoginActivity.class);
		intent.putExtra("is_logout", true);
		homeActivity.startActivity(intent);

		((MainActivity)homeActivity.getParent()).exitApp(true);
	}
}
