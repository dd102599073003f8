/*
 * Click handler that builds a view intent for the URL held in a string resource and starts it from
 * the login activity.
 */
package com.qq.ishare.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.utility.Log;

/**
 * Opens the web address of the link under the login button.
 */
class LinkClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LinkClickListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

	@Override
	public void onClick(View v) {
		try {
			loginActivity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(loginActivity.getString(R.string.login_link_url))));
		} catch (ActivityNotFoundException e) {
			Log.logVerbose(loginActivity.TAG, "no browser for the link");
		}
	}
}
