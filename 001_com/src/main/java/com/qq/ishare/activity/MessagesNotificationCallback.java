/*
 * Drives the messages screen from two loads that may finish in either order, a local load and a
 * network load. Each load records its outcome in its own state on the activity: 1 means it found
 * notifications, and 2 means it found none or, for the network, that it failed. A load closes the
 * loading dialog only once the other load has recorded a state too. The empty view appears only
 * when both states are 2, and network items replace the list whatever the local state is.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.widget.Toast;

import com.qq.ishare.R;
import com.qq.ishare.manager.callback.NotificationCallback;
import com.qq.ishare.model.IShareNotificationInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class MessagesNotificationCallback extends NotificationCallback.Stub {
    final MessagesActivity messagesActivity;

    MessagesNotificationCallback(MessagesActivity activity) {
        this.messagesActivity = activity;
    }

	@Override
	public void onNewNotificationsFailed() {
		Log.logVerbose("MessagesActivity", "onGetNewNotificationsNetError");
		// A failure counts the same as an empty network result, state 2.
		messagesActivity.newState = 2;
		// If the local load has not reported yet, its state is neither 1 nor 2, so the dialog
		// stays up until the local load closes it.
		if (1 == messagesActivity.localState) {
			if (messagesActivity.loadingDialog != null
					&& messagesActivity.loadingDialog.isShowing()) {
				messagesActivity.loadingDialog.dismiss();
			}
		} else if (2 == messagesActivity.localState) {
			messagesActivity.emptyView.setVisibility(View.VISIBLE);
			messagesActivity.listView.setVisibility(View.GONE);
			messagesActivity.emptyView.postInvalidate();
			if (messagesActivity.loadingDialog != null
					&& messagesActivity.loadingDialog.isShowing()) {
				messagesActivity.loadingDialog.dismiss();
			}
		}
		// The network-error toast shows in every failure case, whatever the local state.
		Toast.makeText(messagesActivity, R.string.network_error,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onLocalNotificationsLoaded(ArrayList<IShareNotificationInfo> notifications) {
		Log.logVerbose("MessagesActivity", "onGetLocalNotificationsSucess");
		// A null list fails this test and takes the non-empty path, where it is passed on to
		// setNotifications.
		if (notifications != null && notifications.isEmpty()) {
			messagesActivity.localState = 2;
			Log.logVerbose("MessagesActivity",
					"onGetLocalNotificationsSucess msgList != null && msgList.isEmpty()");
			// The local list is empty. If network items are already shown, only the dialog closes;
			// if the network result was also empty, the empty view shows; if the network has not
			// reported yet, nothing else changes.
			if (1 == messagesActivity.newState) {
				if (messagesActivity.loadingDialog != null
						&& messagesActivity.loadingDialog.isShowing()) {
					messagesActivity.loadingDialog.dismiss();
				}
			} else if (2 == messagesActivity.newState) {
				messagesActivity.emptyView.setVisibility(View.VISIBLE);
				messagesActivity.listView.setVisibility(View.GONE);
				messagesActivity.emptyView.postInvalidate();
				if (messagesActivity.loadingDialog != null
						&& messagesActivity.loadingDialog.isShowing()) {
					messagesActivity.loadingDialog.dismiss();
				}
			}
		} else {
			messagesActivity.localState = 1;
			Log.logVerbose("MessagesActivity",
					"onGetLocalNotificationsSucess !!!!msgList != null && msgList.isEmpty()");
			// Network items already on screen take precedence, so the local list is not applied.
			if (1 == messagesActivity.newState) {
				if (messagesActivity.loadingDialog != null
						&& messagesActivity.loadingDialog.isShowing()) {
					messagesActivity.loadingDialog.dismiss();
				}
			} else if (2 == messagesActivity.newState) {
				messagesActivity.listView.setVisibility(View.VISIBLE);
				messagesActivity.emptyView.setVisibility(View.GONE);
				messagesActivity.setNotifications(notifications);
				messagesActivity.adapter.notifyDataSetChanged();
				if (messagesActivity.loadingDialog != null
						&& messagesActivity.loadingDialog.isShowing()) {
					messagesActivity.loadingDialog.dismiss();
				}
			} else {
				messagesActivity.listView.setVisibility(View.VISIBLE);
				messagesActivity.emptyView.setVisibility(View.GONE);
				messagesActivity.setNotifications(notifications);
				messagesActivity.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onNewNotificationsLoaded(ArrayList<IShareNotificationInfo> notifications) {
		Log.logVerbose("MessagesActivity", "onGetNewNotificationsSucess");
		if (notifications != null && notifications.isEmpty()) {
			messagesActivity.newState = 2;
			Log.logVerbose("MessagesActivity",
					"onGetNewNotificationsSucess msgList != null && msgList.isEmpty()");
			// For example, if the local load returns 3 items, it sets state 1, shows them and
			// keeps the dialog. If the network then returns none, state becomes 2, the dialog
			// closes here and the local items stay.
			if (1 == messagesActivity.localState) {
				if (messagesActivity.loadingDialog != null
						&& messagesActivity.loadingDialog.isShowing()) {
					messagesActivity.loadingDialog.dismiss();
				}
			} else if (2 == messagesActivity.localState) {
				messagesActivity.emptyView.setVisibility(View.VISIBLE);
				messagesActivity.listView.setVisibility(View.GONE);
				messagesActivity.emptyView.postInvalidate();
				if (messagesActivity.loadingDialog != null
						&& messagesActivity.loadingDialog.isShowing()) {
					messagesActivity.loadingDialog.dismiss();
				}
			}
		} else {
			messagesActivity.newState = 1;
			Log.logVerbose("MessagesActivity",
					"onGetNewNotificationsSucess !!!!!msgList != null && msgList.isEmpty()");
			// Network items replace whatever list is shown, including items from the local load.
			messagesActivity.listView.setVisibility(View.VISIBLE);
			messagesActivity.emptyView.setVisibility(View.GONE);
			messagesActivity.setNotifications(notifications);
			messagesActivity.adapter.notifyDataSetChanged();
			// The dialog closes only if the local load has already reported.
			if ((1 == messagesActivity.localState)
					|| (2 == messagesActivity.localState)) {
				if (messagesActivity.loadingDialog != null
						&& messagesActivity.loadingDialog.isShowing()) {
					messagesActivity.loadingDialog.dismiss();
				}
			}
		}
	}
}
