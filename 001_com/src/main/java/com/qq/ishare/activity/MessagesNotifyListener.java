/*
 * Turns adapter notifications from the messages screen into navigation and feed-detail requests.
 * Code 20 opens a feed by id, 8 opens a user profile, 21 opens the add-friends screen, and 22
 * fetches a feed detail, using feedIds to avoid a second request for a feed that is already
 * pending. The three-argument form handles only code 20 and prefers a detail object over the id.
 */
package com.qq.ishare.activity;

import android.content.Intent;

import com.qq.ishare.adapter.NotifyListener;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareUserInfo;

/**
 * Notify listener for messages.
 */
class MessagesNotifyListener implements NotifyListener {

    /** The messages activity. */
    final MessagesActivity messagesActivity;

    /**
     * Instantiates a new messages notify listener.
     * 
     * @param activity
     *            the messages activity
     */
    MessagesNotifyListener(MessagesActivity activity) {
        messagesActivity = activity;
    }

    @Override
    public void onNotify(int arg0, Object arg1) {
        // Each case has its own braces so the local names feedId and intent can be reused.
        switch (arg0) {
        case 20: {
            Long feedId = (Long) arg1;
            // An id of 0 opens nothing.
            if (feedId != 0L) {
                Intent intent = new Intent(messagesActivity, FeedDetailActivity.class);
                intent.putExtra(FeedDetailActivity.EXTRA_FEED_ID, feedId);
                messagesActivity.startActivity(intent);
            }
            break;
        }
        case 8: {
            IShareUserInfo user = (IShareUserInfo) arg1;
            if (user != null) {
                Intent intent = new Intent(messagesActivity, ProfileMainActivity.class);
                intent.putExtra(ProfileMainActivity.EXTRA_USER_INFO, user);
                messagesActivity.startActivity(intent);
            }
            break;
        }
        case 21: {
            Intent intent = new Intent(messagesActivity, AddFriendsActivity.class);
            messagesActivity.startActivity(intent);
            break;
        }
        case 22: {
            Long feedId = (Long) arg1;

            if (feedId == null) {
                return;
            }

            // A request is already pending. Don't issue another one.
            if (messagesActivity.feedIds != null && messagesActivity.feedIds.contains(feedId)) {
                return;
            }

            // The id is recorded before the call, so repeat notifications for it return early at
            // the check above.
            messagesActivity.feedIds.add(feedId);

            // Send out the request.
            IShareFeedDetailInfo feed = messagesActivity.feedMgr.syncGetFeedDetail(feedId);

            // With a null result the id stays in feedIds, and MessagesFeedCallback.onFeedDetail
            // removes it when a detail is delivered; a non-null result is attached here and its id
            // freed at once.
            if (feed != null) {
                messagesActivity.feedIds.remove(feedId);
                messagesActivity.attachFeedDetail(feed);
            }

            break;
        }
        default:
            break;
        }
    }

    @Override
    public void onNotify(int arg0, Object arg1, Object arg2) {
        switch (arg0) {
        case 20:
            // Go to the feed details page, passing the details when they were provided.
            Long feedId = (Long) arg1;
            IShareFeedDetailInfo feedDetails = (IShareFeedDetailInfo) arg2;
            // When both are given the detail object wins; with no detail and an id of 0 nothing is
            // opened.
            if (feedDetails != null) {
                Intent intent = new Intent(messagesActivity, FeedDetailActivity.class);
                intent.putExtra(FeedDetailActivity.EXTRA_FEED_DETAIL, feedDetails);
                messagesActivity.startActivity(intent);
            } else if (feedId != 0L) {
                Intent intent = new Intent(messagesActivity, FeedDetailActivity.class);
                intent.putExtra(FeedDetailActivity.EXTRA_FEED_ID, feedId);
                messagesActivity.startActivity(intent);
            }
            break;
        default:
            break;
        }
    }
}
