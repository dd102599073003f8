/*
 * Base class for listener objects that receive FromSubServiceMsg callbacks through
 * ISubActionListener's Stub; subclasses implement onActionResult. onRecvFromMsg drops ping
 * callbacks, identified by their service command, and hands every other message to onActionResult.
 * Callers can attach an optional FromServiceMsgFilter.
 */
package com.tencent.qqservice.sub;

import android.os.RemoteException;

public abstract class SubActionListener extends ISubActionListener.Stub {

    protected FromServiceMsgFilter filter;

    public void onRecvFromMsg(FromSubServiceMsg fromServiceMsg) throws RemoteException {
        if (isCountinue(fromServiceMsg)) {
            if (filter != null && !filter.doFilter(fromServiceMsg)) {
                onActionResult(fromServiceMsg);
            } else {
                onActionResult(fromServiceMsg);
            }
        }
    }

    // 实际上onActionResult()都是由子类来实现的

    private boolean isCountinue(FromSubServiceMsg fromServiceMsg) {
        // equals is called on the message's command, so messages arriving here need a non-null
        // serviceCmd.
        if (fromServiceMsg.getServiceCmd().equals("baseSdk.Msf.PingCallback")) {
            return false;
        }
        return true;
    }

    public abstract void onActionResult(FromSubServiceMsg fromServiceMsg) throws RemoteException;

    public FromServiceMsgFilter getFilter() {
        return filter;
    }

    public void setFilter(FromServiceMsgFilter filter) {
        this.filter = filter;
    }

}
