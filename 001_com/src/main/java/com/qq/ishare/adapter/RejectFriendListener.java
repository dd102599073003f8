/*
 * Click handler for the reject button of one add-friend row. It keeps the adapter, holder and
 * request info passed at construction.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.AddFriendHolder;
import com.qq.ishare.adapter.FriendInfoData.AddFriendInfo;

class RejectFriendListener implements View.OnClickListener {
    final AddFriendAdapter adapter;
    final AddFriendHolder holder;
    final AddFriendInfo info;

    RejectFriendListener(AddFriendAdapter aAdapter, AddFriendHolder aHolder, AddFriendInfo aInfo) {
        super();
        adapter = aAdapter;
        holder = aHolder;
        info = aInfo;
    }

    @Override
    public void onClick(View arg0) {
        // Both of the row's buttons are locked before notifying, so the request cannot be answered
        // again from this row.
        holder.addButton.setClickable(false);
        holder.ignoreButton.setClickable(false);
        // Code 2 means reject.
        adapter.listener.onNotify(2, info);
    }

}
