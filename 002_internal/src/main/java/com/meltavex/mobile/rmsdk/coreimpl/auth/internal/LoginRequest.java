/*
 * Models the "client.login" call and carries @NoSessionKey. The Builder collects the user,
 * password and uniq_id required parameters, and the object also carries a clock-derived id set on
 * construction. The reply is decoded into LoginResponse.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import com.meltavex.mobile.rmsdk.core.annotations.NoSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

@NoSessionKey
@RestMethodName("client.login")
public class LoginRequest extends RequestBase<LoginResponse> {
    @RequiredParam("user")
    private String user;

    @RequiredParam("password")
    private String password;

    @RequiredParam("uniq_id")
    private String uniqId;

    @RequiredParam("caII_id")
    private String id = String.valueOf(System.currentTimeMillis());

    private LoginRequest() {
        id = String.valueOf(System.currentTimeMillis());
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setUniqId(String uniqId) {
        this.uniqId = uniqId;
    }

    public String getUniqId() {
        return uniqId;
    }

    @Override
    public Class<LoginResponse> getGenericType() {
        return LoginResponse.class;
    }

    public static class Builder {
        private LoginRequest request;

        /**
         * user and password go through the setters, while uniqId is written to the field directly.
         * Both routes only store the value, so none of the three is checked for null or empty
         * here.
         */
        public Builder(String user, String password, String uniqId) {
            request = new LoginRequest();
            request.setUser(user);
            request.setPassword(password);
            request.uniqId = uniqId;
        }


        public LoginRequest create() {
            return request;
        }
    }
}
