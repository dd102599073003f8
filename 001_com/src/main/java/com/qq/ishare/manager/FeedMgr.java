/*
 * Sends feed, comment, reader, like and delete requests through the application's protocol manager
 * and turns the server's replies into cache updates and listener callbacks. Most sending methods
 * keep the positive client id returned by requestServer as a key in one of the pending-request
 * maps, together with the context that the reply will need. The matching on...Result handler
 * removes that entry, which drops replies that are unknown or already handled. On code 1000 the
 * handler writes into FeedCacheDataOp and dispatches a callback through callbackHelper. Code 1010
 * usually means the feed no longer exists. The home feed list is also mirrored into a local table,
 * capped at twenty entries.
 */
package com.qq.ishare.manager;

import GardaNix.CMD;
import GardaNix.CSAddComment;
import GardaNix.CSDelCommentOrShare;
import GardaNix.CSGetCommentList;
import GardaNix.CSGetMyShare_V02;
import GardaNix.CSGetRecent_V02;
import GardaNix.CSGetShareInfo;
import GardaNix.CSLikeSomeShares;
import GardaNix.CSReadOn;
import GardaNix.CommentInfo;
import GardaNix.CommonId;
import GardaNix.RecentInfo;
import GardaNix.SCAddCommentRsp;
import GardaNix.SCDelCommentOrShareRsp;
import GardaNix.SCGetCommentListRsp;
import GardaNix.SCGetMyShare_V02Rsp;
import GardaNix.SCGetRecent_V02Rsp;
import GardaNix.SCGetShareInfoRsp;
import GardaNix.SCLikeSomeSharesRsp;
import GardaNix.SCReadOnRsp;
import GardaNix.ShareInfo;
import GardaNix.UserIdInfo;
import GardaNix.UserInfo;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.cache.FeedCacheDataOp;
import com.qq.ishare.cache.FriendCacheDataOp;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.manager.db.FeedLocalDataOp;
import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.LocalPersonalFeedsUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.LogicDataTransforUtil;
import com.qq.ishare.utility.NetworkUtil;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * "动态"服务器打交道的模块
 */
public class FeedMgr {
    /**
     * Taken from the application singleton in the constructor; supplies the protocol manager, the
     * account manager and the feed-creation manager used below.
     */
    private IShareApplication app = null;
    /**
     * Listeners register through getCallbackHelper; every notify method in this class reports its
     * outcome by dispatching a notifier object through this helper.
     */
    private CallbackHelper<FeedManagerCallback> callbackHelper = null; // 模块异步交互回调辅助器

    // 跟踪记录各个异步请求client_id
    ConcurrentHashMap<Integer, FeedTypeState> homeFeedsRequests = new ConcurrentHashMap<Integer, FeedTypeState>();
    /**
     * Maps a client id to a FeedRequestInfo whose type is 0 for a fresh page and 1 for a further
     * page. The field read back as commentId carries the user id, because the handler passes it
     * wherever a user id is expected.
     */
    ConcurrentHashMap<Integer, FeedRequestInfo> personalFeedsRequests = new ConcurrentHashMap<Integer, FeedRequestInfo>();
    /**
     * The isLoadMore flag stored here is true only when syncGetFeedDetail found nothing in the
     * cache, so the reply must be delivered to listeners rather than just cached.
     */
    ConcurrentHashMap<Integer, FeedLoadState> feedDetailRequests = new ConcurrentHashMap<Integer, FeedLoadState>();
    /**
     * Client id to the feed whose readers were requested; the value is a boxed Long, which is why
     * the handler checks the key before unboxing.
     */
    ConcurrentHashMap<Integer, Long> feedReadersRequests = new ConcurrentHashMap<Integer, Long>();
    /**
     * In these FeedRequestState values the field read as commentId holds the parent feed id, and
     * the field read as feedId holds the comment used as the paging anchor; the handler relies on
     * this order.
     */
    ConcurrentHashMap<Integer, FeedRequestState> commentsRequests = new ConcurrentHashMap<Integer, FeedRequestState>();
    /**
     * The full CommentInfo that was sent is kept so the handler can stamp it and cache it as a
     * reply without rebuilding it from the response.
     */
    ConcurrentHashMap<Integer, CommentInfo> addCommentRequests = new ConcurrentHashMap<Integer, CommentInfo>();
    /**
     * Client id to the share being deleted; onDeleteCommentOrShareResult consults only this map.
     */
    ConcurrentHashMap<Integer, Long> deleteShareRequests = new ConcurrentHashMap<Integer, Long>();

    public FeedMgr() {
        app = IShareApplication.getInstance();
        callbackHelper = new CallbackHelper<FeedManagerCallback>();
    }

    public CallbackHelper<FeedManagerCallback> getCallbackHelper() {
        return callbackHelper;
    }

    /**
     * Emptying every pending map means any reply that arrives later finds no entry and is only
     * logged. The feed cache is cleared too, but the local table written by saveRecentFeedsToLocal
     * is left alone.
     */
    public void clearCaches() {
        homeFeedsRequests.clear();
        personalFeedsRequests.clear();
        feedDetailRequests.clear();
        feedReadersRequests.clear();
        commentsRequests.clear();
        addCommentRequests.clear();
        deleteShareRequests.clear();
        FeedCacheDataOp.getInstance().clearAll();
    }

    /**
     * Type 0 replaces the whole home list, rewrites the local table and reports a fresh page. Type
     * 1 stores the returned page under the anchor feed id and reports the page that follows it.
     */
    public void onGetHomeFeedsResult(int clientID, int ret, SCGetRecent_V02Rsp msgObj) {
        Log.logInfo("FeedMgr", "onGetHomeFeedsReslult ENTER:" + ret);
        // remove both looks the entry up and consumes it, so a duplicate reply for the same client
        // id returns null and is ignored.
        FeedTypeState req = homeFeedsRequests.remove(clientID);
        if (req == null) {
            Log.logInfo("FeedMgr", "onGetHomeFeedsReslult request == null");
            return;
        }
        if (1000 == ret) {
            if (req.type == 0) {
                FeedCacheDataOp.getInstance().setHomeRecents(msgObj.getVRecentInfos());
                saveRecentFeedsToLocal();
                notifyGetNewHomeFeedsSuccess();
            } else if (req.type == 1) {
                FeedCacheDataOp.getInstance().setHomeRecentsWithKey(req.feedId, msgObj.getVRecentInfos());
                notifyGetMoreHomeFeedsSuccess(req.feedId);
            }
        } else {
            // Every non-1000 code, 1010 included, is reported as a plain failure, tagged with the
            // original type so the listener knows whether a refresh or a further page failed.
            notifyGetHomeFeedsFailed(req.type);
        }
    }

