package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;

/**
 * Carries no data; it only tells each account callback that the registration finished.
 */
class AccountSimpleNotifier implements CallbackHelper.Caller<AccountCallback>{
    final AccountManager accountManager;
    AccountSimpleNotifier(AccountManager am) {
        this.accountManager = am;
    }
    
    @Override
    public void call(AccountCallback callback) {
        callback.onRegisterUserSucceed();
    }
}
