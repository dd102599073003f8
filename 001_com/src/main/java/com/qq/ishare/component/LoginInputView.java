/*
 * Builds the login form from a layout resource: a numeric username field with a clear button, and
 * a password field with a toggle button. Each field gets a text watcher and a focus listener, and
 * each button gets a click listener; all of these are constructed with this view. The constructor
 * looks up both buttons before calling the two init methods, because those methods attach the
 * button listeners. Only the username field is exposed publicly.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.qq.ishare.R;

//登入页面用户输入相关的View
public class LoginInputView extends LinearLayout {
	private final String TAG = "LoginInputView";
	Context context = null;
	EditText usernameInput = null;
	EditText passwordInput = null;
	ImageButton usernameClearButton = null;
	ImageButton passwordToggleButton = null;
	String text = "";

	public LoginInputView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.login_input_view_layout, this);
		// The buttons must be found before initUsernameInput and initPasswordInput run. Those
		// methods set the buttons' click listeners, and a reversed order would throw a
		// NullPointerException.
		this.usernameClearButton = (ImageButton) this
				.findViewById(R.id.ib_clear);
		this.passwordToggleButton = (ImageButton) this
				.findViewById(R.id.ib_toggle);
		this.initUsernameInput();
		this.initPasswordInput();
	}

	private void initUsernameInput() {
		usernameInput = (EditText) findViewById(R.id.et_username);
		// A number input class restricts the username field to the numeric keyboard.
		usernameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		usernameInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		usernameInput.addTextChangedListener(new PhoneInputWatcher(this));
		usernameInput
				.setOnFocusChangeListener(new PhoneFocusChangeListener(this));
		usernameClearButton.setOnClickListener(new PhoneClearClickListener(
				this));
	}

	private void initPasswordInput() {
		passwordInput = (EditText) this.findViewById(R.id.et_password);
		// Combining the text class with the password variation makes the field mask its
		// characters.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		passwordInput.addTextChangedListener(new PasswordInputWatcher(this));
		passwordInput
				.setOnFocusChangeListener(new PasswordFocusChangeListener(this));
		passwordToggleButton
				.setOnClickListener(new PasswordClearClickListener(this));
	}

	public EditText getUsernameInput() {
		return usernameInput;
	}
}
