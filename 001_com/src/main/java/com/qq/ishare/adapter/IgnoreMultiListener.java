/*
 * Ignore handler for a row of the multi-friend adapter. On click both of the row's buttons become
 * unclickable, and the row's info goes to that adapter's listener with code 2, the code the
 * single-list ignore and reject handlers also send.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.AddFriendHolder;
import com.qq.ishare.adapter.FriendInfoData.AddFriendInfo;

class IgnoreMultiListener implements View.OnClickListener {
    final AddMultiFriendAdapter adapter;
    final AddFriendHolder holder;
    final AddFriendInfo info;

    IgnoreMultiListener(AddMultiFriendAdapter aAdapter, AddFriendHolder aHolder, AddFriendInfo aInfo) {
        super();
        adapter = aAdapter;
        holder = aHolder;
        info = aInfo;
    }

    @Override
    public void onClick(View arg0) {
        holder.addButton.setClickable(false);
        holder.ignoreButton.setClickable(false);
        adapter.listener.onNotify(2, info);
    }

}
