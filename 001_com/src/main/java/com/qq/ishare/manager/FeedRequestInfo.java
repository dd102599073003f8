/*
 * Groups a FeedMgr with a request type, a feed id and a comment id; type, feedId and commentId
 * stay mutable after construction.
 */
package com.qq.ishare.manager;

class FeedRequestInfo {
    final FeedMgr feedMgr;

    int type;
    long feedId;
    long commentId;
    
    public FeedRequestInfo(FeedMgr feedMgr, int type, long feedId, long commentId) {
        this.feedMgr = feedMgr;
        this.type = type;
        this.feedId = feedId;
        this.commentId = commentId;
    }

}
