/*
 * Fills AddQQGroupActivity's groupList from a loaded list of groups and reports load failures.
 * onGroupsLoaded clears groupList, converts each group into a FriendInfoData.AddQQGroupInfo
 * holding its name, id and member count, then notifies the adapter. The failure handler closes the
 * progress dialog and shows a toast.
 */
package com.qq.ishare.activity;

import GardaNix.QQGroup;

import com.qq.ishare.R;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

//注册后台回调
class AddQQGroupCallback extends FriendCallback.Stub {
	
	final AddQQGroupActivity activity;
	AddQQGroupCallback(AddQQGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGroupsLoaded(ArrayList<QQGroup> groupList) {
		Log.logVerbose("AddQQGroupActivity",
				"onGetRecommendQQGroupSuccess");
		activity.dismissProgress();
		// Clearing first means each load replaces the displayed groups instead of appending to
		// them.
		activity.groupList.clear();
		convertQQGroupListToAddList(groupList);

		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
	
	private void convertQQGroupListToAddList(
			ArrayList<QQGroup> qqGroupList) {
		Log.logVerbose("AddQQGroupActivity",
				"convertQQGroupToAddQQGroupList size = "
						+ (qqGroupList == null ? 0 : qqGroupList.size()));
		// An empty or null list leaves groupList empty, and the adapter then shows nothing.
		if ((qqGroupList != null) && (qqGroupList.size() > 0)
				&& (activity.groupList != null)) {
			
			for (QQGroup qqGroup : qqGroupList) {
				FriendInfoData.AddQQGroupInfo addQQGroupInfo = (convertToAddQQGroupInfo(qqGroup));
				// A null group converts to null, and that null is still added to groupList.
				activity.groupList.add(addQQGroupInfo);
			}
		}
	}
	
	private FriendInfoData.AddQQGroupInfo convertToAddQQGroupInfo(
			QQGroup group) {
		// Starts as null so that a null input group is returned as null. A non-null group always
		// yields a filled object.
		FriendInfoData.AddQQGroupInfo addQQGroupInfo = null;
		if (group != null) {

			addQQGroupInfo = new FriendInfoData.AddQQGroupInfo();
			addQQGroupInfo.setName(group.strGroupName);
			addQQGroupInfo.setGroupId(group.iGroupId);
			addQQGroupInfo.setCount(group.iNum);
			if (addQQGroupInfo != null) {
				Log.logVerbose("AddQQGroupActivity",
						"addQQGroupInfo.groupName  = " + addQQGroupInfo.getName());
			}
		}
		return addQQGroupInfo;
	}
	
	@Override
	public void onQQGroupsFailed(int errorCode, String errString) {
		Log.logVerbose(
				"AddQQGroupActivity",
				"OnGetRecommendFriendsFailed +" + errString
						+ "   errorCode : " + errorCode);
		activity.dismissProgress();

		// Error code -2 selects the network-down message. Every other code shows the same retry
		// text, and errString is only logged.
		if (errorCode == -2) {
			CustomToast.showMessageResource(
					R.string.request_network_down_error, 2);
		} else {
			CustomToast.showMessage("获取推荐好友失败,请稍后重试", 2);
		}
	}	
}
