/*
 * Handles WebP encoding results for feed photos, matching photos by original path, ignoring case,
 * across every feed in feedDetails under listLock. A successful encode stores the MD5, WebP path
 * and size on the photo and, when the feed has share info, on the picture entry at the same index;
 * the MD5 stored here is what the upload and cache listeners later match on. Once every photo of a
 * feed is encoded, upload and copy are started, and isPrivate keeps that from happening twice. A
 * failed encode reports the feed as failed and removes it.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.WebpCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.WebpPhotoInfo;
import com.qq.ishare.utility.Log;

class WebpEncodeListener extends WebpCallback.Stub {
    final CreatFeedManager manager;

    WebpEncodeListener(CreatFeedManager manager) {
        this.manager = manager;
    }

    @Override
    public void onWebpEncoded(WebpPhotoInfo webpPhotoInfo) {
        Log.logInfo(this.manager.tag, "onEncodeSucess strMD5Id = " + webpPhotoInfo.md5 + " strSrcFullName = "
                + webpPhotoInfo.originPath + " strDesFullName = " + webpPhotoInfo.webpPath);
        synchronized (manager.listLock) {
            // The result does not name a feed, so every feed is scanned, under the same lock the
            // other listeners use for these counters.
            for (Long lFeedIdKey : manager.feedDetails.keySet()) {
                IShareFeedDetailInfo stIShareFeedDetailInfo = manager.feedDetails.get(lFeedIdKey);
                if (stIShareFeedDetailInfo == null) {
                    Log.logError(this.manager.tag, "onEncodeSucess stIShareFeedDetailInfo == null strMD5Id = "
                            + webpPhotoInfo.md5 + " strSrcFullName = " + webpPhotoInfo.originPath + " strDesFullName = "
                            + webpPhotoInfo.webpPath);
                    continue;
                }

                int mediaCount = stIShareFeedDetailInfo.feed.photos.size();
                for (int i = 0; i < mediaCount; i++) {
                    if (webpPhotoInfo.originPath.equalsIgnoreCase(stIShareFeedDetailInfo.feed.photos.get(i).originalPath)) {
                        // Already-encoded photos are skipped, so a duplicate result does not raise
                        // encodeNum again.
                        if (stIShareFeedDetailInfo.feed.photos.get(i).encoded) {
                            continue;
                        }

                        stIShareFeedDetailInfo.feed.photos.get(i).md5Id = webpPhotoInfo.md5;
                        stIShareFeedDetailInfo.feed.photos.get(i).webpPath = webpPhotoInfo.webpPath;
                        // 获取图片原始长和宽
                        stIShareFeedDetailInfo.feed.photos.get(i).height = webpPhotoInfo.height;
                        stIShareFeedDetailInfo.feed.photos.get(i).width = webpPhotoInfo.width;

                        stIShareFeedDetailInfo.feed.photos.get(i).encoded = true;
                        stIShareFeedDetailInfo.feed.encodeNum++;

                        // Share info is optional; when present its picture list is indexed by the
                        // same i as feed.photos, so get(i) needs both lists in the same order and
                        // at least as long.
                        if (manager.shareInfos.containsKey(stIShareFeedDetailInfo.feed.id)) {
                            manager.shareInfos.get(stIShareFeedDetailInfo.feed.id).getStPicIds().get(i)
                                    .setSPhoto(webpPhotoInfo.md5);
                            
                            manager.shareInfos.get(stIShareFeedDetailInfo.feed.id).getStPicIds().get(i)
                                    .setSHeight(webpPhotoInfo.height);
                            manager.shareInfos.get(stIShareFeedDetailInfo.feed.id).getStPicIds().get(i)
                                    .setSWidth(webpPhotoInfo.width);
                        }

                        Log.logInfo(this.manager.tag,
                                "onEncodeSucess lFeedId = " + stIShareFeedDetailInfo.feed.id + " sOriginalPath = "
                                        + stIShareFeedDetailInfo.feed.photos.get(i).originalPath + " strMD5Id = "
                                        + stIShareFeedDetailInfo.feed.photos.get(i).md5Id + " iEncodeNum = "
                                        + stIShareFeedDetailInfo.feed.encodeNum);
                    }
                }

                // Example: a 3-photo feed starts upload and copy only on its third successful
                // encode; isPrivate, set afterwards, makes a later duplicate event skip this
                // block.
                if (stIShareFeedDetailInfo.feed.encodeNum == stIShareFeedDetailInfo.feed.photos.size()) {
                    if (stIShareFeedDetailInfo.isPrivate)
                        continue;
                    Log.logInfo(this.manager.tag,
                            "onEncodeSucess UploadImage CopyImage lFeedId = " + stIShareFeedDetailInfo.feed.id
                                    + " iEncodeNum = " + stIShareFeedDetailInfo.feed.encodeNum);
                    
                    // From here uploadNum and copyNum, raised by the upload and cache listeners,
                    // decide when the real feed is created.
                    manager.uploadImage(stIShareFeedDetailInfo);
                    manager.copyImage(stIShareFeedDetailInfo);
                    stIShareFeedDetailInfo.isPrivate = true;
                }
            }
        }
    }

    @Override
    public void onWebpEncodeFailed(String originPath, int errorCode, String errorPrompt) {
        Log.logInfo(this.manager.tag, "onEncodeFaild strPhotoFullName = " + originPath + " errcode = " + errorCode
                + " errPrompt = " + errorPrompt);

        synchronized (manager.listLock) {
            for (Long lFeedIdKey : manager.feedDetails.keySet()) {
                IShareFeedDetailInfo stIShareFeedDetailInfo = manager.feedDetails.get(lFeedIdKey);
                if (stIShareFeedDetailInfo == null) {
                    Log.logError(this.manager.tag,
                            "onEncodeFaild stIShareFeedDetailInfo == null strPhotoFullName = " + originPath
                                    + " errcode = " + errorCode + " errPrompt = " + errorPrompt);
                    continue;
                }

                int mediaCount = stIShareFeedDetailInfo.feed.photos.size();
                for (int i = 0; i < mediaCount; i++) {
                    if (originPath.equalsIgnoreCase(stIShareFeedDetailInfo.feed.photos.get(i).originalPath)) {
                        stIShareFeedDetailInfo.feed.photos.get(i).encoded = false;

                        // Error mapping: an encoder code of -2 stays -2 (source file missing); any
                        // other code, -5 for example, is reported as -1.
                        if (errorCode == -2) {
                            manager.notifyCreateFeedFailed(stIShareFeedDetailInfo.feed.id, -2, "源文件不存在,发送分享失败");
                        } else {
                            manager.notifyCreateFeedFailed(stIShareFeedDetailInfo.feed.id, -1, "失败");
                        }

                        Log.logInfo(this.manager.tag,
                                "onEncodeFaild Faild feedId = " + stIShareFeedDetailInfo.feed.id + " strPhotoFullName = "
                                        + originPath + "WebP编码失败 errcode = " + errorCode + " errPrompt = "
                                        + errorPrompt);
                        // Failure reporting and removal happen inside the loop, once for each
                        // photo whose path matches.
                        manager.removeFeed(stIShareFeedDetailInfo.feed.id);
                    }
                }
            }
        }
    }
}
