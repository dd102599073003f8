/*
 * Process-wide singleton that keeps the app's key and secret, the OAuth settings and a login
 * helper, starts login through the platform's app or OAuthActivity, and sends REST calls. A call
 * runs through request: the request's annotated fields are copied into a Bundle, the method name,
 * API key and stored credential are added, getResource posts them over HttpURLConnection, and bind
 * builds the response type from the JSON answer by reflection. Stored login state lives in
 * AccessTokenManager, which setUserInfo, logout, hasLogin and request all share. Values from
 * setClientInfo are read at call time; before it, api_key goes out as the text null.
 */
package com.meltavex.mobile.rmsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meltavex.mobile.rmsdk.async.ResponseListener;
import com.meltavex.mobile.rmsdk.core.annotations.NoSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;
import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.base.UserInfo;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.interfaces.ErrorHandlerInterface;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;
import com.meltavex.mobile.rmsdk.core.utils.EnvironmentUtil;
import com.meltavex.mobile.rmsdk.coreimpl.auth.InternalAuthInterface;
import com.meltavex.mobile.rmsdk.coreimpl.auth.internal.LoginLogic;
import com.meltavex.mobile.rmsdk.coreimpl.errorhandler.ErrorHandlerImpl;
import com.meltavex.mobile.rmsdk.oauthimpl.auth.OAuthActivity;
import com.meltavex.mobile.rmsdk.oauthimpl.auth.internal.SSO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 开放平台的入口：应用信息、登录状态、授权登录，以及对平台 REST 接口的请求。
 * 接口地址取系统属性 meltavex.api.url，默认指向本机。
 */
public class RMConnectCenter {

	/**
	 * Handed to each new SSO at login, which is where its methods get called.
	 */
	public interface LoginListener {
		void onLoginSuccess();

		void onLoginCanceled();
	}

	public interface AuthVerifyListener {
		void onAuthVerifySuccess();

		void onAuthVerifyFailed();
	}

	/**
	 * Credentials set by setClientInfo and read at request time; getAppInfo returns this same
	 * instance, so callers share it.
	 */
	public static class AppInfo {
		private String apiKey;
		private String appSecret;
		private String appId;
		private long sdkStartTime;

		public String getAppSecret() {
			return appSecret;
		}

		public void setSDKStartTime(long time) {
			sdkStartTime = time;
		}
	}

	/**
	 * Used when the system property meltavex.api.url is unset; the property is read on every
	 * request, so changing it affects later calls.
	 */
	private static final String DEFAULT_BASE_URL = "http://127.0.0.1:18097/api/";

	/**
	 * One code for both login routes, so a single onActivityResult path receives either result.
	 */
	private static final int LOGIN_REQUEST_CODE = 0x5250;

	/**
	 * Created once by getInstance under the class lock and kept for the life of the process.
	 */
	private static RMConnectCenter gCenter;

	/**
	 * Application context, so the singleton holds no activity.
	 */
	private final Context mContext;

	private final AppInfo mAppInfo = new AppInfo();

	/**
	 * Copied into each SSO at login; setting it afterwards does not reach an SSO already made.
	 */
	private LoginListener mLoginListener;

	private String mScopes;

	/**
	 * Passed to OAuthActivity only, not to SSO.login.
	 */
	private boolean mReadOnly;

	private boolean mSSOEnabled;

	/**
	 * Replaced on every login and read by onActivityResult, so a result goes to the SSO of the
	 * latest login.
	 */
	private SSO mSSO;

	private ErrorHandlerInterface mErrorHandler;

	/**
	 * Set inside getInstance right after construction, before the center is returned to anyone.
	 */
	private InternalAuthInterface mAuth;

	private RMConnectCenter(Context context) {
		mContext = context.getApplicationContext();
		mErrorHandler = new ErrorHandlerImpl(mContext);
	}

	/**
	 * The login logic makes a Handler, so the center is first asked for on a thread with a Looper.
	 */
	public static synchronized RMConnectCenter getInstance(Context context) {
		// Later calls ignore their context argument and return the center built by the first call.
		if (gCenter == null) {
			gCenter = new RMConnectCenter(context);
			LoginLogic logic = new LoginLogic();
			logic.initWithoutLayout(gCenter.mContext);
			gCenter.mAuth = logic;
		}
		return gCenter;
	}