    /**
     * Same flow as the home handler, keyed by user: type 0 replaces that user's cached list and
     * type 1 stores the page after the anchor feed.
     */
    public void onGetPersonalFeedsResult(int clientID, int ret, SCGetMyShare_V02Rsp msgObj) {
        Log.logInfo("FeedMgr", "onGetPersonalFeedsResult ENTER:" + ret);
        FeedRequestInfo req = personalFeedsRequests.remove(clientID);
        if (req == null) {
            Log.logInfo("FeedMgr", "onGetPersonalFeedsResult request == null");
            return;
        }
        if (1000 == ret) {
            if (req.type == 0) {
                FeedCacheDataOp.getInstance().setUserRecents(req.commentId, msgObj.getVRecentInfos());
                // The false argument makes the notifier read the top of the cached list rather
                // than a full copy.
                notifyGetNewPersonalFeedsSuccess(req.commentId, false);
            } else if (req.type == 1) {
                FeedCacheDataOp.getInstance().setUserRecentsWithKey(req.feedId, req.commentId,
                        msgObj.getVRecentInfos());
                notifyGetMorePersonalFeedsSuccess(req.commentId, req.feedId);
            }
        } else {
            // A failed personal request, 1010 included, never removes the feed; only the comment,
            // detail, reader and add-comment handlers treat 1010 specially.
            notifyGetPersonalFeedsFailed(req.type, req.commentId);
        }
    }

    /**
     * Fresh comment lists replace the cache for the feed; further pages are stored after the
     * anchor comment. Code 1010 routes to notifyFeedNotExistError, which may remove the feed
     * locally.
     */
    public void onGetCommentsResult(int clientID, int ret, SCGetCommentListRsp msgObj) {
        Log.logInfo("FeedMgr", "onGetCommentsResult ENTER:" + ret);
        FeedRequestState req = commentsRequests.remove(clientID);
        if (req == null) {
            Log.logInfo("FeedMgr", "onGetCommentsResult request == null");
            return;
        }
        if (1000 == ret) {
            if (req.type == 0) {
                FeedCacheDataOp.getInstance().setCommentList(req.commentId, msgObj.getVComments());
                notifyGetNewCommentsSuccess(req.commentId);
            } else if (req.type == 1) {
                FeedCacheDataOp.getInstance().setComments(req.feedId, req.commentId, msgObj.getVComments());
                notifyGetMoreCommentsSuccess(req.commentId, req.feedId);
            }
        } else if (1010 == ret) {
            notifyFeedNotExistError(req.commentId);
        } else {
            notifyGetCommentsFailed(req.type, req.commentId);
        }
    }

    /**
     * The reply always refreshes the cache. Listeners hear of success only when isLoadMore is set,
     * that is, when the synchronous caller got no cached detail back.
     */
    public void onGetFeedDetailResult(int clientID, int ret, SCGetShareInfoRsp msgObj) {
        Log.logInfo("FeedMgr", "onGetFeedDetail ENTER:" + ret);
        FeedLoadState req = feedDetailRequests.remove(clientID);
        if (req == null) {
            Log.logInfo("FeedMgr", "onGetFeedDetail request == null");
            return;
        }
        if (1000 == ret) {
            // A success code that carries no share at all is treated the same as a missing feed.
            if (msgObj.getVShareInfos().size() <= 0) {
                notifyFeedNotExistError(req.feedId);
                return;
            }
            // This store happens even when isLoadMore is false, so a later syncGetFeedDetail for
            // the same id can answer from the cache.
            FeedCacheDataOp.getInstance().onShareInfoLoaded(msgObj);
            if (req.isLoadMore) {
                IShareFeedDetailInfo info = new IShareFeedDetailInfo();
                // Each parallel list is read at index 0, matching the single id that
                // syncGetFeedDetail places in the request.
                info.actionNums = msgObj.getVActionNums().get(0);
                // count and commentNums both receive the comment count from the reply.
                info.count = info.commentNums = msgObj.getVCommentNums().get(0);
                info.comment = LogicDataTransforUtil.toIShareCommentInfo(msgObj.getStComment().get(0));
                info.feed = LogicDataTransforUtil.toIShareFeedInfo(msgObj.getVShareInfos().get(0));
                notifyGetFeedDetailSuccess(req.feedId, info);
            }
        } else {
            // A missing feed is reported whatever isLoadMore is; other errors are reported only
            // when the caller has nothing cached to show.
            if (1010 == ret) {
                notifyFeedNotExistError(req.feedId);
            } else {
                if (req.isLoadMore) {
                    notifyGetFeedDetailNetError(req.feedId);
                }
            }
        }
    }

    /**
     * On success the feed's action count in the cache is set to the number of readers returned,
     * and both the reader and liker lists are passed on.
     */
    public void onGetFeedReadersResult(int clientID, int ret, SCReadOnRsp msgObj) {
        Log.logInfo("FeedMgr", "onGetFeedReaders ENTER:" + ret);
        // The key is checked first because removing an absent key yields null, and unboxing that
        // into a long would throw a NullPointerException.
        if (!feedReadersRequests.containsKey(clientID)) {
            Log.logInfo("FeedMgr", "onGetFeedReaders request == null");
            return;
        }
        long feedId = feedReadersRequests.remove(clientID);
        if (1000 == ret) {
            FeedCacheDataOp.getInstance().updateActionNumsAll(feedId, msgObj.getVAllReader().size());
            notifyGetFeedReadersSuccess(feedId, msgObj.getVAllReader(), msgObj.getVAllLiker());
        } else {
            if (1010 == ret) {
                notifyFeedNotExistError(feedId);
            } else {
                notifyGetFeedReadersFailed(feedId);
            }
        }
    }

