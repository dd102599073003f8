/*
 * Routes every ProtocolManagerListener callback to a manager of IShareApplication. It passes
 * requestId, resultCode and the decoded response on unchanged, so the manager can match the reply
 * to its own request. Each manager is fetched through the application on every call. Callbacks
 * with no handling module just return, so those replies are dropped here. Several handler names
 * differ from the callback names, so search by the target method when tracing a reply.
 */
package com.qq.ishare;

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
import com.qq.ishare.protocol.ProtocolManagerListener;

import java.util.ArrayList;

/**
 * 把ProtocolManager收到的每个响应交给发出请求的模块
 */
class ProtocolDispatcher implements ProtocolManagerListener {
    /**
     * Held for the dispatcher's lifetime; managers are read through its getters at call time.
     */
    private final IShareApplication app;

    ProtocolDispatcher(IShareApplication app) {
        this.app = app;
    }

    @Override
    public void onImpeachResult(int requestId, int resultCode, SCimpeachRsp rsp) {
        // Report replies go to OtherManager, which also takes the update replies further down.
        app.getOtherManager().onImpeachResult(requestId, resultCode, rsp);
    }

    @Override
    public void onAdviseResult(int requestId, int resultCode, SCAdviseRsp rsp) {
        // 没有模块处理此响应
    }

    @Override
    public void onRefreshVerifyPicResult(int requestId, int resultCode, SCRefreshVerifyPicRsp rsp) {
        // Verification-picture refreshes, hello replies, login and the message-switch setting all
        // go to LoginManager.
        app.getLoginManager().onRefreshVerifyPicResult(requestId, resultCode, rsp);
    }

    @Override
    public void onHelloResult(int requestId, int resultCode, SCHelloRsp rsp) {
        app.getLoginManager().onHelloResult(requestId, resultCode, rsp);
    }

    @Override
    public void onLoginVerifyPicResult(int requestId, int resultCode, String extra, SCLoginVerifyPicRsp rsp) {
        // The extra string is passed along only for the two login callbacks.
        app.getLoginManager().onLoginVerifyPicResult(requestId, resultCode, extra, rsp);
    }

    @Override
    public void onLoginQQResult(int requestId, int resultCode, String extra, SCLoginQQRsp rsp) {
        // The login reply reaches LoginManager.onLoginResult, which has a different name from the
        // callback.
        app.getLoginManager().onLoginResult(requestId, resultCode, extra, rsp);
    }

    @Override
    public void onSeekUserFromIShareResult(int requestId, int resultCode, SCSeekUserFromIShareRsp rsp) {
        // User searches go to NewFriendManager, which takes most friend and circle replies.
        app.getNewFriendManager().onSeekFriendsResult(requestId, resultCode, rsp);
    }

    @Override
    public void onInviteVerifyResult(int requestId, int resultCode, SCInviteVerify rsp) {
        // Goes to AccountManager, like the user-info setting below.
        app.getAccountManager().onSetInviteVerifyResult(requestId, resultCode, rsp);
    }

    /**
     * This is the overload taking SCInviteActionRsp. Java picks between the two
     * onInviteActionResult methods by the response type, and only the SCInviteAction_V02Rsp one
     * below reaches NewFriendManager.
     */
    @Override
    public void onInviteActionResult(int requestId, int resultCode, SCInviteActionRsp rsp) {
        // 没有模块处理此响应
    }

    @Override
    public void onPushMsg(ArrayList<IShareNotificationInfo> notifications) {
        // Pushed notifications carry no request id and go straight to NotificationMgr.
        app.getNotificationManager().onPushMsg(notifications);
    }

    @Override
    public void onGetUserFromQQResult_V02(int requestId, int resultCode, SCGetUserFromQQRsp_V02 rsp) {
        // The _V02 friend reply goes to the group-friends handler, while the older variant further
        // down goes to the recommended-friends handler.
        app.getNewFriendManager().onGetQQGroupsFriendsResult(requestId, resultCode, rsp);
    }

