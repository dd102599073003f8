/*
 * Runs forever. It takes queued requests from NetManagerImpl.waitSendQueue in order and writes
 * each one's encoded packet, stored under KEY_REQ_DATA, through the shared connection wrapper.
 */
package com.pelsavex.net.kernel;

import com.pelsavex.net.base.NetConstants;
import com.pelsavex.net.remote.ToServiceMsg;
import com.qq.ishare.utility.Log;

/**
 * 发送线程：从waitSendQueue依次取出请求，经NetConnWrapper发往服务器（未连接时先建立连接）；
 * 发送失败的请求以发送数据错误（1004）回调
 */
class SenderThread extends Thread {

    @Override
    public void run() {
        while (true) {
            try {
                ToServiceMsg msg = NetManagerImpl.waitSendQueue.take();
                boolean sent = false;
                try {
                    sent = NetManagerImpl.netConnWrapper.sendData(
                            msg.extraData.getByteArray(NetConstants.KEY_REQ_DATA));
                } catch (Exception e) {
                    Log.logWarn(NetManagerImpl.tag, e.toString() + e);
                }
                // Both a false return and an exception end up here, so every request that was not
                // sent gets a send-error reply.
                if (!sent) {
                    NetManagerImpl.sendMsgError(msg, NetConstants.CODE_SENDERROR, "发送数据错误", "本地错误");
                }
            } catch (Throwable e) {
                // Anything else thrown, even from take(), is logged here and the loop goes on.
                Log.logWarn(NetManagerImpl.tag, e.toString() + e);
            }
        }
    }
}