    /**
     * Success hands the sent comment to notifyAddCommentSuccess, which caches it as a reply.
     * Failures are reported against the feed id stored in the comment's lParentId.
     */
    public void onAddCommentResult(int clientID, int ret, SCAddCommentRsp msgObj) {
        Log.logInfo("FeedMgr", "onAddComment ENTER:" + ret);
        CommentInfo req = addCommentRequests.remove(clientID);
        if (req == null) {
            Log.logInfo("FeedMgr", "onAddComment request == null");
            return;
        }
        // The creation time is overwritten with the server time at the moment the reply arrives;
        // this happens for failed replies as well.
        req.lCreateTime = DateTimeUtil.getServerTime();
        
        if (1000 == ret) {
            notifyAddCommentSuccess(req);
        } else {
            if (1010 == ret) {
                notifyFeedNotExistError(req.getStId().lParentId);
            } else {
                notifyAddCommentFailed(req.getStId().lParentId);
            }
        }
    }

    /**
     * Only share deletions are tracked. Any other reply, or one for an unknown client id, falls
     * through to the log line at the end.
     */
    public void onDeleteCommentOrShareResult(int clientID, int ret, SCDelCommentOrShareRsp msgObj) {
        Log.logInfo("FeedMgr", "onDeleteCommentOrShare ENTER:" + ret);
        if (deleteShareRequests.containsKey(clientID)) {
            long shareId = deleteShareRequests.remove(clientID);
            // 1010 counts as success here, because a share the server no longer has should also
            // leave the cache.
            if (1000 == ret || 1010 == ret) {
                FeedCacheDataOp.getInstance().removeRecentsByShareId(shareId);
                notifyDeleteShareSuccess(shareId);
            } else {
                notifyDeleteShareFailed(shareId);
            }
            return;
        }

        Log.logInfo("FeedMgr", "onDeleteCommentOrShare request == null");
    }

    /**
     * Returns whatever the cache holds for the feed, which may be null, and always sends a refresh
     * request as well. The cached user is swapped for friend-cache data when the friend cache
     * knows that uuid.
     */
    public synchronized IShareFeedDetailInfo syncGetFeedDetail(long feedId) {
        Log.logInfo("FeedMgr", "syncGetFeedDetail ENTER:" + feedId);

        boolean loadMore = true;

        IShareFeedDetailInfo detailInfo = FeedCacheDataOp.getInstance().getFeedDetail(feedId);
        if (detailInfo != null) {
            loadMore = false;
            UserIdInfo userInfo = FriendCacheDataOp.getInstance().getUserIdInfo(detailInfo.feed.user.uuid);
            if (userInfo != null) {
                detailInfo.feed.user = LogicDataTransforUtil.toIShareUserInfoFromId(userInfo);
            }
        }

        CSGetShareInfo req = new CSGetShareInfo();
        req.lsid = new ArrayList<Long>();
        req.lsid.add(feedId);
        // A positive return is the client id the reply will carry; zero or below means the request
        // did not go out.
        int ret = app.getProtocolManager().requestServer(CMD._CMD_CSGetShareInfo, req, 10000);
        if (ret <= 0) {
            // The network-error callback fires immediately on a send failure, even when a cached
            // detail is about to be returned.
            notifyGetFeedDetailNetError(feedId);
        } else {
            // Passing loadMore false makes the reply only refresh the cache, since the caller
            // already has data to show.
            feedDetailRequests.put(ret, new FeedLoadState(this, feedId, loadMore));
        }
        return detailInfo;
    }

    /**
     * 获取首页动态
     */
    public synchronized void getHomeFeeds(int type, long feedId) {
        // Type 0 restores the local copy at most once and then asks the server for the newest
        // page; type 1 pages after feedId. Any other type does nothing.
        Log.logInfo("FeedMgr", "getHomeFeeds ENTER:" + type + "," + feedId);
        if (type == 0) {
            ensureHomeFeedsLoaded();
            getNewHomeFeeds();
        } else if (type == 1) {
            getMoreHomeFeeds(feedId);
        }
    }

    /**
     * 喜欢或者不喜欢动态
     */
    public synchronized void likeShare(long feedId, byte isLike) {
        // Exactly one share id and one flag are sent. The client id is not tracked, because
        // onLikeSomeSharesResult does not look one up.
        CSLikeSomeShares req = new CSLikeSomeShares();
        req.setVLikeFlag(new byte[] { isLike });
        ArrayList<Long> vSids = new ArrayList<Long>();
        vSids.add(feedId);
        req.setVSid(vSids);
        app.getProtocolManager().requestServer(CMD._CMD_CSLikeSomeShares, req, 10000);
    }

    /**
     * 获取某用户的动态
     */
    public synchronized void getPersonalFeeds(long userId, int type, long feedId) {
        // Type 0 first shows cached entries for the user, then saves or clears the stored personal
        // feeds, and only then requests the newest page. Type 1 pages after feedId.
        Log.logInfo("FeedMgr", "getPersonalFeeds ENTER:" + userId + "," + type + "," + feedId);
        if (type == 0) {
            getLocalPersonalFeeds(userId); // 获取本地动态作为预显示作用
            // When the target is the signed-in account, nothing is saved and the whole
            // personal-feed store is cleared.
            if (userId == app.getAccountManager().getUuid()){
                LocalPersonalFeedsUtil.clearAll();
            }else{
                // 在获取服务器返回动态之前存储上一个人的动态到本地
                long lLastPersonalFeedsUUID = FeedCacheDataOp.getInstance().getUserRecentId();//上次用户UUID
                Log.logInfo("FeedMgr", "getPersonalFeeds : lLastPersonalFeedsUUID = " + lLastPersonalFeedsUUID);
                // A stored uuid of 0 is taken to mean no user was viewed before, so there is
                // nothing to save.
                if (lLastPersonalFeedsUUID != 0) {
                    SCGetRecent_V02Rsp msgObj = FeedCacheDataOp.getInstance().getUserRecentsCopy(lLastPersonalFeedsUUID);
                    // An empty list is not written, so an earlier saved copy for that user is not
                    // overwritten with nothing.
                    if (msgObj != null && msgObj.getVRecentInfos().size() > 0) {// 只存储有动态的
                        LocalPersonalFeedsUtil.savePersonalFeeds(lLastPersonalFeedsUUID, msgObj);
                    }
                }
            }
            getNewPersonalFeeds(userId);
        } else if (type == 1) {
            getMorePersonalFeeds(userId, feedId);
        }
    }

