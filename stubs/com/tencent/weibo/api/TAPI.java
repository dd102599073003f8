/*
 * Stand-in for the microblog platform's (platform 1) SDK: its post API. Posts go to the platform
 * stand-in server (see OAuthV2Client) at /p1/t/add and /p1/t/add_pic, which answer JSON with an
 * int "ret" (0 = posted).
 */
package com.tencent.weibo.api;

import com.tencent.weibo.oauthv2.OAuthV2;
import com.tencent.weibo.oauthv2.OAuthV2Client;

import java.util.LinkedHashMap;
import java.util.Map;

public class TAPI {

    private final String oauthVersion;

    private final OAuthV2Client.QHttpClient client = new OAuthV2Client.QHttpClient();

    public TAPI(String oauthVersion) {
        this.oauthVersion = oauthVersion;
    }

    public String add(OAuthV2 oauth, String format, String content, String clientip, String longitude,
            String latitude, String syncflag) throws Exception {
        return client.request("POST", "/p1/t/add",
                params(oauth, format, content, clientip, longitude, latitude, syncflag), null, null);
    }

    public String addPic(OAuthV2 oauth, String format, String content, String clientip, String longitude,
            String latitude, String picpath, String syncflag) throws Exception {
        return client.request("POST", "/p1/t/add_pic",
                params(oauth, format, content, clientip, longitude, latitude, syncflag), "pic", picpath);
    }

    public void shutdownConnection() {
        client.shutdownConnection();
    }

    private Map<String, String> params(OAuthV2 oauth, String format, String content, String clientip,
            String longitude, String latitude, String syncflag) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("oauth_version", oauthVersion);
        params.put("oauth_consumer_key", oauth.getClientId());
        params.put("access_token", oauth.getAccessToken());
        params.put("openid", oauth.getOpenid());
        params.put("format", format);
        params.put("content", content);
        params.put("clientip", clientip);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("syncflag", syncflag);
        return params;
    }
}
