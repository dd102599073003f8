/*
 * Holds the protocol's shared string keys, command names and numeric codes as compile-time
 * constants, with no methods or state. The string constants fall into four groups: storage paths,
 * keys prefixed "__" or "$_", CMD_ command names whose value repeats the constant name, and PARA_
 * field keys. The numeric constants cover return codes and small byte enumerations for message
 * lists, obtain modes, posting, paging and picture downloads. Several byte groups share their
 * numbers with the enums in ParameterEnums, so a value from one can be matched against the other
 * by number. These are static final primitives and strings, so Java inlines them into the classes
 * that use them, and those classes must be recompiled after a value changes.
 */
package com.qq.ishare.protocol;

public class IShareConstants {

    /**
     * Base for the two paths built from it below. It starts with a slash and has no trailing
     * slash, so each appended part begins with its own slash.
     */
    public static final String ROOT_DIR_PATH = "/Tencent/weibo";
    /**
     * The concatenation gives ROOT_DIR_PATH followed by "/pic_cache". Both parts are constants, so
     * the joined string is also resolved at compile time.
     */
    public static final String PIC_CACHE_DIR_PATH = ROOT_DIR_PATH
            + "/pic_cache";
    /**
     * Unlike MSG_CACHE_DIR_PATH_SD below, this path has no ROOT_DIR_PATH prefix. The two constants
     * therefore name different locations and are not interchangeable.
     */
    public static final String MSG_CACHE_DIR_PATH = "/msg_cache";
    public static final String MSG_CACHE_DIR_PATH_SD = ROOT_DIR_PATH
            + "/msg_cache";

    public static final String SERVICE_ID = ""; // 接口中标识服务的id

    /**
     * KEY_ values start with a double underscore and CACHE_ values with "$_". No PARA_ value in
     * this class uses either prefix, so they cannot clash with a field key. KEY_SID ("__SID") is a
     * different string from PARA_SID ("sid") and PARA_KSID ("ksid").
     */
    public static final String KEY_SID = "__SID";
    public static final String KEY_VERSION = "__version"; // 版本号
    public static final String KEY_WBID = "__WBID"; // 当前用户的微博id
    public static final String KEY_QUA = "__QUA";
    public static final String KEY_LICENCE = "__licence";
    public static final String KEY_NET = "__net";
    public static final String CACHE_REQUEST = "$_cache_request";
    public static final String CACHE_EXPIRES = "$_cache_expires";
    public static final String CACHE_DURATION = "$_cache_duration";

    /**
     * Each CMD_ constant's value is exactly its own name, so a command string seen at run time can
     * be searched for directly in this class.
     */
    public static final String CMD_CSHello = "CMD_CSHello";
    public static final String CMD_CSReportLog = "CMD_CSReportLog";
    public static final String CMD_CSReConnected = "CMD_CSReConnected";
    public static final String CMD_CSLoginVerifyPic = "CMD_CSLoginVerifyPic"; // 登录验证码
    public static final String CMD_CSRefreshVerifyPic = "CMD_CSRefreshVerifyPic";// 刷新验证码
    public static final String CMD_CSLogin = "CMD_CSLogin";
    public static final String CMD_CSLoginQQ = "CMD_CSLoginQQ";
    public static final String CMD_CSLogout = "CMD_CSLogout";
    public static final String CMD_CSUpdate = "CMD_CSUpdate";
    public static final String CMD_CSClearPush = "CMD_CSClearPush";

    public static final String CMD_CSCreateCircle = "CMD_CSCreateCircle";
    public static final String CMD_CSDropCircle = "CMD_CSDropCircle";
    /**
     * CMD_CSInviteAction_V02 and CMD_CSInviteAction, declared further down, are separate strings.
     * The suffix selects a different command value; it is not an alias.
     */
    public static final String CMD_CSInviteAction_V02 = "CMD_CSInviteAction_V02";
    public static final String CMD_CSInviteVerify = "CMD_CSInviteVerify";