	/**
	 * Overwrites all three values; requests already running keep what they read.
	 */
	public void setClientInfo(String apiKey, String secret, String appId) {
		mAppInfo.apiKey = apiKey;
		mAppInfo.appSecret = secret;
		mAppInfo.appId = appId;
	}

	public AppInfo getAppInfo() {
		return mAppInfo;
	}

	public String getApiKey() {
		return mAppInfo.apiKey;
	}

	public String getRequestAccessScopes() {
		return mScopes;
	}

	/**
	 * Logins are OAuth ones from here on; a login stored in another mode is dropped.
	 */
	public void initOAuthRequest(String scopes, boolean readOnly, boolean ssoEnabled) {
		mScopes = scopes;
		mReadOnly = readOnly;
		mSSOEnabled = ssoEnabled;
		AccessTokenManager tokens = AccessTokenManager.getInstance(mContext);
		// The type is set before checkConsistent so the stored login is compared against OAuth.
		tokens.setAuthType(AccessTokenManager.AUTH_TYPE_OAUTH);
		tokens.checkConsistent();
	}

	public void setLoginListener(LoginListener listener) {
		mLoginListener = listener;
	}

	public LoginListener getLoginListener() {
		return mLoginListener;
	}

	public boolean hasLogin() {
		return AccessTokenManager.getInstance(mContext).getLoginStatus();
	}

	/**
	 * Tries the platform's own app first (when enabled), else the authorisation page. Both answer
	 * through onActivityResult of the given activity.
	 */
	private void login(Activity activity, boolean switchable) {
		mSSO = new SSO(activity);
		mSSO.setLoginListener(mLoginListener);
		// mSSOEnabled is tested first, so SSO.login is never tried when SSO is off; a false return
		// from SSO.login falls through to the page.
		if (mSSOEnabled && mSSO.login(LOGIN_REQUEST_CODE, mAppInfo.apiKey, mAppInfo.appSecret, mScopes)) {
			return;
		}
		// Registers the code on this path too, where SSO.login did not start the activity itself.
		mSSO.setRequestCode(LOGIN_REQUEST_CODE);
		Intent intent = new Intent(activity, OAuthActivity.class);
		intent.putExtra(SSO.INTENT_REQUEST_KEY_APIKEY, mAppInfo.apiKey);
		intent.putExtra(SSO.INTENT_REQUEST_KEY_SCOPES, mScopes);
		intent.putExtra(SSO.INTENT_REQUEST_KEY_READ_ONLY, mReadOnly);
		intent.putExtra(SSO.INTENT_REQUEST_KEY_SWITH_USER, switchable);
		activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns false before any login or logout has made an SSO; otherwise returns whatever the
		// SSO reports.
		return mSSO != null && mSSO.onActivityResult(requestCode, resultCode, data);
	}

	public void logout() {
		// Lets logout run without a prior login by making an SSO from the application context.
		if (mSSO == null) {
			mSSO = new SSO(mContext);
		}
		mSSO.logout();
		AccessTokenManager.getInstance(mContext).clearUserLoginInfoByUid(null);
	}

	public void setUserInfo(UserInfo userInfo) {
		AccessTokenManager tokens = AccessTokenManager.getInstance(mContext);
		tokens.setAccessToken(userInfo.getAccessToken());
		tokens.setScope(userInfo.getScope());
		tokens.setSession(userInfo.getSessionKey());
		tokens.setSecretKey(userInfo.getUserSecret());
		tokens.setTicket(userInfo.getTicket());
		// A user id of 0 is taken as unknown and leaves the stored UID as it was; every other
		// field is written even when null.
		if (userInfo.getUserId() != 0) {
			tokens.setUID(String.valueOf(userInfo.getUserId()));
		}
		tokens.setRealname(userInfo.getUserName());
		tokens.setHeadUrl(userInfo.getHeadUrl());
		// Status is set last, after every credential has been stored.
		tokens.setLoginStatus(true);
	}

	/**
	 * Fetches the login's user information from the server and stores it.
	 */
	public boolean verify() {
		return mAuth.verify();
	}

	public void updateErrorMsgList() {
		mErrorHandler.updateErrorMsgList();
	}

