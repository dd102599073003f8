/*
 * Callback contract that delivers protocol replies to their consumers, with one method per reply
 * type. Most methods take the caller's request id, a result code and the decoded response object.
 * It is a plain interface with no default methods, so every implementer must supply all of them.
 * Adding a method here breaks each implementer until the method is added there too.
 */
package com.qq.ishare.protocol;

import GardaNix.SCAddCommentRsp;
import GardaNix.SCAdviseRsp;
import GardaNix.SCCheckPicExistRsp;
import GardaNix.SCCreateCircleRsp;
import GardaNix.SCCreateShareRsp;
import GardaNix.SCDelCommentOrShareRsp;
import GardaNix.SCDropCircleRsp;
import GardaNix.SCGetCircleListRsp;
import GardaNix.SCGetCommentListRsp;
import GardaNix.SCGetCommentPageRsp;
import GardaNix.SCGetIShareFriendsRsp;
import GardaNix.SCGetMyShare_V02Rsp;
import GardaNix.SCGetPoiFromSosoRsp;
import GardaNix.SCGetPoiRsp;
import GardaNix.SCGetRecent_V02Rsp;
import GardaNix.SCGetSameFriendRsp;
import GardaNix.SCGetShareInfoRsp;
import GardaNix.SCGetUserFromQQRsp;
import GardaNix.SCGetUserFromQQRsp_V02;
import GardaNix.SCGetUserInfoRsp;
import GardaNix.SCGetUserStateRsp;
import GardaNix.SCGetWeatherRsp;
import GardaNix.SCGetWeatherV02Rsp;
import GardaNix.SCHelloRsp;
import GardaNix.SCInviteActionRsp;
import GardaNix.SCInviteAction_V02Rsp;
import GardaNix.SCInviteVerify;
import GardaNix.SCLikeSomeSharesRsp;
import GardaNix.SCLoginQQRsp;
import GardaNix.SCLoginVerifyPicRsp;
import GardaNix.SCReadOnRsp;
import GardaNix.SCRefreshVerifyPicRsp;
import GardaNix.SCRemoveFriendRsp;
import GardaNix.SCReportLogRsp;
import GardaNix.SCSeekUserFromIShareRsp;
import GardaNix.SCSendMsgRsp;
import GardaNix.SCSetMsgSwitchRsp;
import GardaNix.SCSetUserInfoRsp;
import GardaNix.SCUpdateRsp;
import GardaNix.SCimpeachRsp;

import com.qq.ishare.model.IShareNotificationInfo;

import java.util.ArrayList;

public interface ProtocolManagerListener {
    void onImpeachResult(int requestId, int resultCode, SCimpeachRsp rsp);

    void onAdviseResult(int requestId, int resultCode, SCAdviseRsp rsp);

    void onRefreshVerifyPicResult(int requestId, int resultCode, SCRefreshVerifyPicRsp rsp);

    void onHelloResult(int requestId, int resultCode, SCHelloRsp rsp);

    /**
     * The two login callbacks are the only ones that carry a String extra next to the response.
     * Their implementers therefore receive one more argument than the rest.
     */
    void onLoginVerifyPicResult(int requestId, int resultCode, String extra, SCLoginVerifyPicRsp rsp);

    void onLoginQQResult(int requestId, int resultCode, String extra, SCLoginQQRsp rsp);

    void onSeekUserFromIShareResult(int requestId, int resultCode, SCSeekUserFromIShareRsp rsp);

    void onInviteVerifyResult(int requestId, int resultCode, SCInviteVerify rsp);

    void onInviteActionResult(int requestId, int resultCode, SCInviteActionRsp rsp);

    /**
     * This is the only callback with neither a request id nor a result code. It delivers a list of
     * notifications, so it cannot be matched to any request that was sent.
     */
    void onPushMsg(ArrayList<IShareNotificationInfo> notifications);

    /**
     * Paired callbacks such as this and onGetUserFromQQResult, or onGetWeatherResult and
     * onGetWeatherV02Result, differ in name and response type, so an implementer handles each one
     * separately.
     */
    void onGetUserFromQQResult_V02(int requestId, int resultCode, SCGetUserFromQQRsp_V02 rsp);

    void onSetUserInfoResult(int requestId, int resultCode, SCSetUserInfoRsp rsp);

    void onGetUserInfoResult(int requestId, int resultCode, SCGetUserInfoRsp rsp);

    void onGetSameFriendResult(int requestId, int resultCode, SCGetSameFriendRsp rsp);

    void onGetUserFromQQResult(int requestId, int resultCode, SCGetUserFromQQRsp rsp);

    void onGetLikeSomeShareResult(int requestId, int resultCode, SCLikeSomeSharesRsp rsp);

    void onGetMySharesResult(int requestId, int resultCode, SCGetMyShare_V02Rsp rsp);

    void onGetRecentSharesResult(int requestId, int resultCode, SCGetRecent_V02Rsp rsp);

    void onRemoveFriendResult(int requestId, int resultCode, SCRemoveFriendRsp rsp);

    void onCreateShareResult(int requestId, int resultCode, SCCreateShareRsp rsp);

    void onGetShareInfoResult(int requestId, int resultCode, SCGetShareInfoRsp rsp);

    /**
     * This overloads onInviteActionResult and differs only in the response type. A caller passing
     * a literal null as rsp must cast it to pick one overload, or the call will not compile.
     */
    void onInviteActionResult(int requestId, int resultCode, SCInviteAction_V02Rsp rsp);

    void onReadOnResult(int requestId, int resultCode, SCReadOnRsp rsp);

    void onGetIShareFriendsResult(int requestId, int resultCode, SCGetIShareFriendsRsp rsp);

    /**
     * Logout passes its payload as a plain Object instead of a typed response, so implementers
     * must check and cast it themselves.
     */
    void onLogoutResult(int requestId, int resultCode, Object data);

    void onGetPoiFromSosoResult(int requestId, int resultCode, SCGetPoiFromSosoRsp rsp);

    void onCheckPicExistResult(int requestId, int resultCode, SCCheckPicExistRsp rsp);

    void onGetPoiResult(int requestId, int resultCode, SCGetPoiRsp rsp);

    void onSendMsgResult(int requestId, int resultCode, SCSendMsgRsp rsp);

    void onGetUserStateResult(int requestId, int resultCode, SCGetUserStateRsp rsp);

    void onSetMsgSwitchResult(int requestId, int resultCode, SCSetMsgSwitchRsp rsp);

    void onCreateCircleResult(int requestId, int resultCode, SCCreateCircleRsp rsp);

    void onDropCircleResult(int requestId, int resultCode, SCDropCircleRsp rsp);

    void onGetCircleListResult(int requestId, int resultCode, SCGetCircleListRsp rsp);

    void onGetWeatherResult(int requestId, int resultCode, SCGetWeatherRsp rsp);

    void onGetWeatherV02Result(int requestId, int resultCode, SCGetWeatherV02Rsp rsp);

    void onAddCommentResult(int requestId, int resultCode, SCAddCommentRsp rsp);

    void onDeleteCommentOrShareResult(int requestId, int resultCode, SCDelCommentOrShareRsp rsp);

    void onGetCommentPageResult(int requestId, int resultCode, SCGetCommentPageRsp rsp);

    void onGetCommentListResult(int requestId, int resultCode, SCGetCommentListRsp rsp);

    void onUpdateResult(int requestId, int resultCode, SCUpdateRsp rsp);

    /**
     * Every callback returns void, so results flow one way only, from the protocol layer to the
     * implementer.
     */
    void onReportLogResult(int requestId, int resultCode, SCReportLogRsp rsp);
}
