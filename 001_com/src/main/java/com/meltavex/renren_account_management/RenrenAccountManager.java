/*
 * Obtains an access token for the calling app through an account-manager app on the device, using
 * Android's AccountManager and an authenticator installed by either a phone or a tablet edition.
 * hasAccountManager detects which edition is present and sets the account type, so it must run
 * before any account lookup; login calls it first. The flow is asynchronous: startLogin either
 * adds an account or requests a token, and the callbacks chain on (add account or verify account,
 * then request a token) until loginSuccess or loginFail is called. The token, scope and expiry are
 * held in fields that the getters read and logout clears.
 */
package com.meltavex.renren_account_management;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RenrenAccountManager {
	public static final String RENREN_MOBILE_LOGIN_BROADCAST = "com.meltavex.renren_account_manager.RENREN_MOBILE_LOGIN_BROADCAST";
	public static final String RENREN_MOBILE_LOGOUT_BROADCAST = "com.meltavex.renren_account_manager.RENREN_MOBILE_LOGOUT_BROADCAST";

	public static final String RENREN_MOBILE_HD_LOGIN_BROADCAST = "com.meltavex.renren_account_manager_for_hd.RENREN_MOBILE_LOGIN_BROADCAST";
	public static final String RENREN_MOBILE_HD_LOGOUT_BROADCAST = "com.meltavex.renren_account_manager_for_hd.RENREN_MOBILE_LOGOUT_BROADCAST";

	/**
	 * Prefix of an AuthenticatorException message meaning the account must be verified first; the
	 * text after it is used as the account name.
	 */
	private static final String ACCOUNT_VERIFY_HEAD = "[ACCOUNT_VERIFY_HEAD]";

	private static final String ACCOUNT_TYPE = "com.meltavex.renren_account_manager";

	private static final String ACCOUNT_TYPE_HD = "com.meltavex.renren_account_manager_for_hd";

	private static final String ACCOUNT_MANAGER_PACKAGE_NAME = "com.meltavex.mobile.android";

	/**
	 * A lower versionCode is treated the same as the package not being installed.
	 */
	private static final int ACCOUNT_MANAGER_MIN_VERSION = 50300;

	private static final String ACCOUNT_MANAGER_HD_PACKAGE_NAME = "com.meltavex.mobile.apad";

	private static final int ACCOUNT_MANAGER_HD_MIN_VERSION = 3000000;

	private static final String JSON_KEY_PACKAGE_NAME = "package_name";
	private static final String JSON_KEY_CLIENT_ID = "client_id";
	private static final String JSON_KEY_SCOPE = "scope";

	private static final String JSON_KEY_ACCESS_TOKEN = "access_token";
	private static final String JSON_KEY_EXPIRES = "expires";

	/**
	 * Bundle keys: a flag and the target account sent in addAccount options when requesting a
	 * token, and an alternate result key read when KEY_AUTHTOKEN is missing.
	 */
	private static final String KEY_FOR_FIX_4_0_BUG = "key_for_fix_4_0_bug";
	private static final String KEY_FOR_FIX_4_0_BUG_ACCOUNT = "key_for_fix_4_0_bug_account";
	private static final String KEY_FOR_FIX_4_0_BUG_TOKEN = "key_for_fix_4_0_bug_token";

	public static enum LoginError {
		OPERATION_CANCELED, AUTHENTICATOR_EXCEPTION, IO_EXCEPTION
	};

	public interface LoginCallback {
		void loginSuccess(boolean isOtherVersion);

		void loginFail(LoginError error);
	}

	private Activity mActivity;
	private String mClientId;

	private String mRequestScope;

	private AccountManager mAccountManager;

	private Handler mHandler;
	/**
	 * mAccessToken, mScope and mExpires are null, null and -1 until a token result is handled; the
	 * getters throw while they hold these values.
	 */
	private String mAccessToken = null;

	private String mScope = null;

	private long mExpires = -1;

	/**
	 * Set only by hasAccountManager; startLogin and getSSOAccounts depend on it having run first.
	 */
	private String mAccountType = null;

	private LoginCallback mLoginCallback;

	/**
	 * Passed to loginSuccess to report whether the tablet edition served the login.
	 */
	private boolean mIsFromHD = false;

	public RenrenAccountManager(Activity activity, String clientId, String requestScope) {
		mActivity = activity;
		mClientId = clientId;
		mRequestScope = requestScope;

		mAccountManager = AccountManager.get(mActivity);

		// The Handler binds to the constructing thread's Looper, and every AccountManager callback
		// below is delivered there, so construct this object on a thread that has one, such as the
		// UI thread.
		mHandler = new Handler();
	}

	/**
	 * Returns false without keeping the callback when no suitable edition is installed; true means
	 * only that the asynchronous flow started, and the outcome arrives through the callback.
	 */
	public boolean login(LoginCallback loginCallback) {
		if (loginCallback == null) {
			throw new IllegalArgumentException("the login callback is null"
					+ " for RenrenAccountManager.login(LoginCallback cb)");
		}
		if (!hasAccountManager()) {
			return false;
		}
		mLoginCallback = loginCallback;

		startLogin();

		return true;
	}

	public String getAccessToken() {
		if (mAccessToken == null) {
			throw new IllegalStateException("please call login and success"
					+ " before call RenrenAccountManager.getAccessToken()");
		}
		return mAccessToken;
	}

	public String getScope() {
		if (mScope == null) {
			throw new IllegalStateException("please call login and success"
					+ " before call RenrenAccountManager.getScope()");
		}
		return mScope;
	}

	/**
	 * Clears only the fields held here; the device account and its authenticator state are
	 * untouched.
	 */
	public void logout() {
		mAccessToken = null;
		mScope = null;
		mExpires = -1;
	}

	public long getExpires() {
		if (mExpires < 0) {
			throw new IllegalStateException("please call login and success"
					+ " before call RenrenAccountManager.getExpires()");
		}
		return mExpires;
	}

	/**
	 * Besides answering, it sets mAccountType and mIsFromHD as a side effect, choosing the edition
	 * to use.
	 */
	public boolean hasAccountManager() {

		boolean hasAccountManager = true;
		boolean hasAccountManagerForHD = true;

		PackageInfo packageInfo = null;
		try {
			packageInfo = mActivity.getPackageManager().getPackageInfo(ACCOUNT_MANAGER_PACKAGE_NAME, 0);

			if (packageInfo.versionCode < ACCOUNT_MANAGER_MIN_VERSION) {
				hasAccountManager = false;
			}
		} catch (NameNotFoundException e) {
			hasAccountManager = false;
		}

		try {
			packageInfo = mActivity.getPackageManager().getPackageInfo(ACCOUNT_MANAGER_HD_PACKAGE_NAME, 0);

			if (packageInfo.versionCode < ACCOUNT_MANAGER_HD_MIN_VERSION) {
				hasAccountManagerForHD = false;
			}
		} catch (NameNotFoundException e) {
			hasAccountManagerForHD = false;
		}

		if (hasAccountManager || hasAccountManagerForHD) {
			if (hasAccountManager && !hasAccountManagerForHD) {
				mAccountType = ACCOUNT_TYPE;
				mIsFromHD = false;
			} else if (!hasAccountManager && hasAccountManagerForHD) {
				mAccountType = ACCOUNT_TYPE_HD;
				mIsFromHD = true;
			} else {
				// both editions installed: pick the HD one on screens larger than SCREEN_SIZE_GAP inches
				DisplayMetrics metrics = new DisplayMetrics();
				mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
				// Approximate dots per inch from the density factor; for example density 3.0 gives
				// 480.
				double ddpi = (double) (160.0f * metrics.density);
				double widthInch = metrics.widthPixels;
				double heightInch = metrics.heightPixels;
				// The variables hold pixel counts, and comparing squared diagonal pixels with
				// (ddpi*5)^2 avoids a square root; for 1080x1920 at density 3,
				// 1166400+3686400=4852800 is below 230400*25=5760000, so the phone edition is
				// chosen.
				if (widthInch * widthInch + heightInch * heightInch > ddpi * ddpi * SCREEN_SIZE_GAP * SCREEN_SIZE_GAP) {
					mAccountType = ACCOUNT_TYPE_HD;
					mIsFromHD = true;
				} else {
					mAccountType = ACCOUNT_TYPE;
					mIsFromHD = false;
				}
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Diagonal threshold in inches between phone and tablet editions.
	 */
	private static final double SCREEN_SIZE_GAP = 5.0;

	/**
	 * Returns null when no edition is installed, an empty array when it has no accounts, otherwise
	 * the account names in AccountManager order.
	 */
	public String[] getSSOAccounts() {
		if (!hasAccountManager()) {
			return null;
		}
		Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
		if (accounts.length == 0) {
			return new String[0];
		} else {
			String[] accountNames = new String[accounts.length];
			for (int i = 0; i < accounts.length; i++) {
				accountNames[i] = accounts[i].name;
			}
			return accountNames;
		}
	}

	/**
	 * With no account, addAccount shows the authenticator's UI and its callback then requests a
	 * token; otherwise only the first account is used.
	 */
	private void startLogin() {
		Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
		if (accounts.length == 0) {
			mAccountManager.addAccount(mAccountType, null, null, null, mActivity, mCallBackForAddAccount, mHandler);
		} else {
			getToken(accounts[0]);
		}
	}

	/**
	 * The JSON request is passed where addAccount takes the authTokenType, and the options bundle
	 * carries the flag and the target account; the reply arrives in mCallBackForGetAuthToken on
	 * mHandler.
	 */
	private void getToken(Account account) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put(JSON_KEY_PACKAGE_NAME, mActivity.getPackageName());
			jsonObj.put(JSON_KEY_CLIENT_ID, mClientId);
			if (!TextUtils.isEmpty(mRequestScope)) {
				jsonObj.put(JSON_KEY_SCOPE, mRequestScope);
			}
		} catch (JSONException e) {
			// A JSONException surfaces as a message-less unchecked exception.
			throw new RuntimeException();
		}
		Bundle bundle = new Bundle();
		bundle.putBoolean(KEY_FOR_FIX_4_0_BUG, true);
		bundle.putParcelable(KEY_FOR_FIX_4_0_BUG_ACCOUNT, account);
		mAccountManager
				.addAccount(mAccountType, jsonObj.toString(), null, bundle, mActivity, mCallBackForGetAuthToken,
						mHandler);
	}

	/**
	 * The token string is itself JSON holding access_token, expires as a string, and an optional
	 * scope.
	 */
	private void handleTokenResult(Bundle result) {
		String token = result.getString(AccountManager.KEY_AUTHTOKEN);
		if (token == null) {
			token = result.getString(KEY_FOR_FIX_4_0_BUG_TOKEN);
		}
		// Dropping the token from AccountManager's cache right after reading it means the next
		// request goes back to the authenticator instead of reusing a cached value.
		mAccountManager.invalidateAuthToken(mAccountType, token);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(token);
			mAccessToken = jsonObject.getString(JSON_KEY_ACCESS_TOKEN);
			// expires must hold a decimal string; a NumberFormatException is not caught here.
			mExpires = Long.parseLong(jsonObject.getString(JSON_KEY_EXPIRES));
		} catch (JSONException e) {
			throw new RuntimeException();
		}
		// Defaults to the empty string, so after a success getScope never throws even when the
		// reply has no scope.
		mScope = jsonObject.optString(JSON_KEY_SCOPE, "");
	}

	/**
	 * A successful update is picked up by mCallBackForVerifyAccount, which then requests a token
	 * for the returned account name.
	 */
	private void startVerifyAccount(String userId) {
		mAccountManager.updateCredentials(new Account(userId, mAccountType), "", null, mActivity,
				mCallBackForVerifyAccount, mHandler);
	}

	/**
	 * Maps each AccountManager failure to a LoginError; on success it continues with a token
	 * request for the newly added account.
	 */
	private class AccountManagerCallBackForAddAccount implements
			AccountManagerCallback<Bundle> {

		@Override
		public void run(AccountManagerFuture<Bundle> future) {
			Bundle result = null;
			try {
				result = future.getResult();
			} catch (OperationCanceledException e) {
				if (mLoginCallback != null) {
					mLoginCallback.loginFail(LoginError.OPERATION_CANCELED);
				}
			} catch (AuthenticatorException e) {
				if (mLoginCallback != null) {
					mLoginCallback.loginFail(LoginError.AUTHENTICATOR_EXCEPTION);
				}
			} catch (IOException e) {
				if (mLoginCallback != null) {
					mLoginCallback.loginFail(LoginError.IO_EXCEPTION);
				}
			}
			if (result != null) {
				getToken(new Account(result
						.getString(AccountManager.KEY_ACCOUNT_NAME),
						mAccountType));
			}
		}
	}

	private AccountManagerCallBackForAddAccount mCallBackForAddAccount = new AccountManagerCallBackForAddAccount();

	private class AccountManagerCallBackForGetAuthToken implements
			AccountManagerCallback<Bundle> {

		@Override
		public void run(AccountManagerFuture<Bundle> future) {
			Bundle result = null;
			try {
				result = future.getResult();
			} catch (OperationCanceledException e) {
				if (mLoginCallback != null) {
					mLoginCallback.loginFail(LoginError.OPERATION_CANCELED);
				}
			} catch (AuthenticatorException e) {
				String message = e.getMessage();
				// A prefixed message is not reported as failure: for "[ACCOUNT_VERIFY_HEAD]12345"
				// the remainder "12345" becomes the account to verify, and the flow continues from
				// there.
				if (message.startsWith(ACCOUNT_VERIFY_HEAD)) {
					startVerifyAccount(message.substring(ACCOUNT_VERIFY_HEAD.length()));
				} else {
					if (mLoginCallback != null) {
						mLoginCallback.loginFail(LoginError.AUTHENTICATOR_EXCEPTION);
					}
				}
			} catch (IOException e) {
				if (mLoginCallback != null) {
					mLoginCallback.loginFail(LoginError.IO_EXCEPTION);
				}
			}
			if (result != null) {
				// The fields are stored before loginSuccess, so the getters work inside the
				// callback.
				handleTokenResult(result);
				if (mLoginCallback != null) {
					mLoginCallback.loginSuccess(mIsFromHD);
				}
			}
		}
	}

	/**
	 * The callback fields are initialized with each instance, before any login call can hand them
	 * to AccountManager.
	 */
	private AccountManagerCallBackForGetAuthToken mCallBackForGetAuthToken = new AccountManagerCallBackForGetAuthToken();

	/**
	 * Same error mapping as the add-account callback; after verification it requests a token for
	 * the returned account name.
	 */
	private class AccountManagerCallBackForVerifyAccount implements
			AccountManagerCallback<Bundle> {

		@Override
		public void run(AccountManagerFuture<Bundle> future) {
			Bundle result = null;
			try {
				result = future.getResult();
			} catch (OperationCanceledException e) {
				if (mLoginCallback != null) {
					mLoginCallback.loginFail(LoginError.OPERATION_CANCELED);
				}
			} catch (AuthenticatorException e) {
				if (mLoginCallback != null) {
					mLoginCallback.loginFail(LoginError.AUTHENTICATOR_EXCEPTION);
				}
			} catch (IOException e) {
				if (mLoginCallback != null) {
					mLoginCallback.loginFail(LoginError.IO_EXCEPTION);
				}
			}
			if (result != null) {
				getToken(new Account(result
						.getString(AccountManager.KEY_ACCOUNT_NAME),
						mAccountType));
			}
		}
	}

	private AccountManagerCallBackForVerifyAccount mCallBackForVerifyAccount = new AccountManagerCallBackForVerifyAccount();
}