	/**
	 * Starts a new thread per call, and the listener runs on that thread, not the caller's, so UI
	 * work must be posted to the main thread. A null listener drops the result. Only RRException
	 * reaches the listener; a runtime exception ends the thread.
	 */
	public <T extends ResponseBase> void request(final RequestBase<T> request, final ResponseListener<T> listener) {
		new Thread() {
			public void run() {
				try {
					T response = request(request);
					if (listener != null) {
						listener.onComplete(response);
					}
				} catch (RRException e) {
					if (listener != null) {
						listener.onRRException(e);
					}
				}
			}
		}.start();
	}

	/**
	 * Posts the request's parameters with the method name, the app key and the login to the REST
	 * address, and builds the response from the JSON answer. An answer carrying error_code throws.
	 */
	public <T extends ResponseBase> T request(RequestBase<T> request) throws RRException {
		// Works on a copy of the entity's Bundle, so the fields added below never enter the
		// request's own parameters.
		Bundle params = new Bundle(request.getRequestEntity().getBasicParams());
		// A request class without RestMethodName makes getAnnotation return null and this line
		// throw NullPointerException.
		params.putString("method", request.getClass().getAnnotation(RestMethodName.class).value());
		params.putString("v", "1.0");
		params.putString("format", "JSON");
		params.putString("api_key", mAppInfo.apiKey);
		params.putString("call_id", String.valueOf(System.currentTimeMillis()));
		params.putString("client_info", EnvironmentUtil.getInstance(mContext).getClientInfo());
		// NoSessionKey requests send no credential; otherwise access_token wins over session_key,
		// and with neither stored the call goes out unauthenticated.
		if (!request.getClass().isAnnotationPresent(NoSessionKey.class)) {
			AccessTokenManager tokens = AccessTokenManager.getInstance(mContext);
			String accessToken = tokens.getAccessToken();
			if (accessToken != null) {
				params.putString("access_token", accessToken);
			} else if (tokens.getSession() != null) {
				params.putString("session_key", tokens.getSession());
			}
		}
		// getResource turns an I/O failure into code -1 before any parsing happens.
		String body = getResource(String.class, System.getProperty("meltavex.api.url", DEFAULT_BASE_URL), "POST", params);
		try {
			JSONObject json = new JSONObject(body);
			// getResource hands back the body of error statuses too, so error_code alone decides
			// failure; e.g. {"error_code":5,"error_msg":"x"} throws code 5 with the handler's text
			// for 5 as user message and x as developer message.
			if (json.has("error_code")) {
				int code = json.getInt("error_code");
				throw new RRException(code, mErrorHandler.getErrorStringByCode(code), json.optString("error_msg"));
			}
			return bind(request.getGenericType(), json);
		} catch (RRException e) {
			throw e;
		} catch (Exception e) {
			// Anything else, such as a non-JSON body, a missing constructor or a value of the
			// wrong shape, becomes code -2.
			throw new RRException(-2, null, "bad response: " + e);
		}
	}

	/**
	 * Fetches a URL as byte[] or String. Parameters go in the query of a GET, else in the body,
	 * as multipart/form-data when one of them is a File.
	 */
	public <T> T getResource(Class<T> type, String url, String httpMethod, Bundle params) throws RRException {
		try {
			boolean multipart = false;
			StringBuilder query = new StringBuilder();
			if (params != null) {
				for (String key : params.keySet()) {
					Object value = params.get(key);
					// A File is kept out of the query string and switches the body to multipart.
					if (value instanceof File) {
						multipart = true;
					} else {
						// Keys and values are URL-encoded as UTF-8 and joined by &; key a with
						// value "x y" gives a=x+y.
						query.append(query.length() > 0 ? "&" : "").append(URLEncoder.encode(key, "UTF-8"))
								.append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
					}
				}
			}
			if ("GET".equals(httpMethod) && query.length() > 0) {
				url += (url.indexOf('?') < 0 ? "?" : "&") + query;
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(httpMethod);
			// A non-GET call with null params sends no body at all.
			if (!"GET".equals(httpMethod) && params != null) {
				conn.setDoOutput(true);
				String boundary = "----rmsdk" + System.currentTimeMillis();
				conn.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + boundary
						: "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				if (multipart) {
					writeMultipart(out, boundary, params);
				} else {
					out.write(query.toString().getBytes("UTF-8"));
				}
				out.close();
			}
			// Statuses of 400 and above read the error stream, so the error body still reaches the
			// caller; a null error stream gives an empty body.
			InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (in != null) {
				copy(in, bytes);
				in.close();
			}
			conn.disconnect();
			// type must be byte[] or String; any other type fails the cast with
			// ClassCastException, which this method does not catch.
			Object result = type == byte[].class ? bytes.toByteArray() : bytes.toString("UTF-8");
			return type.cast(result);
		} catch (IOException e) {
			// Only I/O failures are wrapped here, as code -1.
			throw new RRException(-1, null, e.toString());
		}
	}

