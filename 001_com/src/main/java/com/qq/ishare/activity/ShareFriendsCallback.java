/*
 * Collects the id of every friend in a loaded friend list into the share screen's allFriendIds and
 * logs the new total; a null list adds nothing.
 */
package com.qq.ishare.activity;

import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class ShareFriendsCallback extends FriendCallback.Stub {

	final ShareActivity activity;

	ShareFriendsCallback(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFriendListLoaded(Long id, ArrayList<IShareUserInfo> requests) {
		if (requests != null) {
			// Entries from each load are added to what allFriendIds already holds, and nothing is
			// cleared first.
			for (IShareUserInfo info : requests) {
				activity.allFriendIds.add(info.uuid);
			}
			Log.logVerbose("ShareActivity", " mAllFriend size = "
					+ activity.allFriendIds.size());
		}
	}

}
