/*
 * Click handler for a row in another user's friend list. It sends the row's NormalFriendInfo
 * itself, not its user object, to the adapter's listener with code 8.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.NormalFriendInfo;

/**
 * @ClassName: TheirFriendClickListener
 * @Description: click 事件，点击查看好友信息
 */
class TheirFriendClickListener implements View.OnClickListener {
    final TheirFriendListAdapter adapter;
    final NormalFriendInfo info;

    TheirFriendClickListener(TheirFriendListAdapter aAdapter, NormalFriendInfo userInfo) {
        super();
        adapter = aAdapter;
        info = userInfo;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onNotify(8, info);
    }

}
