/*
 * Sends code 21 with a null payload to the messages adapter's listener on every click, so the
 * receiver must accept null for this code.
 */
package com.qq.ishare.adapter;

import android.view.View;

class MessagesRefreshClickListener implements View.OnClickListener {
    final MessagesAdapter adapter;

    MessagesRefreshClickListener(MessagesAdapter aAdapter) {
        super();
        adapter = aAdapter;
    }

    @Override
    public void onClick(View arg0) {
        adapter.listener.onNotify(21, null);
    }

}