	/**
	 * Each part is a boundary line, a Content-Disposition naming the key (plus filename and
	 * octet-stream type for files), a blank line, the content and CRLF; strings are written as
	 * UTF-8, and a closing boundary ending in -- finishes the body.
	 */
	private static void writeMultipart(OutputStream out, String boundary, Bundle params) throws IOException {
		for (String key : params.keySet()) {
			Object value = params.get(key);
			StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
					.append("Content-Disposition: form-data; name=\"").append(key).append('"');
			if (value instanceof File) {
				head.append("; filename=\"").append(((File) value).getName())
						.append("\"\r\nContent-Type: application/octet-stream");
			}
			out.write(head.append("\r\n\r\n").toString().getBytes("UTF-8"));
			if (value instanceof File) {
				InputStream in = new FileInputStream((File) value);
				copy(in, out);
				in.close();
			} else {
				out.write(String.valueOf(value).getBytes("UTF-8"));
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		// Ends when read returns -1 at end of stream; a read of 0 would also end the copy.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
	}

	/**
	 * Builds the type through its JsonCreator constructor, each argument read from the JSON field
	 * that its JsonProperty names; a type without one is made with its no-argument constructor.
	 */
	private static <T> T bind(Class<T> type, JSONObject json) throws Exception {
		// The first JsonCreator constructor found is used; with several, the choice depends on
		// getDeclaredConstructors order, which Java does not fix.
		for (Constructor<?> c : type.getDeclaredConstructors()) {
			if (c.isAnnotationPresent(JsonCreator.class)) {
				Class<?>[] types = c.getParameterTypes();
				Annotation[][] annotations = c.getParameterAnnotations();
				Object[] args = new Object[types.length];
				for (int i = 0; i < types.length; i++) {
					// A parameter without JsonProperty stays null, and for a primitive parameter
					// newInstance then throws, which request reports as code -2.
					for (Annotation a : annotations[i]) {
						if (a instanceof JsonProperty) {
							args[i] = value(types[i], json.opt(((JsonProperty) a).value()));
						}
					}
				}
				// Allows non-public constructors to be used.
				c.setAccessible(true);
				return type.cast(c.newInstance(args));
			}
		}
		// Without JsonCreator the JSON is ignored, and a type lacking a no-argument constructor
		// throws NoSuchMethodException.
		Constructor<T> c = type.getDeclaredConstructor();
		c.setAccessible(true);
		return c.newInstance();
	}

	private static Object value(Class<?> type, Object v) throws Exception {
		// A missing field or JSON null gives 0, 0L, 0.0 or false for those primitives so the
		// constructor gets a value, and null for every other type.
		if (v == null || v == JSONObject.NULL) {
			return type == long.class ? Long.valueOf(0) : type == int.class ? Integer.valueOf(0)
					: type == double.class ? Double.valueOf(0) : type == boolean.class ? Boolean.FALSE : null;
		}
		if (type == String.class) {
			return v.toString();
		} else if (type == long.class) {
			// Numbers are parsed from their text: 12 and "12" both give 12L, while 1.5 throws
			// NumberFormatException.
			return Long.valueOf(v.toString());
		} else if (type == int.class) {
			return Integer.valueOf(v.toString());
		} else if (type == double.class) {
			return Double.valueOf(v.toString());
		} else if (type == boolean.class) {
			// Boolean.valueOf gives true only for "true" in any letter case; anything else is
			// false.
			return Boolean.valueOf(v.toString());
		} else if (type.isArray()) {
			// Each element must be a JSON object bound to the component type; arrays of strings or
			// numbers throw at getJSONObject.
			JSONArray list = (JSONArray) v;
			Object array = Array.newInstance(type.getComponentType(), list.length());
			for (int i = 0; i < list.length(); i++) {
				Array.set(array, i, bind(type.getComponentType(), list.getJSONObject(i)));
			}
			return array;
		}
		// Any other type is treated as a nested object and bound recursively; a non-object value
		// throws ClassCastException.
		return bind(type, (JSONObject) v);
	}
}
