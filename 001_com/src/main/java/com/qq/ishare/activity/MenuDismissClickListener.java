/*
 * Dialog button handler for the menu screen that only closes the dialog it belongs to.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class MenuDismissClickListener implements DialogInterface.OnClickListener {
    final MenuActivity menuActivity;

    MenuDismissClickListener(MenuActivity activity) {
        this.menuActivity = activity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
