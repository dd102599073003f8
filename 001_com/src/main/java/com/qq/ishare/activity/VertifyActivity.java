/*
 * Shows a captcha during login. It displays an image passed by the launching intent, and lets the
 * user submit a typed code or request a new image through the login manager. A LoginCallback stays
 * registered for the activity's lifetime. Each submit or refresh opens a progress dialog, which is
 * dismissed on pause and on destroy. Pressing back logs out and returns to LoginActivity.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.utility.Log;

public class VertifyActivity extends BaseActivity
{
	private Bitmap captchaBitmap;
	private TitleButton titleButton;
	private ImageButton captchaButton;
	EditText codeInput;
	String code = "";

	private final int codeLength = 4;
	CustomProgressDialog progressDialog;
	private Context appContext;

	TextView hintView = null;
	
	private final String logTag = "VertifyActivity";
	
	LoginCallback loginCallback = new VertifyLoginCallback(this);

	/**
	 * The confirm handler is attached only when the captcha button was found, because both are
	 * wired inside the same check.
	 */
	private void bindListeners()
	{
		if (null != captchaButton)
		{
			captchaButton.setOnClickListener(new VertifyRefreshClickListener(this));
			
			if (null != titleButton)
			{
				titleButton.setRightButtonClickListener(new VertifyConfirmClickListener(this));
			}
		}
	}

	/**
	 * Frees the previous bitmap before decoding the new one, so two captcha images are never held
	 * at once. A buffer that fails to decode leaves no new image, and any error is only printed.
	 */
	void showCaptchaImage(byte[] imageBuffer)
	{
		if (null != imageBuffer)
		{
			try
			{
				if (null != captchaBitmap)
				{
					// The view drops its reference first, so it never draws a recycled bitmap.
					captchaButton.setImageBitmap(null);
					captchaBitmap.recycle();
					captchaBitmap = null;
				}

				captchaBitmap = BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length);
				if (null != captchaBitmap)
				{
					if (null != captchaButton)
					{
						captchaButton.setImageBitmap(captchaBitmap);
					}
				}
				else
				{
					Log.logDebug("BaseActivity"," bm == null");
				}
			}
			catch (Throwable t)
			{
				t.printStackTrace();
			}
		}
		else
		{
			Log.logDebug("BaseActivity","imgBuffer is null");
		}
	}

	private void initInput()
	{		codeInput = (EditText) findViewById(R.id.vertify_code_input);
		codeInput.setInputType(InputType.TYPE_CLASS_TEXT);
		// VertifyCodeWatcher receives every edit of the code field.
		codeInput.addTextChangedListener(new VertifyCodeWatcher(this));
	}

	/**
	 * Sends the trimmed code to the login manager and opens a progress dialog. Whitespace-only
	 * input counts as empty and only shows a toast.
	 */
	final void submitCode()
	{
		String vertifyCode = codeInput.getText().toString().trim();
		if (null != vertifyCode && vertifyCode.length() > 0)
		{
			IShareApplication.getInstance().getLoginManager().loginWithVerifyCode(vertifyCode);

			progressDialog = CustomProgressDialog.create(this,
					"\u9a8c\u8bc1\u4e2d...");
			progressDialog.show();
		}
		else
		{
			Toast.makeText(getApplicationContext(),
					"\u9a8c\u8bc1\u7801\u4e3a\u7a7a\uff0c\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Asks the login manager for a new captcha image and opens a progress dialog until a result
	 * arrives.
	 */
	final void refreshCode()
	{
		IShareApplication.getInstance().getLoginManager().refreshVerifyPic();

		progressDialog = CustomProgressDialog.create(this,
				"\u5237\u65b0\u9a8c\u8bc1\u7801...");
		progressDialog.show();
	}

	/**
	 * Back abandons verification: the session is logged out and the login screen opened before
	 * this screen finishes.
	 */
	@Override
	public void onBackPressed()
	{
		IShareApplication.getInstance().getLoginManager().logout();

		final Intent mainActivity = new Intent(this, LoginActivity.class);
		startActivity(mainActivity);

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Log.logDebug(logTag, "onCreate");
		appContext = getApplicationContext();

		IShareApplication.getInstance().getLoginManager().getCallbackHelper().register(loginCallback);

		setContentView(R.layout.vertify);
		titleButton = (TitleButton) findViewById(R.id.vertify_title_button);
		captchaButton = (ImageButton) findViewById(R.id.image_button_captcha);
		hintView = (TextView) findViewById(R.id.hint_view);
		initInput();
		bindListeners();

		Intent intent = getIntent();
		if (null != intent)
		{
			// The captcha bytes arrive under the extra key "com.qq.ishare.ui.VertifyActivity".
			byte[] imageBuffer = intent.getByteArrayExtra("com.qq.ishare.ui.VertifyActivity");
			if (null != imageBuffer)
			{
				showCaptchaImage(imageBuffer);
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Log.logDebug(logTag, "onDestroy");
		
		IShareApplication.getInstance().getLoginManager().getCallbackHelper().unregister(loginCallback);
		
		if (null != progressDialog)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Log.logDebug(logTag, "onNewIntent");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Log.logDebug(logTag, "onPause");
		// The dialog is dismissed but its reference kept, so onDestroy can dismiss it again and
		// release it.
		if (null != progressDialog)
		{
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Log.logDebug(logTag, "onResume");

		// Forces the soft keyboard visible on every resume, ready for code entry.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
}
