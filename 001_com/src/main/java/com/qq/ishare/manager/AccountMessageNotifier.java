/*
 * Carries a code and message to account callbacks as a nickname-success event; call receives one
 * callback at a time and forwards both values unchanged to onSetNickNameSucceed.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;

class AccountMessageNotifier implements CallbackHelper.Caller<AccountCallback>{
    final int code;
    final String message;
    final AccountManager accountManager;
    
    AccountMessageNotifier(AccountManager am, int nCode, String sMessage) {
        this.accountManager = am;
        this.code = nCode;
        this.message = sMessage;
    }
    
    @Override
    public void call(AccountCallback callback) {
        callback.onSetNickNameSucceed(this.code, this.message);
    }
}
