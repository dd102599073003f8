package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;

/**
 * Reports a click on one comment to the messages adapter's listener.
 */
class CommentClickListener implements View.OnClickListener {
	
	final MessagesAdapter adapter;
	final IShareCommentInfo comment;
	final IShareFeedDetailInfo feedInfo;

	CommentClickListener(MessagesAdapter adapter, IShareCommentInfo comment, IShareFeedDetailInfo feedInfo) {
		this.adapter = adapter;
		this.comment = comment;
		this.feedInfo = feedInfo;
	}

	@Override
	public void onClick(View v) {
		// Action code 20 carries the feed id of the comment boxed as a Long, plus its feed.
		adapter.listener.onNotify(20, Long.valueOf(comment.replyId), feedInfo);
	}
	
}
