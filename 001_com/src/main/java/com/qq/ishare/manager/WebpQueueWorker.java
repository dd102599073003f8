/*
 * A single consumer thread that sleeps until the manager has queued encode or decode work, drains
 * both queues in one pass and then submits each item. Producers must add under each collection's
 * own monitor and signal queueCondition while holding queueLock, or the worker keeps sleeping.
 */
package com.qq.ishare.manager;

import com.qq.ishare.model.WebpPhotoInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * Waits for queued encode and decode requests of a WebpManager and hands them to its pools.
 */
class WebpQueueWorker extends Thread {
    final WebpManager manager;

    WebpQueueWorker(WebpManager mgr) {
        super("WebpQueueWorker");
        this.manager = mgr;
    }

    @Override
    public void run() {
        while (true) {
            ArrayList<String> encodes = new ArrayList<String>();
            ArrayList<WebpPhotoInfo> decodes = new ArrayList<WebpPhotoInfo>();
            manager.queueLock.lock();
            try {
                // The condition is rechecked after every wake-up because await can return
                // spuriously; await also releases queueLock while it waits.
                while (manager.waitEncodeList.isEmpty() && manager.waitDecodeMap.isEmpty()) {
                    manager.queueCondition.await();
                }
                synchronized (manager.waitEncodeList) {
                    encodes.addAll(manager.waitEncodeList);
                    manager.waitEncodeList.clear();
                }
                synchronized (manager.waitDecodeMap) {
                    // Only the map's values are kept, so a decode queued twice under one key is
                    // submitted once, while duplicate encode paths in the list are all submitted.
                    decodes.addAll(manager.waitDecodeMap.values());
                    manager.waitDecodeMap.clear();
                }
            } catch (InterruptedException e) {
                Log.logInfo("WebpMgr", "WebpQueueWorker interrupted");
                return;
            } finally {
                manager.queueLock.unlock();
            }
            // Submitting happens after the unlock, so producers are not blocked while tasks are
            // handed off.
            for (String origin : encodes) {
                WebpManager.submitEncode(manager, origin);
            }
            for (WebpPhotoInfo task : decodes) {
                WebpManager.submitDecode(manager, task.md5, task.webpPath, task.originPath);
            }
        }
    }
}
