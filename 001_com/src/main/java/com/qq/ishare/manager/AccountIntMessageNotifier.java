package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;

/**
 * Carries a type, code and message to every account callback as one result event.
 */
class AccountIntMessageNotifier implements CallbackHelper.Caller<AccountCallback>{
    final String message;
    final int type;
    final int code;
    final AccountManager accountManager;
    
    AccountIntMessageNotifier(AccountManager am, int nType, int nCode, String sMessage) {
        this.accountManager = am;
        this.type = nType;
        this.code = nCode;
        this.message = sMessage;
    }
    
    @Override
    public void call(AccountCallback callback) {
        // All three values are forwarded unchanged; this notifier never branches on the type.
        callback.onSetNickNameFailed(this.type, this.code, this.message);
    }
}