    @Override
    public void onSetUserInfoResult(int requestId, int resultCode, SCSetUserInfoRsp rsp) {
        // Only setting user info has a handler; the matching get below is dropped.
        app.getAccountManager().onSetUserInfoResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetUserInfoResult(int requestId, int resultCode, SCGetUserInfoRsp rsp) {
        // 没有模块处理此响应
    }

    @Override
    public void onGetSameFriendResult(int requestId, int resultCode, SCGetSameFriendRsp rsp) {
        // Common-friend replies land in onGetSameFriendsResult.
        app.getNewFriendManager().onGetSameFriendsResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetUserFromQQResult(int requestId, int resultCode, SCGetUserFromQQRsp rsp) {
        // The older variant of the _V02 reply above; its handler is onGetRecommendFriendsResult.
        app.getNewFriendManager().onGetRecommendFriendsResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetLikeSomeShareResult(int requestId, int resultCode, SCLikeSomeSharesRsp rsp) {
        // All share, feed and comment replies go to FeedMgr.
        app.getFeedManager().onLikeSomeSharesResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetMySharesResult(int requestId, int resultCode, SCGetMyShare_V02Rsp rsp) {
        // The user's own shares fill the personal list, and the recent shares below fill the home
        // list.
        app.getFeedManager().onGetPersonalFeedsResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetRecentSharesResult(int requestId, int resultCode, SCGetRecent_V02Rsp rsp) {
        app.getFeedManager().onGetHomeFeedsResult(requestId, resultCode, rsp);
    }

    @Override
    public void onRemoveFriendResult(int requestId, int resultCode, SCRemoveFriendRsp rsp) {
        // Friend removal reaches onRemoveFriendsResult.
        app.getNewFriendManager().onRemoveFriendsResult(requestId, resultCode, rsp);
    }

    @Override
    public void onCreateShareResult(int requestId, int resultCode, SCCreateShareRsp rsp) {
        // New shares go to CreatFeedManager, not FeedMgr.
        app.getCreatFeedManager().onCreatFeedResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetShareInfoResult(int requestId, int resultCode, SCGetShareInfoRsp rsp) {
        // Share info is handled as the feed detail.
        app.getFeedManager().onGetFeedDetailResult(requestId, resultCode, rsp);
    }

    @Override
    public void onInviteActionResult(int requestId, int resultCode, SCInviteAction_V02Rsp rsp) {
        // This overload, typed SCInviteAction_V02Rsp, is the one with a handler.
        app.getNewFriendManager().onInviteFriendsResult(requestId, resultCode, rsp);
    }

    @Override
    public void onReadOnResult(int requestId, int resultCode, SCReadOnRsp rsp) {
        // Handled as the feed's reader list.
        app.getFeedManager().onGetFeedReadersResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetIShareFriendsResult(int requestId, int resultCode, SCGetIShareFriendsRsp rsp) {
        // The full friend-list reply reaches onGetFriendsResult.
        app.getNewFriendManager().onGetFriendsResult(requestId, resultCode, rsp);
    }

    /**
     * The only callback whose payload is an untyped Object.
     */
    @Override
    public void onLogoutResult(int requestId, int resultCode, Object data) {
        // 没有模块处理此响应
    }

    @Override
    public void onGetPoiFromSosoResult(int requestId, int resultCode, SCGetPoiFromSosoRsp rsp) {
        // 没有模块处理此响应
    }

    @Override
    public void onCheckPicExistResult(int requestId, int resultCode, SCCheckPicExistRsp rsp) {
        // Picture-existence checks and message sends both go to UploadImageMgr.
        app.getUploadImageMgr().onCheckPicExistResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetPoiResult(int requestId, int resultCode, SCGetPoiRsp rsp) {
        app.getLbsManager().onGetPoiResult(requestId, resultCode, rsp);
    }

    @Override
    public void onSendMsgResult(int requestId, int resultCode, SCSendMsgRsp rsp) {
        // A send-message reply is handled as an uploaded image slice.
        app.getUploadImageMgr().onUploadImageSliceResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetUserStateResult(int requestId, int resultCode, SCGetUserStateRsp rsp) {
        // User-state replies also go to NewFriendManager.
        app.getNewFriendManager().onGetUserStateResult(requestId, resultCode, rsp);
    }

    @Override
    public void onSetMsgSwitchResult(int requestId, int resultCode, SCSetMsgSwitchRsp rsp) {
        app.getLoginManager().onSetMsgSwitchResult(requestId, resultCode, rsp);
    }

    @Override
    public void onCreateCircleResult(int requestId, int resultCode, SCCreateCircleRsp rsp) {
        // Creating a circle reaches onCircleMgrResult, dropping one reaches onDeleteCircleResult,
        // and the circle list reaches onGetCircleListResult.
        app.getNewFriendManager().onCircleMgrResult(requestId, resultCode, rsp);
    }

    @Override
    public void onDropCircleResult(int requestId, int resultCode, SCDropCircleRsp rsp) {
        app.getNewFriendManager().onDeleteCircleResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetCircleListResult(int requestId, int resultCode, SCGetCircleListRsp rsp) {
        app.getNewFriendManager().onGetCircleListResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetWeatherResult(int requestId, int resultCode, SCGetWeatherRsp rsp) {
        // 没有模块处理此响应
    }

    /**
     * Only the V02 weather reply has a handler; the older one above is dropped.
     */
    @Override
    public void onGetWeatherV02Result(int requestId, int resultCode, SCGetWeatherV02Rsp rsp) {
        // LBSManager takes both place and weather replies.
        app.getLbsManager().onGetWeatherResult(requestId, resultCode, rsp);
    }

    @Override
    public void onAddCommentResult(int requestId, int resultCode, SCAddCommentRsp rsp) {
        // Adding comments and deleting comments or shares both stay with FeedMgr.
        app.getFeedManager().onAddCommentResult(requestId, resultCode, rsp);
    }

    @Override
    public void onDeleteCommentOrShareResult(int requestId, int resultCode, SCDelCommentOrShareRsp rsp) {
        app.getFeedManager().onDeleteCommentOrShareResult(requestId, resultCode, rsp);
    }

    @Override
    public void onGetCommentPageResult(int requestId, int resultCode, SCGetCommentPageRsp rsp) {
        // 没有模块处理此响应
    }

    /**
     * Comment lists have a handler, while the comment-page reply above is dropped.
     */
    @Override
    public void onGetCommentListResult(int requestId, int resultCode, SCGetCommentListRsp rsp) {
        app.getFeedManager().onGetCommentsResult(requestId, resultCode, rsp);
    }

    @Override
    public void onUpdateResult(int requestId, int resultCode, SCUpdateRsp rsp) {
        // Update-check replies go to OtherManager; the UpdateHandler of IShareApplication is not
        // touched here.
        app.getOtherManager().onUpdateResult(requestId, resultCode, rsp);
    }

    @Override
    public void onReportLogResult(int requestId, int resultCode, SCReportLogRsp rsp) {
        // Log-report replies go to ReportManager.
        app.getReportManager().onReportLogResult(requestId, resultCode, rsp);
    }
}
