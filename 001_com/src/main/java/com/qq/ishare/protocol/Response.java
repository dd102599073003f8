/*
 * Holds one reply's request id, result code, error details and payload, with helpers that classify
 * result codes. ok() and timeout() apply the static checks to this instance's resultCode; 1000
 * means success.
 */
package com.qq.ishare.protocol;

import com.qq.ishare.model.BaseType;

public class Response {
    public int errorCode;
    public String errorMsg;

    /**
     * The field is boxed, but the only constructor takes an int, so a freshly built Response never
     * holds null here.
     */
    public Integer requestId;
    public BaseType data;
    // result code
    public int resultCode;

    public Response(int requestId, int resultCode) {
        this.requestId = requestId;
        this.resultCode = resultCode;
    }
    public static boolean ok(int resultCode) {
        return resultCode == 1000;
    }

    public boolean ok() {
        return Response.ok(resultCode);
    }

    /**
     * 判断是否是超时的返回码
     */
    public static boolean isTimeout(int resultCode) {
        return resultCode == 1003;
    }

    public boolean timeout() {
        return Response.isTimeout(resultCode);
    }

    // 协议的标准错误码
    public static int getFailedCode() {
        return 1002;
    }
}