    /**
     * 保存动态评论到服务器
     */
    public synchronized void addComment(long feedId, String comment) {
        // Builds the comment locally with the current account as promoter and the server time as
        // its creation time. The same object is kept for the reply handler.
        Log.logInfo("FeedMgr", "addComment ENTER:"+feedId+", strTextContent");
        CSAddComment req = new CSAddComment();
        CommentInfo commentInfo = new CommentInfo();
        UserInfo user = IShareApplication.getInstance().getAccountManager().getCurrentAccount().netUser;
        // The id is generated from the author's uuid and then given the feed as its parent; the
        // reply handler and the cache both read the feed from lParentId.
        CommonId commonId = NetworkUtil.generateCommonId(user.getStId().uuid);
        commonId.lParentId = feedId;
        commentInfo.setStId(commonId);
        commentInfo.setLCreateTime(DateTimeUtil.getServerTime());
        commentInfo.setStPromoter(user.getStId());
        commentInfo.setStrTextContent(comment);
        req.setStComment(commentInfo);
        int ret = app.getProtocolManager().requestServer(CMD._CMD_CSAddComment, req, 10000);
        if (ret <= 0) {
            // A send failure is reported against the feed id, just as a failed reply would be.
            notifyAddCommentFailed(feedId);
        } else {
            addCommentRequests.put(ret, commentInfo);
        }
    }

    /**
     * Works only on the cache and the local table, with no server request. Each value in the list
     * is passed to removeHomeRecentsByPromoter, and the local table is then rebuilt from what
     * remains. A null or empty list returns before that rebuild.
     */
    public void deleteShares(ArrayList<Long> shardID) {
        if (shardID == null || shardID.size() <= 0) {
            return;
        }
        for (int i = 0; i < shardID.size(); i++) {
            FeedCacheDataOp.getInstance().removeHomeRecentsByPromoter(shardID.get(i));
        }
        saveRecentFeedsToLocal();
    }

    /**
     * 获取动态已读人员
     */
    public synchronized void getFeedReaders(long feedId) {
        // The feed goes in lId with a parent of 0, and the current user's id info goes with it.
        Log.logInfo("FeedMgr", "getFeedReaders ENTER:" + feedId);
        CommonId id = new CommonId();
        id.lId = feedId;
        id.lParentId = 0;
        CSReadOn req = new CSReadOn();
        req.setLId(id);
        req.setStMyInfo(IShareApplication.getInstance().getAccountManager().getUserIdInfo());
        int ret = app.getProtocolManager().requestServer(CMD._CMD_CSReadOn, req, 10000);
        if (ret <= 0) {
            notifyGetFeedReadersFailed(feedId);
        } else {
            feedReadersRequests.put(ret, feedId);
        }
    }

    /**
     * Type 0 dispatches the cached replies and comments before asking the server for the newest
     * comments; type 1 pages after commentId.
     */
    public synchronized void getCommentList(long parentId, int type, long commentId) {
        Log.logInfo("FeedMgr", "getCommentList ENTER:" + parentId);
        if (type == 0) {
            getLocalComments(parentId);
            getNewComments(parentId);
        } else if (type == 1) {
            getMoreComments(parentId, commentId);
        }
    }

    public void deleteShare(long shareId) {
        Log.logInfo("FeedMgr", "deleteShare ENTER:" + shareId);
        // The deleting notice goes out before the request is sent, so listeners are told of the
        // attempt even when the send then fails.
        notifyDeletingShare(shareId);
        // A commentId of 0 and a type of 1 select deleting the share itself.
        int ret = deleteCommentOrShare(shareId, 0, (byte) 1);
        if (ret <= 0) {
            notifyDeleteShareFailed(shareId);
        } else {
            deleteShareRequests.put(ret, shareId);
        }
    }

    /**
     * Returns the raw client id from requestServer, so callers must check for values of zero or
     * below themselves.
     */
    private int deleteCommentOrShare(long feedId, long commentId, byte type) {
        CommonId commonId = new CommonId();
        commonId.lId = feedId;
        commonId.lParentId = commentId;
        CSDelCommentOrShare req = new CSDelCommentOrShare();
        req.setBtype(type);
        req.setStId(commonId);
        return app.getProtocolManager().requestServer(CMD._CMD_CSDelCommentOrShare, req,
                10000);
    }

    /**
     * Before values fill the begin sid and time, and after values fill the end sid and time. A
     * fresh page passes all zeros, while a further page passes the anchor share id and feedId as
     * the begin pair.
     */
    private JceStruct buildGetRecentRequest(int getType, long beforeId, long beforeTimeStamp, long afterId,
            long afterTimeStamp, int count) {
        CSGetRecent_V02 req = new CSGetRecent_V02();
        req.setBGetType((byte) getType);
        req.setLBeginSid(beforeId);
        req.setLBeginTime(beforeTimeStamp);
        req.setLEndSid(afterId);
        req.setLEndTime(afterTimeStamp);
        req.setINeedNum(count);
        return req;
    }

    /**
     * Only the key's lId is used, as the begin sid; the end sid and time are always 0 and the type
     * byte is always 0.
     */
    private JceStruct buildGetMyShareRequest(int getType, long userId, CommonId key, int pageSize, long timestamp) {
        CSGetMyShare_V02 req = new CSGetMyShare_V02();
        req.setBGetType((byte) getType);
        req.setLuuid(userId);
        req.setLBeginSid(key.getLId());
        req.setLBeginTime(timestamp);
        req.setLEndSid(0);
        req.setLEndTime(0);
        req.setINeedNum(pageSize);
        req.setBType((byte) 0);
        return req;
    }

    /**
     * Wraps the type, the parent/anchor id, the page size and the timestamp; getNewComments passes
     * 0 as the timestamp, and getMoreComments passes the anchor comment id.
     */
    private JceStruct buildGetCommentListRequest(int getType, CommonId id, int count, long timestamp) {
        CSGetCommentList req = new CSGetCommentList();
        req.setBGetType((byte) getType);
        req.setLId(id);
        req.setINeedNum(count);
        req.setLTimeStamp(timestamp);
        return req;
    }

    /**
     * The feed is removed from the creation manager and listeners are told only when
     * markUserLoaded returns false; a true result suppresses both steps.
     */
    public synchronized void notifyFeedNotExistError(long feedId) {
        Log.logInfo("FeedMgr", "notifyFeedNotExistError broadcast start:" + feedId);
        if (!FeedCacheDataOp.getInstance().markUserLoaded(feedId)) {
            app.getCreatFeedManager().removeFeed(feedId); // 从本地删除
            callbackHelper.dispatch(new NotifyFeedNotExistError(this, feedId));
        }
    }

