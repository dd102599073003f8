/*
 * Relays adapter notifications to the select-friends screen. Only type 5 is handled, and it
 * resyncs the selected list; other types and the two-argument form are ignored.
 */
package com.qq.ishare.activity;

import com.qq.ishare.adapter.NotifyListener;

class SelectFriendsNotifyListener implements NotifyListener {

	final SelectFriendsActivity activity;

	SelectFriendsNotifyListener(SelectFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNotify(int type, Object param) {
		switch (type) {
		case 5:
			// a friend's check state changed
			activity.syncSelectedList();
			break;
		}
	}

	@Override
	public void onNotify(int type, Object param1, Object param2) {

	}
}
