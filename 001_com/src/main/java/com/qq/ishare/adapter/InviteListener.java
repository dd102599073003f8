/*
 * Click handler for a multi-friend row that sends the row's info to the adapter's listener with
 * code 0.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.AddFriendHolder;
import com.qq.ishare.adapter.FriendInfoData.AddFriendInfo;

class InviteListener implements View.OnClickListener {

    final AddMultiFriendAdapter adapter;
    final AddFriendHolder holder;
    final AddFriendInfo info;

    InviteListener(AddMultiFriendAdapter aAdapter, AddFriendHolder aHolder, AddFriendInfo aInfo) {
        super();
        adapter = aAdapter;
        holder = aHolder;
        info = aInfo;
    }

    @Override
    public void onClick(View v) {
        // Only the ignore button is locked here; the add button keeps whatever clickable state it
        // had.
        holder.ignoreButton.setClickable(false);
        adapter.listener.onNotify(0, info);
    }

}
