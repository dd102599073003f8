/*
 * Plain mutable holder of one login's credentials and profile, with a getter and setter per field
 * and no checks on any value.
 */
package com.meltavex.mobile.rmsdk.core.base;

/**
 * 登录用户的凭证和资料，由 RMConnectCenter.setUserInfo 保存。
 */
public class UserInfo {

	/**
	 * When stored, RMConnectCenter.request sends it in preference to the session key.
	 */
	private String mAccessToken;
	private String mScope;
	private String mSessionKey;
	private String mUserSecret;
	private String mTicket;
	/**
	 * Defaults to 0, which setUserInfo treats as unknown, so the stored UID is left untouched.
	 */
	private long mUserId;
	private String mUserName;
	private String mHeadUrl;

	public String getAccessToken() {
		return mAccessToken;
	}

	public void setAccessToken(String accessToken) {
		mAccessToken = accessToken;
	}

	public String getScope() {
		return mScope;
	}

	public void setScope(String scope) {
		mScope = scope;
	}

	public String getSessionKey() {
		return mSessionKey;
	}

	public void setSessionKey(String sessionKey) {
		mSessionKey = sessionKey;
	}

	public String getUserSecret() {
		return mUserSecret;
	}

	public void setUserSecret(String userSecret) {
		mUserSecret = userSecret;
	}

	public String getTicket() {
		return mTicket;
	}

	public void setTicket(String ticket) {
		mTicket = ticket;
	}

	public long getUserId() {
		return mUserId;
	}

	public void setUserId(long userId) {
		mUserId = userId;
	}

	public String getUserName() {
		return mUserName;
	}

	public void setUserName(String userName) {
		mUserName = userName;
	}

	public String getHeadUrl() {
		return mHeadUrl;
	}

	public void setHeadUrl(String headUrl) {
		mHeadUrl = headUrl;
	}
}
