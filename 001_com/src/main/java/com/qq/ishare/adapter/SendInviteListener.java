/*
 * Marks one multi-friend row as invited. It hides both buttons, shows the status text, and asks
 * the adapter's activity to move the item at this position into a special group.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.AddFriendHolder;

class SendInviteListener implements View.OnClickListener {

    final AddMultiFriendAdapter adapter;
    final AddFriendHolder holder;
    final int position;

    SendInviteListener(AddMultiFriendAdapter aAdapter, AddFriendHolder aHolder, int aPosition) {
        super();
        adapter = aAdapter;
        holder = aHolder;
        position = aPosition;
    }

    @Override
    public void onClick(View v) {
        holder.ignoreButton.setClickable(false);
        holder.addButton.setVisibility(View.GONE);
        holder.ignoreButton.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusText.setText("已邀请");
        // The move uses the position captured when this listener was made, so that position must
        // still match the item's place in the list.
        adapter.activity.moveItemToSpecialGroup(position);
    }

}
