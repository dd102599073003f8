/*
 * Carries a request id and a boolean to account callbacks as a success event for one of two
 * settings, picked by type each time call runs.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;

class AccountTypedFlagNotifier implements CallbackHelper.Caller<AccountCallback>{
    final int type;
    final int requestId;
    /**
     * Passed as the second argument to whichever success method type selects.
     */
    final boolean flag;
    final AccountManager accountManager;
    
    AccountTypedFlagNotifier(AccountManager am, int nType, int nRequestId, boolean bFlag) {
        this.accountManager = am;
        this.type = nType;
        this.requestId = nRequestId;
        this.flag = bFlag;
    }
    
    @Override
    public void call(AccountCallback callback) {
        // Type 1 goes to onSetInviteVerifySucceed and type 2 to onSetLBSSwitchSucceed; any other
        // type dispatches nothing, silently.
        if (1 == this.type) {
            callback.onSetInviteVerifySucceed(this.requestId, this.flag);
        } else if (2 == this.type) {
            callback.onSetLBSSwitchSucceed(this.requestId, this.flag);
        }
    }
}
