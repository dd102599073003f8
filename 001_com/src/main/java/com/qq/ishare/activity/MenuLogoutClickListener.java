/*
 * Confirms logout from the menu screen: closes the dialog, opens the login screen flagged as a
 * logout, then asks the parent main activity to exit the app.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;
import android.content.Intent;

class MenuLogoutClickListener implements DialogInterface.OnClickListener {
    final MenuActivity menuActivity;

    MenuLogoutClickListener(MenuActivity activity) {
        this.menuActivity = activity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		Intent intent = new Intent(menuActivity, LoginActivity.class);
		intent.putExtra("is_logout", true);
		menuActivity.startActivity(intent);

		((MainActivity)menuActivity.getParent()).exitApp(true);
	}
}
