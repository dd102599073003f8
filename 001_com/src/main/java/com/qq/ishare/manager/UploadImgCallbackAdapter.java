/*
 * Receives image upload results for AccountManager and applies them under its taskLock. A result
 * counts only while its type-plus-path key is still in uploadCache, so each upload is handled
 * once. Type 1 is committed or restored as the cover, any other type as the picture. When the path
 * belongs to the current registration task, success sets that task's flag and finishes the
 * registration once the task is complete, while failure fails the registration.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.UploadImgCallback;

/**
 * 注册和资料设置时封面(类型1)和头像(类型2)的上传结果：提交到帐号，推进当前的注册任务
 */
class UploadImgCallbackAdapter extends UploadImgCallback.Stub {
    final AccountManager accountManager;

    UploadImgCallbackAdapter(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onUploadResult(int type, String md5, String path) {
        synchronized (accountManager.taskLock) {
            // AccountWebpCallback keeps each started upload under its type followed by the path
            if (accountManager.uploadCache.remove(type + path) == null) {
                return;
            }
            if (1 == type) {
                accountManager.updateCover(true, md5);
            } else {
                accountManager.updatePic(true, md5);
            }
            ShareUploadState task = accountManager.currentTask;
            // Paths are compared without regard to case against either image of the task. The
            // type, not the path, decides which flag is set.
            if (task != null && (path.equalsIgnoreCase(task.imgPath) || path.equalsIgnoreCase(task.avatarPath))) {
                if (1 == type) {
                    task.copied = true;
                } else {
                    task.encoded = true;
                }
                if (task.isComplete()) {
                    accountManager.notifyRegisterFinished();
                }
            }
            // outside a registration the change was announced when its image was encoded
        }
    }

    @Override
    public void onUploadFailed(int type, String md5, String path, int errorType, String reason) {
        synchronized (accountManager.taskLock) {
            if (accountManager.uploadCache.remove(type + path) == null) {
                return;
            }
            if (1 == type) {
                accountManager.restoreCover(true);
            } else {
                accountManager.restorePic(true);
            }
            ShareUploadState task = accountManager.currentTask;
            if (task != null && (path.equalsIgnoreCase(task.imgPath) || path.equalsIgnoreCase(task.avatarPath))) {
                accountManager.failRegister(1, reason);
            } else {
                // Outside a registration, the failure is passed on with code 240 for a cover and
                // 15 otherwise.
                accountManager.postNamedResult(1 == type ? 240 : 15, path, 1, reason);
            }
        }
    }
}
