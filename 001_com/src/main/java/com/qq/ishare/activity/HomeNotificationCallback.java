/*
 * Passes each new-message count, together with its message info, to the home activity so it can
 * show the count.
 */
package com.qq.ishare.activity;

import com.qq.ishare.manager.callback.NotificationCallback;
import com.qq.ishare.model.IShareMessageInfo;

class HomeNotificationCallback extends NotificationCallback.Stub {
    final HomeActivity homeActivity;

    HomeNotificationCallback(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public void onNewMessageCount(int newMessageCount, IShareMessageInfo messageInfo) {
		homeActivity.showMessageCount(newMessageCount, messageInfo);
	}
}
