/*
 * Receives friend-operation results for AddMultiFriendsActivity and updates that activity's lists,
 * adapter and toasts. Every handler calls dismissProgress, which closes the progress dialog that
 * AddMultiFriendsNotifyListener opens before it sends a request. onMultiFriendsLoaded rebuilds the
 * grouped recommendation data in friendList, userGroups and groupKeys. onFriendInvited updates a
 * single user's row. Both end by refreshing the empty state and notifying the adapter.
 */
package com.qq.ishare.activity;

import com.qq.ishare.R;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * AddMultiFriendsActivity的好友操作回调
 */
class AddMultiFriendsCallback extends FriendCallback.Stub {
	final AddMultiFriendsActivity activity;

	AddMultiFriendsCallback(AddMultiFriendsActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Dispatches on errorCode. Codes 1 and 2 refresh the user's row and show the added or deleted
	 * toast. Code 3 handles a completed add. Any other value changes no row but still reaches the
	 * refresh after the switch. A null userInfo skips the row work in every case.
	 */
	@Override
	public void onFriendInvited(int code, int errorCode, IShareUserInfo userInfo) {
		activity.dismissProgress();
		
		switch (errorCode) {
		case 1:
			if(userInfo!= null){
				activity.refreshUserItem(userInfo);
				CustomToast.showMessage(activity.getResources().getString(
						R.string.friend_added), 1);
				}
			break;
		case 2:
			if(userInfo != null) {
				activity.refreshUserItem(userInfo);
				CustomToast.showMessage(activity.getResources().getString(
						R.string.friend_deleted), 1);
			}
			break;
		case 3:
			if(userInfo != null){
				Log.logVerbose("AddMultiFriendsActivity", "addFriendRsp stUserDetailToUI iStatus = "+ userInfo.state);
				// 状态2表示已是好友
				if(userInfo.state == 2){
					CustomToast.showMessage(activity.getResources().getString(R.string.friend_added), 1);
					// refreshUserItem returns whether a row was updated. Only then is the adapter
					// notified here, and the refresh after the switch notifies it again.
					if (activity.refreshUserItem(userInfo)) {
						activity.adapter.notifyDataSetChanged();
						activity.updateEmptyState();
					}
				}else{
					// For any other state the user is moved into the friends data. Only a non-null
					// result posts empty message 0 to the activity's handler.
					FriendInfoData.AddFriendInfo newAddedUser = activity.moveUserToFriends(userInfo);
					if(newAddedUser != null){
						activity.handler.sendEmptyMessage(0);
					}
				}
			}
			break;
		default:
			break;			
		}
		activity.updateEmptyState();
		// The adapter is notified only when both the adapter and the list view exist. If either is
		// null, the data changes but no redraw is requested.
		if ((activity.adapter != null) && (activity.listView != null)){
			activity.adapter.notifyDataSetChanged();
		}
	}
	
	
	/***
	 * 推荐好友全部返回完成时的回调,参数是按照好友关系划分的分组
	 */
	@Override
	public void onMultiFriendsLoaded(ArrayList<IShareUserInfo> unregisterIShUserInfo,
			ArrayList<IShareUserInfo> addressbookIShUserInfo,
			ArrayList<IShareUserInfo> ishareOtherIShUserInfo,
			ArrayList<IShareUserInfo> inviteIShUserInfo,
			ArrayList<IShareUserInfo> myContactedIShUserInfo,
			ArrayList<IShareUserInfo> registerBlackList){
		Log.logVerbose("AddMultiFriendsActivity", "OnGetMultiFriendsSuccess");

		activity.dismissProgress();
		// friendList is cleared before the groups are added. Each group then passes through
		// addOtherInviteUsers, is stored in userGroups under a string key, and has that key
		// appended to groupKeys.
		activity.friendList.clear();

		activity.addOtherInviteUsers(ishareOtherIShUserInfo);
		activity.userGroups.put("4", ishareOtherIShUserInfo);
		// Keys are appended in the order 4, 0, 7, 2, 6, 1. groupKeys holds them in that order, not
		// in the order of the parameters.
		activity.groupKeys.add("4");

		activity.addOtherInviteUsers(unregisterIShUserInfo);
		activity.userGroups
		.put("0", unregisterIShUserInfo);
		activity.groupKeys.add("0");

		activity.addOtherInviteUsers(registerBlackList);
		activity.userGroups
		.put("7", registerBlackList);
		activity.groupKeys.add("7");

		activity.addOtherInviteUsers(inviteIShUserInfo);

		activity.userGroups.put("2",
				inviteIShUserInfo);
		activity.groupKeys.add("2");

		activity.addOtherInviteUsers(myContactedIShUserInfo);
		activity.userGroups.put("6",
				myContactedIShUserInfo);
		activity.groupKeys.add("6");

		activity.addOtherInviteUsers(addressbookIShUserInfo);
		activity.userGroups.put("1",
				addressbookIShUserInfo);
		activity.groupKeys.add("1");

		activity.updateEmptyState();
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}	
	
	/**
	 * 好友操作失败的回调, errorCode为-2时表示网络不可用
	 */	
	@Override
	public void onInviteFriendFailed(int code, int errorCode, String errString) {
		activity.dismissProgress();
		if ((activity.adapter != null) && (activity.listView != null)){
			activity.adapter.notifyDataSetChanged();
		}
		// Any code other than -2 shows a fixed generic text, and errString is never displayed.
		if(errorCode == -2) {	 
			CustomToast.showMessageResource(R.string.request_network_down_error, 2);
		}else {
			CustomToast.showMessage("操作失败!", 2);			
		}
	}	

	@Override
	public void onQQGroupsFailed(int errorCode, String errString) {
		Log.logVerbose("AddMultiFriendsActivity",
				"OnGetRecommendFriendsFailed MultiFriend+" + errString
						+ "   errorCode : " + errorCode);
		activity.dismissProgress();
		// This failure handler only logs and toasts; it touches no list state.
		if(errorCode == -2) {	
			CustomToast.showMessageResource(R.string.request_network_down_error, 2);
		}else {
			CustomToast.showMessage("获取推荐好友失败,请稍后重试", 2);			
		}
	}	
}
