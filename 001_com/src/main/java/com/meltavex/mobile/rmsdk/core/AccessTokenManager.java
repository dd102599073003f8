/*
 * Stores the logged-in user's data in a SharedPreferences file named from a fixed prefix plus a
 * user id. Most string values go through EncryptUtils on write and read, while the head URL,
 * scope, login status and login type are stored as plain values. One instance is kept in a static
 * field: getInstance with a uid replaces it when the uid differs from the UID stored by the
 * current instance, and getInstance without a uid creates one only if none exists. Each setter
 * ignores null and commits at once. checkConsistent compares the stored login type with the
 * configured auth type and wipes the stored fields when they differ.
 */
package com.meltavex.mobile.rmsdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * login_type主要用于判断本地保存的登陆信息是不是以组织模式登陆，如果是的话。
 * 且当前以OAuth模式登陆，则清楚本地保存的登陆信息。
 */
class AccessTokenManager {
	public static final String AUTH_TYPE_ORG = "org";
	public static final String AUTH_TYPE_OAUTH = "OAuth";
	
	private static final String TAG = "AccessTokenManager";
	private static final boolean DEBUG = false;
	private static final String RENREN_SDK_CONFIG = "renren_sdk_config_2_";
	/*
	 * 用户信息
	 * 
	 */
	private static final String RENREN_SDK_SESSION = "session";
	private static final String RENREN_SDK_TICKET = "ticket";
	private static final String RENREN_SDK_UID = "uid";
	private static final String RENREN_SDK_HASLOGIN = "haslogin";
	private static final String RENREN_SDK_REAL_NAME = "real_name";
	private static final String RENREN_SDK_HEAD_URL = "head_url";
	private static final String RENREN_SDK_SECRET_KEY = "secret_key";

	private static final String RENREN_SDK_LOGIN_TYPE = "login_type";

	private static final String RENREN_SDK_ACCESS_TOKEN = "access_token";
	private static final String RENREN_SDK_SCOPE = "scope";

	/**
	 * Static and shared by every instance; set through setAuthType, and becomes org on the first
	 * checkConsistent call if it is still null.
	 */
	private static String mAuthType;

	private static AccessTokenManager gAccessTokenManager = null;

	/**
	 * Static and overwritten by each constructor, so the newest instance decides which file
	 * clearUserLoginInfoByUid uses; a null id becomes "", which leaves the bare prefix as the file
	 * name.
	 */
	private static String mUid = null;

	/**
	 * Example: if the current instance stores UID "42", a call with "7" builds a new manager on
	 * the prefix plus "7" file; a call with "42" returns the current one.
	 */
	public static AccessTokenManager getInstance(Context context, String uid) {
		if (gAccessTokenManager == null) {
			gAccessTokenManager = new AccessTokenManager(context, uid);
		} else if (!uid.equals(gAccessTokenManager.getUID())) {
			gAccessTokenManager = new AccessTokenManager(context, uid);
		}

		return gAccessTokenManager;
	}

	public static AccessTokenManager getInstance(Context context) {

		if (gAccessTokenManager == null) {
			gAccessTokenManager = new AccessTokenManager(context, null);
		}

		return gAccessTokenManager;
	}

