/*
 * Switches the login screen into mode 1 through setMode when its view is clicked.
 */
package com.qq.ishare.activity;

import android.view.View;

class LoginMode1ClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginMode1ClickListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

	@Override
	public void onClick(View v) {
		loginActivity.setMode(1);
	}
}
