/*
 * Applies friend-manager results to the add-friends screen. Most callbacks first close the
 * activity's progress indicator, then change the friend list or single list items, and finish by
 * refreshing the empty state and the adapter. Search results and search failures are acted on only
 * when their sequence number equals the activity's current searchSeq, so replies to older searches
 * are dropped. Loaded recommendations rebuild the whole list, while invitation replies remove or
 * update one user's row.
 */
package com.qq.ishare.activity;

import com.qq.ishare.R;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StringUtil;

import java.util.ArrayList;

class AddFriendsCallback extends FriendCallback.Stub {
	
	final AddFriendsActivity activity;
	
	AddFriendsCallback(AddFriendsActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onFriendInvited(int uuid, int operation, IShareUserInfo info) {
		activity.dismissProgress();
		// Operations 1 and 2 both remove the user's row and differ only in the success message
		// shown. Operation 3 looks at the user's state. Any other code goes straight to the
		// refresh below.
		switch (operation) {
		case 1:
			if (info != null) {
				activity.removeUserItem(info);
				CustomToast.showMessage(activity.getResources().getString(R.string.addfriend_success_warning),
						1);
			}
			break;
		case 2:
			if (info != null) {
				activity.removeUserItem(info);
				CustomToast.showMessage(activity.getResources().getString(R.string.removefriend_success_warning),
						1);
			}
			break;
		case 3:
			if (info != null) {
				Log.logDebug("AddFriendsActivity", "addFriendRsp stUserDetailToUI iStatus = " + info.state);
				// State 2 removes the row, and the adapter is notified here only if removeUserItem
				// reports that a row was removed. Any other state marks the existing row as state
				// 1 and sends message 0 to the activity's handler.
				if (info.state == 2) {
					CustomToast.showMessage(activity.getResources().getString(R.string.addfriend_success_warning),
							1);
					if (activity.removeUserItem(info)) {
						activity.adapter.notifyDataSetChanged();
						activity.updateEmptyState();
					}
				} else {
					FriendInfoData.AddFriendInfo item = activity.findUserItem(info);
					if (item != null) {
						item.setState(1);
						activity.handler.sendEmptyMessage(0);	
					}
				}
			}
			break;
		}
		// This runs for every operation code, including unknown codes and a null info, so the
		// empty view and the list are refreshed even when no row changed.
		activity.updateEmptyState();
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onSeekUsersFailed(int uuid, int operation, String user_id) {
		activity.dismissProgress();
		Log.logDebug("AddFriendsActivity", "OnSeekUsersFailed seq = " + uuid);
		// Operation -2 shows the log-in-first prompt. Other failure codes only close the progress
		// indicator and log.
		if (uuid == activity.searchSeq) {
			if (operation == -2) {
				CustomToast.showMessageResource(R.string.login_first_str, 2);
			}
		}
	}

	@Override
	public void onSeekUsersLoaded(int uuid, ArrayList<IShareUserInfo> users) {
		Log.logDebug("AddFriendsActivity", "OnSeekUsersSuccess, seq = " + uuid);
		if (uuid == activity.searchSeq) {
			// A blank search box means the search was cleared, so late results are not shown.
			if (activity.searchEdit != null &&
				activity.searchEdit.getText() != null && 
				!StringUtil.isBlank(activity.searchEdit.getText().toString())) {
				// The list is replaced rather than appended to, so rows from an earlier search do
				// not stay.
				activity.friendList.clear();
				activity.addSeekResults(users);
				activity.updateEmptyState();
				if (activity.adapter != null) {
					activity.adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onRecommendFriendsLoaded(ArrayList<IShareUserInfo> recommendedUsers,
			ArrayList<IShareUserInfo> invitedUsers,
			ArrayList<IShareUserInfo> invitingUsers) {
		Log.logDebug("AddFriendsActivity", "OnGetRecommendFriendsSuccess");
		activity.dismissProgress();
		// Rebuilt in fixed order: recommended, invited, then inviting users.
		activity.friendList.clear();
		activity.addUserListItems(recommendedUsers);
		activity.addRecommendItems(invitedUsers);
		activity.addInviteItems(invitingUsers);
		activity.refreshList();
		activity.updateHeaderItems();
		activity.updateEmptyState();
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRecommendFriendsFailed(int operation, String user_id) {
		Log.logDebug("AddFriendsActivity", "OnGetRecommendFriendsFailed");
		activity.dismissProgress();
		// -2 asks the user to log in first. Any other code gets a generic retry message.
		if (operation == -2) {
			CustomToast.showMessageResource(R.string.login_first_str, 2);
		} else {
			CustomToast.showMessage("获取推荐好友失败,请稍后重试", 2);
		}
	}

	@Override
	public void onInviteFriendFailed(int operation, int flag, String user_id) {
		activity.dismissProgress();
		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChanged();
		}
		// Here the log-in check reads flag, not operation.
		if (flag == -2) {
			CustomToast.showMessageResource(R.string.login_first_str, 2);
		} else {
			CustomToast.showMessage("操作失败!", 2);
		}
	}

}
