/*
 * Click handler for a message's name text. It sends the same code 8 and user object as the avatar
 * handler, so both targets lead to the same result.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.model.IShareUserInfo;

class MessagesNameClickListener implements View.OnClickListener {
    final MessagesAdapter adapter;
    final IShareUserInfo info;

    MessagesNameClickListener(MessagesAdapter aAdapter, IShareUserInfo userInfo) {
        super();
        adapter = aAdapter;
        info = userInfo;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onNotify(8, info);
    }

}
