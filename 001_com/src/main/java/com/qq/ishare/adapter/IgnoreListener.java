/*
 * Click handler for the ignore button of one add-friend row. It is built with the adapter, the
 * row's holder and the row's request info, so the click needs no lookup.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.AddFriendHolder;
import com.qq.ishare.adapter.FriendInfoData.AddFriendInfo;

class IgnoreListener implements View.OnClickListener {
    final AddFriendAdapter adapter;
    final AddFriendHolder holder;
    final AddFriendInfo info;

    IgnoreListener(AddFriendAdapter aAdapter, AddFriendHolder aHolder, AddFriendInfo aInfo) {
        super();
        adapter = aAdapter;
        holder = aHolder;
        info = aInfo;
    }

    @Override
    public void onClick(View arg0) {
        // Both buttons are disabled first, then code 2 is sent like a rejection.
        holder.addButton.setClickable(false);
        holder.ignoreButton.setClickable(false);
        adapter.listener.onNotify(2, info);
    }

}
