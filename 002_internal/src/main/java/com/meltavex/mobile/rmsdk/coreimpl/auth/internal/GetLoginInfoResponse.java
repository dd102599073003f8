/*
 * Holds the decoded reply to client.getLoginInfo. The JSON creator constructor maps each
 * snake_case key to a field, and the getters return the values. headUrl is the one exception to
 * read-only access, since setHeadUrl can replace it after parsing. The keys and fields are the
 * same nine that LoginResponse uses, so both calls yield the same session data shape.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class GetLoginInfoResponse extends ResponseBase {

    private long uid;
    private String sessionKey;
    private String ticket;
    private String secretKey;
    private String userName;
    private long now;
    private long loginCount;
    private long fillStage;
    private String headUrl;

    @JsonCreator
    public GetLoginInfoResponse(@JsonProperty("uid") long uid,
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
        this.now = now;
        this.loginCount = loginCount;
        this.fillStage = fillStage;
        this.headUrl = headUrl;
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

    public long getNow() {
        return now;
    }

    public long getLoginCount() {
        return loginCount;
    }
    public long getFillStage() {
        return fillStage;
    }
    
    public String getHeadUrl(){
    	return headUrl;
    }

    /**
     * The only mutator. Every other field keeps the value it was decoded with.
     */
    public void setHeadUrl(String url){
    	headUrl = url;
    }

    /**
     * Renders all nine fields on one line as "GetLoginInfoResponse [uid=..., ...]". String
     * concatenation prints null fields as the word null.
     */
    @Override
    public String toString() {
        return "GetLoginInfoResponse [uid=" + uid + ", sessionKey="
                + sessionKey + ", ticket=" + ticket + ", secretKey="
                + secretKey + ", userName=" + userName + ", headUrl=" + headUrl 
                + ", now=" + now + ", loginCount=" + loginCount
                + ", fillStage=" + fillStage + "]";
    }


}
