/*
 * Uploads one RecordBatch through an UploadHandler on its own thread. It then stores whatever
 * records the batch still reports as pending in RecordStore, using the owning
 * RealTimeProcessThread's context. Each instance carries a single batch and is started by
 * RealTimeProcessThread.doInsert.
 */
package com.tencent.feedback.realtime;

import com.tencent.feedback.common.Logger;
import com.tencent.feedback.common.record.EventRecord;
import com.tencent.feedback.common.record.RecordStore;
import com.tencent.feedback.upload.UploadHandler;

import java.util.Iterator;
import java.util.List;

/**
 * An real time upload thread
 * 
 */
final class RealTimeUploadThread extends Thread {
    /**
     * Used only for its context when leftover records are stored.
     */
    private RealTimeProcessThread owner;
    private UploadHandler uploadHandler;
    private RecordBatch batch;

    RealTimeUploadThread(RealTimeProcessThread realTimeProcessThread, UploadHandler uploadHandler,
        RecordBatch batch) {
        super();
        this.owner = realTimeProcessThread;
        this.uploadHandler = uploadHandler;
        this.batch = batch;
    }

    @Override
    public final void run() {

        Logger.debug("start doUpload");
        // The pending list is read only after this call returns, so it reflects what the handler
        // left behind.
        uploadHandler.doUpload(batch);
        // Records still left in the batch were not uploaded and are stored instead
        List upDataList = batch.getPendingList();
        // A null list means no records remain to store.
        if (upDataList != null) {
            Logger.debug("upDataList have not remove,so may be upload fail,should do insert");
            Iterator iterator = upDataList.iterator();
            while (iterator.hasNext()) {
                RecordStore.insert(owner.context, (EventRecord) iterator.next());
            }
        }
    }
}
