/*
 * Runs until interrupted: it blocks on the wait queue, then waits on finishLock until the
 * manager's uploading map has room, so the map never holds more than concurrentLimit images at
 * once.
 */
package com.qq.ishare.manager;

import com.qq.ishare.utility.Log;

/**
 * Takes images from the upload manager's queue one at a time, waits while the concurrent limit
 * of uploads is reached, and starts sending the first pending slice of each.
 */
class UploadImageQueueThread extends Thread {
    final UploadImageMgr manager;

    UploadImageQueueThread(UploadImageMgr mgr) {
        this.manager = mgr;
    }

    @Override
    public void run() {
        while (true) {
            try {
                UploadImageMgr.uploadingImage image = manager.waitUploadQueue.take();
                synchronized (manager.finishLock) {
                    // The size is re-checked after every wakeup, so the limit holds even when
                    // several waiters wake together.
                    while (manager.uploadingMap.size() >= manager.concurrentLimit) {
                        manager.finishLock.wait();
                    }
                    // The image takes its slot before the first slice is sent, so the slot is held
                    // for the whole upload.
                    manager.uploadingMap.put(image.taskKey, image);
                }
                if (UploadImageMgr.uploadSlice(manager, image, image.pendingSlices.get(0), UploadImageMgr.retryLimit) == -1) {
                    // the first slice could not be sent (the failure is reported): free the slot
                    synchronized (manager.finishLock) {
                        manager.uploadingMap.remove(image.taskKey);
                    }
                }
            } catch (InterruptedException e) {
                Log.logInfo("UploadImageMgr", "upload thread interrupted");
                return;
            } catch (Exception e) {
                Log.logError("UploadImageMgr", "upload thread: " + e);
            }
        }
    }
}
