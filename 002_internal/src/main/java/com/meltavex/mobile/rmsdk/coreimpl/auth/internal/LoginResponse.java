/*
 * Holds the decoded reply to client.login. It has the same nine fields and JSON keys as
 * GetLoginInfoResponse, but no setter, so every value stays as the JSON creator filled it.
 * toString writes one "key: value" pair per line using the wire key names instead of the field
 * names.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class LoginResponse extends ResponseBase {

    private long uid;
    private String sessionKey;
    private String ticket;
    private String secretKey;
    private String userName;
    private String headUrl;
    private long now;
    private long loginCount;
    private long fillStage;

    @JsonCreator
    public LoginResponse(@JsonProperty("uid") long uid,
                             @JsonProperty("session_key") String sessionKey,
                             @JsonProperty("ticket") String ticket,
                             @JsonProperty("secret_key") String secretKey,
                             @JsonProperty("user_name") String userName,
                             @JsonProperty("head_url") String headUrl,
                             @JsonProperty("now") long now,
                             @JsonProperty("login_count") long loginCount,
                               @JsonProperty("fill_stage") long fillStage) {
        this.uid = uid;
        this.sessionKey = sessionKey;
        this.ticket = ticket;
        this.secretKey = secretKey;
        this.userName = userName;
        this.headUrl = headUrl;
        this.now = now;
        this.loginCount = loginCount;
        this.fillStage = fillStage;
    }

    public long getUid() {
        return uid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getTicket() {
        return ticket;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl(){
    	return headUrl;
    }
    
    public long getNow() {
        return now;
    }

    public long getLoginCount() {
        return loginCount;
    }
    public long getFillStage() {
        return fillStage;
    }

    /**
     * The output has nine lines. For example, userName "a" and uid 42 produce "user_name: a\nuid:
     * 42\n..." ending in "fill_stage: n". There is no trailing newline because the last append
     * adds no "\n".
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("user_name: ").append(userName).append("\n")
                .append("uid: ").append(uid).append("\n")
                .append("ticket: ").append(ticket).append("\n")
                .append("session_key: ").append(sessionKey).append("\n")
                .append("secret_key: ").append(secretKey).append("\n")
                .append("head_url: ").append(headUrl).append("\n")
                .append("now: ").append(now).append("\n")
                .append("login_count: ").append(loginCount).append("\n")
                .append("fill_stage: ").append(fillStage);

        return stringBuilder.toString();
    }
}