	/**
	 * Works on the file named by the static mUid and removes every stored key except the head URL,
	 * committing through a fresh editor.
	 */
	public void clearUserLoginInfoByUid(String uid) {
		if (mUid == null) {
			mUid = "";
		}
		SharedPreferences sp = mContext.getSharedPreferences(RENREN_SDK_CONFIG
				+ mUid, 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(RENREN_SDK_SESSION);
		editor.remove(RENREN_SDK_TICKET);
		editor.remove(RENREN_SDK_UID);
		editor.remove(RENREN_SDK_SECRET_KEY);
		editor.remove(RENREN_SDK_HASLOGIN);
		editor.remove(RENREN_SDK_REAL_NAME);
		editor.remove(RENREN_SDK_LOGIN_TYPE);
		editor.remove(RENREN_SDK_ACCESS_TOKEN);
		editor.remove(RENREN_SDK_SCOPE);
		editor.commit();
	}

	public void setSession(String session) {
		if (session != null) {
			// The same pattern holds for every setter: null is ignored, the value is encrypted,
			// and it is committed at once.
			mEditor.putString(RENREN_SDK_SESSION, this.encrypt(session));
			mEditor.commit();
		}
	}

	public String getSession() {
		// Returns null when the key is missing or when decryption throws.
		return this.decrypt(mSP.getString(RENREN_SDK_SESSION, null));
	}

	public void setTicket(String ticket) {
		if (ticket != null) {
			mEditor.putString(RENREN_SDK_TICKET, this.encrypt(ticket));
			mEditor.commit();
		}
	}

	public String getTicket() {
		return this.decrypt(mSP.getString(RENREN_SDK_TICKET, null));
	}

	public void setUID(String uid) {
		if (uid != null) {
			mEditor.putString(RENREN_SDK_UID, this.encrypt(uid));
			mEditor.commit();
		}
	}

	public String getUID() {
		return this.decrypt(mSP.getString(RENREN_SDK_UID, null));
	}

	public void setSecretKey(String secret) {
		if (secret != null) {
			mEditor.putString(RENREN_SDK_SECRET_KEY, this.encrypt(secret));
			mEditor.commit();
		}
	}

	public String getSecretKey() {
		return this.decrypt(mSP.getString(RENREN_SDK_SECRET_KEY, null));
	}

	public String getRealname() {
		return this.decrypt(mSP.getString(RENREN_SDK_REAL_NAME, null));
	}

	public void setRealname(String realname) {
		if (realname != null) {
			mEditor.putString(RENREN_SDK_REAL_NAME, this.encrypt(realname));
			mEditor.commit();
		}
	}

	public String getHeadUrl() {
		return mSP.getString(RENREN_SDK_HEAD_URL, null);
	}

	public void setHeadUrl(String headUrl) {
		if (headUrl != null) {
			mEditor.putString(RENREN_SDK_HEAD_URL, headUrl);
			mEditor.commit();
		}
	}

	public void setLoginStatus(boolean status) {
		mEditor.putBoolean(RENREN_SDK_HASLOGIN, status);
		// The login type comes from whether an access token is stored: with none it is "org",
		// otherwise "OAuth", the same strings as the AUTH_TYPE constants.
		String type = "";
		if (this.getAccessToken() == null) {
			type = "org";
		} else {
			type = "OAuth";
		}

		mEditor.putString(RENREN_SDK_LOGIN_TYPE, type);
		mEditor.commit();
	}

	public Boolean getLoginStatus() {
		return mSP.getBoolean(RENREN_SDK_HASLOGIN, false);
	}

	public void setAccessToken(String token) {
		if (token != null) {
			mEditor.putString(RENREN_SDK_ACCESS_TOKEN, this.encrypt(token));
			mEditor.commit();
		}
	}

	public String getAccessToken() {
		return this.decrypt(mSP.getString(RENREN_SDK_ACCESS_TOKEN, null));
	}

	public void setScope(String scope) {
		if (scope != null) {
			mEditor.putString(RENREN_SDK_SCOPE, scope);
			mEditor.commit();
		}
	}
	
	public String getScope(){
		return mSP.getString(RENREN_SDK_SCOPE, null);
	}

	public void setAuthType(String type) {
		mAuthType = type;
	}

	/**
	 * Example: with no auth type set, org is the default, so a stored type of "OAuth", or no
	 * stored type at all, returns false and clears the stored login data.
	 */
	public boolean checkConsistent() {
		// login_type
		boolean b = false;
		String type = mSP.getString(RENREN_SDK_LOGIN_TYPE, null);
		if (mAuthType == null) {
			mAuthType = AccessTokenManager.AUTH_TYPE_ORG;
		}
		if (type != null && type.equals(mAuthType)) {
			b = true;
		} else {
			b = false;
		}

		if (!b) {
			this.clearUserLoginInfoByUid(mUid);
		}

		return b;
	}

	private String encrypt(String value) {
		String result = null;
		try {
			// Returns null if EncryptUtils throws.
			result = EncryptUtils.Encrypt(value, "PLACEHOLDER_KEY_");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	private String decrypt(String value) {
		String result = null;
		if (value != null) {
			try {
				result = EncryptUtils.Decrypt(value, "PLACEHOLDER_KEY_");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	private static final void LOGD(String msg) {
		if (AccessTokenManager.DEBUG) {
			Log.d(AccessTokenManager.TAG, msg);
		}
	}

	private SharedPreferences mSP;
	private SharedPreferences.Editor mEditor;
	private Context mContext;

	private void init() {
		if (mUid == null) {
			mUid = "";
		}
		// Mode 0 opens the file as private to the app; mEditor is shared by all setters, and each
		// commit writes the pending changes.
		mSP = mContext.getSharedPreferences(RENREN_SDK_CONFIG + mUid, 0);
		mEditor = mSP.edit();
	}

	private AccessTokenManager(Context context, String uid) {

		this.mContext = context;
		// This assigns the static mUid, so init and later calls to clearUserLoginInfoByUid see
		// this instance's id.
		this.mUid = uid;
		init();
	}
}
