/*
 * Click handler bound to one row of the add-friend list. It is built with the adapter, the row's
 * view holder and the row's request info. A click therefore needs no lookup, and the info it
 * forwards is always the one captured at construction.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.AddFriendHolder;
import com.qq.ishare.adapter.FriendInfoData.AddFriendInfo;

class AgreeListener implements View.OnClickListener {
    final AddFriendAdapter adapter;
    final AddFriendHolder holder;
    final AddFriendInfo info;

    AgreeListener(AddFriendAdapter aAdapter, AddFriendHolder aHolder, AddFriendInfo aInfo) {
        super();
        adapter = aAdapter;
        holder = aHolder;
        info = aInfo;
    }

    @Override
    public void onClick(View arg0) {
        // Same effect as accepting: both buttons are disabled, then code 1 is sent.
        holder.addButton.setClickable(false);
        holder.ignoreButton.setClickable(false);
        adapter.listener.onNotify(1, info);
    }

}
