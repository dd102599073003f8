/*
 * Shows a character counter under the comment box, then always lets the activity limit the comment
 * length.
 */
package com.qq.ishare.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FeedDetailCommentTextWatcher implements TextWatcher {

	final FeedDetailActivity activity;
	
	FeedDetailCommentTextWatcher(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// The counter is shown only from the third line on and while the text has at most 140
		// characters. For example, 3 lines and 52 characters show 52/140, and 141 characters hide
		// it.
		if (s == null || activity.commentInput.getLineCount() < 3 || s.length() > 140) {
			activity.commentHintView.setVisibility(View.GONE);
		} else {
			activity.commentHintView.setVisibility(View.VISIBLE);
			activity.commentHintView.setText(s.length() + "/" + 140);
			activity.commentHintView.postInvalidate();
		}
		// This runs whether or not the counter is shown, including when s is null.
		activity.limitCommentLength(s);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
