package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;

/**
 * The Class AccountResultNotifier.
 */
class AccountResultNotifier implements CallbackHelper.Caller<AccountCallback> {

    /**
     * The account manager.
     */
    final AccountManager accountManager;

    /**
     * The text.
     */
    final String text;

    /**
     * The code.
     */
    final int code;

    /**
     * 
     * @param manager
     * @param logintype
     * @param accountName
     */
    AccountResultNotifier(AccountManager manager, int logintype, String accountName) {
        this.accountManager = manager;
        // The login type is stored as the code passed first to the callback.
        this.code = logintype;
        // The account name is stored as the text and may be null.
        this.text = accountName;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(AccountCallback cb) {
        // Every callback receives the same code and text.
        cb.onRegisterUserFailed(code, text);
    }
}
