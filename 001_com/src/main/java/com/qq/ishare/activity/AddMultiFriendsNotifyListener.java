/*
 * Turns row actions from the friend-list adapter into requests on the activity's newFriendManager.
 * Commands 0, 1 and 2 send, accept or refuse a friend request for the row's user and show the
 * progress dialog, which AddMultiFriendsCallback's handlers dismiss. Command 8 opens the user's
 * profile screen for a result.
 */
package com.qq.ishare.activity;

import android.content.Intent;

import com.qq.ishare.R;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.adapter.NotifyListener;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

/**
 * 好友列表项操作的通知监听
 * 如点击添加、接受、忽略好友按钮
 */
class AddMultiFriendsNotifyListener implements NotifyListener  {
	final AddMultiFriendsActivity activity;
	
	AddMultiFriendsNotifyListener(AddMultiFriendsActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onNotify(int command, Object message) {
		
		// For commands 0 to 2, message must be a FriendInfoData.AddFriendInfo; for command 8 it
		// must be an IShareUserInfo. Any other type throws ClassCastException at the cast, while a
		// null message is skipped.
		switch (command) {
		case 0: {
			Log.logVerbose("AddMultiFriendsActivity", "notifyListener addFriend cmd add");
			FriendInfoData.AddFriendInfo addFriendInfo =  (FriendInfoData.AddFriendInfo)message;
			if(addFriendInfo != null) {
				if(addFriendInfo.getUser() != null) {
					Log.logVerbose("AddMultiFriendsActivity", "user uuid = " + addFriendInfo.getUser().uuid);
				}
				// The request is sent even when getUser() is null; the null check above only
				// guards the log line.
				activity.newFriendManager.sendFriendRequest(addFriendInfo.getUser());
				// The progress text is the same adding_friend string for commands 0, 1 and 2. The
				// dialog is shown only if the activity created one.
				if(activity.progressDialog != null) {
					activity.progressDialog.setMessage(activity.getResources().getString(R.string.adding_friend));
					activity.progressDialog.show();
				}
			}
			break;
		}
		case 1: {
			Log.logVerbose("AddMultiFriendsActivity", "notifyListener addFriend cmd agreen");
			FriendInfoData.AddFriendInfo addFriendInfo =  (FriendInfoData.AddFriendInfo)message;
			if(addFriendInfo != null) {
				activity.newFriendManager.acceptFriendRequest(addFriendInfo.getUser());
				if(activity.progressDialog != null) {
					activity.progressDialog.setMessage(activity.getResources().getString(R.string.adding_friend));
					activity.progressDialog.show();
				}
			}
			break;
		}
		case 2: {
			Log.logVerbose("AddMultiFriendsActivity", "notifyListener addFriend cmd ingore");
			FriendInfoData.AddFriendInfo addFriendInfo =  (FriendInfoData.AddFriendInfo)message;
			if(addFriendInfo != null) {
				activity.newFriendManager.refuseFriendRequest(addFriendInfo.getUser());
				if(activity.progressDialog != null) {
					activity.progressDialog.setMessage(activity.getResources().getString(R.string.adding_friend));
					activity.progressDialog.show();
				}
			}
			break;
		}
		case 8: {
			IShareUserInfo userInfoObj = (IShareUserInfo)message;
			if(userInfoObj != null) {
				Intent detailIntent = new Intent(activity,ProfileMainActivity.class);
				detailIntent.putExtra(ProfileMainActivity.EXTRA_USER_INFO, userInfoObj);
				// Because it is started for a result with requestCodeSearch, the outcome comes
				// back to the activity's onActivityResult under that code.
				activity.startActivityForResult(detailIntent, AddMultiFriendsActivity.requestCodeSearch);
			}
			break;
		}
		// Any other command value is ignored.
		default:
			break;
		}
	}

	/**
	 * This three-argument variant takes no action for any command.
	 */
	@Override
	public void onNotify(int command, Object message, Object extra) {
		
	}	
}
