/*
 * Stand-in for the microblog platform's (platform 1) SDK: its friends API, answered by the
 * platform stand-in server (see OAuthV2Client) at /p1/friends/mutual_list.
 */
package com.tencent.weibo.api;

import com.tencent.weibo.oauthv2.OAuthV2;
import com.tencent.weibo.oauthv2.OAuthV2Client;

import java.util.LinkedHashMap;
import java.util.Map;

public class FriendsAPI {

    private final String oauthVersion;

    private final OAuthV2Client.QHttpClient client = new OAuthV2Client.QHttpClient();

    public FriendsAPI(String oauthVersion) {
        this.oauthVersion = oauthVersion;
    }

    public String mutuallist(OAuthV2 oauth, String format, String name, String fopenid, String reqnum,
            String startindex, String install) throws Exception {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("oauth_version", oauthVersion);
        params.put("oauth_consumer_key", oauth.getClientId());
        params.put("access_token", oauth.getAccessToken());
        params.put("openid", oauth.getOpenid());
        params.put("format", format);
        params.put("name", name);
        params.put("fopenid", fopenid);
        params.put("reqnum", reqnum);
        params.put("startindex", startindex);
        params.put("install", install);
        return client.request("GET", "/p1/friends/mutual_list", params, null, null);
    }

    public void shutdownConnection() {
        client.shutdownConnection();
    }
}
