/*
 * Watches the password field. Before each edit it stores the old text in the login view's shared
 * text field; after the edit it trims growth past 16 characters; on each change it shows the
 * toggle button only when text is present.
 */
package com.qq.ishare.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.qq.ishare.R;

class PasswordInputWatcher implements TextWatcher
{

	final LoginInputView inputView;

	PasswordInputWatcher(LoginInputView inputView)
	{
		this.inputView = inputView;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Only edits that lengthen the text are trimmed. The delete below re-enters this watcher,
		// but the shorter result then fails the length check, so trimming stops after one pass.
		if ((s.length() > inputView.text.length()) && (s.length() > 16))
		{
			s.delete(16, s.length());
			inputView.passwordInput.setSelection(s.length(), s.length());

			Toast.makeText(inputView.context, inputView.getResources().getString(
					R.string.password_length), Toast.LENGTH_SHORT).show();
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
			inputView.passwordToggleButton.setVisibility(View.VISIBLE);
		else
			inputView.passwordToggleButton.setVisibility(View.GONE);
	}
}
