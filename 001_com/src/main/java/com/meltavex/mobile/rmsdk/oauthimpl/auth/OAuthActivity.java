/*
 * Runs an authorization login inside a full-screen WebView and hands the granted token back to the
 * calling activity. onCreate reads the launch extras. Unless the registration flag is set, it
 * builds the WebView, registers two JavaScript bridges and loads the authorization URL. When the
 * active non-Wi-Fi network reports a default proxy, a priming GET runs first on a background
 * thread. AuthWebViewClient inspects each page start: the redirect address yields the token and
 * scope through setResult, the cancel address just finishes, and the registration address swaps in
 * the registration layout. Load errors remember the failing URL and show a templated error page
 * whose buttons call back through the bridges.
 */
package com.meltavex.mobile.rmsdk.oauthimpl.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.utils.LocalizationUtil;
import com.meltavex.mobile.rmsdk.core.utils.ViewUtils;
import com.meltavex.mobile.rmsdk.coreimpl.auth.internal.LoginLayout;
import com.meltavex.mobile.rmsdk.coreimpl.config.ImplementConfig;
import com.meltavex.mobile.rmsdk.oauthimpl.utils.StringUtils;

import java.io.InputStream;

public class OAuthActivity extends Activity {
	private String clientId;
	private String scopes;
	private boolean readOnly;
	private boolean switchUser;
	private AuthWebViewClient webViewClient;
	private ProgressDialog mLoadDialog;
	private WebView mWebView;
	private LoginLayout registerLayout;
	/**
	 * True when launched with the registration extra; in that mode initView never runs, so
	 * mWebView and mLoadDialog stay null.
	 */
	private boolean mIsRegisteProcess;
	private LocalizationUtil locationUtil;
	/**
	 * Set by onReceivedError and consumed once by retry, which clears it so repeated retry calls
	 * do nothing until another error occurs.
	 */
	private String mRetryUrl;
	private static final boolean DEBUG = false;
	private static final String TAG = OAuthActivity.class.getSimpleName();

