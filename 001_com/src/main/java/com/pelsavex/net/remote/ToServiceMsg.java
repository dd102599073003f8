/*
 * Plain request holder whose fields the business layer sets directly before passing it to
 * NetHelper.sendRequest. The Bundle carries the encoded packet and the flags.
 */
package com.pelsavex.net.remote;

import android.os.Bundle;

import com.pelsavex.net.base.NetConstants;
import com.pelsavex.net.utility.BaseActionListener;

/**
 * 发往服务器的请求：命令名、请求序号、超时时长，编码后的数据包放在extraData的"__request"中
 */
public class ToServiceMsg {
    public String serviceName;
    public String serviceCmd;
    // 请求序号，等于数据包的iSeqNo，回包按此序号匹配
    public int requestSeq;
    // 超时时长（毫秒），未指定时取中等超时
    public int timeout = NetConstants.NET_TIMEOUT_MIDDLE;
    public final Bundle extraData = new Bundle();
    public BaseActionListener actionListener;

    public ToServiceMsg(String serviceName, String serviceCmd) {
        this.serviceName = serviceName;
        this.serviceCmd = serviceCmd;
    }

    /**
     * Returns the int field widened to long.
     */
    public long getTimeout() {
        return timeout;
    }

    /**
     * 是否需要回包；不需要时请求不登记等待响应，也不做超时检测
     */
    public boolean isNeedCallback() {
        // A request that never sets the flag counts as needing a reply.
        return extraData.getBoolean(NetConstants.EXTRA_NEEDCALLBACK, true);
    }

    @Override
    public String toString() {
        return "ToServiceMsg service:" + serviceName + " serviceCmd:" + serviceCmd
                + " requestSeq:" + requestSeq + " timeout:" + timeout;
    }
}