    public static final String CMD_CSGetMsg = "CMD_CSGetMsg";
    public static final String CMD_CSMsgAck = "CMD_CSMsgAck";
    public static final String CMD_CSReadOn = "CMD_CSReadOn";
    public static final String CMD_CSSetMsgSwitch = "CMD_CSSetMsgSwitch";

    public static final String CMD_CSSendMsg = "CMD_CSSendMsg";
    public static final String CMD_CSCheckPicExist = "CMD_CSCheckPicExist";
    public static final String CMD_CSUploadPic = "CMD_CSUploadPic";
    public static final String CMD_CSGetShareInfo = "CMD_CSGetShareInfo";

    public static final String CMD_CSGetCircleList = "CMD_CSGetCircleList";
    public static final String CMD_CSGetUserInfo = "CMD_CSGetUserInfo";
    public static final String CMD_CSSetUserInfo = "CMD_CSSetUserInfo";
    public static final String CMD_CSRemoveFriend = "CMD_CSRemoveFriend";

    public static final String CMD_CSGetIShareFriends = "CMD_CSGetIShareFriends";
    public static final String CMD_CSGetUserFromQQ = "CMD_CSGetUserFromQQ";

    public static final String CMD_CSGetResetInfo = "CMD_CSGetResetInfo";

    public static final String CMD_CSAdvise = "CMD_CSAdvise";
    public static final String CMD_CSImpeach = "CMD_CSImpeach";
    public static final String CMD_CSCheckRegister = "CMD_CSCheckRegister";

    public static final String CMD_CSGetSameFriend = "CMD_CSGetSameFriend";

    /**
     * The _V02 commands here and CMD_CSGetWeather_V02 each sit beside an unsuffixed constant with
     * the same stem. Every pair is two distinct strings, so replacing one with the other changes
     * the command value.
     */
    public static final String CMD_CSGetUserFromQQ_V02 = "CMD_CSGetUserFromQQ_V02"; // 获取用户信息
    public static final String CMD_CSCreateShare = "CMD_CSCreateShare"; // 创建秀
    public static final String CMD_CSLikeSomeShares = "CMD_CSLikeSomeShares"; // 喜欢秀
    public static final String CMD_CSGetPicById = "CMD_CSGetPicById";
    public static final String CMD_CSGetRecent_V02 = "CMD_CSGetRecent_V02";
    public static final String CMD_CSGetMyShare_V02 = "CMD_CSGetMyShare_V02"; // 获取我的秀
    public static final String CMD_CSGetCommentPage_V02 = "CMD_CSGetCommentPage_V02"; // 获取评论
    public static final String CMD_CSGetCommentPage = "CMD_CSGetCommentPage"; // 获取评论
    public static final String CMD_CSGetCommentList = "CMD_CSGetCommentList";
    public static final String CMD_CSDelCommentOrShare = "CMD_CSDelCommentOrShare";
    /**
     * This is the only command with an SC prefix rather than CS, and its value keeps that prefix.
     */
    public static final String CMD_SCPushMsg = "CMD_SCPushMsg";
    public static final String CMD_CSAddComment = "CMD_CSAddComment"; // 添加评论
    public static final String CMD_CSCancelAccount = "CMD_CSCancelAccount";
    public static final String CMD_CSGetUserState = "CMD_CSGetUserState"; // 获取用户状态
    public static final String CMD_CSInviteAction = "CMD_CSInviteAction";
    public static final String CMD_CSUploadQQRelation = "CMD_CSUploadQQRelation"; // 上传qq关系链
    public static final String CMD_CSUploadStuff = "CMD_CSUploadStuff"; // 上传素材
    public static final String CMD_CSUploadUserPic = "CMD_CSUploadUserPic";
    public static final String CMD_CSAppPushControl = "CMD_CSAppPushControl";
    public static final String CMD_CSSeekUserFromIShare = "CMD_CSSeekUserFromIShare"; // 获取其他用户信息
    public static final String CMD_CSGetRecentShares = "CMD_CSGetRecentShares";
    public static final String CMD_CSGetWeather_V02 = "CMD_CSGetWeather_V02"; // 获取天气

