/*
 * Starts a login attempt on the login screen when its button is clicked.
 */
package com.qq.ishare.activity;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginButtonClickListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

	@Override
	public void onClick(View v) {
		loginActivity.doLogin();
	}
}
