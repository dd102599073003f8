/*
 * Callbacks the network layer makes into the app. Every method must be implemented, and
 * getReconnectPackage is the only one that returns data.
 */
package com.pelsavex.net.utility;

/**
 * 应用程序为网络层提供的回调：连接的打开与关闭、网络类型切换，以及重连后先发送的数据包
 */
public interface HelperCallbacker {

    void onConnOpened(String serverEndpoint, String localIpPort);

    void onConnClose();

    /**
     * 连接建立后先发送的数据包（未加包头），没有时返回null
     */
    byte[] getReconnectPackage();

    void onNetNone2Mobile();

    void onNetWifi2Mobile();

    void onNetNone2Wifi();

    void onNetMobile2Wifi();

    void onNetMobile2None();

    void onNetWifi2None();
}
