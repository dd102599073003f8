/*
 * Reacts to image-cache copy results for feed photos: under the manager's listLock it finds the
 * feed by id, matches photos by MD5 ignoring case, and either counts a successful copy or reports
 * the feed failed and removes it. copyNum here and uploadNum from UploadImgListener are checked
 * together, and whichever event completes both counts triggers createRealFeedDirect, guarded by
 * liked so it runs once per feed.
 */
package com.qq.ishare.manager;

import com.qq.ishare.cache.ImageCacheMgr;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.Log;

class ImageCacheListener implements ImageCacheMgr.ImageCacheUpdateListener {
    final CreatFeedManager manager;

    ImageCacheListener(CreatFeedManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void onUpdated(long lFeedId, String md5Id, boolean bResult) {
        Log.logInfo(this.manager.tag, "onResult feedID = " + lFeedId + " MD5 = " + md5Id
                + " result = " + bResult);

        if (bResult) {
            // Every read and write of feedDetails, photo flags and counters happens under
            // listLock, the same lock the upload and encode listeners hold.
            synchronized (manager.listLock) {
                IShareFeedDetailInfo stIShareFeedDetailInfo = manager.feedDetails.get(lFeedId);
                // An unknown feed id is logged and ignored.
                if (stIShareFeedDetailInfo == null) {
                    Log.logError(this.manager.tag,
                            "onResult stIShareFeedDetailInfo == null feedID = " + lFeedId + " MD5 = "
                                    + md5Id + " result = " + bResult);
                    return;
                }

                int mediaCount = stIShareFeedDetailInfo.feed.photos.size();
                for (int i = 0; i < mediaCount; i++) {
                    if (md5Id.equalsIgnoreCase(stIShareFeedDetailInfo.feed.photos.get(i).md5Id)) {
                        // A photo already marked copied is skipped, so a repeated result for the
                        // same MD5 cannot count it twice.
                        if (stIShareFeedDetailInfo.feed.photos.get(i).copied) {
                            continue;
                        }

                        stIShareFeedDetailInfo.feed.photos.get(i).copied = true;
                        // Every photo with this MD5 is counted, so two identical images in one
                        // feed are both marked by a single result.
                        stIShareFeedDetailInfo.feed.copyNum++;

                        Log.logInfo(this.manager.tag, "onResult lFeedId = " + stIShareFeedDetailInfo.feed.id
                                + " sOriginalPath = " + stIShareFeedDetailInfo.feed.photos.get(i).originalPath + " strMD5Id = "
                                + stIShareFeedDetailInfo.feed.photos.get(i).md5Id + " iCopyNum = "
                                + stIShareFeedDetailInfo.feed.copyNum);
                    }
                }

                // Example: a 3-photo feed with uploadNum already 3 reaches copyNum 3 here and
                // creates the real feed; if copies finish before uploads, the upload listener
                // makes the call instead.
                if (stIShareFeedDetailInfo.feed.copyNum == mediaCount
                        && stIShareFeedDetailInfo.feed.uploadNum == mediaCount
                        && !stIShareFeedDetailInfo.liked) {
                    Log.logInfo(this.manager.tag, "onResult CreateRealFeedDirect lFeedId = "
                            + stIShareFeedDetailInfo.feed.id + " iEncodeNum = "
                            + stIShareFeedDetailInfo.feed.encodeNum + " iCopyNum = "
                            + stIShareFeedDetailInfo.feed.copyNum);

                    manager.createRealFeedDirect(manager.shareInfos.get(lFeedId));
                    // Set after the call so a later duplicate event cannot create the feed again.
                    stIShareFeedDetailInfo.liked = true;
                }
            }
        } else {
            synchronized (manager.listLock) {
                IShareFeedDetailInfo stIShareFeedDetailInfo = manager.feedDetails.get(lFeedId);
                if (stIShareFeedDetailInfo == null) {
                    Log.logError(this.manager.tag,
                            "onResult stIShareFeedDetailInfo == null feedID = " + lFeedId + " MD5 = "
                                    + md5Id + " result = " + bResult);
                    return;
                }

                int mediaCount = stIShareFeedDetailInfo.feed.photos.size();
                for (int i = 0; i < mediaCount; i++) {
                    if (md5Id.equalsIgnoreCase(stIShareFeedDetailInfo.feed.photos.get(i).md5Id)) {
                        // On failure each matching photo is unmarked, the failure is reported with
                        // code -1 ("failed"), and removeFeed runs once per matching photo.
                        stIShareFeedDetailInfo.feed.photos.get(i).copied = false;

                        manager.notifyCreateFeedFailed(stIShareFeedDetailInfo.feed.id, -1, "失败");

                        Log.logInfo(this.manager.tag,
                                "onResult Faild feedId = " + stIShareFeedDetailInfo.feed.id + "MD5 = " + md5Id
                                        + "拷贝图片失败");

                        manager.removeFeed(stIShareFeedDetailInfo.feed.id);
                    }
                }
            }
        }
    }
}
