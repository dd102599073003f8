package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;

/**
 * The Class AccountNameNotifier.
 */
class AccountNameNotifier implements CallbackHelper.Caller<AccountCallback> {

    /**
     * The account.
     */
    final String accountName;

    /**
     * The session.
     */
    final AccountWebpCallback session;

    /**
     * 
     * @param session
     * @param accountName
     */
    AccountNameNotifier(AccountWebpCallback session, String accountName) {
        // The session is stored but not read by call.
        this.session = session;
        // The account name is passed on as given and may be null.
        this.accountName = accountName;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(AccountCallback cb) {
        // Every registered account callback receives the same name.
        cb.onSetHeaderSucceed(accountName);
    }
}
