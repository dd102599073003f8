/*
 * On click, empties the login view's username field and asks the input method to show the soft
 * keyboard for that field, so typing can resume at once.
 */
package com.qq.ishare.component;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PhoneClearClickListener implements View.OnClickListener
{

	final LoginInputView inputView;

	PhoneClearClickListener(LoginInputView inputView)
	{
		this.inputView = inputView;
	}

	@Override
	public void onClick(View v)
	{
		inputView.usernameInput.setText("");
		((InputMethodManager) inputView.context.getSystemService("input_method"))
				.showSoftInput(inputView.usernameInput, 0);
	}
}
