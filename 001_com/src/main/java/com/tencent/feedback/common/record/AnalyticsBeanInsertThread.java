/*
 * Runs one background thread that collects analytics records in batches, writes each batch to the
 * database through AnalyticsDao, and reports the count and total payload length of each successful
 * batch to registered listeners. Callers get the thread through getInstance, which also starts it,
 * and queue records through the inherited addItem; the base class's loop then calls doInsert.
 */
package com.tencent.feedback.common.record;

import android.content.Context;

import com.tencent.feedback.common.Logger;
import com.tencent.feedback.common.SdkConfig;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsBeanInsertThread extends BatchInsertThread
{
    private static AnalyticsBeanInsertThread instance;
    // batch threshhold.
    private static final int batchSize = SdkConfig.getInstance().maxInsertCount;
    private static final long insertInterval = SdkConfig.getInstance().insertWaitInterval;
    
    /**
     * Guarded by its own monitor during both registration and notification.
     */
    private List listeners;
    
    
    
    // be care of null
    public static synchronized AnalyticsBeanInsertThread getInstance(final Context context)
    {
        // create instance and start the thread.
        if(AnalyticsBeanInsertThread.instance == null || AnalyticsBeanInsertThread.instance.isStopped())
        {
            // Without a context no thread can be built, so the old instance is returned as is:
            // null if none was ever made, or a stopped thread.
            if(context == null)
            {
                return AnalyticsBeanInsertThread.instance;
            }
            // A stopped thread is replaced rather than restarted, since a Java thread can be
            // started only once.
            AnalyticsBeanInsertThread.instance = new AnalyticsBeanInsertThread(context,AnalyticsBeanInsertThread.insertInterval);
            AnalyticsBeanInsertThread.instance.setName("RQDInsertThread");
            AnalyticsBeanInsertThread.instance.start();
        }
        
        return AnalyticsBeanInsertThread.instance;
    }
    
    public final void addInsertListener(InsertListener listener)
    {
        Logger.info("AnalyticsBeanInsertThread.addAnalyticsBeanInsertListener() start");
        if(listener != null)
        {
            synchronized (this.listeners)
            {
                // Duplicates are found through equals, so registering the same listener twice
                // notifies it once.
                if(!this.listeners.contains(listener))
                {
                    Logger.info("add a new listener");
                    this.listeners.add(listener);
                }
            }
            Logger.info("AnalyticsBeanInsertThread.addAnalyticsBeanInsertListener() end");
        }
    }
    
    protected final int doInsert(List insertList)
    {
        Logger.info("AnalyticsBeanInsertThread.doInsert() start");
        if(insertList != null&&insertList.size()>0)
        {
            // insert to db.
            if( !AnalyticsDao.insert(this.context, insertList))
            {
                Logger.error("list insert fail!");
                insertList.clear();
                return -1;
            }else
            {
                int insertedSize = insertList.size();
                long insertedLen = 0l;
                for(int i = 0; i<insertList.size();i++)
                {
                    // Every item must be an AnalyticsBean or this cast throws; two beans of 10 and
                    // 20 bytes give listeners (2, 30).
                    insertedLen += ((AnalyticsBean)insertList.get(i)).getDataLength();
                }
                
                insertList.clear();
                
                // info listener current insert have completed.
                
                synchronized (this.listeners)
                {
                    Logger.info("insert success start to notify!");
                    for(int i = 0; i <this.listeners.size();i++)
                    {
                        ((InsertListener)this.listeners.get(i)).onInsertedSuccess(insertedSize, insertedLen);
                    }    
                }
                
                Logger.info("AnalyticsBeanInsertThread.doInsert() end");
                return insertedSize;
            }
        }
        // Null or empty batches, which arrive when the base loop wakes by timeout with nothing
        // queued, return 0 and notify no one.
        return 0;
    }
    
    private AnalyticsBeanInsertThread(Context context,long waitInterval)
    {
        super(context,AnalyticsBeanInsertThread.batchSize,waitInterval);
        this.listeners = new ArrayList();
    }
}
