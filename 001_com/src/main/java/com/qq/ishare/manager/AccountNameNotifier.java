package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;

/**
 * The Class AccountNameNotifier.
 */
class AccountNameNotifier implements CallbackHelper.Caller<AccountCallback> {

    /**
     * The picture id of the new header.
     */
    final String picId;

    /**
     * The session.
     */
    final AccountWebpCallback session;

    /**
     * 
     * @param session
     * @param picId
     */
    AccountNameNotifier(AccountWebpCallback session, String picId) {
        // The session is stored but not read by call.
        this.session = session;
        // The picture id is passed on as given and may be null.
        this.picId = picId;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(AccountCallback cb) {
        // Every registered account callback receives the same picture id.
        cb.onSetHeaderSucceed(picId);
    }
}
