/*
 * Login screen that signs a user in either with a typed account and password or, when started with
 * an account and key in its intent, by quick login with that stored key. onCreate registers
 * loginCallback with the login manager, fills the username field with the last login account,
 * wires the login button and link, and creates the progress dialog. It then handles an optional
 * logout request and picks the mode from the intent extras. doLogin reads the two input fields,
 * checks them, calls the login manager and shows the dialog; the outcome comes back through
 * loginCallback, which onDestroy unregisters.
 */
package com.qq.ishare.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.InitManager;
import com.qq.ishare.R;
import com.qq.ishare.ShareCommonData;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.LoginInputView;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.utility.Log;

/** 登录界面 */
public class LoginActivity extends BaseActivity {
	/** 上下文 */
	private Context context;
	/** Log使用 TAG */
	final String TAG = LoginActivity.class.getName();
	/** 升级提示对话框，登录回包要求升级时关闭 */
	Dialog updateDialog;
	/** 正常登录的模式 */
	private final int MODE_INPUT = 0;
	/** 快速登录的模式 */
	private final int MODE_QUICK = 1;
	/** 界面模式 */
	/**
	 * MODE_INPUT: 用户手动输入QQ账号和密码
	 * MODE_QUICK: 隐藏输入布局，显示QQ账号
	 */
	private int mode = MODE_INPUT;
	/** 输入部分布局 */
	private LoginInputView inputView;
	/** 快速登录时显示的提示布局 */
	private TextView accountHintView;
	/** 显示QQ账号的文本布局 */
	private TextView uinView;
	/** 切换按钮，正常登录和快速登录切换按钮 */
	private TextView switchButton;
	/** QQ账号 */
	private String uin;
	/** 快速登录使用的A8凭证 */
	private String loginKey;
	/** 用户昵称 */
	private String nickname;
	/**
	 * The same instance is registered in onCreate and unregistered in onDestroy, so the field must
	 * keep this object for the unregister to match.
	 */
	LoginCallback loginCallback = new LoginCallbackImpl(this);
	/** 用户密码 */
	private String password = "";

	/** 创建进度条对话框 */
	private void notifyHandler() {
		// 进度条
		progressDialog = CustomProgressDialog.createFromResource(this,
				R.string.logging_in);
	}

