/*
 * Shows the password toggle button only while the password field has focus and holds text. Losing
 * focus or an empty field hides it with GONE, which frees its layout space.
 */
package com.qq.ishare.component;

import android.view.View;

class PasswordFocusChangeListener implements View.OnFocusChangeListener
{

	final LoginInputView inputView;

	PasswordFocusChangeListener(LoginInputView inputView)
	{
		this.inputView = inputView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
			if (inputView.passwordInput.getText().length() > 0)
				inputView.passwordToggleButton.setVisibility(View.VISIBLE);
			else
				inputView.passwordToggleButton.setVisibility(View.GONE);
		else
			inputView.passwordToggleButton.setVisibility(View.GONE);
	}
}
