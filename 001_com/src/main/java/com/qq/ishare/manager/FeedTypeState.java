/*
 * Pairs a FeedMgr with a type code and a feed id; type and feedId remain mutable after
 * construction.
 */
package com.qq.ishare.manager;

class FeedTypeState {
    final FeedMgr feedMgr;
    int type;
    long feedId;
    
    public FeedTypeState(FeedMgr feedMgr, int type, long feedId) {
        this.feedMgr = feedMgr;
        this.type = type;
        this.feedId = feedId;
    }
}
