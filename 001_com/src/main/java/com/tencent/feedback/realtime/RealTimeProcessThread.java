/*
 * Buffers event records in a single background thread built on BatchInsertThread, sized and timed
 * by the configured buffer limit and flush interval. process queues each record through addItem.
 * getCommonList drains the inherited normal list for callers. doInsert, which overrides the base
 * class hook, takes a list of records. If an upload handler exists, it passes them as a
 * RecordBatch to a new RealTimeUploadThread; otherwise it writes each record to RecordStore. The
 * enabled flag gates all three paths and is read and written under the instance lock.
 */
package com.tencent.feedback.realtime;

import android.content.Context;

import com.tencent.feedback.UserActionRecord;
import com.tencent.feedback.common.ConfigManager;
import com.tencent.feedback.common.Logger;
import com.tencent.feedback.common.record.BatchInsertThread;
import com.tencent.feedback.common.record.EventRecord;
import com.tencent.feedback.common.record.RecordStore;
import com.tencent.feedback.upload.UploadHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An real time process thread
 * 
 */
public final class RealTimeProcessThread extends BatchInsertThread implements ActionProcessor {
    /**
     * Shared instance, replaced by getInstance once it reports itself stopped.
     */
    private static RealTimeProcessThread instance = null;
    /**
     * Both limits are read once, when the class is initialized, so later config changes do not
     * reach instances created afterwards.
     */
    private static long interval = ConfigManager.getConfig().flushInterval;
    private static int batchSize = ConfigManager.getConfig().bufferLimit;
    private boolean enabled;

    public final static synchronized RealTimeProcessThread getInstance(Context context) {
        // A new thread is built only when none exists or the last one stopped, and only with a
        // non-null context. Otherwise the current instance, possibly stopped or null, is returned.
        if ((instance == null || instance.isStopped()) && context != null) {
            instance = new RealTimeProcessThread(context, batchSize, interval);
            instance.setName("RQDInsertThread");
            instance.start();
        }
        return instance;
    }

    private RealTimeProcessThread(Context context, int maxBufferAmount, long flushInterval) {
        super(context, maxBufferAmount, flushInterval);
        enabled = true;
    }

    @Override
    public final synchronized void process(EventRecord event) {
        Logger.debug("RealTimeProcessThread.processUA() start");
        // Null records, and records arriving while disabled, are dropped rather than buffered.
        if (event != null && enabled) {
            addItem(event, 1);
            Logger.debug("RealTimeProcessThread.processUA() end");
        }
    }

    public final synchronized List getCommonList() {
        List list = null;
        Logger.debug("RealTimeProcessThread.getCommonList() start");

        // Copying and clearing under the lock hands each buffered record out once. Callers get
        // null, not an empty list, when nothing is pending or the thread is disabled.
        if (normalList != null && normalList.size() > 0 && isEnabled()) {
            list = new ArrayList();
            list.addAll(normalList);
            normalList.clear();
            Logger.debug("return list's item num:" + list.size());
            Logger.debug("RealTimeProcessThread.getCommonList() end");
        }

        return list;
    }

    private synchronized boolean isEnabled() {
        return this.enabled;
    }

    public final synchronized void setEnabled(boolean var) {
        this.enabled = var;
    }

    @Override
    protected final int doInsert(List list) {
        Logger.debug("RealTimeProcessThread.doInsert() start");
        if ((list != null) && (list.size() > 0) && this.isEnabled()) {
            UploadHandler uploadHandler = UserActionRecord.getMyUpload();
            final RecordBatch batch = new RecordBatch(this.context, list);
            // With a handler, the upload runs on its own thread so this one is not held up.
            // Without a handler, records go straight to storage so they are kept.
            if (uploadHandler != null) {
                Logger.debug("start RQD_RTTimeUPThread");
                Thread thread = new RealTimeUploadThread(this, uploadHandler, batch);
                thread.setName("RQD_RTTimeUPThread");
                thread.start();
            } else {
                Logger.debug("can\'t start RQD_RTTimeUPThread , insert this records");
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    RecordStore.insert(this.context, (EventRecord) it.next());
                }
            }

            Logger.debug("RealTimeProcessThread.doInsert() end");
        }
        // Returns 0 on every path, whether the records were uploaded, stored or ignored.
        return 0;
    }
}
