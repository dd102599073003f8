/*
 * When the comment box gains focus, sets the comment list's transcript mode, moves the list to
 * position 1, and hides the fill image and the input tip.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.widget.ListView;

import com.qq.ishare.utility.Log;

class FeedDetailCommentFocusListener implements View.OnFocusChangeListener {

	final FeedDetailActivity activity;
	
	FeedDetailCommentFocusListener(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			Log.logDebug("FeedDetailActivity", "mCommentList.getChildCount = " + activity.commentList.getChildCount());
			// With at least one comment, transcript mode is disabled. An empty comment list uses
			// normal transcript mode.
			if (activity.comments.size() >= 1) {
				activity.commentList.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
			} else {
				activity.commentList.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
			}

			activity.commentList.setSelection(1);

			activity.fillImage.setVisibility(View.GONE);
			activity.inputTipView.setVisibility(View.GONE);
			activity.inputBox.invalidate();
		}
	}
}
