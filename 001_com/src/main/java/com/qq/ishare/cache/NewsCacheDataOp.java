/*
 * Process-wide singleton holding the current list of CommentInfo items, with every read and write
 * done under one lock. Callers receive copies rather than the live list, so they can iterate
 * without holding the lock.
 */
package com.qq.ishare.cache;

import GardaNix.CommentInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class NewsCacheDataOp extends BaseCacheData
{

    private static final NewsCacheDataOp instance = new NewsCacheDataOp();
    private ArrayList<CommentInfo> comments;
    private Object lock;

    private NewsCacheDataOp()
    {
        lock = new Object();
        comments = null;
        comments = new ArrayList<CommentInfo>();
    }

    public static NewsCacheDataOp getInstance()
    {
        return instance;
    }

    public void clear()
    {
        synchronized (lock)
        {
            comments.clear();
        }
    }

    public ArrayList<CommentInfo> getComments()
    {
        synchronized (lock)
        {
            // The result is a snapshot: adding or removing items in it does not affect the cache,
            // and later cache changes do not show up in it.
            ArrayList<CommentInfo> obj = new ArrayList<CommentInfo>();
            obj.addAll(comments);
            return obj;
        }
    }

    public boolean removeByParentId(long parentId)
    {
        boolean findRemoved = false;
        synchronized (lock)
        {
            Iterator<CommentInfo> iterator = comments.iterator();
            while (iterator.hasNext())
            {
                CommentInfo comment = iterator.next();
                // Every comment whose lParentId matches is removed, not just the first; the result
                // is true if at least one was removed.
                if (comment.stId.lParentId == parentId)
                {
                    iterator.remove();
                    findRemoved = true;
                }
            }
        }

        return findRemoved;
    }

    public void setComments(ArrayList<CommentInfo> comments)
    {
        synchronized (lock)
        {
            this.comments.clear();
            // A null or empty argument leaves the cache empty.
            if (comments != null && comments.size() > 0)
            {
                this.comments.addAll(comments);
            }
        }
    }
}
