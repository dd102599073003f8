/*
 * Shows the username clear button only while the username field has focus and holds text. Losing
 * focus or an empty field hides it with GONE, which frees its layout space.
 */
package com.qq.ishare.component;

import android.view.View;

class PhoneFocusChangeListener implements View.OnFocusChangeListener
{

	final LoginInputView inputView;

	PhoneFocusChangeListener(LoginInputView inputView)
	{
		this.inputView = inputView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
			if (inputView.usernameInput.getText().length() > 0)
				inputView.usernameClearButton.setVisibility(View.VISIBLE);
			else
				inputView.usernameClearButton.setVisibility(View.GONE);
		else
			inputView.usernameClearButton.setVisibility(View.GONE);
	}
}
