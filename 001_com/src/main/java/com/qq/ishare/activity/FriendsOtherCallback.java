/*
 * Reports the outcome of a user report back to MyFriendsActivity. Both outcomes dismiss the
 * activity's progress dialog; success shows the report_success toast, and failure shows the
 * network-error message for code -2 or a generic failure text otherwise. The kind argument is not
 * used.
 */
package com.qq.ishare.activity;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.OtherManagerCallback;

/**
 * Callback for other callback in friends activity.
 */
class FriendsOtherCallback extends OtherManagerCallback.Stub {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new friends other callback.
     * 
     * @param activity
     *            the friends activity
     */
    FriendsOtherCallback(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public void onReportUserSucceeded(int kind) {
        // Closes the dialog that ReportUserConfirmListener showed when it sent the report.
        friendsActivity.dismissProgress();
        CustomToast.showMessage(friendsActivity.getResources().getString(R.string.report_success),
                1);
    }

    @Override
    public void onReportUserFailed(int kind, int errorCode, String errorMessage) {
        friendsActivity.dismissProgress();
        if (-2 == errorCode) {
            CustomToast.showMessageResource(R.string.network_error, 2);
        } else {
            CustomToast.showMessage("举报用户失败，请稍候重试", 2);
        }
    }

}
