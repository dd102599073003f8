/*
 * Shared entry point for sending requests, which also holds one static listener.
 */
package com.pelsavex.net.utility;

import com.pelsavex.net.kernel.NetManager;
import com.pelsavex.net.remote.ToServiceMsg;

/**
 * 业务层发送请求的入口；登记的回调同时接收服务器的推送消息
 */
public class NetHelper {
    private static final NetHelper helper = new NetHelper();
    private static BaseActionListener actionListener;

    public static NetHelper getProtocolHelper(BaseActionListener listener) {
        // Each call replaces the stored listener, so getActionListener returns the listener from
        // the last caller.
        actionListener = listener;
        return helper;
    }

    public static BaseActionListener getActionListener() {
        return actionListener;
    }

    /**
     * 返回请求序号，未运行或网络不可用时返回-1
     */
    public int sendRequest(ToServiceMsg msg) {
        return NetManager.sendMsgToServer(msg);
    }
}
