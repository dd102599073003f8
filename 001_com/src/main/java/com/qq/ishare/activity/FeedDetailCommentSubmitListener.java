/*
 * Sends the typed comment for the loaded feed. It then clears and unfocuses the input, shows the
 * progress dialog and hides the soft keyboard. Sending needs text that is not blank and a loaded
 * feedInfo with a feed.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.utility.StringUtil;

class FeedDetailCommentSubmitListener implements View.OnClickListener {

	final FeedDetailActivity activity;
	
	FeedDetailCommentSubmitListener(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.commentInput.getText() != null && activity.feedInfo != null && activity.feedInfo.feed != null &&
				!StringUtil.isBlank(activity.commentInput.getText().toString())) {
			activity.sendComment(activity.commentInput.getText().toString());
			activity.commentInput.setText("");
			activity.commentInput.clearFocus();
			activity.progressDialog.show();
			
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
		} else {
			// Text that is not blank reaches this branch only when no feed is loaded, and it then
			// shows the comment_tobig_warning string. Null or blank text shows the empty-comment
			// warning.
			if (activity.commentInput.getText() != null && 
					!StringUtil.isBlank(activity.commentInput.getText().toString())) {
				CustomToast.showMessage(activity.getResources().getString(R.string.comment_tobig_warning), 
						2);
			} else {
				CustomToast.showMessage(activity.getResources().getString(R.string.commnet_empty_warning), 
						2);
			}
		}
	}
}
