/*
 * Feeds detail results from the feed manager back into MessagesActivity. A loaded detail has its
 * id removed from feedIds, the set of pending requests, and is then attached. A missing feed has
 * its comment notification removed from the adapter, while network errors are ignored, so their
 * ids stay in feedIds.
 */
package com.qq.ishare.activity;

import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;

/**
 * Callback for feed callback in messages.
 */
class MessagesFeedCallback extends FeedManagerCallback.Stub {

    /** The messages activity. */
    final MessagesActivity messagesActivity;

    /**
     * Instantiates a new messages feed callback.
     * 
     * @param activity
     *            the messages activity
     */
    MessagesFeedCallback(MessagesActivity activity) {
        messagesActivity = activity;
    }

    @Override
    public void onFeedDetail(long arg0, IShareFeedDetailInfo arg1) {
        if (arg1 == null || arg1.feed == null)
            return;

        // Removing the id lets MessagesNotifyListener request this feed again later.
        messagesActivity.feedIds.remove(Long.valueOf(arg1.feed.id));

        messagesActivity.attachFeedDetail(arg1);
    }

    @Override
    public void onGetFeedDetailNetError(long arg0) {
        // do nothing
    }

    @Override
    public void onFeedNotExist(long arg0) {
        if (messagesActivity.adapter == null)
            return;

        if (messagesActivity.adapter.removeCommentNotification(arg0)) {
            messagesActivity.adapter.notifyDataSetChanged();
            messagesActivity.getTopActivityName();
        }
    }

}