    /**
     * Sent by deleteShare before the delete request, so listeners can show a pending state.
     */
    private void notifyDeletingShare(long shareId) {
        Log.logInfo("FeedMgr", "notifyDeletingShare broadcast start:" + shareId);
        callbackHelper.dispatch(new NotifyDeletingShare(this, shareId));
    }

    private void notifyDeleteShareFailed(long shareId) {
        Log.logInfo("FeedMgr", "notifyDeleteShareFaild broadcast start:" + shareId);
        callbackHelper.dispatch(new NotifyDeleteShareFailed(this, shareId));
    }

    private void notifyDeleteShareSuccess(long shareId) {
        Log.logInfo("FeedMgr", "notifyDeleteShareSucess broadcast start");
        callbackHelper.dispatch(new NotifyDeleteShareSuccess(this, shareId));
    }

    private void notifyGetFeedReadersFailed(long feedId) {
        Log.logInfo("FeedMgr", "notifyGetGetFeedReadersFaild broadcast start:" + feedId);
        callbackHelper.dispatch(new NotifyGetFeedReadersFailed(this, feedId));
    }

    /**
     * Both id lists are converted first, then each entry is replaced in place with friend-cache
     * data when that uuid is a known friend, so order and size are kept.
     */
    private void notifyGetFeedReadersSuccess(long feedId, ArrayList<UserIdInfo> readUserIds, ArrayList<UserIdInfo> likeUserIds) {
    	Log.logInfo("FeedMgr", "notifyGetFeedReadersSucess broadcast start:" + feedId);
        ArrayList<IShareUserInfo> readUsers = LogicDataTransforUtil.toIShareUserListFromIds(readUserIds);
        ArrayList<IShareUserInfo> likeUsers = LogicDataTransforUtil.toIShareUserListFromIds(likeUserIds);
        UserIdInfo userIdInfo = null;
        for (int i = 0; i < readUsers.size(); i++) {
        	userIdInfo = FriendCacheDataOp.getInstance().getUserIdInfo(readUsers.get(i).uuid); // 尝试找朋友
            if (userIdInfo != null) {
                readUsers.set(i, LogicDataTransforUtil.toIShareUserInfoFromId(userIdInfo));
            }
        }
        for (int i = 0; i < likeUsers.size(); i++) {
        	userIdInfo = FriendCacheDataOp.getInstance().getUserIdInfo(likeUsers.get(i).uuid); // 尝试找朋友
            if (userIdInfo != null) {
            	likeUsers.set(i, LogicDataTransforUtil.toIShareUserInfoFromId(userIdInfo));
            }
        }
        
        callbackHelper.dispatch(new NotifyFeedReadersSuccess(this, feedId, readUsers, likeUsers));
    }

    private void notifyGetFeedDetailSuccess(long feedId, IShareFeedDetailInfo detailInfo) {
        Log.logInfo("FeedMgr", "notifyGetFeedDetailSucess broadcast start:" + feedId);
        callbackHelper.dispatch(new NotifyFeedDetailSuccess(this, feedId, detailInfo));
    }

    /**
     * Used both for a failed send and for a failed reply when nothing was cached.
     */
    private void notifyGetFeedDetailNetError(long feedId) {
        Log.logInfo("FeedMgr", "notifyGetFeedDetailNetError broadcast start:" + feedId);
        callbackHelper.dispatch(new NotifyFeedDetailNetError(this, feedId));
    }

    private void notifyGetHomeFeedsFailed(int type) {
        Log.logInfo("FeedMgr", "notifyGetHomeFeedsFaild broadcast start:" + type);
        callbackHelper.dispatch(new NotifyHomeFeedsFailed(this, type));
    }

    private void notifyGetPersonalFeedsFailed(int type, long userId) {
        Log.logInfo("FeedMgr", "notifyGetPersonalFeedsFaild broadcast start:" + userId + "," + type);
        callbackHelper.dispatch(new PersonalFeedsFailedNotifier(this, type, userId));
    }

    private void notifyGetCommentsFailed(int type, long feedId) {
        Log.logInfo("FeedMgr", "notifyGetCommentsFaild broadcast start:" + feedId + "," + type);
        callbackHelper.dispatch(new NotifyCommentsFailed(this, type, feedId));
    }

    private void notifyAddCommentFailed(long feedId) {
        Log.logInfo("FeedMgr", "notifyAddCommentFaild broadcast start:" + feedId);
        callbackHelper.dispatch(new CommentFailedCaller(this, feedId));
    }

    /**
     * The comment is stored as a reply under its feed before dispatch, so a later getLocalComments
     * includes it even before the server list is refreshed.
     */
    private void notifyAddCommentSuccess(CommentInfo comment) {
        Log.logInfo("FeedMgr", "notifyAddCommentSucess broadcast start");
        IShareCommentInfo info = LogicDataTransforUtil.toIShareCommentInfo(comment);
        FeedCacheDataOp.getInstance().addReply(comment.getStId().lParentId, comment);
        callbackHelper.dispatch(new CommentSuccessCaller(this, info));
    }

    /**
     * With a non-empty page, the result is true when the cache reports no further entries or when
     * the page's last share is not the cache's last. For example, if hasMoreHomeRecents is true
     * and isLastHomeRecent on the last id is also true, the result is false. With an empty or null
     * page, the result is simply the negation of hasMoreHomeRecents.
     */
    private boolean hasMoreHomeFeeds(SCGetRecent_V02Rsp msgObj) {
        boolean hasMore = false;
        if (msgObj != null && msgObj.getVRecentInfos().size() > 0) {
            hasMore = (!FeedCacheDataOp.getInstance().hasMoreHomeRecents() || !FeedCacheDataOp.getInstance()
                    .isLastHomeRecent(msgObj.getVRecentInfos().get(msgObj.getVRecentInfos().size() - 1).getStShareInfo().getStId().lId));
        } else {
            hasMore = !FeedCacheDataOp.getInstance().hasMoreHomeRecents();
        }
        return hasMore;
    }

    /**
     * Same rule as hasMoreHomeFeeds, applied to the per-user cache through hasMoreUserRecents and
     * isLastUserRecent.
     */
    private boolean hasMorePersonalFeeds(SCGetRecent_V02Rsp msgObj) {
        boolean hasMore = false;
        if (msgObj != null && msgObj.getVRecentInfos().size() > 0) {
            hasMore = (!FeedCacheDataOp.getInstance().hasMoreUserRecents() || !FeedCacheDataOp.getInstance()
                    .isLastUserRecent(msgObj.getVRecentInfos().get(msgObj.getVRecentInfos().size() - 1).getStShareInfo().getStId().lId));
        } else {
            hasMore = !FeedCacheDataOp.getInstance().hasMoreUserRecents();
        }
        return hasMore;
    }