    public static final String CMD_CSGetWeather = "CMD_CSGetWeather";
    public static final String CMD_CSGetPoi = "CMD_CSGetPoi";
    public static final String CMD_CSGetPoiFromSoso = "CMD_CSGetPoiFromSoso";
    /**
     * The values of PARA_ keys often differ from the constant name in spelling or case. For
     * example, PARA_FORBIN_OPTTYPE is "opType" and PARA_ACC_TYPE is "accounttype", so match on the
     * literal value rather than a form derived from the name.
     */
    public static final String PARA_OWN_GPSINF = "ownGpsInf";
    public static final String PARA_SOMEONE_GPSINF = "someoneGpsInf";
    public static final String PARA_FLAG = "flag";
    public static final String PARA_LEVEL = "level";
    public static final String PARA_KEYWORD = "keyword";
    public static final String PARA_PAGE_NO = "pageNo";
    public static final String PARA_PAGE_SIZE = "pageSize";
    public static final String PARA_KSID = "ksid";
    /**
     * PARA_LAST_POS ("dwLastPos") and PARA_LAST_POSITION ("lastPos") are two different keys
     * despite their similar names.
     */
    public static final String PARA_LAST_POS = "dwLastPos";

    public static final String PARA_FACEURLTYPE = "faceUrlType";
    public static final String PARA_IS_TOPIC_KEPT = "isTopicKept";
    public static final String PARA_IS_TOPIC_EXIST = "isTopicExist";
    public static final String PARA_TOTAL_UNREAD_COUNT = "totalUnreadCount";
    public static final String PARA_CHAT_MSG_LIST = "chatMsgList";
    public static final String PARA_CHAT_USER_LIST = "chatUserList";
    public static final String PARA_HOT_MSG_LIST = "hotMsgList";
    public static final String PARA_HOT_USER_LIST = "hotUserList";
    public static final String PARA_HOT_TOPIC_LIST = "hotTopicList";
    public static final String PARA_TOPIC_LIST = "topicList";
    public static final String PARA_MSG_LIST = "msgList";

    public static final String PARA_USER_LIST = "userList";
    public static final String PARA_POST_TYPE = "postType";
    public static final String PARA_POST_SRC = "postSrc";
    public static final String PARA_OPTION = "option";
    public static final String PARA_TIMESTAMP = "timestamp";
    public static final String PARA_BATCH = "batch";
    public static final String PARA_MERCHANT = "merchant";

    public static final String PARA_CONTENT = "content";
    public static final String PARA_PWD = "pwd";
    public static final String PARA_FORBIN_OPTTYPE = "opType";

