package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;

/**
 * Caller that passes the new cover's picture id, given at construction, to onSetCoverSucceed on
 * each AccountCallback.
 */
class AccountCallbackNotifier implements CallbackHelper.Caller<AccountCallback> {    
    /**
     * The manager reference is kept in a field but is never read here.
     */
    final AccountWebpCallback accountManager;
    final String picId;
    
    AccountCallbackNotifier(AccountWebpCallback manager, String picId) {
        accountManager = manager;
        this.picId = picId;
    }

    @Override
    public void call(AccountCallback listener) {
        listener.onSetCoverSucceed(picId);
    }     
}