    /**
     * The table is cleared first and then refilled, so it always mirrors the current cache rather
     * than accumulating rows.
     */
    private void saveRecentFeedsToLocal() {
    	
    	//删除并重建
        FeedLocalDataOp.getInstance().clearTable();
        
        SCGetRecent_V02Rsp msgObj = FeedCacheDataOp.getInstance().copyHomeRecents();
        int count = msgObj.getVRecentInfos().size(); 
        // At most the first twenty cached entries are stored: 35 cached entries save 20, and 12
        // save all 12.
        int max = 20;
        if(count > max){
        	count = max;
        }
        ShareInfo shareInfo = null;
        int comments = 0;
        int likes = 0;
        CommentInfo comment = null;
        byte ilike = 0;
        int readersCount = 0;
        for (int i = 0; i < count; i++) {
        	shareInfo = msgObj.getVRecentInfos().get(i).getStShareInfo();
        	comments = msgObj.getVRecentInfos().get(i).getICommentNums();
        	likes = msgObj.getVRecentInfos().get(i).getIActionNums();
        	comment = msgObj.getVRecentInfos().get(i).getStComment();
        	ilike = msgObj.getVRecentInfos().get(i).getBCurrentUserLikeFlag();
        	// The last argument passed to save is filled from getILikeNums.
        	readersCount = msgObj.getVRecentInfos().get(i).getILikeNums();
        	
        	FeedLocalDataOp.getInstance().save(shareInfo,comments, likes, comment, ilike,readersCount);
        	
		}
    }

    /**
     * 首次加载时从本地恢复首页动态并通知
     */
    private void ensureHomeFeedsLoaded() {
        // The loaded flag is set before reading the table, so a null load still counts as done and
        // is never retried. Listeners are notified even when nothing was restored.
        if (!FeedCacheDataOp.getInstance().isHomeRecentsLoaded()) {
            FeedCacheDataOp.getInstance().setHomeRecentsLoaded();
            SCGetRecent_V02Rsp msgObj = FeedLocalDataOp.getInstance().loadRecents();
            if (msgObj != null) {
                FeedCacheDataOp.getInstance().restoreHomeRecents(msgObj);
            }
            notifyGetLocalHomeFeedsSuccess();
        }
    }

    /**
     * 首页动态到达底部
     */
    private void getMoreHomeFeeds(long feedId) {
        // If the anchor is not near the end of the cache, the next page is served from the cache.
        // Near the end, the cache is used when hasMoreHomeRecents is true; otherwise a server page
        // is requested after the share found for feedId.
        Log.logInfo("FeedMgr", "getMoreHomeFeeds ENTER");
        if (FeedCacheDataOp.getInstance().isNearEndHome(feedId)) {
            if (FeedCacheDataOp.getInstance().hasMoreHomeRecents()) {
                notifyGetMoreHomeFeedsSuccess(feedId);
            } else {
                CommonId key = FeedCacheDataOp.getInstance().findHomeShareId(feedId);
                if (key == null) {
                    // An anchor id the cache cannot resolve gives a type 1 failure without any
                    // request being sent.
                    notifyGetHomeFeedsFailed(1);
                } else {
                    CommonId fakeKey = new CommonId();
                    fakeKey.setLId(0);
                    fakeKey.setLParentId(0);
                    JceStruct msgObj = buildGetRecentRequest(1, key.lId, feedId, 0, 0, FeedCacheDataOp.getInstance()
                            .getPageSize());
                    int ret = app.getProtocolManager().requestServer(CMD._CMD_CSGetRecent_V02, msgObj,
                            10000);
                    if (ret <= 0) {
                        notifyGetHomeFeedsFailed(1);
                    } else {
                        // feedId is kept so the reply is stored after, and reported from, the same
                        // anchor.
                        homeFeedsRequests.put(ret, new FeedTypeState(this, 1, feedId));
                    }
                }
            }
        } else {
            notifyGetMoreHomeFeedsSuccess(feedId);
        }
    }

    /**
     * 首页动态下拉刷新
     */
    private void getNewHomeFeeds() {
        // All-zero bounds with the cache's page size ask for the newest page; the stored entry has
        // type 0 and anchor 0.
        Log.logInfo("FeedMgr", "getNewHomeFeeds ENTER");
        CommonId fakeKey = new CommonId();
        fakeKey.setLParentId(0);
        fakeKey.setLId(0);
        JceStruct msgObj = buildGetRecentRequest(0, 0, 0, 0, 0, FeedCacheDataOp.getInstance().getPageSize());
        int ret = app.getProtocolManager().requestServer(CMD._CMD_CSGetRecent_V02, msgObj, 10000);
        if (ret <= 0) {
            notifyGetHomeFeedsFailed(0);
        } else {
            homeFeedsRequests.put(ret, new FeedTypeState(this, 0, 0));
        }
    }

    /**
     * Requests the user's newest page with a zero key and a zero timestamp; the user id travels in
     * the pending entry for the reply handler.
     */
    private void getNewPersonalFeeds(long userId) {
        Log.logInfo("FeedMgr", "getNewPersonalFeeds ENTER:" + userId);
        CommonId fakeKey = new CommonId();
        fakeKey.setLParentId(0);
        fakeKey.setLId(0);
        JceStruct msgObj = buildGetMyShareRequest(0, userId, fakeKey, FeedCacheDataOp.getInstance().getPageSize(), 0);
        int ret = app.getProtocolManager().requestServer(CMD._CMD_CSGetMyShare_V02, msgObj,
                10000);
        if (ret <= 0) {
            notifyGetPersonalFeedsFailed(0, userId);
        } else {
            personalFeedsRequests.put(ret, new FeedRequestInfo(this, 0, 0, userId));
        }
    }