	private static final String SWIPE_URL = "http://login.meltavex.com/mlogin/auth/swipe";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		mIsRegisteProcess = intent.getBooleanExtra(
				ImplementConfig.REGISTE_LAYOUT, false);
		locationUtil = LocalizationUtil.getInstance(this);
		if (!mIsRegisteProcess) {
			clientId = intent.getStringExtra("apikey");
			scopes = intent.getStringExtra("scopes");
			readOnly = intent.getBooleanExtra("read_only", false);
			switchUser = intent.getBooleanExtra("switch_user", false);
			LOGD(TAG, "[clientId=]" + clientId + " [scopes=]" + scopes);
			initView();
			SendRequest();
		} else {
			if (registerLayout == null) {
				registerLayout = new LoginLayout(this, true);
			}
			setContentView(registerLayout);
		}
	}

	private void initView() {
		mWebView = new WebView(this);
		setContentView(mWebView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		webViewClient = new AuthWebViewClient();
		mWebView.setWebViewClient(webViewClient);
		// Page script reaches retry() through the name "androidoauth" and close() through
		// "androidutil", so the error page's buttons can drive this activity.
		mWebView.addJavascriptInterface(new Object() {
			@SuppressWarnings("unused")
			public void retry() {
				webViewClient.retry();
			}
		}, "androidoauth");

		mWebView.addJavascriptInterface(new Object() {
			@SuppressWarnings("unused")
			public void close() {
				webViewClient.close();
			}
		}, "androidutil");

		ViewUtils.enableWebViewProxy(this);

		mLoadDialog = new ProgressDialog(this);
		mLoadDialog.setMessage(LocalizationUtil.getInstance(this).getString(
				"load_hud_string"));
	}

	private void SendRequest() {
		// On a proxied mobile connection the priming request must finish before the page loads, so
		// the whole sequence moves off the UI thread.
		if (isWap()) {
			new Thread() {
				public void run() {
					LOGD("======wap proxy, start swipe=====");
					RMConnectCenter center = RMConnectCenter
							.getInstance(OAuthActivity.this);
					try {
						// The response is discarded and a failure is only printed; the
						// authorization page loads either way.
						center.getResource(String.class, SWIPE_URL, "GET", null);
					} catch (RRException e) {
						e.printStackTrace();
					}
					LOGD("======swipe ok=====");

					final String mUrl = com.meltavex.mobile.rmsdk.oauthimpl.config.ImplementConfig.BASE_AUTH_URL
							+ generateAuthorizationURLString();
					LOGD("[REQUEST URL]", mUrl);
					// The WebView is used only on the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							mWebView.loadUrl(mUrl);
						}
					});
				};
			}.start();

		} else {
			String url = com.meltavex.mobile.rmsdk.oauthimpl.config.ImplementConfig.BASE_AUTH_URL
					+ generateAuthorizationURLString();
			LOGD("[REQUEST URL]", url);
			mWebView.loadUrl(url);
		}
	}

	/**
	 * Returns true only when an active network exists, it is not Wi-Fi, and the system default
	 * proxy has a non-null host and a nonzero port.
	 */
	private boolean isWap() {
		ConnectivityManager conn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		if (conn != null) {
			NetworkInfo info = conn.getActiveNetworkInfo();
			if (info != null
					&& info.getType() != ConnectivityManager.TYPE_WIFI) {
				String hostUrl = Proxy.getDefaultHost();
				int port = Proxy.getDefaultPort();
				if (hostUrl != null && port != 0) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Dismissing here keeps a dialog that is still showing from outliving its window when the
		// activity is destroyed mid-load.
		if (mLoadDialog != null) {
			mLoadDialog.dismiss();
			mLoadDialog = null;
		}
	}

	/**
	 * Example: clientId "abc", scopes "read", readOnly true, switchUser false gives client_id=abc,
	 * redirect_uri, scope=read, isReadonly=1 and cancel_url, joined by "&" in that order.
	 */
	private String generateAuthorizationURLString() {
		StringBuilder sb = new StringBuilder();
		sb.append("client_id=").append(clientId).append("&")
				.append("redirect_uri=").append("http://oaks.tk/").append("&")
				.append("scope=").append(scopes);
		if (readOnly) {
			sb.append("&").append("isReadonly=1");
		}
		if (switchUser) {
			sb.append("&").append("switchUser=1");
		}
		sb.append("&cancel_url=").append("http-renren://cancel.tk/");
		return sb.toString();
	}

	private class AuthWebViewClient extends WebViewClient {
		private static final String ERROR_FILE_NAME = "error_oauth.html";
		private String[] mErrorContent;

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			LOGD("onPageStarted", url);
			// Shown on every page start, including the redirect that ends the flow; onPageFinished
			// or onDestroy dismisses it.
			if (mLoadDialog != null) {
				mLoadDialog.show();
			}
			if (url.startsWith("http://oaks.tk/")) {
				Uri uri = Uri.parse(url);
				// Both query parameters may be absent, in which case null extras are put into the
				// result intent.
				String AccessToken = uri.getQueryParameter("access_token");
				String scopes = uri.getQueryParameter("scope");
				Log.i("GetAccessToken", "scopes=" + scopes);
				// Stopping prevents the redirect target from ever rendering before finish() closes
				// the activity.
				mWebView.stopLoading();
				Intent intent = new Intent();
				intent.putExtra("access_token", AccessToken);
				intent.putExtra("scopes", scopes);
				setResult(RESULT_OK, intent);
				finish();
			} else if (url.startsWith("http-renren://cancel.tk/")) {
				// Finishing without setResult leaves the caller with the default RESULT_CANCELED;
				// close() behaves the same way.
				mWebView.stopLoading();
				finish();
			} else if (url.startsWith("http://mreg.meltavex.com/reg/wljump.do")) {
				// Updating the launch intent means later reads of it see the registration flag,
				// which is exactly what onCreate checks.
				getIntent().putExtra(ImplementConfig.REGISTE_LAYOUT, true);
				if (registerLayout == null) {
					registerLayout = new LoginLayout(OAuthActivity.this,
							true);
				}
				mWebView.stopLoading();
				setContentView(registerLayout);
			}

			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (mLoadDialog != null) {
				mLoadDialog.dismiss();
				mWebView.invalidate();
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Stored before the error page replaces the content, so the page's retry button can
			// reload the URL that failed.
			mRetryUrl = failingUrl;
			loadErrorPage(view,
					locationUtil.getString("cant_detect_network_error"),
					locationUtil.getString("network_checked_retry"),
					locationUtil.getString("network_error_close"));
			LOGD("[[onReceiveError]] errorCode: " + errorCode);
			LOGD("[[onReceiveError]] description: " + description);
			LOGD("[[onReceiveError]] failingUrl: " + failingUrl);
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
		
		private void loadErrorPage(WebView view, String errorMessage1,
				String errorMessage2, String errorMessage3) {
			view.stopLoading();
			view.clearView();
			// 先加载一个空白的页面，再用loadData的方式显示错误页面
			view.loadData("", "text/html", "UTF-8");
			// 读取错误页面原始html
			if (mErrorContent == null) {
				loadErrorContent();
			}

			// 填写错误页面的提示和按钮
			String message1 = errorMessage1 == null ? "" : errorMessage1;
			String message2 = errorMessage2 == null ? "" : errorMessage2;
			String message3 = errorMessage3 == null ? "" : errorMessage3;

			// Example: a template containing three separators splits into four pieces, and the
			// three messages are placed between them in order.
			String errorPage = mErrorContent[0] + message1 + mErrorContent[1]
					+ message2 + mErrorContent[2] + message3 + mErrorContent[3];
			view.loadData(errorPage, "text/html", "UTF-8");
		}
		
		/**
		 * 读取错误页面html并按分隔符切分
		 */
		private void loadErrorContent() {
			// The template is read at most once per client; if reading fails, the field stays null
			// and the next error tries again.
			if (mErrorContent == null) {
				try {
					InputStream stream = getAssets().open(ERROR_FILE_NAME);
					// The whole file is percent-encoded before splitting; the separator consists
					// only of letters and underscores, which Uri.encode leaves unchanged, so it
					// still matches.
					mErrorContent = Uri.encode(
							new String(StringUtils.toByteArray(stream), "UTF-8"))
							.split("error_message_separator");
				} catch (Exception exc) {
					exc.printStackTrace();
				}
			}
		}

		boolean retry() {
			LOGD("[[Retry]] url = " + mRetryUrl);
			boolean retried = false;
			if (mRetryUrl != null) {
				// The URL is cleared only after a load is issued, so the returned flag tells
				// whether a reload actually started.
				mWebView.loadUrl(mRetryUrl);
				mRetryUrl = null;
				retried = true;
			}

			return retried;
		}

		void close() {
			finish();
		}
	}

	/**
	 * DEBUG is a compile-time false, so neither overload ever logs; the "" + msg concatenation
	 * would print null as "null" instead of throwing.
	 */
	private void LOGD(String tag, String msg) {
		if (DEBUG) {
			Log.i(tag, "" + msg);
		}
	}

	/**
	 * 调试输出方法。
	 * 
	 * @param msg
	 *            待输出的字符串。
	 */
	private final static void LOGD(String msg) {
		if (DEBUG) {
			Log.i(TAG, "" + msg);
		}
	}
}
