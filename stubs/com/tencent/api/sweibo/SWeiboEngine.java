/*
 * Stand-in for the second microblog platform's (platform 2) SDK engine. authorize() shows the
 * platform stand-in server's page /p2/oauth2/authorize in a dialog (the login web view) and
 * catches the redirect to REDIRECT_URI: a token is kept in the preferences "sweibo_sdk_config"
 * with its absolute expiry; a refusal or Back is a cancel. share() posts to /p2/statuses/update,
 * or /p2/statuses/upload with a picture, and reports "true:"/"false:" plus the answer. The server
 * is at the system property "platforms.url" (default http://127.0.0.1:18097).
 */
package com.tencent.api.sweibo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.weibo.oauthv2.OAuthV2Client;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class SWeiboEngine {

    private static final String CLIENT_ID = "YOUR_APP_KEY";
    private static final String REDIRECT_URI = "sweibo://oauth/callback";
    private static final String PREFS = "sweibo_sdk_config";

    private static final SWeiboEngine INSTANCE = new SWeiboEngine();

    private Dialog loginWebView;

    public static SWeiboEngine getInstance() {
        return INSTANCE;
    }

    public Dialog getLoginWebView() {
        return loginWebView;
    }

    public void authorize(final Activity activity, final SWeiboAuthListener listener) {
        loginWebView = new Dialog(activity);
        WebView webView = new WebView(activity);
        loginWebView.setContentView(webView);
        loginWebView.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!url.startsWith(REDIRECT_URI)) {
                    super.onPageStarted(view, url, favicon);
                    return;
                }
                view.stopLoading();
                Uri uri = Uri.parse(url);
                String token = uri.getQueryParameter("access_token");
                if ("access_denied".equals(uri.getQueryParameter("error"))) {
                    listener.onCancel();
                } else if (token == null) {
                    listener.onError(uri.getQueryParameter("error"));
                } else {
                    try {
                        long expiry = System.currentTimeMillis() + 1000L * Long.parseLong(uri.getQueryParameter("expires_in"));
                        prefs(activity).edit().putString("access_token", token).putLong("expires", expiry).commit();
                    } catch (NumberFormatException e) {
                        listener.onWeiboException(e.toString());
                        return;
                    }
                    loginWebView.dismiss();
                    listener.onComplete();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onError(description);
            }
        });
        webView.loadUrl(OAuthV2Client.baseUrl() + "/p2/oauth2/authorize?response_type=token&client_id=" + CLIENT_ID
                + "&redirect_uri=" + Uri.encode(REDIRECT_URI));
        loginWebView.show();
    }

    public boolean isSessionValid(Context context) {
        SharedPreferences prefs = prefs(context);
        return prefs.getString("access_token", null) != null && prefs.getLong("expires", 0) >= System.currentTimeMillis();
    }

    public void logout(Context context) {
        prefs(context).edit().clear().commit();
    }

    /**
     * Posts on a new thread; picPath may be null.
     */
    public void share(Context context, final String text, final String picPath, final SWeiboGeneralListener listener) {
        if (!isSessionValid(context)) {
            listener.onResult("false:token invalid");
            return;
        }
        final Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("client_id", CLIENT_ID);
        params.put("access_token", prefs(context).getString("access_token", null));
        params.put("status", text);
        new Thread() {
            public void run() {
                OAuthV2Client.QHttpClient client = new OAuthV2Client.QHttpClient();
                try {
                    String response = client.request("POST", picPath == null ? "/p2/statuses/update" : "/p2/statuses/upload",
                            params, "pic", picPath);
                    listener.onResult((new JSONObject(response).has("id") ? "true:" : "false:") + response);
                } catch (Exception e) {
                    listener.onResult("false:" + e);
                }
                client.shutdownConnection();
            }
        }.start();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public interface SWeiboGeneralListener {
        void onResult(String value);
    }
}
