/*
 * Callback base with an empty onRecvFromMsg; subclasses override it to receive results.
 */
package com.pelsavex.net.utility;

import android.os.RemoteException;

import com.pelsavex.net.remote.FromServiceMsg;

/**
 * 请求结果的回调：服务器的响应、超时和本地错误都从这里交给业务层
 */
public class BaseActionListener {

    public void onRecvFromMsg(FromServiceMsg msg) throws RemoteException {
    }
}
