/*
 * On click, empties the login view's password field and asks the input method to show the soft
 * keyboard for that field, so typing can resume at once.
 */
package com.qq.ishare.component;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PasswordClearClickListener implements View.OnClickListener
{

	final LoginInputView inputView;

	PasswordClearClickListener(LoginInputView inputView)
	{
		this.inputView = inputView;
	}

	@Override
	public void onClick(View v)
	{
		inputView.passwordInput.setText("");
		((InputMethodManager) inputView.context.getSystemService("input_method"))
				.showSoftInput(inputView.passwordInput, 0);
	}
}
