/*
 * Sends one failed image change to each AccountCallback, using the stored code to choose which
 * failure callback to call, and passes the same name, id and message to every listener.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;

/**
 * Caller that passes the failed upload of a cover (code 240) or picture (code 15) changed outside a
 * registration: the image path, the result and a message.
 */
class AccountDetailNotifier implements CallbackHelper.Caller<AccountCallback> {
    final AccountManager accountManager;
    final int code;
    final String name;
    final int id;
    final String message;

    AccountDetailNotifier(AccountManager manager, int code, String name, int id, String message) {
        accountManager = manager;
        this.code = code;
        this.name = name;
        this.id = id;
        this.message = message;
    }

    @Override
    public void call(AccountCallback cb) {
        // Only code 240 selects the cover callback. Any other code, 15 included, goes to
        // onSetHeaderFailed.
        if (240 == code) {
            cb.onSetCoverFailed(name, id, message);
        } else {
            cb.onSetHeaderFailed(name, id, message);
        }
    }
}
