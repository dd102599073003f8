/*
 * Receives friend-list results for TheirFriendsActivity. Failures show a toast, and a list for the
 * viewed user replaces friendList and refreshes the adapter.
 */
package com.qq.ishare.activity;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;

class TheirFriendsCallback extends FriendCallback.Stub {
    final TheirFriendsActivity activity;

    TheirFriendsCallback(TheirFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFailed(Long id, int errorCode, String msg) {
        // Error code -2 shows the network-error string resource, and every other code shows a
        // general retry message.
        if (errorCode == -2) {
            CustomToast.showMessageResource(R.string.network_error, 2);
        } else {
            CustomToast.showMessage("获取他人好友列表失败,请稍后重试", 2);
        }
    }

    @Override
    public void onFriendListLoaded(Long id, ArrayList<IShareUserInfo> users) {
        // A list whose id does not match the currently viewed user is dropped and leaves the list
        // unchanged.
        if (activity.userInfo != null && activity.userInfo.uuid == id) {
            //获取指定用户的好友列表
            activity.friendList.clear();
            activity.addFriends(users);
            if (activity.friendAdapter != null) {
                activity.friendAdapter.notifyDataSetChanged();
            }
        }
    }
}
