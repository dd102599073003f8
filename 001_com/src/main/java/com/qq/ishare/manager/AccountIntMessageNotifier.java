package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;

/**
 * Carries a request id, code and message to every account callback as one result event.
 */
class AccountIntMessageNotifier implements CallbackHelper.Caller<AccountCallback>{
    final String message;
    final int requestId;
    final int code;
    final AccountManager accountManager;
    
    AccountIntMessageNotifier(AccountManager am, int nRequestId, int nCode, String sMessage) {
        this.accountManager = am;
        this.requestId = nRequestId;
        this.code = nCode;
        this.message = sMessage;
    }
    
    @Override
    public void call(AccountCallback callback) {
        // All three values are forwarded unchanged.
        callback.onSetNickNameFailed(this.requestId, this.code, this.message);
    }
}
