/*
 * Long-click handler for a friend row that sends the whole friend info to the adapter's listener
 * with code 7.
 */
package com.qq.ishare.adapter;

import android.view.View;

class MyFriendLongClickListener implements View.OnLongClickListener {
    final MyFriendListAdapter adapter;
    final FriendInfoData.NormalFriendInfo info;

    MyFriendLongClickListener(MyFriendListAdapter aAdapter, FriendInfoData.NormalFriendInfo userInfo) {
        super();
        adapter = aAdapter;
        info = userInfo;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onNotify(7, info);
        // Returning true consumes the long press, so no normal click is delivered after it.
        return true;
    }

}
