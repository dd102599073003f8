package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;

/**
 * Routes a request id, error code and message to one of two callback methods, chosen by type.
 */
class AccountTypedMessageNotifier implements CallbackHelper.Caller<AccountCallback>{
    final String message;
    final int code;
    final int requestId;
    final int type;
    final AccountManager accountManager;
    
    AccountTypedMessageNotifier(AccountManager am, int nType, int nRequestId, int nCode, String sMessage) {
        this.accountManager = am;
        this.type = nType;
        this.requestId = nRequestId;
        this.code = nCode;
        this.message = sMessage;
    }
    
    @Override
    public void call(AccountCallback callback) {
        // Type 1 calls onSetInviteVerifyFailed and type 2 calls onSetLBSSwitchFailed; other type
        // values reach no callback at all.
        if(1 == this.type) {
            callback.onSetInviteVerifyFailed(this.requestId, this.code, this.message);
        } else if(2 == this.type) {
            callback.onSetLBSSwitchFailed(this.requestId, this.code, this.message);
        }
    }
}
