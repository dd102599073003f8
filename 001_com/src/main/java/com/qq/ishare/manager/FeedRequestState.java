/*
 * Holds a FeedMgr, a request type, a feed id and a comment id, with the same field layout and
 * constructor order as FeedRequestInfo.
 */
package com.qq.ishare.manager;

class FeedRequestState {
    final FeedMgr feedMgr;
    int type;
    long feedId;
    long commentId;
    
    public FeedRequestState(FeedMgr feedMgr, int type, long feedId, long commentId) {
        this.feedMgr = feedMgr;
        this.type = type;
        this.feedId = feedId;
        this.commentId = commentId;
    }
}
