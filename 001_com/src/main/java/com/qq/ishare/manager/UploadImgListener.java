/*
 * Handles photo upload results for pending feeds. An upload event carries only an MD5 and no feed
 * id, so each handler scans every feed in feedDetails under listLock and acts on all photos with
 * that MD5. Success marks photos uploaded and raises uploadNum, and when copy and upload counts
 * both equal the photo count the real feed is created once. Failure maps the error code to a
 * user-facing code, reports it and removes the feed.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.UploadImgCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.Log;

class UploadImgListener extends UploadImgCallback.Stub {
    final CreatFeedManager manager;

    UploadImgListener(CreatFeedManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUploadResult(int type, String photoMd5, String path) {
        Log.logInfo(this.manager.tag, "onUploadImgSucceed md5 = " + photoMd5 + " imgPath = "
                + path + " type = " + type);

        // Holding listLock during the scan keeps the encode and cache listeners from changing
        // feedDetails or photo counters at the same time.
        synchronized (manager.listLock) {
            for (Long lFeedIdKey : manager.feedDetails.keySet()) {
                IShareFeedDetailInfo stIShareFeedDetailInfo = manager.feedDetails.get(lFeedIdKey);
                // A null entry is logged and skipped so the remaining feeds are still scanned.
                if (stIShareFeedDetailInfo == null) {
                    Log.logError(this.manager.tag, "onUploadImgSucceed stIShareFeedDetailInfo == null md5 = "
                            + photoMd5 + " imgPath = " + path);
                    continue;
                }

                int mediaCount = stIShareFeedDetailInfo.feed.photos.size();
                for (int i = 0; i < mediaCount; i++) {
                    if (photoMd5.equalsIgnoreCase(stIShareFeedDetailInfo.feed.photos.get(i).md5Id)) {
                        // Skipping already-uploaded photos keeps a duplicate success event from
                        // raising uploadNum again.
                        if (stIShareFeedDetailInfo.feed.photos.get(i).uploaded) {
                            continue;
                        }
                        stIShareFeedDetailInfo.feed.photos.get(i).uploaded = true;
                        stIShareFeedDetailInfo.feed.uploadNum++;

                        Log.logInfo(this.manager.tag, "onUploadImgSucceed lFeedId = " + stIShareFeedDetailInfo.feed.id
                                + " sOriginalPath = " + stIShareFeedDetailInfo.feed.photos.get(i).originalPath + " sWebPPath = "
                                + stIShareFeedDetailInfo.feed.photos.get(i).webpPath + " strMD5Id = "
                                + stIShareFeedDetailInfo.feed.photos.get(i).md5Id + " iUpLoadNum = "
                                + stIShareFeedDetailInfo.feed.uploadNum);
                    }
                }

                // Example: 2 photos with copyNum already 2; the second upload success makes
                // uploadNum 2 and triggers creation, unless liked shows it already ran.
                if (stIShareFeedDetailInfo.feed.copyNum == mediaCount && stIShareFeedDetailInfo.feed.uploadNum == mediaCount
                        && !stIShareFeedDetailInfo.liked) {
                    Log.logInfo(this.manager.tag,
                            "onUploadImgSucceed CreateRealFeedDirect lFeedId = " + stIShareFeedDetailInfo.feed.id
                                    + " iUpLoadNum = " + stIShareFeedDetailInfo.feed.uploadNum + " iCopyNum = "
                                    + stIShareFeedDetailInfo.feed.copyNum);
                    // Unlike the cache listener, the share info is looked up by feed.id rather
                    // than by the map key.
                    manager.createRealFeedDirect(manager.shareInfos.get(stIShareFeedDetailInfo.feed.id));
                    stIShareFeedDetailInfo.liked = true;
                }
            }
        }
    }

    @Override
    public void onUploadFailed(int type, String photoMd5, String path, int errcode, String errPrompt) {
        Log.logInfo(this.manager.tag, "onUploadImgFailed md5 = " + photoMd5 + " imgPath = " + path
                + " type = " + type + " errcode = " + errcode + " errPrompt = " + errPrompt);
        synchronized (manager.listLock) {
            for (Long lFeedIdKey : manager.feedDetails.keySet()) {
                IShareFeedDetailInfo stIShareFeedDetailInfo = manager.feedDetails.get(lFeedIdKey);
                if (stIShareFeedDetailInfo == null) {
                    Log.logError(this.manager.tag, "onUploadImgFailed stIShareFeedDetailInfo == null md5 = "
                            + photoMd5 + " imgPath = " + path + " errcode = " + errcode
                            + " errPrompt = " + errPrompt);
                    continue;
                }

                int mediaCount = stIShareFeedDetailInfo.feed.photos.size();
                for (int i = 0; i < mediaCount; i++) {
                    if (photoMd5.equalsIgnoreCase(stIShareFeedDetailInfo.feed.photos.get(i).md5Id)) {
                        // Every photo with this MD5 in every feed is reset and its feed failed, so
                        // one upload failure can fail several feeds that share an image.
                        stIShareFeedDetailInfo.feed.photos.get(i).uploaded = false;
                        // Error mapping: 0 becomes -2 (source file missing), 1, 3 or 4 become -3
                        // (network error), anything else -1; errcode 4, for example, is reported
                        // as -3.
                        if (0 == errcode) {
                            manager.notifyCreateFeedFailed(stIShareFeedDetailInfo.feed.id, -2, "源文件不存在,发送分享失败");
                        } else if ((1 == errcode) || (4 == errcode) || (3 == errcode)) {
                            manager.notifyCreateFeedFailed(stIShareFeedDetailInfo.feed.id, -3, "网络异常,发送分享失败");
                        } else {
                            manager.notifyCreateFeedFailed(stIShareFeedDetailInfo.feed.id, -1, "失败");
                        }

                        Log.logInfo(this.manager.tag,
                                "onUploadImgFailed Faild feedId = " + stIShareFeedDetailInfo.feed.id + " md5 = " + photoMd5
                                        + " imgPath = " + path + "上传图片失败 errcode = " + errcode
                                        + " errPrompt = " + errPrompt);
                        manager.removeFeed(stIShareFeedDetailInfo.feed.id);
                    }
                }
            }
        }
    }
}
