/*
 * Plain response holder filled by the network layer or by Utils.constructResponse. Its fields are
 * public and set directly, and extra values go in the Bundle.
 */
package com.pelsavex.net.remote;

import android.os.Bundle;

/**
 * 服务器的响应（或本地构造的超时、错误响应），按requestSeq对应到请求
 */
public class FromServiceMsg {
    public int requestSeq;
    public String serviceCmd;
    public int resultCode;
    public final Bundle extraData = new Bundle();

    public FromServiceMsg() {
    }

    @Override
    public String toString() {
        return "FromServiceMsg serviceCmd:" + serviceCmd + " requestSeq:" + requestSeq
                + " resultCode:" + resultCode;
    }
}
