/*
 * Records the parameters of a login-related request: its type, account, country code and password.
 */
package com.qq.ishare.manager;

class LoginRequestState {
    final LoginManager loginManager;
    int requestType;
    String account;
    int countryCode;
    String password;

    public LoginRequestState(LoginManager manager, int reqType, String account, int countryCode, String pwd) {
        loginManager = manager;
        // The 0 written here is replaced by reqType just below, so the stored type always equals
        // the argument.
        requestType = 0;
        
        this.requestType = reqType;
        this.account = account;
        this.countryCode = countryCode;
        this.password = pwd;
    }
}
