/*
 * Applies the result of a WebP encoding job to AccountManager state, holding the manager's
 * taskLock for each whole callback. Both callbacks remove the AccountSnapshot stored in
 * accountCache under the original path, so a path with no snapshot is ignored and a stored
 * snapshot is consumed by the first result for it. On failure the cover or pic is restored by
 * exact flags value, and then either the current registration fails or named results are posted
 * per nibble of flags. On success the encoded image is uploaded, a single-kind copy of the
 * snapshot goes into uploadCache, the image is copied into the image cache, and the cover or pic
 * is updated before listeners are notified.
 */
package com.qq.ishare.manager;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.callback.WebpCallback;
import com.qq.ishare.model.WebpPhotoInfo;

class AccountWebpCallback extends WebpCallback.Stub {
    
    final AccountManager accountManager;
    
    AccountWebpCallback(AccountManager accountMgr)
    {
        this.accountManager = accountMgr;
    }
    
    @Override
    public void onWebpEncodeFailed(String origin, int code, String msg) {
        
        // Holding taskLock across removal, restore and notification keeps each result from
        // interleaving with other code that synchronizes on the same lock.
        synchronized (accountManager.taskLock)
        {
            //获取当前的快照记录，然后从缓存中清除
            AccountSnapshot snapshot = accountManager.accountCache.remove(origin);
            // The restores match flags exactly, while the later tests use masks; flags 0x10, for
            // example, passes the 0xf0 test below but triggers neither restore.
            if(snapshot != null)
            {
                //判断snapshot的类型
                if(1 == snapshot.flags)
                {
                    accountManager.restoreCover(true);
                }
                else if(2 == snapshot.flags)
                {
                    accountManager.restorePic(true);
                }
                
                // The current registration fails only when the snapshot's image path matches its
                // imgPath or avatarPath, ignoring case.
                if(accountManager.currentTask != null
                        && (snapshot.imagePath.equalsIgnoreCase(accountManager.currentTask.imgPath)
                                || snapshot.imagePath.equalsIgnoreCase(accountManager.currentTask.avatarPath)))
                {
                    // When the registration fails, no named result is posted, whatever bits flags
                    // holds.
                    accountManager.failRegister(1, msg);
                }
                else
                {
                    // The high nibble (0xf0) and low nibble (0x0f) of flags are tested
                    // separately, so one error can dispatch both notices.
                    if((snapshot.flags & 0xf0) != 0)
                    {
                        // 240 equals the 0xf0 mask just tested and 15 equals 0x0f, so flags 0x11
                        // posts both.
                        accountManager.postNamedResult(240, snapshot.imagePath, 1, msg);
                    }
                    if((snapshot.flags & 0xf) != 0)
                    {
                        accountManager.postNamedResult(15, snapshot.imagePath, 1, msg);
                    }
                }
            }
        }
    }

    @Override
    public void onWebpEncoded(WebpPhotoInfo info) {
        
        synchronized (accountManager.taskLock)
        {
            AccountSnapshot snapshot;
            try {
                //获取当前的快照记录，然后从缓存中清除
                snapshot = accountManager.accountCache.remove(info.originPath);
                if(snapshot != null)
                {
                    //保存更新结果
                    snapshot.originPath = info.originPath;
                    
                    // Because of the else-if below, a snapshot with both nibbles set takes only
                    // this cover branch, although a failure for it posts both notices.
                    if((snapshot.flags & 0xf0) != 0)
                    {
                        //更新图片信息本地和服务器
                        IShareApplication.getInstance().getUploadImageMgr().uploadPic(1,
                                info.md5, info.originPath,
                                info.width, info.height);
                        
                        //存入缓存
                        AccountSnapshot newSnapshot = snapshot.copy();
                        // The stored copy is narrowed to flags 1, whatever bits the snapshot had,
                        // so its key names a cover upload only; upload type 1 maps to
                        // ACT_UPLOAD_COVER in UploadImageMgr.convertAct.
                        newSnapshot.flags = 1;
                        // The cache key is the flags followed by the path. For example, flags 1
                        // and "/a.jpg" give "1/a.jpg".
                        newSnapshot.uploadKey = newSnapshot.flags + newSnapshot.originPath;
                        accountManager.uploadCache.put(newSnapshot.uploadKey, newSnapshot);
                        
                        // The copy source is the snapshot's imagePath, not the encoded originPath,
                        // and it is stored under the md5.
                        IShareApplication.getInstance().getImageCacheManager().copyImage(snapshot.imagePath, info.md5, (byte) 2);
                        accountManager.updateCover(false, info.md5);
                        //通知广播
                        final String picId = info.md5;
                        accountManager.callbacks.dispatch(new AccountCallbackNotifier(this, picId));
                    }
                    else if((snapshot.flags & 0xf) != 0)
                    {
                        //更新图片信息本地和服务器
                        IShareApplication.getInstance().getUploadImageMgr().uploadPic(2,
                                info.md5, info.originPath,
                                info.width, info.height);
                        
                        //存入缓存
                        AccountSnapshot newSnapshot = snapshot.copy();
                        // These are the same steps as the cover branch, with upload type 2
                        // (ACT_UPLOAD_USER_PIC in convertAct) and flags 2, so "/a.jpg" is cached
                        // as "2/a.jpg" and does not collide with a cover entry "1/a.jpg".
                        newSnapshot.flags = 2;
                        newSnapshot.uploadKey = newSnapshot.flags + newSnapshot.originPath;
                        accountManager.uploadCache.put(newSnapshot.uploadKey, newSnapshot);
                        
                        IShareApplication.getInstance().getImageCacheManager().copyImage(snapshot.imagePath, info.md5, (byte) 2);
                        accountManager.updatePic(false, info.md5);
                        //通知广播
                        final String picId = info.md5;
                        accountManager.callbacks.dispatch(new AccountNameNotifier(this, picId));
                    }
                }
            } catch (CloneNotSupportedException e) {
                // If the try throws this exception, only the trace is printed; the snapshot
                // already removed from accountCache is not put back.
                e.printStackTrace();
            }
        }
    }

}
