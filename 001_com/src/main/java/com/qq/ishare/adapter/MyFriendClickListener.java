/*
 * Click handler for a friend row that reports the friend's user object to the list adapter's
 * listener with code 8.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.adapter.FriendInfoData.NormalFriendInfo;

/**
 * @ClassName: MyFriendClickListener
 * @Description: click 事件，点击查看好友信息
 */
class MyFriendClickListener implements View.OnClickListener {
    final MyFriendListAdapter adapter;
    final View itemView;
    final NormalFriendInfo info;

    MyFriendClickListener(MyFriendListAdapter aAdapter, View aItemView, NormalFriendInfo userInfo) {
        super();
        adapter = aAdapter;
        itemView = aItemView;
        info = userInfo;
    }

    @Override
    public void onClick(View v) {
        // The row view, not the clicked view, acts as a one-shot guard. After the first click the
        // row is unclickable, and later clicks do nothing until other code makes it clickable.
        if (itemView.isClickable()) {
            itemView.setClickable(false);
            adapter.listener.onNotify(8, info.getUser());
        }
    }

}
