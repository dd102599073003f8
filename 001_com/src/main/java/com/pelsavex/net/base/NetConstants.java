/*
 * Holds the network layer's shared constants: connection-state codes, string keys under which
 * request and response parts are looked up, timeouts in milliseconds, four limits that can be
 * tuned at runtime and the numeric result codes. The state codes are what NetConnInfoCenter stores
 * and returns from getConnInfo. The result codes run from 1000 (success) to 1010 but are not
 * declared in numeric order. The tuning limits cover the empty-data interval, the maximum received
 * packet size, the resend interval and the allowed run of timeouts, and they are plain non-final
 * statics, so other code can change them.
 */
package com.pelsavex.net.base;

/**
 * 网络层常量类（此处只能声明网络层的常量，业务相关的不能包括在内）
 */
public class NetConstants {
   
    
    //连接状态常量
    public static final int CONN_STATE_NONE = -1;
    /**
     * NetConnInfoCenter uses the Wi-Fi counters only while the state is CONN_STATE_WIFI, so
     * traffic in this state and in every other state goes to the mobile counters.
     */
    public static final int CONN_STATE_MOBILE = 0;
    public static final int CONN_STATE_WIFI = 1;
    /**
     * This is NetConnInfoCenter's state before its first connectivity check; setConnInfo treats it
     * like CONN_STATE_NONE and marks the network as unavailable.
     */
    public static final int CONN_STATE_UNKNOWN = -2;

    
    //用以获取各数据的key
    public static final String KEY_REQ_DATA = "__request";
    public static final String KEY_REQ_PACKET = "__request_packet";
    public static final String KEY_RESP_PACKET = "__response_packet";
    
    public static final String KEY_RESP_DATA = "__response";
    public static final String KEY_REQ_HEADER = "__request_header";
    public static final String KEY_REQ_BODY = "__request_body";
    public static final String KEY_RESP_BODY = "__response_body";
    public static final String KEY_RESP_HEADER = "__response_header";
    
    public static final String KEY_RESP_CMD = "__response_cmd";

    
    public static final String KEY_SESSIONID = "__sessionid";
    public static final String KEY_SERVER_TIME = "__servertime";
    public static final String EXTRA_NEEDCALLBACK = "__needCallback";
    
    //超时时长常量
    public static final int NET_TIMEOUT_SHORT = 5*1000;
    /**
     * Together with NET_TIMEOUT_SHORT, these timeouts are in milliseconds: 5000, 10000 and 20000,
     * which is 5, 10 and 20 seconds.
     */
    public static final int NET_TIMEOUT_MIDDLE = 10*1000;
    public static final int NET_TIMEOUT_LONG = 20*1000;
    
    
    
    /** case permit empty data interval. */
    public  static long waitDataIntervTime = 10 * 60 * 1000; // ms
    /** receive data packet maxLength. */
    public  static long receiveDataMaxLength = 10 * 1024 * 1024; // byte
    /** re-send request interval time. */
    public  static long reSendIntrevTime = 5 * 1000; // ms
    /** max count of continuous socket timeouts. */
    public static int continueTimeoutCount = 5;
    
    
    //返回码
    
    /**
     * 成功
     */
    public static final int CODE_OK = 1000;
    /**
     * 不明原因失败
     */
    public static final int CODE_FAIL = 1002;
    /**
     * 服务器异常错误
     */
    public static final int CODE_SERVER_EXCEPTION = 1001;
    
    /**
     * 链接超时错误
     */
    public static final int CODE_TIMEOUT = 1003;
    
    /**
     * 发送数据错误
     */
    public static final int CODE_SENDERROR = 1004;
    /**
     * 用户被举报
     */
    public static final int CODE_ACC_IMPEACH = 1006;
    /**
     * 密码错误
     */
    public static final int CODE_PWD_ERROR = 1005;
    /**
     * 账户不存在
     */
    public static final int CODE_ACC_INVALID = 1007;
    /**
     * 消息发送不无效
     */
    public static final int CODE_INVALID_MSG = 1008;
    /**
     * 系统当前网络不可用
     */
    public static final int CODE_NET_INVALID = 1009;
    /**
     * 分享的信息不存在
     */
    public static final int CODE_SHARE_NOT_EXIST = 1010;
    
}
