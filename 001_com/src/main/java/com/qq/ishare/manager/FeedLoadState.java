/*
 * Bundles a FeedMgr with a feed id and a load-more flag; only feedMgr is final, so isLoadMore and
 * feedId can be changed later.
 */
package com.qq.ishare.manager;

class FeedLoadState {
    final FeedMgr feedMgr;
    boolean isLoadMore;
    long feedId;
    
    public FeedLoadState(FeedMgr feedMgr, long feedId, boolean loadMore) {
        this.feedMgr = feedMgr;
        this.isLoadMore = loadMore;
        this.feedId = feedId;
    }
}
