/*
 * Collects string constants for a QQ service: a service name and intent string, WUP function and
 * server identifiers, offline message servant, function and packet names, profile command names
 * and request parameter keys. There are no methods or state; the class only groups literals under
 * one name, and the @SuppressWarnings("unused") annotation quiets warnings about members nothing
 * references.
 */
package com.tencent.qphone.sub.qq.data;

/**
 * 与后台通信的字符串
 * 
 */
@SuppressWarnings("unused")
public class QQConstants {

    public static final String SERVICE_QQ = "qq.service";// QQService部分
    public static final String SERVICE_QQ_INTENT = "com.tencent.qphone.sub.qq.QQService";// QQService部分

    /**
     * Friend list entries come in pairs: a bare function name, and a server id made of
     * "friendlist." plus that same function name. Keep both halves in step when renaming one.
     */
    public static final String WUP_GETFRIENDLIST_FUNCNAME = "GetFriendListReq";
    public static final String WUP_GETFRIENDLIST_SERVERID = "friendlist.GetFriendListReq";
    public static final String WUP_CHECK_FRIEND_FUNCNAME = "CheckFriendReq";
    public static final String WUP_CHECK_FRIEND_REQUEST = "friendlist.CheckFriendReq";
    public static final String WUP_GET_SINGLEFRIENDLIST_FUNCNAME = "GetSingleFriendInfoReq";
    public static final String WUP_GETSINGLEFRIEND_SERVERID = "friendlist.GetSingleFriendInfoReq";
    /**
     * Each of these ids is the "MessageSvc" servant name below, a dot, then a function name
     * further down; for example, "MessageSvc" + "." + "getmsgnum" gives the first value.
     */
    public static final String WUP_GETMESSAGENUM_SERVERID = "MessageSvc.getmsgnum";
    public static final String WUP_SENDMESSAGE_SERVERID = "MessageSvc.offlinemsg";
    public static final String WUP_DELMESSAGE_SERVERID = "MessageSvc.delmsg";

    // offline msg wup
    public static final String WUP_OFFLINEMSG_SERVANTNAME = "MessageSvc";

    /**
     * Each offline message operation has a function name plus request and response packet names,
     * formed by prefixing "req_" and "resp_" to that function name.
     */
    public static final String WUP_OFFLINEMSG_GETMSGNUM_FUNCNAME = "getmsgnum";
    public static final String WUP_OFFLINEMSG_REQUEST_GETMSGNUM_PACKETNAME = "req_getmsgnum";
    public static final String WUP_OFFLINEMSG_RESOPNSE_GETMSGNUM_PACKETNAME = "resp_getmsgnum";

    public static final String WUP_OFFLINEMSG_DELMSG_FUNCNAME = "delmsg";
    public static final String WUP_OFFLINEMSG_REQUEST_DELMSG_PACKETNAME = "req_delmsg";
    public static final String WUP_OFFLINEMSG_RESOPNSE_DELMSG_PACKETNAME = "resp_delmsg";

    public static final String WUP_OFFLINEMSG_SENDMSG_FUNCNAME = "offlinemsg";
    public static final String WUP_OFFLINEMSG_REQUEST_SENDMSG_PACKETNAME = "req_offlinemsg";
    public static final String WUP_OFFLINEMSG_RESOPNSE_SENDMSG_PACKETNAME = "resp_offlinemsg";

    public static final String WUP_OFFLINEMSG_GETMSGINFO_FUNCNAME = "getmsg";
    public static final String WUP_OFFLINEMSG_REQUEST_GETMSGINFO_PACKETNAME = "req_getmsg";
    public static final String WUP_OFFLINEMSG_RESOPNSE_GETMSGINFO_PACKETNAME = "resp_getmsg";

    /**
     * This getmsg server id is kept apart from the other three MessageSvc ids but follows the same
     * servant-dot-function form.
     */
    public static final String WUP_OFFLINEMSG_REQUEST_GETMSG_SERVERID = "MessageSvc.getmsg";

    public static final String WUP_GET_USERFULL_INFO = "ProfileService.GetSglUsrFullInfo";
    public static final String WUP_GET_USER_DEFINE_AVATAR = "CImgService.GetUserDefineAvatar";

    // for action
    public static final String PARA_TARGET_UIN = "target_uin";
    /**
     * These keys use underscores or camel case inconsistently ("last_time", "getcount",
     * "startIndex"), and string lookups are case-sensitive, so copy each literal exactly.
     */
    public static final String PARA_LAST_TIME = "last_time";
    public static final String PARA_GET_COUNT = "getcount";
    public static final String PARA_SATRT_INDEX = "startIndex";

    // 发送消息内容
    public static final String PARA_SEND_CONTENT = "sendcontent";
    
    public static final String WUP_SET_SINGNATURE = "ProfileService.SetSignature"; 

}
