/*
 * Click handler that passes the user object of the clicked add-friend row to the adapter's
 * listener with code 8.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.AddFriendInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

class ContactClickListener implements View.OnClickListener {
    final AddFriendAdapter adapter;
    final AddFriendInfo info;

    ContactClickListener(AddFriendAdapter aAdapter, AddFriendInfo userInfo) {
        super();
        adapter = aAdapter;
        info = userInfo;
    }

    @Override
    public void onClick(View v) {
        IShareUserInfo userInfo = info.getUser();
        // If the row's info has no user, the click is only logged. No notification is sent and
        // nothing visible happens.
        if (userInfo != null) {
            adapter.listener.onNotify(8, userInfo);
        } else {
            Log.logDebug("AddFriendAdapter", "holder.friendView onClick userInfo = null");
        }
    }

}