    /**
     * Mirrors getMoreHomeFeeds for one user's list, passing feedId as the begin timestamp of the
     * server request.
     */
    private void getMorePersonalFeeds(long userId, long feedId) {
        Log.logInfo("FeedMgr", "getMorePersonalFeeds ENTER:" + userId);
        if (FeedCacheDataOp.getInstance().isUserRecentNear(userId, feedId)) {
            if (FeedCacheDataOp.getInstance().hasMoreUserRecents()) {
                notifyGetMorePersonalFeedsSuccess(userId, feedId);
            } else {
                CommonId key = FeedCacheDataOp.getInstance().findUserShareId(userId, feedId);
                if (key == null) {
                    notifyGetPersonalFeedsFailed(1, userId);
                } else {
                    JceStruct msgObj = buildGetMyShareRequest(1, userId, key,
                            FeedCacheDataOp.getInstance().getPageSize(), feedId);
                    int ret = app.getProtocolManager().requestServer(CMD._CMD_CSGetMyShare_V02, msgObj,
                            10000);
                    if (ret <= 0) {
                        notifyGetPersonalFeedsFailed(1, userId);
                    } else {
                        personalFeedsRequests.put(ret, new FeedRequestInfo(this, 1, feedId, userId));
                    }
                }
            }
        } else {
            notifyGetMorePersonalFeedsSuccess(userId, feedId);
        }
    }

    /**
     * Entries from the feed-creation manager come first, followed by the cached home list. No
     * hasMore flag is computed for this local preview.
     */
    private void notifyGetLocalHomeFeedsSuccess() {
        Log.logInfo("FeedMgr", "notifyGetLocalHomeFeedsSucess broadcast start");
        ArrayList<IShareFeedDetailInfo> feedList = IShareApplication.getInstance().getCreatFeedManager().getShareInfoList();
        feedList.addAll(LogicDataTransforUtil.toIShareFeedDetailList(FeedCacheDataOp.getInstance().getHomeRecentsTop()));
        callbackHelper.dispatch(new NotifyLocalHomeFeedsSuccess(this, feedList)); // 直接把所有记录返回
    }

    /**
     * Same ordering as the local preview, but hasMore is derived from the cached top page, and
     * feed users are replaced with friend data before dispatch.
     */
    private void notifyGetNewHomeFeedsSuccess() {
        Log.logInfo("FeedMgr", "notifyGetNewHomeFeedsSucess broadcast start");
        ArrayList<IShareFeedDetailInfo> feedList = IShareApplication.getInstance().getCreatFeedManager().getShareInfoList();
        SCGetRecent_V02Rsp msgObj = FeedCacheDataOp.getInstance().getHomeRecentsTop();
        feedList.addAll(LogicDataTransforUtil.toIShareFeedDetailList(msgObj));
        boolean hasMore = hasMoreHomeFeeds(msgObj);
        FriendCacheDataOp.getInstance().replaceFeedUsers(feedList);
        callbackHelper.dispatch(new NotifyNewHomeFeedsSuccess(this, hasMore, feedList));
    }

    /**
     * Reads from the cache the entries after feedId; this is used both after a server page arrives
     * and when the cache alone can serve the request.
     */
    private void notifyGetMoreHomeFeedsSuccess(long feedId) {
        Log.logInfo("FeedMgr", "notifyGetMoreHomeFeedsSucess broadcast start");
        SCGetRecent_V02Rsp msgObj = FeedCacheDataOp.getInstance().getHomeRecentsAfter(feedId);// 直接把所有记录返回
        ArrayList<IShareFeedDetailInfo> feedList = LogicDataTransforUtil.toIShareFeedDetailList(msgObj);
        boolean hasMore = hasMoreHomeFeeds(msgObj);
        FriendCacheDataOp.getInstance().replaceFeedUsers(feedList);
        callbackHelper.dispatch(new NotifyMoreHomeFeedsSuccess(this, hasMore, feedList));
    }

    /**
     * Sent before the server request, so listeners can show cached entries while the fresh page
     * loads.
     */
    private void getLocalPersonalFeeds(long userId) {
        Log.logInfo("FeedMgr", "getLocalPersonalFeeds broadcast start:" + userId);
        ArrayList<IShareFeedDetailInfo> feedList = LogicDataTransforUtil.toIShareFeedDetailList(FeedCacheDataOp.getInstance()
                .getRecentsForUser(userId));
        callbackHelper.dispatch(new NotifyLocalPersonalFeeds(this, userId, feedList)); // 直接把所有记录返回
    }

    /**
     * quiet true reads a full copy of the user's list and false reads only its top; the callers
     * shown all pass false.
     */
    private void notifyGetNewPersonalFeedsSuccess(long userId, boolean quiet) {
        Log.logInfo("FeedMgr", "notifyGetNewPersonalFeedsSucess broadcast start:" + userId);
        SCGetRecent_V02Rsp msgObj = null;
        if (quiet) {
            msgObj = FeedCacheDataOp.getInstance().getUserRecentsCopy(userId);
        } else {
            msgObj = FeedCacheDataOp.getInstance().getUserRecentsTop(userId);
        }
        ArrayList<IShareFeedDetailInfo> feedList = LogicDataTransforUtil.toIShareFeedDetailList(msgObj);
        boolean hasMore = hasMorePersonalFeeds(msgObj);
        FriendCacheDataOp.getInstance().replaceFeedUsers(feedList);
        callbackHelper.dispatch(new NewPersonalFeedsNotifier(this, userId, hasMore, feedList));
    }

    private void notifyGetMorePersonalFeedsSuccess(long userId, long feedId) {
        Log.logInfo("FeedMgr", "notifyGetMorePersonalFeedsSucess broadcast start:" + userId);
        SCGetRecent_V02Rsp msgObj = FeedCacheDataOp.getInstance().getUserRecentsAfter(userId, feedId);// 直接把所有记录返回
        ArrayList<IShareFeedDetailInfo> feedList = LogicDataTransforUtil.toIShareFeedDetailList(msgObj);
        boolean hasMore = hasMorePersonalFeeds(msgObj);
        FriendCacheDataOp.getInstance().replaceFeedUsers(feedList);
        callbackHelper.dispatch(new MorePersonalFeedsNotifier(this, userId, hasMore, feedList));
    }

    /**
     * 发送广播：获取到所有动态的回复评论
     * @param feedId  动态id
     */
    private void getLocalComments(long feedId) {
        // Replies cached by notifyAddCommentSuccess come first, followed by the cached comments
        // for the feed.
        Log.logInfo("FeedMgr", "getLocalComments start:" + feedId);
        ArrayList<CommentInfo> infos = FeedCacheDataOp.getInstance().getReplies(feedId);//获取所有动态的回复评论
        infos.addAll(FeedCacheDataOp.getInstance().getCommentsFor(feedId));//获取指定动态的所有评论
        ArrayList<IShareCommentInfo> commentInfos = LogicDataTransforUtil.toIShareCommentList(infos);
        callbackHelper.dispatch(new NotifyLocalComments(this, feedId, commentInfos));
    }

