/*
 * Builds local replies for requests the network layer could not complete.
 */
package com.pelsavex.net.utility;

import com.pelsavex.net.remote.FromServiceMsg;
import com.pelsavex.net.remote.ToServiceMsg;

public class Utils {

    /**
     * 为请求构造本地响应（超时、网络错误等），序号和命令名取自请求
     */
    public static FromServiceMsg constructResponse(ToServiceMsg msg, int resultCode, int failCode,
            String description, String category) {
        FromServiceMsg response = new FromServiceMsg();
        // Copying the sequence lets the caller match this reply to its request. For a request with
        // seq 7 and failCode 1004, the reply has requestSeq 7 and fail_code 1004.
        response.requestSeq = msg.requestSeq;
        response.serviceCmd = msg.serviceCmd;
        response.resultCode = resultCode;
        response.extraData.putInt("fail_code", failCode);
        response.extraData.putString("errorstring", description);
        response.extraData.putString("category", category);
        return response;
    }
}
