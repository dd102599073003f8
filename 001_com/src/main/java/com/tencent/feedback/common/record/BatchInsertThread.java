/*
 * Buffers items in a high-priority list and a normal list that share one size cap, and a worker
 * loop moves them in batches to an abstract doInsert. addItem and the loop share state through the
 * object's monitor: the loop sleeps up to waitInterval, or is woken early by addItem once the
 * total reaches the cap, then copies the queued items into batchBuffer and empties both lists.
 */
package com.tencent.feedback.common.record;

import android.content.Context;

import com.tencent.feedback.common.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class BatchInsertThread extends Thread
{
    /**
     * Holds priority 0 items; normalList holds priority 1 items.
     */
    private List vipList;
    protected final List normalList;
    private List batchBuffer;
    private int maxSize;
    private long waitInterval;
    private boolean stopped;
    public final Context context;
    
    
    public BatchInsertThread(Context context,int maxSize,long waitInterval)
    {
        this.stopped = false;
        
        new Object();
        
        this.vipList = new ArrayList();
        this.normalList = new ArrayList();
        this.batchBuffer = new ArrayList();
        this.maxSize = maxSize;
        this.waitInterval = waitInterval;
        this.context = context;
    }
    
    public final synchronized boolean addItem(Object item,int priority)
    {
        Logger.debug("addToInsert start!");
        if(item != null && !this.stopped && this.vipList != null && this.normalList != null)
        {   
            // list maxSize limit.
            if( this.vipList.size()+this.normalList.size() >= this.maxSize)
            {
                // if vip , remove the first record in normallist...
                if(priority==0 && this.vipList.size()<this.maxSize)
                {
                    this.normalList.remove(0);
                    this.vipList.add(item);
                }else
                {
                    Logger.debug("vip maxsize return false");
                    return false;
                }
            }else
            {
            
                switch(priority)
                {
                    case 0:
                        this.vipList.add(item);
                        break;
                    case 1:  
                        this.normalList.add(item);
                        break;
                }
            }
            
            /*
             * if beyond the maxSize of the batch,wake up the thread
             */
            if(this.vipList.size()+this.normalList.size() >= this.maxSize)
            {
                Logger.debug("max Size notify!");
                this.notify();
            }
            Logger.debug("addToInsert end!");
            return true;
        }
        return false;
    }
    
    public final synchronized boolean isStopped()
    {
        return this.stopped;
    }
    
    public void run()
    {
        // run infinity.
        while (!this.stopped) 
        {   
            Logger.info("#wait for next insert");
            // sleep the thread
            synchronized (this)
            {
                try
                {
                    // Waits only while fewer than maxSize items are queued; a full buffer is
                    // drained at once.
                    if ((this.vipList.isEmpty() && this.normalList.isEmpty())
                            || this.vipList.size() + this.normalList.size() < this.maxSize)
                    {
                        // A timeout wakes the loop even with nothing queued, so doInsert may
                        // receive an empty list.
                        this.wait(this.waitInterval);
                    }
                }catch (Throwable e)
                {
                    e.printStackTrace();
                    Logger.error("this thread can't wait!! shutdown thread!");
                    // Once stopped, addItem refuses new items and
                    // AnalyticsBeanInsertThread.getInstance builds a new thread.
                    this.stopped = true;
                    return;
                }
            }
            Logger.info("#wake up for insert");
            synchronized(batchBuffer)
            {
                // here is the batch operation...
                this.batchBuffer.clear();
                // The lists are emptied under the object lock, but doInsert runs after that lock
                // is released, so addItem is not blocked during the database write.
                synchronized (this)
                {
                    // High-priority items come first in each batch.
                    this.batchBuffer.addAll(vipList);
                    this.batchBuffer.addAll(normalList);
                    this.vipList.clear();
                    this.normalList.clear();
                }
                
                // insert to db.
                this.doInsert(batchBuffer);
            }
        }
    }
    
    // here to override
    protected abstract int doInsert(List insertList);
}
