/*
 * Click handler for a message avatar. It passes the user object fixed at construction to the
 * messages adapter's listener with code 8.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.model.IShareUserInfo;

class MessagesAvatarClickListener implements View.OnClickListener {
    final MessagesAdapter adapter;
    final IShareUserInfo info;

    MessagesAvatarClickListener(MessagesAdapter aAdapter, IShareUserInfo userInfo) {
        super();
        adapter = aAdapter;
        info = userInfo;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onNotify(8, info);
    }

}
