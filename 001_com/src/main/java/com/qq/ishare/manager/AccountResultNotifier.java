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
     * @param code
     * @param message
     */
    AccountResultNotifier(AccountManager manager, int code, String message) {
        this.accountManager = manager;
        // The error code is passed first to the callback.
        this.code = code;
        // The message is stored as the text and may be null.
        this.text = message;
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
