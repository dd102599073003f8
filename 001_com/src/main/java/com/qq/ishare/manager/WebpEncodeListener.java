package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.WebpCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.WebpPhotoInfo;
import com.qq.ishare.utility.Log;

/**
 * Handles WebP encode results, and starts upload and copy once every photo of a feed is encoded.
 */
class WebpEncodeListener extends WebpCallback.Stub {
    final CreatFeedManager manager;

    WebpEncodeListener(CreatFeedManager mam) {
        this.manager = mam;
    }

    @Override
    public void onWebpFailed(WebpPhotoInfo webpPhotoInfo) {
        Log.logInfo(this.manager.tag, "onEncodeSucess strMD5Id = " + webpPhotoInfo.md5Id + " strSrcFullName = "
                + webpPhotoInfo.srcFullName + " strDesFullName = " + webpPhotoInfo.desFullName);
        synchronized (manager.listLock) {
            // Encode results are matched to photos by original path ignoring case, across all
            // pending feeds.
            for (Long lFeedIdKey : manager.feedDetails.keySet()) {
                IShareFeedDetailInfo stIShareFeedDetailInfo = manager.feedDetails.get(lFeedIdKey);
                if (stIShareFeedDetailInfo == null) {
                    Log.logError(this.manager.tag, "onEncodeSucess stIShareFeedDetailInfo == null strMD5Id = "
                            + webpPhotoInfo.md5Id + " strSrcFullName = " + webpPhotoInfo.srcFullName + " strDesFullName = "
                            + webpPhotoInfo.desFullName);
                    continue;
                }

                int mediaCount = stIShareFeedDetailInfo.feedInfo.photos.size();
                for (int i = 0; i < mediaCount; i++) {
                    if (webpPhotoInfo.srcFullName.equalsIgnoreCase(stIShareFeedDetailInfo.feedInfo.photos.get(i).originalPath)) {
                        // An already encoded photo is skipped so encodeNum counts each photo at
                        // most once.
                        if (stIShareFeedDetailInfo.feedInfo.photos.get(i).encoded) {
                            continue;
                        }

                        // The md5 set here is the key the later upload and copy results are
                        // matched against.
                        stIShareFeedDetailInfo.feedInfo.photos.get(i).md5Id = webpPhotoInfo.md5Id;
                        stIShareFeedDetailInfo.feedInfo.photos.get(i).webpPath = webpPhotoInfo.desFullName;
                        // 获取图片原始长和宽
                        stIShareFeedDetailInfo.feedInfo.photos.get(i).height = webpPhotoInfo.height;
                        stIShareFeedDetailInfo.feedInfo.photos.get(i).width = webpPhotoInfo.width;

                        stIShareFeedDetailInfo.feedInfo.photos.get(i).encoded = true;
                        stIShareFeedDetailInfo.feedInfo.encodeNum++;

                        // The share info picture at the same index i is updated, so its picture
                        // list is expected to follow the photo order.
                        if (manager.shareInfos.containsKey(stIShareFeedDetailInfo.feedInfo.feedId)) {
                            manager.shareInfos.get(stIShareFeedDetailInfo.feedInfo.feedId).getStPicIds().get(i)
                                    .setSPhoto(webpPhotoInfo.md5Id);
                            
                            manager.shareInfos.get(stIShareFeedDetailInfo.feedInfo.feedId).getStPicIds().get(i)
                                    .setSHeight(webpPhotoInfo.height);
                            manager.shareInfos.get(stIShareFeedDetailInfo.feedInfo.feedId).getStPicIds().get(i)
                                    .setSWidth(webpPhotoInfo.width);
                        }

                        Log.logInfo(this.manager.tag,
                                "onEncodeSucess lFeedId = " + stIShareFeedDetailInfo.feedInfo.feedId + " sOriginalPath = "
                                        + stIShareFeedDetailInfo.feedInfo.photos.get(i).originalPath + " strMD5Id = "
                                        + stIShareFeedDetailInfo.feedInfo.photos.get(i).md5Id + " iEncodeNum = "
                                        + stIShareFeedDetailInfo.feedInfo.encodeNum);
                    }
                }

                // With 2 photos, encodeNum 2 starts upload and copy.
                if (stIShareFeedDetailInfo.feedInfo.encodeNum == stIShareFeedDetailInfo.feedInfo.photos.size()) {
                    // isPrivate marks that upload and copy were already started for this feed, so
                    // they run only once.
                    if (stIShareFeedDetailInfo.isPrivate)
                        continue;
                    Log.logInfo(this.manager.tag,
                            "onEncodeSucess UploadImage CopyImage lFeedId = " + stIShareFeedDetailInfo.feedInfo.feedId
                                    + " iEncodeNum = " + stIShareFeedDetailInfo.feedInfo.encodeNum);
                    
                    manager.uploadImage(stIShareFeedDetailInfo);
                    manager.copyImage(stIShareFeedDetailInfo);
                    // Set after both calls, still under the lock, so a repeated encode result
                    // cannot start them again.
                    stIShareFeedDetailInfo.isPrivate = true;
                }
            }
        }
    }

    @Override
    public void onWebpError(String webpFullName, int errorCode, String errorPrompt) {
        Log.logInfo(this.manager.tag, "onEncodeFaild strPhotoFullName = " + webpFullName + " errcode = " + errorCode
                + " errPrompt = " + errorPrompt);

        synchronized (manager.listLock) {
            for (Long lFeedIdKey : manager.feedDetails.keySet()) {
                IShareFeedDetailInfo stIShareFeedDetailInfo = manager.feedDetails.get(lFeedIdKey);
                if (stIShareFeedDetailInfo == null) {
                    Log.logError(this.manager.tag,
                            "onEncodeFaild stIShareFeedDetailInfo == null strPhotoFullName = " + webpFullName
                                    + " errcode = " + errorCode + " errPrompt = " + errorPrompt);
                    continue;
                }

                int mediaCount = stIShareFeedDetailInfo.feedInfo.photos.size();
                for (int i = 0; i < mediaCount; i++) {
                    if (webpFullName.equalsIgnoreCase(stIShareFeedDetailInfo.feedInfo.photos.get(i).originalPath)) {
                        stIShareFeedDetailInfo.feedInfo.photos.get(i).encoded = false;

                        // Error -2 is passed on as -2, and any other code as -1.
                        if (errorCode == -2) {
                            manager.notifyCreateFeedFailed(stIShareFeedDetailInfo.feedInfo.feedId, -2, "源文件不存在,发送分享失败");
                        } else {
                            manager.notifyCreateFeedFailed(stIShareFeedDetailInfo.feedInfo.feedId, -1, "失败");
                        }

                        Log.logInfo(this.manager.tag,
                                "onEncodeFaild Faild feedId = " + stIShareFeedDetailInfo.feedInfo.feedId + " strPhotoFullName = "
                                        + webpFullName + "WebP编码失败 errcode = " + errorCode + " errPrompt = "
                                        + errorPrompt);
                        // The whole feed is dropped after the failure is reported, so no later
                        // stage runs for it.
                        manager.removeFeed(stIShareFeedDetailInfo.feedInfo.feedId);
                    }
                }
            }
        }
    }
}
