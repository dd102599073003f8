/*
 * Feeds friend and circle results from the friend service into the select-friends screen. Each
 * successful list is converted into the screen's selectable items under its own kind, 0 for
 * friends and 1 for circles. The activity is then told data arrived and the adapter is refreshed.
 * Failures only show a toast, and error code -2 maps to the network error message.
 */
package com.qq.ishare.activity;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;

class SelectFriendsCallback extends FriendCallback.Stub {

	final SelectFriendsActivity activity;

	SelectFriendsCallback(SelectFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRequestFailed(Long id, int errorCode, String errorMessage) {
		if (errorCode == -2) {
			CustomToast.showMessageResource(R.string.network_error,
					2);
		} else {
			CustomToast.showMessage("获取好友列表失败,请稍后重试", 2);
		}

	}

	@Override
	public void onFriendListLoaded(Long id, ArrayList<IShareUserInfo> requests) {

		// The loaded flag is set before the null check, so a null list still marks this load
		// finished but adds no items and triggers no refresh.
		activity.circlesLoaded = true;
		if (requests != null) {
			// 0: friends
			activity.convertDataToSelectFriendList(requests, 0);

			activity.onFriendsLoaded();

			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onCirclesLoaded(ArrayList<IShareCircleInfo> circles) {

		activity.friendsLoaded = true;

		if (circles != null) {

			// 1: circles
			activity.convertDataToSelectFriendList(circles, 1);

			activity.onFriendsLoaded();

			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onCircleListFailed(int errorCode, String errorMessage) {
		// Same -2 network rule as onRequestFailed, but with the circle-list failure message.
		if (errorCode == -2) {
			CustomToast.showMessageResource(R.string.network_error,
					2);
		} else {
			CustomToast.showMessage("获取圈子列表失败,请稍后重试", 2);
		}
	}

}