    /**
     * The feed goes in as the parent with lId 0, and the cache's maximum comment count serves as
     * the page size.
     */
    private void getNewComments(long feedId) {
        Log.logInfo("FeedMgr", "getNewComments ENTER:" + feedId);
        CommonId id = new CommonId();
        id.setLParentId(feedId);
        id.setLId(0);
        JceStruct msgObj = buildGetCommentListRequest(0, id, FeedCacheDataOp.getInstance().getMaxCommentCount(), 0);
        int ret = app.getProtocolManager()
                .requestServer(CMD._CMD_CSGetCommentList, msgObj, 10000);
        if (ret <= 0) {
            notifyGetCommentsFailed(0, feedId);
        } else {
            commentsRequests.put(ret, new FeedRequestState(this, 0, 0, feedId));
        }
    }

    /**
     * Follows the same cache-or-server rule as getMoreHomeFeeds. An anchor the cache cannot
     * resolve fails as type 1 without a request being sent.
     */
    private void getMoreComments(long feedId, long commentId) {
        Log.logInfo("FeedMgr", "getMoreComments ENTER:" + feedId);
        if (FeedCacheDataOp.getInstance().isCommentWindowNear(feedId, commentId)) {
            if (FeedCacheDataOp.getInstance().hasMoreComments()) {
                notifyGetMoreCommentsSuccess(feedId, commentId);
            } else {
                CommonId id = FeedCacheDataOp.getInstance().findCommentId(feedId, commentId);
                if (id == null) {
                    notifyGetCommentsFailed(1, feedId);
                } else {
                    JceStruct msgObj = buildGetCommentListRequest(1, id, FeedCacheDataOp.getInstance()
                            .getMaxCommentCount(), commentId);
                    int ret = app.getProtocolManager().requestServer(CMD._CMD_CSGetCommentList, msgObj,
                            10000);
                    if (ret <= 0) {
                        notifyGetCommentsFailed(1, feedId);
                    } else {
                        // The anchor comment goes into the first id slot and the feed into the
                        // second, matching how onGetCommentsResult reads them back.
                        commentsRequests.put(ret, new FeedRequestState(this, 1, commentId, feedId));
                    }
                }
            }
        } else {
            notifyGetMoreCommentsSuccess(feedId, commentId);
        }
    }

    /**
     * Reads the top comments cached for the feed, converts them, derives hasMore and swaps in
     * friend user data before dispatch.
     */
    private void notifyGetNewCommentsSuccess(long feedId) {
        Log.logInfo("FeedMgr", "notifyGetNewCommentsSucess broadcast start:" + feedId);
        ArrayList<CommentInfo> infos = FeedCacheDataOp.getInstance().getTopComments(feedId);
        ArrayList<IShareCommentInfo> commentInfos = LogicDataTransforUtil.toIShareCommentList(infos);
        boolean hasMore = hasMoreComments(infos);
        FriendCacheDataOp.getInstance().replaceCommentUsers(commentInfos);
        callbackHelper.dispatch(new NewCommentsNotifier(this, feedId, hasMore, commentInfos));
    }

    private void notifyGetMoreCommentsSuccess(long feedId, long commentId) {
        Log.logInfo("FeedMgr", "notifyGetMoreCommentsSucess broadcast start:" + feedId);
        // Comments are looked up by the anchor id alone; feedId only travels in the notifier.
        ArrayList<CommentInfo> infos = FeedCacheDataOp.getInstance().getCommentsAfter(commentId);
        ArrayList<IShareCommentInfo> commentInfos = LogicDataTransforUtil.toIShareCommentList(infos); // 直接把所有记录返回
        boolean hasMore = hasMoreComments(infos);
        FriendCacheDataOp.getInstance().replaceCommentUsers(commentInfos);
        callbackHelper.dispatch(new NotifyMoreCommentsSuccess(this, feedId, hasMore, commentInfos));
    }

    /**
     * Same rule as hasMoreHomeFeeds, using the comment cache and the id of the last comment.
     */
    private boolean hasMoreComments(ArrayList<CommentInfo> infos) {
        boolean hasMore = false;
        if (infos != null && infos.size() > 0) {
            hasMore = (!FeedCacheDataOp.getInstance().hasMoreComments() || !FeedCacheDataOp.getInstance().isLastComment(
                    infos.get(infos.size() - 1).getStId().lId));
        } else {
            hasMore = !FeedCacheDataOp.getInstance().hasMoreComments();
        }
        return hasMore;
    }

    
    /**
     * 更新首页心跳数量
     * @param clientID
     * @param ret
     * @param msgObj
     */
	public synchronized void onLikeSomeSharesResult(int clientID, int ret,
			SCLikeSomeSharesRsp msgObj) {
        // Neither the client id nor the result code is checked; the handler walks the list
        // returned by copyHomeRecents looking for the first share in the reply.
        Log.logInfo("FeedMgr", "call onGetRecommendFriendsResult requestId = "+clientID+" resultCode = "+ret);
        ArrayList<RecentInfo> vRecentInfo = FeedCacheDataOp.getInstance().copyHomeRecents().getVRecentInfos();
        for(RecentInfo info: vRecentInfo){
        	// Only the first id and the first flag of the reply are used.
        	if (msgObj.vSid.size() > 0 && info.lSid == msgObj.vSid.get(0)) {
        		if (msgObj.vLikeFlag.length > 0) {
        			info.bCurrentUserLikeFlag = msgObj.vLikeFlag[0];
        			// A flag of 0x1 adds one like (5 becomes 6); any other value removes one and
        			// stops at 0, so an unlike at 0 stays 0.
        			boolean like = (msgObj.vLikeFlag[0] == 0x1);
        			if (like) {
						info.iLikeNums += 1;
					} else {
						if (info.iLikeNums > 0) {
							info.iLikeNums -= 1;
						}else{
							info.iLikeNums = 0;
						}
					}
        		}
				// The loop stops after the first share whose id matches.
				break;
			}
        }

		// Listeners get the raw reply whether or not a cached entry matched.
		this.callbackHelper.dispatch(new LikeSomeSharesNotifier(this, msgObj));
	}
}
