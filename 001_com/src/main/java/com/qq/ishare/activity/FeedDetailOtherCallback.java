/*
 * Handles report-feed results. Both outcomes close the activity's progress dialog and show a toast
 * from a string resource: success shows opereation_error_str and failure shows report_fail_str.
 * The seq, rspCode and msg values are never read.
 */
package com.qq.ishare.activity;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.OtherManagerCallback;

class FeedDetailOtherCallback extends OtherManagerCallback.Stub {

	final FeedDetailActivity activity;
	
	FeedDetailOtherCallback(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onReportFeedSucceeded(int seq) {
		activity.dismissProgress();
		CustomToast.showMessage(
				activity.getResources().getString(R.string.opereation_error_str), 
				1);
	}
	
	@Override
	public void onReportFeedFailed(int seq, int rspCode, String msg) {
		activity.dismissProgress();
		CustomToast.showMessage(activity.getResources().getString(R.string.report_fail_str),
				2);
	}

}