    /**
     * PARA_ACC and PARA_ACCOUNT hold the same value "account". Writing both into one string-keyed
     * map stores a single entry, and the later write replaces the earlier.
     */
    public static final String PARA_ACC = "account";
    public static final String PARA_ACCOUNT = "account";
    public static final String PARA_ACCOUNTID = "accountId";
    public static final String PARA_UN = "un";
    public static final String PARA_ACC_TYPE = "accounttype";
    public static final String PARA_TOTAL = "total";
    public static final String PARA_GROUP_ID = "groupid";
    public static final String PARA_RESULT_TYPE = "resultType";
    public static final String PARA_NEXT_ACCOUNTID = "nextAccoundId";
    public static final String PARA_PAGE_REF = "pageRef";
    public static final String PARA_TOTAL_COUNT = "totalCount";
    public static final String PARA_ACCOUNT_LIST = "accountList";
    /**
     * PARA_REF_MESSAGE_ID ("refMessageId") and PARA_REF_MSGID ("refMsgId") are distinct keys.
     * PARA_MSGID ("msgId") and PARA_REL_MSGID ("relMsgId") are distinct as well.
     */
    public static final String PARA_REF_MESSAGE_ID = "refMessageId";
    public static final String PARA_REF_TIME = "refTime";
    public static final String PARA_MSGID = "msgId";
    public static final String PARA_MSG = "msg";
    public static final String PARA_MSG_TYPE = "msgType";
    public static final String PARA_LENGTH_LIST = "lengthList";
    public static final String PARA_NEW_MSG_RETEX = "retExt";
    public static final String PARA_PAGE_NAV = "pageNav";
    public static final String PARA_REF_MSGID = "refMsgId";
    public static final String PARA_VERIFY_BYTE = "verifyByte";
    public static final String PARA_VERIFY_URL = "verifyUrl";
    public static final String PARA_VERIFY_KEY = "verifyKey";
    public static final String PARA_VERIFY_CODE = "verifyCode";
    /**
     * This key starts with a capital letter, unlike most keys here. Java string comparison is
     * case-sensitive, so "autoRegister" would be a different key.
     */
    public static final String PARA_AUTOREGISTER = "AutoRegister";
    public static final String PARA_NEW_MENTIONED_AMOUNT = "newMentionedAmount";
    public static final String PARA_NEW_DIRECT_AMOUNT = "newDirectAmount";
    public static final String PARA_NEW_FOLLOWER_AMOUNT = "newFollowerAmount";
    public static final String PARA_NEW_MSG_AMOUNT = "newMsgAmount";
    public static final String PARA_NEW_BANNERID = "bannerId";
    public static final String PARA_HEADURLLIST = "headUrlList";
    public static final String PARA_HISTORYHEADLIST = "historyHeadList";
    public static final String PARA_NEW_BANNERSETID = "bannerSetId";
    public static final String PARA_TOTAL_MESSAGE = "totalMessage";
    public static final String PARA_REF_ACCOUNT_LIST = "refAccountList";
    public static final String PARA_REF_MSG_LIST = "refMsgList";
    public static final String PARA_TOPIC = "topic";
    public static final String PARA_HOSTID = "hostId";
    public static final String PARA_NAVIGATION = "navigation";
    public static final String PARA_LAST_POSITION = "lastPos";
    public static final String PARA_ACCOUNTIDLIST = "accountIdList";
    public static final String PARA_SORT_TYPE = "sortType";
    public static final String PARA_SEARCH_TYPE = "searchType";
    public static final String PARA_NOAUTOLOGIN = "noAutoLogin";

    public static final String PARA_USER_TYPE = "userType";
    public static final String PARA_PIC_URL = "picURL";
    public static final String PARA_SHIELD_TYPE = "shieldType";

    public static final String PARA_CLASSID = "classId";
    public static final String PARA_TOPICNAME = "topicName";
    public static final String PARA_HAS_NEXT = "hasNext";
    public static final String PARA_HAS_PREV = "hasPrev";
    public static final String PARA_HAS_GAP_END = "hasGapEnd";
    public static final String PARA_TOPICID = "topicId";

    public static final String PARA_PRIVATE_MSG_LIST = "privateMsgList";
    public static final String PARA_PRIVATE_USER_LIST = "privateUserList";

    public static final String PARA_UPLOAD_URL = "uploadURL";
    public static final String PARA_ROOT_MSG = "rootMsg";
    public static final String PARA_GPS_INF = "gpsinf";
    public static final String PARA_NEED_ROOT = "needRoot";
    public static final String PARA_PIC_DATA = "picData";
    public static final String PARA_ROOMID = "roomId";
    /**
     * The value is "isShield", spelled differently from the constant name, so match on the value.
     */
    public static final String PARA_ISSHEILD = "isShield";
    public static final String PARA_SID = "sid";
    public static final String PARA_NEED_VERIFY = "needVerify";
    public static final String PARA_REF_TOPICID = "refTopicId";

