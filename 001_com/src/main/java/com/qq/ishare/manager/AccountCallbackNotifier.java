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
    final String accountName;
    
    AccountCallbackNotifier(AccountWebpCallback manager, String name) {
        accountManager = manager;
        accountName = name;
    }

    @Override
    public void call(AccountCallback listener) {
        listener.onSetCoverSucceed(accountName);
    }     
}
