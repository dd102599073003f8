/*
 * Click handler bound to one add-friend row that sends the row's request info to the adapter's
 * listener with code 0.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.AddFriendHolder;
import com.qq.ishare.adapter.FriendInfoData.AddFriendInfo;

class ResendRequestListener implements View.OnClickListener {
    final AddFriendAdapter adapter;
    final AddFriendHolder holder;
    final AddFriendInfo info;

    ResendRequestListener(AddFriendAdapter aAdapter, AddFriendHolder aHolder, AddFriendInfo aInfo) {
        super();
        adapter = aAdapter;
        holder = aHolder;
        info = aInfo;
    }

    @Override
    public void onClick(View arg0) {
        // Only the ignore button is locked; the add button keeps its current state.
        holder.ignoreButton.setClickable(false);
        adapter.listener.onNotify(0, info);
    }

}
