/*
 * Click handler for a comment row. It passes the comment's user field to the comment-list
 * adapter's listener with code 8, the same code other listeners send with a user.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.model.IShareCommentInfo;

class FriendClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final IShareCommentInfo comment;

    FriendClickListener(CommentListAdapter aAdapter, IShareCommentInfo aComment) {
        super();
        adapter = aAdapter;
        comment = aComment;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onNotify(8, comment.user);
    }

}
