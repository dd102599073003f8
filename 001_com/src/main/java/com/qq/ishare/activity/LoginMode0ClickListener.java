/*
 * Switches the login screen into mode 0 through setMode when its view is clicked.
 */
package com.qq.ishare.activity;

import android.view.View;

class LoginMode0ClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginMode0ClickListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

	@Override
	public void onClick(View v) {
		loginActivity.setMode(0);
	}
}