    public static final String PARA_VERIFY_CODETYPE = "codeType";
    public static final String PARA_REF_AMOUNT = "refAmount";
    public static final String PARA_REF_END_TIME = "refEndTime";
    public static final String PARA_REF_END_ID = "refEndId";
    public static final String PARA_ACCID = "accId";
    public static final String PARA_AUDIO_DATA = "audioData";
    /**
     * The value has a leading lowercase c ("cAudioType") that the constant name leaves out.
     */
    public static final String PARA_AUDIO_TYPE = "cAudioType";
    public static final String PARA_AUDIO_AUDIO_URL = "audioURL";
    public static final String PARA_REL_MSGID = "relMsgId";
    public static final String PARA_REL_ACCOUNTID = "relAccountId";

    /**
     * IRET_CODE_ values form one code set: 0 for success, negatives (-5, -999) for server
     * failures, and 1 to 5 for the named conditions. None of them falls in the 3001 to 3005 range
     * of the RESULT_ codes below, so a code from either set can be identified by its range alone.
     */
    public static final int IRET_CODE_OK = 0;
    public static final int IRET_CODE_SERVER_DOWN = -999;
    public static final int IRET_CODE_SERVER_ERROR = -5;
    public static final int IRET_CODE_NEED_RELOGIN = 1;
    public static final int IRET_CODE_NOT_MICROBLOG_USER = 2;
    public static final int IRET_CODE_NEED_VERIFY = 3;
    public static final int IRET_CODE_FORBIDDEN = 4; // 禁止发言
    public static final int IRET_CODE_BUSINESS_CLOSED = 5; // 业务关闭

    /**
     * The RESULT_ codes are declared out of numeric order. In number order they are 3001
     * NET_ERROR, 3002 SERVER_DOWN, 3003 NOT_WEIBO_USER, 3004 SID_INVALID and 3005
     * NEED_VERIFY_CODE, and each number is used only once.
     */
    public static final int RESULT_CODE_SERVER_DOWN = 3002;
    public static final int RESULT_CODE_SID_INVALID = 3004;// 请重述登陆
    public static final int RESULT_CODE_NOT_WEIBO_USER = 3003;// 非微博用户
    public static final int RESULT_CODE_NET_ERROR = 3001;
    public static final int RESULT_NEED_VERIFY_CODE = 3005;

    /**
     * This byte group is not a single enumeration. MSG_TYPE_TA_BROADCASTS and
     * MSG_TYPE_PRIVATE_MSG_HOME are both 1, MSG_TYPE_MENTION_ME and MSG_TYPE_PRIVATE_MSG_SESSION
     * are both 2, and 5 and 12 are unused. A received byte therefore cannot be mapped back to one
     * constant name without other context.
     */
    public static final byte MSG_TYPE_MY_HOME = 0;
    public static final byte MSG_TYPE_TA_BROADCASTS = 1;
    public static final byte MSG_TYPE_MENTION_ME = 2;
    public static final byte MSG_TYPE_PRIVATE_MSG_HOME = 1;
    public static final byte MSG_TYPE_PRIVATE_MSG_SESSION = 2;
    public static final byte MSG_TYPE_RECEIVED_MAILS = 3;
    public static final byte MSG_TYPE_SENT_MAILS = 4;
    public static final byte MSG_TYPE_ORIGINAL = 6;
    public static final byte MSG_TYPE_FORWARD = 7;
    public static final byte MSG_TYPE_REPLY = 8;
    public static final byte MSG_TYPE_MENTION_ME_FOLLOW = 9;
    public static final byte MSG_TYPE_MENTION_ME_VIP = 10;
    public static final byte MSG_HOME_GROUP = 11;
    /**
     * Every value in this group except 13 is also a MsgListType code; for example, 7 here and
     * MSG_REBROADCAST are both 7. MsgListType has no code 13, so MsgListType.getMsgListType(13)
     * returns null.
     */
    public static final byte MSG_TYPE_BROADCAST_HALL = 13;

