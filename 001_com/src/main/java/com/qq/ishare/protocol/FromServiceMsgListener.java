/*
 * Takes each reply from the remote service and first passes it to the manager's own handling. It
 * then pauses 50 ms and hands the reply to the manager's handler.
 */
package com.qq.ishare.protocol;

import android.os.Message;

import com.pelsavex.net.remote.FromServiceMsg;

class FromServiceMsgListener extends IShareActionListener {

    final ProtocolManager manager;

    FromServiceMsgListener(ProtocolManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRecvFromMsg(FromServiceMsg msg) {
        manager.handlerFromServiceMsg(msg);

        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // dispatched synchronously on the calling thread
        Message message = new Message();
        // The handler tells commands apart by the hash code of serviceCmd, so each command string
        // maps to one int case.
        message.what = msg.serviceCmd.hashCode();
        message.obj = msg;
        manager.mHandler.getHandler().handleMessage(message);
    }
}
