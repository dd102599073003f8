/*
 * Stand-in for the microblog platform's (platform 1) SDK: its authorisation screen. It shows the
 * platform stand-in server's page /p1/oauth2/authorize (see OAuthV2Client) and catches the
 * redirect to the app's redirect URI. A granted token comes back as result code 2 with the
 * filled-in "oauth" extra, its expiry made absolute in milliseconds; a refusal or Back gives
 * RESULT_CANCELED.
 */
package com.tencent.weibo.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.weibo.oauthv2.OAuthV2;
import com.tencent.weibo.oauthv2.OAuthV2Client;

public class OAuthV2AuthorizeWebView extends Activity {

    private OAuthV2 oAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oAuth = (OAuthV2) getIntent().getSerializableExtra("oauth");
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.startsWith(oAuth.getRedirectUri())) {
                    view.stopLoading();
                    onRedirect(Uri.parse(url));
                    return;
                }
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.loadUrl(OAuthV2Client.baseUrl() + "/p1/oauth2/authorize?response_type=token&client_id="
                + Uri.encode(oAuth.getClientId()) + "&redirect_uri=" + Uri.encode(oAuth.getRedirectUri()));
    }

    private void onRedirect(Uri uri) {
        String token = uri.getQueryParameter("access_token");
        if (token == null) {
            finish();
            return;
        }
        oAuth.setStatus(1);
        oAuth.setAccessToken(token);
        oAuth.setExpiresIn(String.valueOf(System.currentTimeMillis()
                + 1000L * Long.parseLong(uri.getQueryParameter("expires_in"))));
        oAuth.setRefreshToken(uri.getQueryParameter("refresh_token"));
        oAuth.setOpenid(uri.getQueryParameter("openid"));
        oAuth.setOpenkey(uri.getQueryParameter("openkey"));
        setResult(2, new Intent().putExtra("oauth", oAuth));
        finish();
    }
}
