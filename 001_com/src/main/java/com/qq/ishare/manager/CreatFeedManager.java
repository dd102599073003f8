/*
 * Turns a user's new share into a pending feed, sends it to the server, and tracks it until the
 * result arrives. createNewFeed builds a ShareInfo, stores it with its display feed in the pending
 * maps, saves it locally and preloads its images. Shares with photos then ask for WebP encoding,
 * and the registered upload, WebP and image-cache listeners carry the work on; text-only shares
 * are sent at once by createRealFeedDirect. The request sequence number is mapped to the feed id
 * so onCreatFeedResult can find the feed again. On success the feed goes to the recent-feed cache;
 * on failure arrangeMap moves it to the failed maps, where reCreateFeed can retry it and
 * getShareInfoList lists it.
 */
package com.qq.ishare.manager;

import GardaNix.CMD;
import GardaNix.CSCreateShare;
import GardaNix.CommonId;
import GardaNix.GPSInfo;
import GardaNix.Photo;
import GardaNix.SCCreateShareRsp;
import GardaNix.ShareInfo;
import GardaNix.UserIdInfo;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.cache.FeedCacheDataOp;
import com.qq.ishare.cache.FriendCacheDataOp;
import com.qq.ishare.cache.ImageCacheManagerImpl;
import com.qq.ishare.cache.ImageCacheMgr.ImageCacheUpdateListener;
import com.qq.ishare.engine.localimage.LocalImageEngineImpl;
import com.qq.ishare.lbs.datastruct.GPSDataStruct;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.CreatFeedCallback;
import com.qq.ishare.manager.callback.UploadImgCallback;
import com.qq.ishare.manager.callback.WebpCallback;
import com.qq.ishare.manager.db.CreateFeedLocalDataOp;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.FileUtil;
import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.LogicDataTransforUtil;
import com.qq.ishare.utility.NetworkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CreatFeedManager extends BaseManager {
    /**
     * Pending shares keyed by their CommonId lId; guarded by listLock together with feedDetails.
     */
    HashMap<Long, ShareInfo> shareInfos = null;
    /**
     * Shares whose send failed, or that were reloaded from local storage, keyed like shareInfos;
     * reCreateFeed takes entries from here.
     */
    private HashMap<Long, ShareInfo> failedShareInfos = null;
    /**
     * Display records for pending shares keyed by feed.id; getFeedDetail and arrangeMap look them
     * up with the share's lId, so both maps are read with one id.
     */
    HashMap<Long, IShareFeedDetailInfo> feedDetails = null;
    /**
     * Display records of failed shares, paired one-to-one by id with failedShareInfos.
     */
    private HashMap<Long, IShareFeedDetailInfo> failedFeedDetails = null;
    /**
     * Maps the sequence number returned by requestServer to the feed id, so a server reply can be
     * matched to its feed.
     */
    private HashMap<Integer, Long> seqToFeedIdMap = null;
    /**
     * Guards seqToFeedIdMap only; the four share maps use listLock.
     */
    private Object seqLock = new Object();
    Object listLock = new Object();

    /**
     * True until the first getShareInfoList call loads saved shares into the failed maps; clear
     * sets it again so the next call reloads.
     */
    private boolean needLocalLoad;
    private IShareApplication application = null;
    private AccountManager accountManager = null;
    private SettingManager settingManager = null;
    private ImageCacheManagerImpl imageCacheManager = null;
    private CallbackHelper<CreatFeedCallback> callbackHelper = null;
    /**
     * These three listeners are built with this manager so their results can be routed back to it.
     */
    private UploadImgCallback uploadImgCallback = new UploadImgListener(this);
    private WebpCallback webpCallback = new WebpEncodeListener(this);
    private ImageCacheUpdateListener imageCacheUpdateListener = new ImageCacheListener(this);

    public CreatFeedManager() {
        super();
        Log.logInfo(tag, "call CreatFeedManager");
        this.application = IShareApplication.getInstance();
        this.callbackHelper = new CallbackHelper<CreatFeedCallback>();
        this.feedDetails = new HashMap<Long, IShareFeedDetailInfo>();
        this.failedFeedDetails = new HashMap<Long, IShareFeedDetailInfo>();
        this.shareInfos = new HashMap<Long, ShareInfo>();
        this.failedShareInfos = new HashMap<Long, ShareInfo>();
        this.seqToFeedIdMap = new HashMap<Integer, Long>();
        this.accountManager = IShareApplication.getInstance().getAccountManager();
        this.settingManager = IShareApplication.getInstance().getSettingManager();
        this.imageCacheManager = (ImageCacheManagerImpl) IShareApplication.getInstance().getImageCacheManager();
        // Registering here makes upload and WebP encode results reach this manager for every feed
        // it sends.
        IShareApplication.getInstance().getUploadImageMgr().getCallbackHelper().register(uploadImgCallback);
        IShareApplication.getInstance().getWebpManager().getCallbackHelper().register(webpCallback);
        this.needLocalLoad = true;
    }

    /**
     * Returns null as soon as any picture path is missing on disk, and createNewFeed treats null
     * as a failed creation. Null text and address become empty strings so the length checks at the
     * end cannot hit null.
     */
    private ShareInfo buildShareInfo(int iReceiveType, CommonId stId, ArrayList<Long> Ruuid, ArrayList<Integer> CircleId, String TextContent,
            ArrayList<String> Picid, GPSDataStruct Gps, String Addr, long lCreatTime) {
        Log.logInfo(tag, "call BuildShareInfo");
        ShareInfo shareInfo = new ShareInfo();

        shareInfo.iReceiveType = iReceiveType;
        shareInfo.stId = stId;
        shareInfo.eShareType = 1;
        if (TextContent == null) {
            shareInfo.strTextContent = "";
        }
        else {
            shareInfo.strTextContent = TextContent;
        }
        if(Addr == null){
            shareInfo.strAddr = "";
        }else{
            shareInfo.strAddr = Addr;
        }
        // stGps is never left null: with no GPS an empty GPSInfo is used, so the share-type check
        // below always sees a non-null value.
        if (Gps == null) {
            shareInfo.stGps = new GPSInfo();
        }
        else {
            shareInfo.stGps = LogicDataTransforUtil.toGPSInfo(Gps);
        }
        shareInfo.lCreatTime = lCreatTime;
        // The promoter is the locally stored account of the last logged-in uin.
        shareInfo.stPromoter = accountManager.getLocalAccount(settingManager.getLastLoginUin()).netUser.getStId();
        shareInfo.stPicIds = new ArrayList<Photo>();
        if (Picid != null && Picid.size() > 0) {
            for (int i = 0; i < Picid.size(); i++) {
                String picPath = Picid.get(i);
                if(!FileUtil.fileExists(picPath)){
                    return null;
                }
                Photo tempPhoto = new Photo();
                tempPhoto.setSUrl(picPath);
                shareInfo.stPicIds.add(tempPhoto);
            }
        }

        shareInfo.vReceive = new ArrayList<UserIdInfo>();
        // Receivers and circles are filled only when iReceiveType is 0; other receive types send
        // an empty receiver list.
        if (iReceiveType == 0) {
            if (Ruuid != null && Ruuid.size() > 0) {
                for (Long userId : Ruuid) {
                    UserIdInfo tempUserIds = FriendCacheDataOp.getInstance().getUserIdInfo(userId);
                    // Users not found in the friend cache are skipped silently, so the receiver
                    // list can be shorter than Ruuid.
                    if (tempUserIds != null) {
                        shareInfo.vReceive.add(tempUserIds);
                    }
                }
            }

            if (CircleId != null && CircleId.size() > 0) {
                for (int circleId : CircleId) {
                    shareInfo.vCircleId.add((long) circleId);
                }
            }

        }

        // Share type stays 1 unless decided here: any photo gives 2; no photo with a non-empty
        // address and empty text gives 4. Example: no photos, address set and text "hi" keeps 1,
        // while the same share with no text becomes 4.
        if (shareInfo.stPicIds.size() > 0) {
            shareInfo.eShareType = 2;
        }
        else {
            if (shareInfo.strAddr.length() > 0 && shareInfo.stGps != null && shareInfo.strTextContent.length() <= 0) {
                shareInfo.eShareType = 4;
            }
        }

        return shareInfo;
    }

    /**
     * Wraps a share in a display record with zero status and count and no comment; the caller
     * picks the type (1 for a new or retried share, 2 for one loaded from storage).
     */
    private IShareFeedDetailInfo toFeedDetailInfo(int nFeedType, ShareInfo stShareInfo) {
        Log.logInfo(tag, "call TransIShareFeedDetailInfo nFeedType = " + nFeedType + " getLId = " + stShareInfo.getStId().getLId());
        IShareFeedDetailInfo tempShareInfo = new IShareFeedDetailInfo();
        tempShareInfo.type = nFeedType;
        tempShareInfo.status = 0;
        tempShareInfo.count = 0;
        tempShareInfo.comment = null;
        tempShareInfo.feed = LogicDataTransforUtil.toIShareFeedInfoByUrl(stShareInfo);
        return tempShareInfo;
    }

    /**
     * Returns null when the pending map is empty or has no entry for the id; onCreatFeedResult
     * treats null as lost feed data.
     */
    private IShareFeedDetailInfo getFeedDetail(CommonId stId) {
        IShareFeedDetailInfo temp = null;
        Log.logInfo(tag, "call GetCreateFeedRspLogicData stId = " + stId.getLId());
        if (feedDetails != null && feedDetails.size() > 0) {
            synchronized (listLock) {
                temp = feedDetails.get(stId.getLId());
            }
        }
        return temp;
    }

    /**
     * Called once per reply so finished sequence numbers do not stay in the map.
     */
    private void removeSeqMapping(int _Seq) {
        Log.logInfo(tag, "call DelFromSeqMappingFeedIdMap _Seq = " + _Seq);
        synchronized (seqLock) {
            if (seqToFeedIdMap != null && seqToFeedIdMap.containsKey(_Seq)) {
                seqToFeedIdMap.remove(_Seq);
            }
        }
    }

    /**
     * _Type 0 puts the pair in the pending maps, 1 in the failed maps; any other value does
     * nothing. Ids already present are not overwritten, so the first record for an id stays.
     */
    private void addToShareLists(int _Type, IShareFeedDetailInfo _FeedDetailInfo, ShareInfo _ShareInfo) {
        Log.logInfo(tag, "call AddToUIShareInfoList Type = " + _Type + " lFeedId = " + _FeedDetailInfo.feed.id + " getLId = "
                + _ShareInfo.getStId().getLId());
        if (_Type == 0) {
            synchronized (listLock) {
                if (feedDetails != null && !feedDetails.containsKey(_FeedDetailInfo.feed.id)) {
                    feedDetails.put(_FeedDetailInfo.feed.id, _FeedDetailInfo);
                }
                if (shareInfos != null && !shareInfos.containsKey(_ShareInfo.getStId().getLId())) {
                    shareInfos.put(_ShareInfo.getStId().getLId(), _ShareInfo);
                }
            }
        }
        else if (1 == _Type) {
            synchronized (listLock) {
                if (failedFeedDetails != null && !failedFeedDetails.containsKey(_FeedDetailInfo.feed.id)) {
                    failedFeedDetails.put(_FeedDetailInfo.feed.id, _FeedDetailInfo);
                }
                if (failedShareInfos != null && !failedShareInfos.containsKey(_ShareInfo.getStId().getLId())) {
                    failedShareInfos.put(_ShareInfo.getStId().getLId(), _ShareInfo);
                }
            }

        }

    }

    /**
     * A sequence number already mapped keeps its first feed id.
     */
    private void addSeqMapping(int _Seq, Long _feedid) {
        Log.logInfo(tag, "call AddToSeqMappingFeedIdMap _Seq = " + _Seq + " _feedid = " + _feedid);
        synchronized (seqLock) {
            if (seqToFeedIdMap != null && !seqToFeedIdMap.containsKey(_Seq)) {
                seqToFeedIdMap.put(_Seq, _feedid);
            }
        }
    }

    /**
     * Sends the share as a create request, with existed flag 0 and 10000 as the request's last
     * argument. A negative sequence number means no request was made, so the feed is moved to the
     * failed maps and listeners get error -1 at once; otherwise no result arrives until
     * onCreatFeedResult.
     */
    void createRealFeedDirect(ShareInfo stInfo) {
        Log.logInfo(tag, "call CreateRealFeedDirect feedis = " + stInfo.getStId().getLId());
        CSCreateShare tempCSCreateShare = new CSCreateShare();
        tempCSCreateShare.setBExisted((byte) 0);
        tempCSCreateShare.setStShareInfo(stInfo);
        Log.logInfo(tag, "start CreateRealFeedDirect");
        int _Seq = application.getProtocolManager().requestServer(CMD._CMD_CSCreateShare, tempCSCreateShare, 10000);
        Log.logInfo(tag, "CreateRealFeedDirect seq = " + _Seq);
        if (_Seq < 0) {
            arrangeMap(stInfo.getStId().getLId());
            notifyCreateFeedFailed(stInfo.getStId().getLId(), -1, "失败");
            Log.logInfo(tag, "CreateRealFeedDirect Faild feedId = " + stInfo.getStId().getLId() + "后台返回失败");
        }
        else {
            // Without this mapping onCreatFeedResult would read feed id 0 and could not mark the
            // right feed as failed.
            addSeqMapping(_Seq, stInfo.getStId().getLId());
        }
    }

    /**
     * Dispatches to every CreatFeedCallback registered through getCallbackHelper.
     */
    private void notifyCreateFeedSuccess(IShareFeedDetailInfo stNewFeed) {
        Log.logInfo(tag, "start call notifyCreateFeedSuccessed");
        CreateFeedSuccessNotifier notifier = new CreateFeedSuccessNotifier(this, stNewFeed);
        callbackHelper.dispatch(notifier);
    }

    /**
     * Moves a feed from the pending maps to the failed maps. The display record is reset to type
     * 2, with its like and private flags, encode, copy and upload counts, and each photo's
     * progress flags cleared, so a later retry starts its pipeline from the beginning. An id
     * already in the failed maps keeps its old entry, but the pending entries are removed either
     * way; an id in neither map changes nothing.
     */
    private void arrangeMap(Long _FeedId) {
        Log.logInfo(tag, "call ArrangeMap FeedId = " + _FeedId);
        synchronized (listLock) {
        if (failedFeedDetails != null && !failedFeedDetails.containsKey(_FeedId)) {
            if (feedDetails != null && feedDetails.containsKey(_FeedId)) {
                feedDetails.get(_FeedId).liked = false;
                feedDetails.get(_FeedId).isPrivate = false;
                feedDetails.get(_FeedId).type = 2;
                feedDetails.get(_FeedId).feed.encodeNum = 0;
                feedDetails.get(_FeedId).feed.copyNum = 0;
                feedDetails.get(_FeedId).feed.uploadNum = 0;
                for (int i = 0; i < feedDetails.get(_FeedId).feed.photos.size(); i++) {
                    feedDetails.get(_FeedId).feed.photos.get(i).encoded = false;
                    feedDetails.get(_FeedId).feed.photos.get(i).copied = false;
                    feedDetails.get(_FeedId).feed.photos.get(i).uploaded = false;
                }
                failedFeedDetails.put(_FeedId, feedDetails.get(_FeedId));
            }
        }
        if (failedShareInfos != null && !failedShareInfos.containsKey(_FeedId)) {
            if (shareInfos != null && shareInfos.containsKey(_FeedId)) {

                failedShareInfos.put(_FeedId, shareInfos.get(_FeedId));
            }
        }
        if (feedDetails != null && feedDetails.containsKey(_FeedId)) {
            feedDetails.remove(_FeedId);
        }
        if (shareInfos != null && shareInfos.containsKey(_FeedId)) {
            shareInfos.remove(_FeedId);
        }
        }
    }

    /**
     * The id may be 0 when the share could not be built; _error is -1 for general failures and -3
     * for the result codes 1003 and 1009.
     */
    void notifyCreateFeedFailed(Long _FeedId, int _error, String _FailedReason) {
        Log.logInfo(tag, "start call notifyCreatFeedFailed");
        CreateFeedFailedNotifier notifier = new CreateFeedFailedNotifier(this, _FeedId, _error, _FailedReason);
        callbackHelper.dispatch(notifier);
    }

    /**
     * Saved shares go into the failed maps as type 2, so a share stored but not finished before a
     * restart appears as failed and can be retried.
     */
    private void addCreateFeedFromLocal(ArrayList<ShareInfo> stShareInfoList) {
        Log.logInfo(tag, "call AddCreateFeedFromLocal");
        if (stShareInfoList != null && stShareInfoList.size() > 0) {
            for (int i = 0; i < stShareInfoList.size(); i++) {
                IShareFeedDetailInfo info = new IShareFeedDetailInfo();
                info = toFeedDetailInfo(2, stShareInfoList.get(i));
                addToShareLists(1, info, stShareInfoList.get(i));
            }

        }

    }

    /**
     * Inserts the feed into the list, newest creation time first; a feed already in the list is skipped.
     * 
     * @param leftlist
     * @param info
     */
    private void addToSortedList(ArrayList<IShareFeedDetailInfo> leftlist, IShareFeedDetailInfo info) {
        Log.logInfo(tag, "call AddToList");
        boolean addToleft = false;
        if (leftlist.size() > 0) {
            for (int i = 0; i < leftlist.size(); i++) {
                if (info.feed.id == leftlist.get(i).feed.id) {
                    addToleft = true;
                    break;
                }
                else {
                    // Inserts before the first entry with an older time. Example: times 30, 20, 10
                    // and a new feed at 25 go in at index 1; a new feed at 20 only goes before the
                    // 10, after the existing 20, because the test is strictly greater.
                    if (info.feed.time > leftlist.get(i).feed.time && info.feed.id != leftlist.get(i).feed.id) {
                        leftlist.add(i, info);
                        addToleft = true;
                        break;
                    }
                }

            }
            // Older than every scanned entry and no id match, so it goes at the end.
            if (!addToleft) {
                leftlist.add(info);
            }
        }
        else {
            leftlist.add(info);
        }
    }

    /**
     * Returns 0 when the sequence number has no mapping, and callers then pass 0 on as the feed
     * id.
     */
    private long getFeedIdFromSeqMapping(int _Seq) {
        Log.logInfo(tag, "call GetFeedIDFromSeqMappingFeedIdMap _Seq = " + _Seq);
        long result = 0;
        synchronized (seqLock) {
            if (seqToFeedIdMap != null && seqToFeedIdMap.containsKey(_Seq)) {
                result = seqToFeedIdMap.get(_Seq).longValue();
            }
        }
        return result;
    }

    /**
     * _Type 0 removes from the pending maps, 1 from the failed maps; a missing id is ignored.
     */
    private void delFromShareInfoList(int _Type, Long LId) {
        Log.logInfo(tag, "call DelFromShareInfoList Type = " + _Type + " LId = " + LId);
        if (_Type == 0) {
            synchronized (listLock) {
                if (feedDetails != null && feedDetails.containsKey(LId)) {
                    feedDetails.remove(LId);
                }
            }
            if (shareInfos != null && shareInfos.containsKey(LId)) {
                shareInfos.remove(LId);
            }
        }
        else if (1 == _Type) {
            synchronized (listLock) {
                if (failedFeedDetails != null && failedFeedDetails.containsKey(LId)) {
                    failedFeedDetails.remove(LId);
                }
            }
            if (failedShareInfos != null && failedShareInfos.containsKey(LId)) {
                failedShareInfos.remove(LId);
            }
        }

    }

    /**
     * Tells listeners about the new feed right after it is stored, before any encoding or server
     * request, so it can be shown while sending.
     */
    private void notifyCreateTempFeed(IShareFeedDetailInfo stNewFeed) {
        Log.logInfo(tag, "start call notifyCreateTempFeed");
        CreateTempFeedNotifier notifier = new CreateTempFeedNotifier(this, stNewFeed);
        callbackHelper.dispatch(notifier);
    }

    /**
     * Preloads each saved share's images into the image cache, using type 1 for shares with more
     * than one photo and 2 for a single photo.
     */
    private void addFeedInImageCache(ArrayList<ShareInfo> stShareInfoList) {
        Log.logInfo(tag, "call AddFeedInImageCache");
        Log.logVerbose(tag, " addFeedInCache BEGIN time = " + System.currentTimeMillis());
        if (stShareInfoList != null && stShareInfoList.size() > 0) {
            for (int i = 0; i < stShareInfoList.size(); i++) {
                int mType;
                if (stShareInfoList.get(i).getStPicIds().size() > 1) {
                    mType = 1;
                }
                else {
                    mType = 2;
                }
                for (int j = 0; j < stShareInfoList.get(i).getStPicIds().size(); j++) {
                    if (stShareInfoList.get(i).getStPicIds().size() > 1) {
                        // For multi-photo shares the last path segment names the converted JPEG.
                        // Example: "/a/b/c.jpg" gives "c.jpg", and the converted image's path is
                        // preloaded instead of the original.
                        String[] origianlImagePathout = stShareInfoList.get(i).getStPicIds().get(j).getSUrl().split("/");
                        String origianlStrMD5 = origianlImagePathout[origianlImagePathout.length - 1];
                        String imagePath = ImageUtil.convertImageToJpeg(stShareInfoList.get(i).getStPicIds().get(j).getSUrl(), origianlStrMD5, (byte) mType);
                        imageCacheManager.preloadImage(imagePath, (byte) mType);
                    }
                    else {
                        imageCacheManager.preloadImage(stShareInfoList.get(i).getStPicIds().get(j).getSUrl(), (byte) mType);
                    }

                    Log.logInfo(tag,
                            "AddFeedInImageCache ImageCacheMgr.addFeedInCache path = " + stShareInfoList.get(i).getStPicIds().get(j).getSUrl());
                }
            }
        }
        Log.logVerbose(tag, " addFeedInCache END time = " + System.currentTimeMillis());
    }

    /**
     * Submits each photo's original path, with the feed id and md5Id, to the image cache as an
     * update task; results come back through imageCacheUpdateListener. The type is 1 for several
     * photos and 2 for one, as in the preloads.
     */
    final void copyImage(IShareFeedDetailInfo _feedinfo) {
        Log.logInfo(tag, "call CopyImage lFeedId = " + _feedinfo.feed.id);
        int mType;
        if (_feedinfo.feed.photos.size() > 1) {
            mType = 1;
        }
        else {
            mType = 2;
        }
        Log.logVerbose(tag, " updateFeedInCache BEGIN time = " + System.currentTimeMillis());
        for (int i = 0; i < _feedinfo.feed.photos.size(); i++) {
            imageCacheManager.submitUpdateTask(_feedinfo.feed.photos.get(i).originalPath, (byte) mType, _feedinfo.feed.id, _feedinfo.feed.photos.get(i).md5Id,
                    imageCacheUpdateListener);
            Log.logInfo(tag, "CopyImage  lFeedId = " + _feedinfo.feed.id + " strMD5Id = " + _feedinfo.feed.photos.get(i).md5Id);
        }
        Log.logVerbose(tag, " updateFeedInCache END time = " + System.currentTimeMillis());

    }

    /**
     * Uploads each photo's WebP file with its width and height under its md5Id; results arrive
     * through the upload callback registered in the constructor.
     */
    final void uploadImage(IShareFeedDetailInfo _feedinfo) {
        Log.logInfo(tag, "call UploadImage lFeedId = " + _feedinfo.feed.id);
        for (int i = 0; i < _feedinfo.feed.photos.size(); i++) {

            IShareApplication.getInstance().getUploadImageMgr().uploadPic(0, _feedinfo.feed.photos.get(i).md5Id, _feedinfo.feed.photos.get(i).webpPath, _feedinfo.feed.photos.get(i).width,
                    _feedinfo.feed.photos.get(i).height);
            Log.logInfo(tag, "UploadImage  lFeedId = " + _feedinfo.feed.id + " strMD5Id = " + _feedinfo.feed.photos.get(i).md5Id);

        }
    }

    /**
     * Callers register a CreatFeedCallback here to hear of temp-feed, success and failure events.
     */
    public CallbackHelper<CreatFeedCallback> getCallbackHelper() {
        return callbackHelper;
    }

    /**
     * requestId is the sequence number from createRealFeedDirect. The mapped feed id is read
     * before branching because the mapping is removed at the end on every path.
     */
    public void onCreatFeedResult(int requestId, int returnId, SCCreateShareRsp response) {
        Log.logInfo(tag, "start onCreatFeedResult resultCode = " + returnId + " requestId = " + requestId);
        long feedId = this.getFeedIdFromSeqMapping(requestId);

        if (1000 == returnId) {
            // On success the feed is looked up by the id in the response, not by the mapped id;
            // the mapped id is used only if that lookup fails.
            IShareFeedDetailInfo stNewFeed = getFeedDetail(response.getLId());
            if (stNewFeed != null) {
                stNewFeed.type = 0;
                stNewFeed.feed.time = DateTimeUtil.getServerTime();
                FeedCacheDataOp.getInstance().addDetailRecent(stNewFeed);
                Log.logInfo(tag, "notifyCreateFeedSuccessed lFeedId = " + stNewFeed.feed.id);
                // Temp images must be deleted before delFromShareInfoList, because
                // delCreateShareTempImages reads the photo list from the pending entry that the
                // next line removes.
                delCreateShareTempImages(0, stNewFeed.feed.id);
                delFromShareInfoList(0, response.getLId().getLId());
                notifyCreateFeedSuccess(stNewFeed);
                // Removing the local record means a later first getShareInfoList call will not
                // bring this feed back as failed.
                CreateFeedLocalDataOp.getInstance().deleteByShareId(response.getLId().getLId());
            }
            else {
                arrangeMap(feedId);
                notifyCreateFeedFailed(feedId, -1, "失败");
                Log.logInfo(tag, "onCreatFeedResult Faild feedId = " + feedId + "Feed数据丢失");
            }

        }
        else if (1003 == returnId || 1009 == returnId) {
            arrangeMap(feedId);
            notifyCreateFeedFailed(feedId, -3, "网络异常,发送分享失败");
            Log.logInfo(tag, "onCreatFeedResult Faild feedId = " + feedId + "网络异常,发送分享失败 resultCode = " + returnId);
        }
        else {
            arrangeMap(feedId);
            notifyCreateFeedFailed(feedId, -1, "失败");
            Log.logInfo(tag, "onCreatFeedResult Faild feedId = " + feedId + "后台返回失败 resultCode = " + returnId);
        }
        removeSeqMapping(requestId);
    }

    /**
     * Deletes each photo's temporary feed file and its cache entry, reading the photos of the feed
     * with id LId from the failed maps when _Type is 1 or from the pending maps when it is 0. The
     * entry must still be in the map, or nothing is deleted.
     */
    public void delCreateShareTempImages(int _Type, long LId) {
        Log.logInfo(tag, "call DelCreateShareTempImages  LId = " + LId);
        try {

            if (1 == _Type) {
                if (failedFeedDetails != null && failedFeedDetails.size() > 0 && failedFeedDetails.containsKey(LId)) {
                    synchronized (listLock) {
                        IShareFeedDetailInfo feedDetail = failedFeedDetails.get(LId);
                        for (int j = 0; j < feedDetail.feed.photos.size(); j++) {
                            // The file name is the last segment of the original path, passed to
                            // getFeedPath with type 3; the same path is then removed from the
                            // image cache with type 1.
                            String[] origianlImagePath = feedDetail.feed.photos.get(j).originalPath.split("/");
                            String origianlStrMD5 = origianlImagePath[origianlImagePath.length - 1];
                            String filepath = new LocalImageEngineImpl().getFeedPath(origianlStrMD5, (byte) 3);
                            File file = new File(filepath);
                            if (file.exists()) {
                                file.delete();
                            }
                            imageCacheManager.deleteCachedFile(filepath, (byte) 1);
                        }
                    }
                }
            }
            if (0 == _Type) {
                if (feedDetails != null && feedDetails.size() > 0 && feedDetails.containsKey(LId)) {
                    synchronized (listLock) {
                        IShareFeedDetailInfo feedDetail = feedDetails.get(LId);
                        for (int j = 0; j < feedDetail.feed.photos.size(); j++) {
                            String[] origianlImagePath = feedDetail.feed.photos.get(j).originalPath.split("/");
                            String origianlStrMD5 = origianlImagePath[origianlImagePath.length - 1];
                            String filepath = new LocalImageEngineImpl().getFeedPath(origianlStrMD5, (byte) 3);
                            File file = new File(filepath);
                            if (file.exists()) {
                                file.delete();
                            }
                            imageCacheManager.deleteCachedFile(filepath, (byte) 1);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            Log.logWarn(tag, "call DelCreateShareTempImages Error " + e.getMessage());
        }

    }

    /**
     * Builds a share with a fresh CommonId made from the account uuid and the server time, and
     * fails with feed id 0 if any picture is missing.
     */
    public void createNewFeed(int iReceiveType, ArrayList<Long> Ruuid, ArrayList<Integer> CircleId, String TextContent, ArrayList<String> Picid,
            GPSDataStruct Gps, String AddrShort) {
        Log.logInfo(tag, "start CreateNewFeed");
        ShareInfo tempshareinfo = buildShareInfo(iReceiveType, NetworkUtil.generateCommonId(IShareApplication.getInstance().getAccountManager().getUuid()), Ruuid, CircleId, TextContent, Picid, Gps, AddrShort,
                DateTimeUtil.getServerTime());
        Log.logInfo(tag, "uuid = " + IShareApplication.getInstance().getAccountManager().getUuid());
        if (tempshareinfo != null) {
            IShareFeedDetailInfo tempIsharefeedInfo = new IShareFeedDetailInfo();
            tempIsharefeedInfo = toFeedDetailInfo(1, tempshareinfo);
            // The feed is stored as pending with type 1, then saved locally so it survives a
            // restart; getShareInfoList reloads it into the failed list on its first call.
            addToShareLists(0, tempIsharefeedInfo, tempshareinfo);
            CreateFeedLocalDataOp.getInstance().save(tempshareinfo);
            int mType;
            if (tempshareinfo.getStPicIds().size() > 1) {
                mType = 1;
            }
            else {
                mType = 2;
            }
            Log.logVerbose(tag, " addFeedInCache BEGIN time = " + System.currentTimeMillis());
            for (int j = 0; j < tempshareinfo.getStPicIds().size(); j++) {
                // Same preload rule as addFeedInImageCache: several photos are converted to JPEG
                // first, a single photo is preloaded from its original path.
                if (tempshareinfo.getStPicIds().size() > 1) {
                    String[] origianlImagePathout = tempshareinfo.getStPicIds().get(j).getSUrl().split("/");
                    String origianlStrMD5 = origianlImagePathout[origianlImagePathout.length - 1];
                    String imagePath = ImageUtil.convertImageToJpeg(tempshareinfo.getStPicIds().get(j).getSUrl(), origianlStrMD5, (byte) mType);
                    imageCacheManager.preloadImage(imagePath, (byte) mType);
                }
                else {
                    imageCacheManager.preloadImage(tempshareinfo.getStPicIds().get(j).getSUrl(), (byte) mType);
                }
                Log.logInfo(tag,
                        "CreateNewFeed ImageCacheMgr.addFeedInCache path = " + tempshareinfo.getStPicIds().get(j).getSUrl());
            }
            notifyCreateTempFeed(tempIsharefeedInfo);
            Log.logVerbose(tag, " addFeedInCache END time = " + System.currentTimeMillis());
            // With photos, sending waits for WebP encoding, which is requested for each photo and
            // reported through webpCallback; without photos the request goes out at once.
            if (tempshareinfo.getStPicIds().size() > 0) {
                Log.logInfo(tag, "start encodeToWebp");
                for (int j = 0; j < tempshareinfo.getStPicIds().size(); j++) {
                    IShareApplication.getInstance().getWebpManager().requestEncode(tempshareinfo.getStPicIds().get(j).getSUrl());
                }
            }
            else {
                createRealFeedDirect(tempshareinfo);
            }
        }
        else {
            notifyCreateFeedFailed((long) 0, -1, "失败");
            Log.logInfo(tag, "CreateNewFeed Faild 原图不存在");
        }

    }

    /**
     * Retries a failed feed only when both its display record and its share are in the failed
     * maps; otherwise listeners get error -1 for lFeedId.
     */
    public void reCreateFeed(long lFeedId) {
        Log.logInfo(tag, "call ReCreateFeed");
        IShareFeedDetailInfo feeddetail = null;
        ShareInfo shareInfo = null;
        synchronized (listLock) {
            if (failedFeedDetails.containsKey(lFeedId)) {
                feeddetail = failedFeedDetails.get(lFeedId);
            }
            if (failedShareInfos.containsKey(lFeedId)) {
                shareInfo = failedShareInfos.get(lFeedId);
            }

        }

        if (feeddetail != null && shareInfo != null) {
            Log.logInfo(tag, "call ReCreateFeed lFeedId = " + feeddetail.feed.id + " luuid = " + feeddetail.feed.user.uuid);
            // Added to the pending maps before removal from the failed maps, so the feed is always
            // in at least one of them.
            addToShareLists(0, feeddetail, shareInfo);
            delFromShareInfoList(1, feeddetail.feed.id);
            // Type 1 marks it pending again, and a new server time moves it to the top of the
            // sorted list.
            feeddetail.type = 1;
            feeddetail.feed.time = DateTimeUtil.getServerTime();
            int mType;
            if (shareInfo.getStPicIds().size() > 1) {
                mType = 1;
            }
            else {
                mType = 2;
            }
            Log.logVerbose(tag, " addFeedInCache BEGIN time = " + System.currentTimeMillis());
            for (int j = 0; j < shareInfo.getStPicIds().size(); j++) {
                if (shareInfo.getStPicIds().size() > 1) {
                    System.out.println("recreatefeed pic url:" + shareInfo.getStPicIds().get(j).getSUrl());
                    String[] origianlImagePathout = shareInfo.getStPicIds().get(j).getSUrl().split("/");
                    String origianlStrMD5 = origianlImagePathout[origianlImagePathout.length - 1];
                    String picpath = ImageUtil.convertImageToJpeg(shareInfo.getStPicIds().get(j).getSUrl(), origianlStrMD5, (byte) mType);

                    imageCacheManager.preloadImage(picpath, (byte) mType);
                }
                else {
                    imageCacheManager.preloadImage(shareInfo.getStPicIds().get(j).getSUrl(), (byte) mType);
                }
                Log.logInfo(tag,
                        "ReCreateFeed ImageCacheMgr.addFeedInCache path = " + shareInfo.getStPicIds().get(j).getSUrl());
            }
            Log.logVerbose(tag, " addFeedInCache END time = " + System.currentTimeMillis());
            // Same split as createNewFeed: encode photos first, or send a text-only share
            // directly.
            if (shareInfo.getStPicIds().size() > 0) {
                Log.logInfo(tag, "ReCreateFeed start encodeToWebp");
                for (int i = 0; i < shareInfo.getStPicIds().size(); i++) {
                    IShareApplication.getInstance().getWebpManager().requestEncode(shareInfo.getStPicIds().get(i).getSUrl());
                    Log.logInfo(tag, "ReCreateFeed start encodeToWebp getSPhoto = " + shareInfo.getStPicIds().get(i).getSUrl());
                }
            }
            else {
                createRealFeedDirect(shareInfo);
            }
        }
        else {
            notifyCreateFeedFailed(lFeedId, -1, "失败");
            Log.logInfo(tag, "ReCreateFeed Faild feedId = " + lFeedId + "Feed数据丢失");
        }
    }

    /**
     * Builds the list shown to the user from failed and pending feeds, newest first. Every call
     * preloads the images of all saved shares; only the first call after construction or clear
     * adds them to the failed maps.
     */
    public ArrayList<IShareFeedDetailInfo> getShareInfoList() {
        Log.logInfo(tag, "call getShareInfoList Judge = " + needLocalLoad);
        ArrayList<IShareFeedDetailInfo> leftlist = new ArrayList<IShareFeedDetailInfo>();
        ArrayList<ShareInfo> stShareInfoList = CreateFeedLocalDataOp.getInstance().getAll();
        if (stShareInfoList != null && stShareInfoList.size() > 0) {
            for (int i = 0; i < stShareInfoList.size(); i++) {
                if (stShareInfoList.get(i).getStId() != null) {
                    Log.logInfo(tag, "feedId = " + stShareInfoList.get(i).getStId().getLId());
                }
                if (stShareInfoList.get(i).getStPromoter() != null) {
                    Log.logInfo(tag, "Uuid = " + stShareInfoList.get(i).getStPromoter().getUuid() + " Nick = "
                            + stShareInfoList.get(i).getStPromoter().getStrNick());
                }
            }
        }
        else {
            Log.logInfo(tag, "stShareInfoList = null");
        }
        addFeedInImageCache(stShareInfoList);
        if (needLocalLoad == true) {
            addCreateFeedFromLocal(stShareInfoList);
            needLocalLoad = false;
        }
        synchronized (listLock) {
        // Iterates over a copy of the keys, since duplicates are removed from failedFeedDetails inside the loop.
        for (Iterator<Long> iter = new ArrayList<Long>(failedFeedDetails.keySet()).iterator(); iter.hasNext();) {
            Long failedFeedId = iter.next();
            // A failed feed whose feed.id matches a pending one, such as a retry in flight, is
            // dropped from the failed maps so it is not listed twice.
            for (Iterator<Long> iter1 = feedDetails.keySet().iterator(); iter1.hasNext();) {
                Long theFeedId = iter1.next();
                if (failedFeedDetails.get(failedFeedId).feed.id == feedDetails.get(theFeedId).feed.id) {
                    delFromShareInfoList(1, failedFeedId);
                    break;
                }
            }
        }
        }
        // Failed feeds are inserted first, and addToSortedList skips an id it finds before its
        // insertion point.
        synchronized (listLock) {
            for (Iterator<Long> iter = failedFeedDetails.keySet().iterator(); iter.hasNext();) {
                Long element = iter.next();
                addToSortedList(leftlist, failedFeedDetails.get(element));
            }
            for (Iterator<Long> iter = feedDetails.keySet().iterator(); iter.hasNext();) {
                Long element = iter.next();
                addToSortedList(leftlist, feedDetails.get(element));
            }
        }
        return leftlist;
    }

    /**
     * Deletes only a failed feed: temp images go first while its failed entry still exists, then
     * the entries, then the local record so it is not reloaded.
     */
    public void removeFeed(long lFeedId) {
        Log.logInfo(tag, "call RemoveFeed lFeedId = " + lFeedId);
        delCreateShareTempImages(1, lFeedId);
        delFromShareInfoList(1, lFeedId);
        CreateFeedLocalDataOp.getInstance().deleteByShareId(lFeedId);
    }

    /**
     * Empties every map and sets needLocalLoad, so the next getShareInfoList reloads saved shares
     * as failed; requests still in flight no longer have a sequence mapping.
     */
    public void clear() {
        Log.logInfo(tag, "call clear");
        this.shareInfos.clear();
        this.failedShareInfos.clear();
        this.feedDetails.clear();
        this.failedFeedDetails.clear();
        this.seqToFeedIdMap.clear();
        this.needLocalLoad = true;
    }

}
