/*
 * Click handler for one friend-request row. It locks that row's buttons and then reports the row's
 * request info to the adapter's listener.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.AddFriendHolder;
import com.qq.ishare.adapter.FriendInfoData.AddFriendInfo;

class AcceptFriendListener implements View.OnClickListener {
    final AddFriendAdapter adapter;
    final AddFriendHolder holder;
    final AddFriendInfo info;

    AcceptFriendListener(AddFriendAdapter aAdapter, AddFriendHolder aHolder, AddFriendInfo aInfo) {
        super();
        adapter = aAdapter;
        holder = aHolder;
        info = aInfo;
    }

    @Override
    public void onClick(View arg0) {
        // Both buttons are locked before the listener is notified, so a second tap on either
        // button cannot send another answer for the same request.
        holder.addButton.setClickable(false);
        holder.ignoreButton.setClickable(false);
        // Code 1 means accept.
        adapter.listener.onNotify(1, info);
    }

}
