package com.qq.ishare.component;

import android.view.View;

/**
 * Shows the clear button only while the field has focus and is not empty.
 */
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
			if (inputView.phoneEdit.getText().length() > 0)
				inputView.phoneClearButton.setVisibility(View.VISIBLE);
			else
				inputView.phoneClearButton.setVisibility(View.GONE);
		else
			inputView.phoneClearButton.setVisibility(View.GONE);
	}
}
