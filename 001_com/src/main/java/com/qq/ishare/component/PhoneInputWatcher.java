/*
 * Watches the username field. Before each edit it stores the old text in the login view's shared
 * text field; after the edit it trims growth past 11 characters; on each change it shows the clear
 * button only when text is present.
 */
package com.qq.ishare.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.qq.ishare.R;

class PhoneInputWatcher implements TextWatcher
{

	final LoginInputView inputView;

	PhoneInputWatcher(LoginInputView inputView)
	{
		this.inputView = inputView;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Only growing edits are trimmed, so pasting into a 10-character field that reaches 14
		// cuts it back to 11. The nested delete is shorter than the stored text, so it passes
		// untouched.
		if ((s.length() > inputView.text.length()) && (s.length() > 11))
		{
			s.delete(11, s.length());
			inputView.usernameInput.setSelection(s.length(), s.length());
			Toast.makeText(inputView.context, inputView.getResources().getString(
					R.string.phone_number_len), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
		inputView.text = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		if (s.length() > 0)
			inputView.usernameClearButton.setVisibility(View.VISIBLE);
		else
			inputView.usernameClearButton.setVisibility(View.GONE);
	}
}