    /**
     * The four obtain modes are numbered 0 to 3. MSG_OBTAIN_MODE_NORMAL is 0, so a byte field left
     * at its Java default of zero reads as normal mode.
     */
    public static final byte MSG_OBTAIN_MODE_NORMAL = 0;
    public static final byte MSG_OBTAIN_MODE_ONLY_CACHE = 1;
    public static final byte MSG_OBTAIN_MODE_NOT_NOTIFY_APP = 2;
    public static final byte MSG_OBTAIN_MODE_ONLY_INTERNET = 3;

    /**
     * Each size constant equals the number in its name. HEAD_SIZE_120 and PHOTO_SIZE_120 are equal
     * but belong to separate groups.
     */
    public static final int HEAD_SIZE_50 = 50;
    public static final int HEAD_SIZE_100 = 100;
    public static final int HEAD_SIZE_120 = 120;

    public static final int PHOTO_SIZE_120 = 120;
    public static final int PHOTO_SIZE_150 = 150;
    public static final int PHOTO_SIZE_240 = 240;
    public static final int PHOTO_SIZE_320 = 320;
    public static final int PHOTO_SIZE_460 = 460;
    public static final int PHOTO_SIZE_2000 = 2000;

    /**
     * The sense is reversed here: the TRUE constant is 0 and FALSE is 1, with 2 meaning unknown.
     * Compare this byte against these constants instead of treating it as a zero-is-false flag.
     */
    public static final byte HAS_GAP_END_TRUE = 0;
    public static final byte HAS_GAP_END_FALSE = 1;
    public static final byte HAS_GAP_END_UNKONW = 2;

    /**
     * DOWNLOADING is 0, so a zero-initialised state byte reads as still downloading until it is
     * set to DONE (1).
     */
    public static final byte PIC_DOWNLOAD_STATE_DOWNLOADING = 0;
    public static final byte PIC_DOWNLOAD_STATE_DONE = 1;

    /**
     * Each of the four result keys has a value equal to its constant name, except
     * OBTAIN_PIC_RESULT_IMAGE, whose value ends in BITMAP. Code that reads these entries by
     * literal must use that value.
     */
    public static final String OBTAIN_PIC_RESULT_DOWNLOAD_STATE = "OBTAIN_PIC_RESULT_DOWNLOAD_STATE";
    public static final String OBTAIN_PIC_RESULT_IMAGE = "OBTAIN_PIC_RESULT_BITMAP";
    public static final String OBTAIN_PIC_RESULT_DOWNLOADED_DATA_SIZE = "OBTAIN_PIC_RESULT_DOWNLOADED_DATA_SIZE";
    public static final String OBTAIN_PIC_RESULT_TOTAL_DATA_SIZE = "OBTAIN_PIC_RESULT_TOTAL_DATA_SIZE";

    /**
     * POST_TYPE_ numbers 0 to 3 match ParameterEnums.PostType ORIGINAL, REPLY, REBROADCAST and
     * PRIVATE. PostType's COMMENT (4) has no byte constant here.
     */
    public static final byte POST_TYPE_BROADCAST = 0;
    public static final byte POST_TYPE_REPLY = 1;
    public static final byte POST_TYPE_FORWARD = 2;
    public static final byte POST_TYPE_PRIVATEMSG = 3;
    /**
     * Status 0 means failure and 1 means success, the opposite of IRET_CODE_OK, where 0 is
     * success. Status 2 marks a post still in progress.
     */
    public static final byte POST_MSG_STATUS_FAILED = 0;
    public static final byte POST_MSG_STATUS_SUCCESSFUL = 1;
    public static final byte POST_MSG_STATUS_POSTING = 2;

    /**
     * These use the same numbers as ParameterEnums.PageType FIRST_PAGE, NEXT_PAGE and PrevPage.
     * There is no last-page value here; PageTypeCanLast adds that as 3.
     */
    public static final byte NAVIGATION_FIRSTPAGE = 0;
    public static final byte NAVIGATION_NEXTPAGE = 1;
    public static final byte NAVIGATION_PREVPAGE = 2;

}