	/**
	 * <p>设置不同的界面模式.</p>
	 *
	 * @param mode int
	 */
	void setMode(int mode) {
		// Stored before the views change because doLogin reads it to choose the login path when no
		// share data is present.
		this.mode = mode;

		// Any other value only updates the field; the empty default branch leaves every view as it
		// was.
		switch (mode) {
		case MODE_INPUT:
			if (inputView != null) {
				inputView.setVisibility(View.VISIBLE);
			}

			if (accountHintView != null) {
				accountHintView.setVisibility(View.INVISIBLE);
			}

			if (uinView != null) {
				uinView.setVisibility(View.INVISIBLE);
				// Set while hidden, for example nickname "Tom" and uin "12345" give "Tom(12345)".
				uinView.setText(nickname + "(" + uin + ")");
			}

			if (switchButton != null) {
				switchButton.setText(getResources().getString(
						R.string.login_switch_mode_2));
				// Each switch builds a new listener bound to this activity, so the button always
				// carries the listener for the opposite mode.
				switchButton.setOnClickListener(new LoginMode1ClickListener(
						this));
			}

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

			// Unlike the checks above, inputView is used without a null check here, so the input
			// layout must be found before setMode(MODE_INPUT) runs.
			imm.showSoftInput(inputView.getUsernameInput(), 0);
			break;
		case MODE_QUICK:
			if (inputView != null) {
				inputView.setVisibility(View.INVISIBLE);
			}

			if (accountHintView != null) {
				accountHintView.setVisibility(View.VISIBLE);
			}

			if (uinView != null) {
				uinView.setVisibility(View.VISIBLE);
				// Quick mode shows the bare account, without the nickname used in input mode.
				uinView.setText(uin);
			}

			if (switchButton != null) {
				switchButton.setText(getResources().getString(
						R.string.login_switch_mode_1));
				switchButton.setOnClickListener(new LoginMode0ClickListener(
						this));
			}

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

			InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm1 != null) {
				// toggleSoftInput flips the keyboard's current state instead of forcing it closed,
				// while the soft input mode above asks for it hidden.
				imm1.toggleSoftInput(
						InputMethodManager.SHOW_IMPLICIT,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			break;
		default:
		}
	}
	
	/** <p>设置登录按钮的点击监听.</p> */
	private void getTopActivityName() {
		// If the layout has no login button, nothing is wired and no error is raised.
		Button loginButton = (Button) findViewById(R.id.login_button);
		if (loginButton != null) {
            loginButton.setOnClickListener(new LoginButtonClickListener(this));
        }
	}

	/** <p>初始化链接文本view.</p> */
	private void initLinkView() {
		TextView textView = (TextView) findViewById(R.id.login_button_link);

		if (textView != null) {
            // setFlags replaces every paint flag with underline only, which is why anti-aliasing
            // is switched back on right after.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // 设置下划线
            textView.getPaint().setAntiAlias(true);
            textView.setOnClickListener(new LinkClickListener(this));
        }
	}

	/** <p>执行登录操作.</p> */
	final void doLogin() {
		Log.logDebug("BaseActivity", "LoginActivity doLogin time = "
				+ System.currentTimeMillis());
		// The fields are looked up again by id; if either is missing, the method returns with no
		// toast and no progress dialog.
		EditText accoutInput = (EditText) findViewById(R.id.et_username);
		EditText pwdInput = (EditText) findViewById(R.id.et_password);
		if (accoutInput == null || pwdInput == null) {
            return;
        }
		
		// 获取用户输入的QQ账号和密码
		String user = accoutInput.getText().toString();
		String pwd = pwdInput.getText().toString();
		
		ShareCommonData shareCommonData = IShareApplication.getInstance()
				.getShareCommonData();
		// Non-empty share data overrides the mode: even in quick mode the typed account and
		// password are used, and the last login argument becomes true.
		if (shareCommonData != null && !shareCommonData.isEmpty()) {
			// 分享对象不为空，直接根据用户输入登录
			if (user == null || "".equals(user.trim())) {
				Toast.makeText(context,
						getResources().getString(R.string.no_account),
						Toast.LENGTH_SHORT).show();
				return;
			} else if (pwd == null || "".equals(pwd.trim())) {
				Toast.makeText(context,
						getResources().getString(R.string.no_password),
						Toast.LENGTH_SHORT).show();
				return;
			}
			IShareApplication
					.getInstance()
					.getLoginManager()
					.login(user, MODE_INPUT,
							pwd, true);
		} else {
			// 根据不同的登录模式来进行对应的处理
			switch (mode) {
			case MODE_INPUT:
				if (user == null || "".equals(user.trim())) {
					Toast.makeText(context,
							getResources().getString(R.string.no_account),
							Toast.LENGTH_SHORT).show();
					return;
				} else if (pwd == null || "".equals(pwd.trim())) {
					Toast.makeText(context,
							getResources().getString(R.string.no_password),
							Toast.LENGTH_SHORT).show();
					return;
				}
				IShareApplication
						.getInstance()
						.getLoginManager()
						.login(user, MODE_INPUT,
								pwd, false);
				break;
			case MODE_QUICK:
				// No blank check here, because onCreate only enters quick mode when both uin and
				// loginKey are non-empty.
				Log.logDebug("BaseActivity", " mUIN = " + uin);
				Log.logDebug("BaseActivity", " mA8 = "
						+ (loginKey != null ? "***" : "null"));
				IShareApplication
						.getInstance()
						.getLoginManager()
						.login(uin, 2,
								loginKey, false);
				break;
			// An unknown mode makes no login call but still reaches the progress dialog below.
			default:
			}
		}
		// 打开进度条
		progressDialog.show();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.logDebug(TAG, "onCreate");
		// 设置上下文
		this.context = this.getApplicationContext();
		// 添加回调函数
		IShareApplication.getInstance().getLoginManager().getCallbackHelper()
				.register(loginCallback);
		// 设置使用的布局
		setContentView(R.layout.login_page);
		// These lookups must follow setContentView, and setMode, called further down, depends on
		// them.
		inputView = (LoginInputView) findViewById(R.id.login_input);
		accountHintView = (TextView) findViewById(R.id.login_account_hint);
		uinView = (TextView) findViewById(R.id.login_quick_login_account);
		switchButton = (TextView) findViewById(R.id.login_switch_mode_button);
		// 获取上次登录的用户名
		String loginUIN = IShareApplication.getInstance().getSettingManager()
				.getLastLoginUin();
		EditText inputName = (EditText) findViewById(R.id.et_username);
		// 显示上次登录的用户名
		inputName.setText(loginUIN);
		Editable etext = inputName.getText(); 
		// 将光标设置到文本的最后
		Selection.setSelection(etext, etext.length());

		getTopActivityName();

		initLinkView();

		// progressDialog is created here and doLogin shows it unchecked, so this must run before
		// the login button can be tapped.
		notifyHandler();

		// 获得Intent，通过消息中携带变量
		Intent intent = getIntent();
		if (intent != null) {
			// 检测是否要注销账号
			boolean aLogout = intent.getBooleanExtra("is_logout", false);
			// Logging out also clears the module data, and the extra is then reset so reading this
			// same intent again does not repeat the logout.
			if (aLogout) {
				IShareApplication.getInstance().getLoginManager()
						.logout();
				// the next account starts from empty module data
				new InitManager().clearAll();
				intent.putExtra("is_logout", false);
			}
			uin = intent.getStringExtra("login_uin");
			loginKey = intent.getStringExtra("login_a8");
			nickname = intent.getStringExtra("login_nickname");

			// Both values must be non-empty; for example uin "12345" with a null key falls to
			// input mode and hides the switch button.
			if (uin != null && uin.length() > 0 && loginKey != null
					&& loginKey.length() > 0) {
				setMode(MODE_QUICK);
			} else {
				setMode(MODE_INPUT);
				// 隐藏切换登录方式按钮
				switchButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Must mirror the register in onCreate, or the login manager would keep calling back into
		// a destroyed activity.
		IShareApplication.getInstance().getLoginManager().getCallbackHelper()
				.unregister(loginCallback);
		Log.logDebug(TAG, "onDestroy");
		context = null;
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onNewIntent(android.content.Intent)
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.logDebug(TAG, "onNewIntent");
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Log.logDebug(TAG, "onPause");
		// The dialog is only dismissed, not cleared, so doLogin can show it again after the
		// activity resumes.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.logDebug(TAG, "onResume");

	}
}
