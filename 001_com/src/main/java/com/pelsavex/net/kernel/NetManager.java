/*
 * Static facade over NetManagerImpl: it exposes the application, the helper callbacks and the
 * shared sequence counter, and passes outgoing ToServiceMsg packets to sendRequest.
 * nowSocketConnAdd holds the local ip:port of the current socket; NetConnWrapper sets it on
 * connect and clears it on close.
 */
package com.pelsavex.net.kernel;

import com.pelsavex.net.remote.ToServiceMsg;
import com.pelsavex.net.utility.BaseApplication;
import com.pelsavex.net.utility.HelperCallbacker;

import java.util.concurrent.atomic.AtomicInteger;

public class NetManager {
    public static String nowSocketConnAdd = null;

    static public BaseApplication getBaseApplication() {
        return NetManagerImpl.getBaseApplication();
    }

    static public HelperCallbacker getHelperCallbacker() {
        return NetManagerImpl.helperCallbacker;
    }
    
    /**
     * 返回请求序列工厂
     */

    public static AtomicInteger getSeqFactory() {
        return NetManagerImpl.seqFactory;
    }

    /**
     * 发送请求包,send the req packet arguments please see ServiceMsg
     * 
     * @param packet
     * @return return the serialNo.
     */
    public static int sendMsgToServer(ToServiceMsg packet) {
        return NetManagerImpl.sendRequest(packet);
    }
}
