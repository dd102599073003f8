/*
 * Drains errorQueue forever, reporting each request queued while the network was unavailable to
 * its listener as local error 1009 through sendMsgError. It pauses 10 ms between items, and
 * failures are logged without ending the loop.
 */
package com.pelsavex.net.kernel;

import com.pelsavex.net.remote.ToServiceMsg;
import com.qq.ishare.utility.Log;

class ErrorQueueThread extends Thread {

    @Override
    public void run() {
        while (true) {
            try {
            	ToServiceMsg msg = NetManagerImpl.errorQueue.take();
                if (msg != null) {
                    NetManagerImpl.sendMsgError(msg, 1009, "网络未连接", "本地错误");
                }

                Thread.sleep(10);
            } catch (Throwable e) {
                Log.logWarn(NetManagerImpl.tag, e.toString() + e);
            }
        }
    }
}
